/*
 * Holds the item_list_video binding, so ListVideoAdapter reaches the row views through
 * getBinding().
 */
package com.landarel.heena.ui.adapters;

import androidx.annotation.NonNull;

import com.landarel.heena.databinding.ItemListVideoBinding;

public class ListVideoViewHolder extends BindingViewHolder<ItemListVideoBinding> {
    public ListVideoViewHolder(@NonNull ItemListVideoBinding binding) {
        super(binding);
    }
}
