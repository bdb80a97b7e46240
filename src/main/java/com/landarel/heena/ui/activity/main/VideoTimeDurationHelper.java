/*
 * Tracks a video's elapsed time and duration and pushes both to a seek-bar time listener.
 * setPlayer builds a fresh VideoPlayerConnector around the ExoPlayer and registers this object for
 * its metadata and playback-state callbacks. A metadata change resets progress to 0 and stores the
 * duration as max. A playback-state change stores the reported position and, while playing, runs a
 * linear ValueAnimator from that position to max, so progress keeps moving between callbacks.
 * disconnectController stops the animator and detaches from the connector.
 */
package com.landarel.heena.ui.activity.main;

import android.animation.ValueAnimator;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.animation.LinearInterpolator;

import com.landarel.heena.ui.activity.videoplayer.VideoPlayerConnector;
import com.landarel.heena.ui.components.MediaSeekBar;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;

public class VideoTimeDurationHelper implements VideoPlayerConnector.OnVideoMetadataListener,
        ValueAnimator.AnimatorUpdateListener {

    private ExoPlayer mPlayer;
    private VideoPlayerConnector mVideoPlayerConnector;
    private MediaSeekBar.OnUpdateTimeMediaListener mOnUpdateTimeMediaListener;
    private ValueAnimator mProgressAnimator;
    private long progress;
    private long max;

    private Player.EventListener mEventListener;

    /**
     * Cancelling first keeps a running animator from reporting time after the connector is gone.
     */
    public void disconnectController() {
        if (mProgressAnimator != null) {
            mProgressAnimator.cancel();
            mProgressAnimator = null;
        }
        if (mVideoPlayerConnector != null) {
            mVideoPlayerConnector.release();
            mVideoPlayerConnector.removeOnVideoMetadataListener(this);
        }
    }

    public long getMax() {
        return max;
    }

    public long getProgress() {
        return progress;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator is built with ofInt, so the animated value is an Integer in milliseconds.
        int p = (int) valueAnimator.getAnimatedValue();

        setProgress(p);
        if (mOnUpdateTimeMediaListener != null) {
            mOnUpdateTimeMediaListener.onUpdateTimePlayed(p);
        }
    }

    @Override
    public void onVideoMetadataChanged(MediaMetadataCompat metadata) {
        // Missing metadata is treated as a zero-length video, which also makes the next playing
        // animator's length 0.
        int duration = metadata != null ? (int) metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION) : 0;

        setProgress(0);
        setMax(duration);

        if (mOnUpdateTimeMediaListener != null) {
            mOnUpdateTimeMediaListener.onUpdateDuration(duration);
        }
    }

    @Override
    public void onVideoPlaybackStateChanged(PlaybackStateCompat state) {
        // Only one animator may drive progress, so the previous one is stopped before the new
        // position is applied.
        if (mProgressAnimator != null) {
            mProgressAnimator.cancel();
            mProgressAnimator = null;
        }
        final int currentPos = state != null ?
                (int) state.getPosition() : 0;

        setProgress(currentPos);

        if (state != null && state.getState() == PlaybackStateCompat.STATE_PLAYING) {
            // Wall-clock time left is remaining media time divided by speed; for example max
            // 60000, position 15000 and speed 1.5 give 45000 / 1.5 = 30000 ms.
            int timeToEnd = (int) ((getMax() - currentPos) / state.getPlaybackSpeed());

            // A position past max, such as with max 0, gives a negative span, and
            // ValueAnimator.setDuration rejects negative durations.
            if (timeToEnd < 0) {
                timeToEnd = 0;
            }

            mProgressAnimator = ValueAnimator
                    .ofInt(currentPos, (int) getMax())
                    .setDuration(timeToEnd);
            mProgressAnimator.setInterpolator(new LinearInterpolator());
            mProgressAnimator.addUpdateListener(this);
            mProgressAnimator.start();
        }

        // Reported for every state, so a paused video still shows its position even though no
        // animator runs.
        if (mOnUpdateTimeMediaListener != null) {
            mOnUpdateTimeMediaListener.onUpdateTimePlayed(currentPos);
        }
    }

    public void setMax(long max) {
        this.max = max;
    }

    public void setOnUpdateTimeMediaListener(MediaSeekBar.OnUpdateTimeMediaListener onUpdateTimeMediaListener) {
        mOnUpdateTimeMediaListener = onUpdateTimeMediaListener;
    }

    public void setPlayer(ExoPlayer player) {
        this.mPlayer = player;

        // A null player leaves the current connector and its registration in place.
        if (this.mPlayer != null) {
            // The old connector is released and unregistered so it no longer calls back into this
            // object.
            if (mVideoPlayerConnector != null) {
                mVideoPlayerConnector.release();
                mVideoPlayerConnector.removeOnVideoMetadataListener(this);
            }
            mVideoPlayerConnector = new VideoPlayerConnector();
            mVideoPlayerConnector.addOnVideoMetadataListeners(this);
            mVideoPlayerConnector.setExoPlayer(mPlayer);

            // Gives the listener the player's current values at once instead of waiting for the
            // first callback; it only happens if the listener was set before setPlayer.
            if (mOnUpdateTimeMediaListener != null) {
                mOnUpdateTimeMediaListener.onUpdateDuration(mPlayer.getDuration());
                mOnUpdateTimeMediaListener.onUpdateTimePlayed(mPlayer.getCurrentPosition());
            }
        }
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

}
