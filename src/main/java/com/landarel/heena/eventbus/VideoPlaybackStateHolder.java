/*
 * Event that wraps one PlaybackStateCompat. The constructor takes it up front and the setter can
 * replace it later. The reference is kept exactly as passed.
 */
package com.landarel.heena.eventbus;

import android.support.v4.media.session.PlaybackStateCompat;

public class VideoPlaybackStateHolder {
    private PlaybackStateCompat mPlaybackStateCompat;

    public VideoPlaybackStateHolder(PlaybackStateCompat playbackStateCompat) {
        mPlaybackStateCompat = playbackStateCompat;
    }

    public PlaybackStateCompat getPlaybackStateCompat() {
        return mPlaybackStateCompat;
    }

    public void setPlaybackStateCompat(PlaybackStateCompat playbackStateCompat) {
        mPlaybackStateCompat = playbackStateCompat;
    }
}
