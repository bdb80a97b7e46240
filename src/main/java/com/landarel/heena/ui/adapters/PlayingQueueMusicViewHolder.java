/*
 * Holds the data binding of one playing-queue row for PlayingQueueMusicAdapter.
 */
package com.landarel.heena.ui.adapters;

import com.landarel.heena.databinding.ItemPlayingQueueMusicBinding;

public class PlayingQueueMusicViewHolder extends BindingViewHolder<ItemPlayingQueueMusicBinding> {

    public PlayingQueueMusicViewHolder(ItemPlayingQueueMusicBinding binding) {
        super(binding);
    }
}
