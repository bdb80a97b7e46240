package com.landarel.heena.service.video;

import e.a.a.b.t0;

/**
 * Every command takes the player to act on rather than holding one.
 */
public interface VideoController {
    void onFastForward(t0 player);

    void onPause(t0 player);

    void onPlay(t0 player);

    void onRewind(t0 player);

    void onSetRepeatMode(t0 player, int repeatMode);

    void onSetShuffleMode(t0 player, int shuffleMode);

    void onSeekTo(t0 player, long positionMs);

    void onStop(t0 player);
}
