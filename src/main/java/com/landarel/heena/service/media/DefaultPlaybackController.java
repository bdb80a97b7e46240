/*
 * Maps media-session transport commands onto an ExoPlayer Player. Each callback receives the
 * player and does nothing when it is null. Fast forward and rewind share seekBy, which clamps the
 * target to the valid range. The session's repeat and shuffle constants are translated to the
 * player's own.
 */
package com.landarel.heena.service.media;

import android.support.v4.media.session.PlaybackStateCompat;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;

/**
 * Carries out the session's transport controls on the player: play, pause, seek, fast forward,
 * rewind, stop, repeat and shuffle. Nothing is supported while there is no player.
 */
public class DefaultPlaybackController implements MediaSessionPlayerConnector.PlaybackController {
    /**
     * Fast forward jumps 15 seconds ahead, and rewind jumps 5 seconds back.
     */
    private static final long FAST_FORWARD_MS = 15000;
    private static final long REWIND_MS = 5000;

    @Override
    public long getSupportedPlaybackActions(Player player) {
        // Reports no actions at all when there is no player, and otherwise the ACTIONS mask.
        return player == null ? 0 : ACTIONS;
    }

    @Override
    public void onFastForward(Player player) {
        seekBy(player, FAST_FORWARD_MS);
    }

    @Override
    public void onPause(Player player) {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public void onPlay(Player player) {
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    @Override
    public void onRewind(Player player) {
        seekBy(player, -REWIND_MS);
    }

    @Override
    public void onSeekTo(Player player, long position) {
        if (player != null) {
            // Seeks within the current window only, to the given position in milliseconds.
            player.seekTo(player.getCurrentWindowIndex(), position);
        }
    }

    @Override
    public void onSetRepeatMode(Player player, int repeatMode) {
        if (player == null) {
            return;
        }
        // REPEAT_MODE_GROUP is treated like ALL. Any other value, including NONE, turns repeat
        // off.
        switch (repeatMode) {
            case PlaybackStateCompat.REPEAT_MODE_ONE:
                player.setRepeatMode(Player.REPEAT_MODE_ONE);
                break;
            case PlaybackStateCompat.REPEAT_MODE_ALL:
            case PlaybackStateCompat.REPEAT_MODE_GROUP:
                player.setRepeatMode(Player.REPEAT_MODE_ALL);
                break;
            default:
                player.setRepeatMode(Player.REPEAT_MODE_OFF);
                break;
        }
    }

    @Override
    public void onSetShuffleMode(Player player, int shuffleMode) {
        if (player != null) {
            // Shuffle is on only for ALL or GROUP. Any other mode turns it off.
            player.setShuffleModeEnabled(shuffleMode == PlaybackStateCompat.SHUFFLE_MODE_ALL
                    || shuffleMode == PlaybackStateCompat.SHUFFLE_MODE_GROUP);
        }
    }

    @Override
    public void onStop(Player player) {
        if (player != null) {
            player.stop();
        }
    }

    private void seekBy(Player player, long offsetMs) {
        // Does nothing when the current window cannot be seeked.
        if (player == null || !player.isCurrentWindowSeekable()) {
            return;
        }
        // Clamps at 0. For example, a rewind at 3000 ms gives -2000, which becomes 0.
        long position = Math.max(player.getCurrentPosition() + offsetMs, 0);
        long duration = player.getDuration();
        // The upper clamp applies only when the duration is known. For example, a fast forward at
        // 50000 in a 60000 ms item gives 65000, which becomes 60000.
        if (duration != C.TIME_UNSET) {
            position = Math.min(position, duration);
        }
        player.seekTo(player.getCurrentWindowIndex(), position);
    }
}
