/*
 * Moves the player to the next or previous playlist window through a ControlDispatcher. It does
 * nothing without a player or dispatcher, on an empty timeline, or during an ad. Going forward
 * falls back to seeking the current window again if it is dynamic; going backward falls back to
 * restarting the current window at 0.
 */
package com.landarel.heena.service.video;

import com.google.android.exoplayer2.ControlDispatcher;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;

public class DefaultVideoTimelineNavigator implements VideoTimelineNavigator {
    /**
     * One Window reused for each lookup instead of a new object per skip.
     */
    private final Timeline.Window window;

    public DefaultVideoTimelineNavigator() {
        window = new Timeline.Window();
    }

    @Override
    public void onSkipToNext(Player player, ControlDispatcher controlDispatcher) {
        if (player == null || controlDispatcher == null) {
            return;
        }
        Timeline timeline = player.getCurrentTimeline();
        if (timeline.isEmpty() || player.isPlayingAd()) {
            return;
        }
        int windowIndex = player.getCurrentWindowIndex();
        int nextWindowIndex = player.getNextWindowIndex();
        // -1 means there is no next window. In that case the current window is sought again only
        // if its isDynamic flag is set.
        if (nextWindowIndex != -1) {
            // The seek position is the same value that the metadata provider reads as an unknown
            // duration; the dispatcher passes it to seekTo as is.
            controlDispatcher.dispatchSeekTo(player, nextWindowIndex, -9223372036854775807L);
        } else if (timeline.getWindow(windowIndex, window).isDynamic) {
            controlDispatcher.dispatchSeekTo(player, windowIndex, -9223372036854775807L);
        }

    }

    @Override
    public void onSkipToPrevious(Player player, ControlDispatcher controlDispatcher) {
        if (player == null || controlDispatcher == null) {
            return;
        }
        Timeline timeline = player.getCurrentTimeline();
        if (timeline.isEmpty() || player.isPlayingAd()) {
            return;
        }
        int windowIndex = player.getCurrentWindowIndex();
        timeline.getWindow(windowIndex, window);
        int previousWindowIndex = player.getPreviousWindowIndex();
        if (previousWindowIndex != -1) {
            controlDispatcher.dispatchSeekTo(player, previousWindowIndex, -9223372036854775807L);
        } else {
            // Both seeks go through dispatchSeekTo, which can refuse them and return false; that
            // result is not checked here.
            controlDispatcher.dispatchSeekTo(player, windowIndex, 0);
        }
    }
}
