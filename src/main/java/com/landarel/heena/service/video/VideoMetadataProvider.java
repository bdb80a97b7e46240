package com.landarel.heena.service.video;

import android.support.v4.media.MediaMetadataCompat;

import e.a.a.b.t0;

/**
 * Callers must handle null; TimeReverseHelper then treats the duration as 0.
 */
public interface VideoMetadataProvider {
    /**
     * Provides the current {@link MediaMetadataCompat} for the given {@link t0}.
     * <p>
     * It provides {@code null} if no metadata is available or no player is setup to play video.
     *
     * @param player The video player
     */
    MediaMetadataCompat getMetadata(t0 player);
}
