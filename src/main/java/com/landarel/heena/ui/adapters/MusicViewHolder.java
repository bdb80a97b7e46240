/*
 * Holds the data binding of one music row for MusicAdapter.
 */
package com.landarel.heena.ui.adapters;

import com.landarel.heena.databinding.ItemMusicBinding;

public class MusicViewHolder extends BindingViewHolder<ItemMusicBinding> {

    public MusicViewHolder(ItemMusicBinding binding) {
        super(binding);
    }
}
