package com.landarel.heena.eventbus;

import com.google.android.exoplayer2.ExoPlayer;

/**
 * Holds one ExoPlayer reference exactly as passed, with null accepted.
 */
public class VideoPlayerHolder {
    private ExoPlayer mExoPlayer;

    public VideoPlayerHolder(ExoPlayer exoPlayer) {
        mExoPlayer = exoPlayer;
    }

    public ExoPlayer getExoPlayer() {
        return mExoPlayer;
    }

    public void setExoPlayer(ExoPlayer exoPlayer) {
        mExoPlayer = exoPlayer;
    }
}
