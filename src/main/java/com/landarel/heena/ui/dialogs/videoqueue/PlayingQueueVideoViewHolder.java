/*
 * Holds one playing-queue row's data binding, through which the adapter reaches the title, delete
 * button and drag handle.
 */
package com.landarel.heena.ui.dialogs.videoqueue;

import com.landarel.heena.databinding.ItemPlayingQueueVideoBinding;
import com.landarel.heena.ui.adapters.BindingViewHolder;

public class PlayingQueueVideoViewHolder extends BindingViewHolder<ItemPlayingQueueVideoBinding> {
    public PlayingQueueVideoViewHolder(ItemPlayingQueueVideoBinding binding) {
        super(binding);
    }
}
