/*
 * Holds the generated binding for one equalizer preset row, built by
 * EqualizerAdapter.onCreateViewHolder.
 */
package com.landarel.heena.ui.adapters;

import com.landarel.heena.databinding.ItemEqualizerBinding;

public class EqualizerViewHolder extends BindingViewHolder<ItemEqualizerBinding> {
    public EqualizerViewHolder(ItemEqualizerBinding binding) {
        super(binding);
    }
}
