/*
 * Wraps the data binding of one music search result row for use by a RecyclerView adapter.
 */
package com.landarel.heena.ui.adapters;

import com.landarel.heena.databinding.ItemSearchMusicResultBinding;

public class SearchMusicViewHolder extends BindingViewHolder<ItemSearchMusicResultBinding> {

    public SearchMusicViewHolder(ItemSearchMusicResultBinding itemSearchMusicResultBinding) {
        super(itemSearchMusicResultBinding);
    }
}
