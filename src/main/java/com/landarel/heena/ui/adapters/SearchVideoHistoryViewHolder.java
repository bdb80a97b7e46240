/*
 * Wraps the binding of one video search history row so the adapter can reach its keyword text and
 * clear button.
 */
package com.landarel.heena.ui.adapters;

import com.landarel.heena.databinding.ItemSearchVideoHistoryBinding;

public class SearchVideoHistoryViewHolder extends BindingViewHolder<ItemSearchVideoHistoryBinding> {

    public SearchVideoHistoryViewHolder(ItemSearchVideoHistoryBinding binding) {
        super(binding);
    }
}
