/*
 * Holds the item_list_music binding, so ListMusicAdapter reaches the row views through
 * getBinding().
 */
package com.landarel.heena.ui.adapters;

import androidx.annotation.NonNull;

import com.landarel.heena.databinding.ItemListMusicBinding;

public class ListMusicViewHolder extends BindingViewHolder<ItemListMusicBinding> {
    public ListMusicViewHolder(@NonNull ItemListMusicBinding binding) {
        super(binding);
    }
}
