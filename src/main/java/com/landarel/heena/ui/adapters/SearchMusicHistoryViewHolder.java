/*
 * Wraps the binding of one music search history row so the adapter can reach its keyword text and
 * clear button.
 */
package com.landarel.heena.ui.adapters;

import com.landarel.heena.databinding.ItemSearchMusicHistoryBinding;

public class SearchMusicHistoryViewHolder extends BindingViewHolder<ItemSearchMusicHistoryBinding> {

    public SearchMusicHistoryViewHolder(ItemSearchMusicHistoryBinding binding) {
        super(binding);
    }
}
