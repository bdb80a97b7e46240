/*
 * Holds the data binding of one bottom-sheet playlist row for PlaylistBottomSheetAdapter.
 */
package com.landarel.heena.ui.adapters;

import com.landarel.heena.databinding.ItemPlayListBottomSheetBinding;

public class PlaylistBottomSheetViewHolder extends BindingViewHolder<ItemPlayListBottomSheetBinding> {

    public PlaylistBottomSheetViewHolder(ItemPlayListBottomSheetBinding binding) {
        super(binding);
    }
}
