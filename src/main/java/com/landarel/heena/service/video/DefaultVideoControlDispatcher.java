/*
 * Routes control requests to the player under its own rules. A seek is passed on only for a valid
 * window outside an ad, and shuffle and repeat changes always reach the player. Play-when-ready
 * and stop requests return false without touching the player.
 */
package com.landarel.heena.service.video;

import com.google.android.exoplayer2.DefaultControlDispatcher;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;

public class DefaultVideoControlDispatcher extends DefaultControlDispatcher {

    /**
     * Returns false without seeking when the timeline's isEmpty() or the player's isPlayingAd() is
     * true, or when windowIndex lies outside 0 to getWindowCount() minus 1.
     */
    public boolean dispatchSeekTo(Player player, int windowIndex, long positionMs) {
        Timeline timeline = player.getCurrentTimeline();
        if (timeline.isEmpty() || player.isPlayingAd()) {
            return false;
        }
        if (windowIndex < 0 || windowIndex >= timeline.getWindowCount()) {
            return false;
        }
        // Only the window index is checked; the position goes to the player as given.
        player.seekTo(windowIndex, positionMs);
        return true;
    }

    public boolean dispatchSetPlayWhenReady(Player player, boolean playWhenReady) {
        return false;
    }

    /**
     * Returns true after handing the value straight to the player, with no check on the timeline
     * or ads.
     */
    public boolean dispatchSetShuffleModeEnabled(Player player, boolean shuffleModeEnabled) {
        player.setShuffleModeEnabled(shuffleModeEnabled);
        return true;
    }

    public boolean dispatchStop(Player player, boolean reset) {
        return false;
    }

    @Override
    public boolean dispatchSetRepeatMode(Player player, int repeatMode) {
        player.setRepeatMode(repeatMode);
        return true;
    }
}
