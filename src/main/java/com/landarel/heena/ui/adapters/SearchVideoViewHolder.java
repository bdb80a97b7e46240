/*
 * Wraps the data binding of one video search result row for use by a RecyclerView adapter.
 */
package com.landarel.heena.ui.adapters;

import com.landarel.heena.databinding.ItemSearchVideoResultBinding;

public class SearchVideoViewHolder extends BindingViewHolder<ItemSearchVideoResultBinding> {

    public SearchVideoViewHolder(ItemSearchVideoResultBinding itemSearchVideoResultBinding) {
        super(itemSearchVideoResultBinding);
    }
}
