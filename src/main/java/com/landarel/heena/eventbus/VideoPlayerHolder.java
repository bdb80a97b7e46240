package com.landarel.heena.eventbus;

import e.a.a.b.c0;

/**
 * Holds one c0 reference exactly as passed, with null accepted.
 */
public class VideoPlayerHolder {
    private c0 mExoPlayer;

    public VideoPlayerHolder(c0 exoPlayer) {
        mExoPlayer = exoPlayer;
    }

    public c0 getExoPlayer() {
        return mExoPlayer;
    }

    public void setExoPlayer(c0 exoPlayer) {
        mExoPlayer = exoPlayer;
    }
}
