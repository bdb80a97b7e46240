/*
 * Holds the data binding of one playlist row for PlayListAdapter.
 */
package com.landarel.heena.ui.adapters;

import com.landarel.heena.databinding.ItemPlayListBinding;

public class PlayListViewHolder extends BindingViewHolder<ItemPlayListBinding> {

    public PlayListViewHolder(ItemPlayListBinding binding) {
        super(binding);
    }
}
