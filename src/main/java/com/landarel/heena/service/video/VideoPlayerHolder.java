package com.landarel.heena.service.video;

import e.a.a.b.c0;

public class VideoPlayerHolder {
    private c0 mExoPlayer;
    private VideoPlaybackPreparer mPreparer;

    public c0 getExoPlayer() {
        return mExoPlayer;
    }

    /**
     * Player and preparer are always replaced together, and either may be null.
     */
    public void setExoPlayer(c0 mExoPlayer, VideoPlaybackPreparer preparer) {
        this.mExoPlayer = mExoPlayer;
        this.mPreparer = preparer;
    }
}
