/*
 * Holds the generated binding for one playlist row, created by
 * DetailPlayListAdapter.onCreateViewHolder.
 */
package com.landarel.heena.ui.adapters;

import com.landarel.heena.databinding.ItemDetailPlaylistBinding;

public class DetailPlayListViewHolder extends BindingViewHolder<ItemDetailPlaylistBinding> {
    public DetailPlayListViewHolder(ItemDetailPlaylistBinding binding) {
        super(binding);
    }
}
