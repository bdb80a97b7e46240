/*
 * Wraps the binding of one song selection row, giving the adapter its title, artist and checkbox.
 */
package com.landarel.heena.ui.adapters;

import com.landarel.heena.databinding.ItemSelectSongBinding;

public class SelectSongViewHolder extends BindingViewHolder<ItemSelectSongBinding> {

    public SelectSongViewHolder(ItemSelectSongBinding binding) {
        super(binding);
    }
}
