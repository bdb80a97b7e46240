/*
 * Holds the data binding of a single bottom-sheet playlist row for
 * BottomSheetVideoPlayListAdapter.
 */
package com.landarel.heena.ui.adapters;

import com.landarel.heena.databinding.ItemBottomSheetVideoPlayListBinding;

public class BottomSheetVideoPlayListViewHolder extends BindingViewHolder<ItemBottomSheetVideoPlayListBinding>{
    public BottomSheetVideoPlayListViewHolder(ItemBottomSheetVideoPlayListBinding binding) {
        super(binding);
    }
}
