package com.landarel.heena.service.video;

import android.support.v4.media.MediaMetadataCompat;

import com.google.android.exoplayer2.Player;

/**
 * Callers must handle null; TimeReverseHelper then treats the duration as 0.
 */
public interface VideoMetadataProvider {
    /**
     * Provides the current {@link MediaMetadataCompat} for the given {@link Player}.
     * <p>
     * It provides {@code null} if no metadata is available or no player is setup to play video.
     *
     * @param player The video player
     */
    MediaMetadataCompat getMetadata(Player player);
}
