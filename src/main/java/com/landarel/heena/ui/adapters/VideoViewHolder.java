/*
 * Row holder giving VideoAdapter typed access to the binding of an inflated video item.
 */
package com.landarel.heena.ui.adapters;

import com.landarel.heena.databinding.ItemVideoBinding;

public class VideoViewHolder extends BindingViewHolder<ItemVideoBinding> {
    public VideoViewHolder(ItemVideoBinding binding) {
        super(binding);
    }
}
