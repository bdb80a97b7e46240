/*
 * Holds an ExoPlayer together with its playback preparer; both are set in one call, and only the
 * player can be read back.
 */
package com.landarel.heena.service.video;

import com.google.android.exoplayer2.ExoPlayer;

public class VideoPlayerHolder {
    private ExoPlayer mExoPlayer;
    private VideoPlaybackPreparer mPreparer;

    public ExoPlayer getExoPlayer() {
        return mExoPlayer;
    }

    public void setExoPlayer(ExoPlayer mExoPlayer, VideoPlaybackPreparer preparer) {
        this.mExoPlayer = mExoPlayer;
        this.mPreparer = preparer;
    }
}
