/*
 * Wraps an inflated ItemGridVideoBinding as the view holder for one grid video row.
 */
package com.landarel.heena.ui.adapters;

import com.landarel.heena.databinding.ItemGridVideoBinding;

public class GridVideoViewHolder extends BindingViewHolder<ItemGridVideoBinding> {
    public GridVideoViewHolder(ItemGridVideoBinding binding) {
        super(binding);
    }
}
