package com.landarel.heena.service.video;

import e.a.a.b.d1;
import e.a.a.b.t0;
import e.a.a.b.w;

public class DefaultVideoControlDispatcher implements w {

    /**
     * Returns false without seeking when the timeline's r() or the player's h() is true, or when
     * windowIndex lies outside 0 to q() minus 1.
     */
    public boolean dispatchSeekTo(t0 player, int windowIndex, long positionMs) {
        d1 timeline = player.J();
        if (timeline.r() || player.h()) {
            return false;
        }
        if (windowIndex < 0 || windowIndex >= timeline.q()) {
            return false;
        }
        player.k(windowIndex, positionMs);
        return true;
    }

    public boolean dispatchSetPlayWhenReady(t0 player, boolean playWhenReady) {
        return false;
    }

    public boolean dispatchSetShuffleModeEnabled(t0 player, boolean shuffleModeEnabled) {
        player.p(shuffleModeEnabled);
        return true;
    }

    public boolean dispatchStop(t0 player, boolean reset) {
        return false;
    }

    @Override
    public boolean dispatchSetRepeatMode(t0 player, int repeatMode) {
        player.setRepeatMode(repeatMode);
        return true;
    }
}
