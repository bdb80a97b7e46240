/*
 * Declares transport callbacks, each given the Player to act on: play, pause, stop, seek, fast
 * forward, rewind, and repeat and shuffle modes.
 */
package com.landarel.heena.service.video;

import com.google.android.exoplayer2.Player;

public interface VideoController {
    void onFastForward(Player player);

    void onPause(Player player);

    void onPlay(Player player);

    void onRewind(Player player);

    void onSetRepeatMode(Player player, int repeatMode);

    void onSetShuffleMode(Player player, int shuffleMode);

    void onSeekTo(Player player, long positionMs);

    void onStop(Player player);
}
