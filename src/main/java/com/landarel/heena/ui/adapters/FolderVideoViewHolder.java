/*
 * Typed holder that gives folder rows their ItemFolderVideoBinding through BindingViewHolder.
 */
package com.landarel.heena.ui.adapters;

import com.landarel.heena.databinding.ItemFolderVideoBinding;

public class FolderVideoViewHolder extends BindingViewHolder<ItemFolderVideoBinding> {
    public FolderVideoViewHolder(ItemFolderVideoBinding binding) {
        super(binding);
    }
}
