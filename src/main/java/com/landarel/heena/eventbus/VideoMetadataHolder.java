/*
 * Event that wraps one MediaMetadataCompat. The constructor takes it up front and the setter can
 * replace it later. The reference is kept exactly as passed.
 */
package com.landarel.heena.eventbus;

import android.support.v4.media.MediaMetadataCompat;

public class VideoMetadataHolder {
    private MediaMetadataCompat mMediaMetadataCompat;

    public VideoMetadataHolder(MediaMetadataCompat mediaMetadataCompat) {
        mMediaMetadataCompat = mediaMetadataCompat;
    }

    public MediaMetadataCompat getMediaMetadataCompat() {
        return mMediaMetadataCompat;
    }

    public void setMediaMetadataCompat(MediaMetadataCompat mediaMetadataCompat) {
        mMediaMetadataCompat = mediaMetadataCompat;
    }
}
