/*
 * Holds the generated binding for one folder row, built by FolderMusicAdapter.onCreateViewHolder.
 */
package com.landarel.heena.ui.adapters;

import com.landarel.heena.databinding.ItemFolderMusicBinding;

public class FolderMusicViewHolder extends BindingViewHolder<ItemFolderMusicBinding> {
    public FolderMusicViewHolder(ItemFolderMusicBinding binding) {
        super(binding);
    }
}
