package com.landarel.heena.service.video;

import e.a.a.b.d1;
import e.a.a.b.t0;
import e.a.a.b.w;

public class DefaultVideoTimelineNavigator implements VideoTimelineNavigator {
    /**
     * One window object is filled by every timeline lookup rather than allocated per call.
     */
    private final d1.c_2 window;

    public DefaultVideoTimelineNavigator() {
        window = new d1.c_2();
    }

    @Override
    public void onSkipToNext(t0 player, w controlDispatcher) {
        if (player == null || controlDispatcher == null) {
            return;
        }
        d1 timeline = player.J();
        if (timeline.r() || player.h()) {
            return;
        }
        int windowIndex = player.O();
        int nextWindowIndex = player.z();
        // -1 means there is no next window. In that case the current window is sought again only
        // if its e_4 flag is set.
        if (nextWindowIndex != -1) {
            controlDispatcher.dispatchSeekTo(player, nextWindowIndex, -9223372036854775807L);
        } else if (timeline.n(windowIndex, window).e_4) {
            controlDispatcher.dispatchSeekTo(player, windowIndex, -9223372036854775807L);
        }

    }

    @Override
    public void onSkipToPrevious(t0 player, w controlDispatcher) {
        if (player == null || controlDispatcher == null) {
            return;
        }
        d1 timeline = player.J();
        if (timeline.r() || player.h()) {
            return;
        }
        int windowIndex = player.O();
        timeline.n(windowIndex, window);
        int previousWindowIndex = player.l();
        if (previousWindowIndex != -1) {
            controlDispatcher.dispatchSeekTo(player, previousWindowIndex, -9223372036854775807L);
        } else {
            // With no previous window, the current window restarts from position 0.
            controlDispatcher.dispatchSeekTo(player, windowIndex, 0);
        }
    }
}
