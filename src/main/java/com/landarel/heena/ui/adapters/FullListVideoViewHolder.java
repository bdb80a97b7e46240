/*
 * Typed holder giving video rows their ItemFullListVideoBinding through the shared
 * BindingViewHolder base.
 */
package com.landarel.heena.ui.adapters;

import com.landarel.heena.databinding.ItemFullListVideoBinding;

public class FullListVideoViewHolder extends BindingViewHolder<ItemFullListVideoBinding> {
    public FullListVideoViewHolder(ItemFullListVideoBinding binding) {
        super(binding);
    }
}
