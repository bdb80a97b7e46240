/*
 * Keeps a PreviewTimeBar and an ExoPlayer in step in both directions: player events push duration
 * and position onto the bar, and a finished scrub seeks the player. Between events, a linear
 * ValueAnimator moves the bar from the current position to the bar's max over the time playback
 * should take, so the bar advances without polling. setPreviewTimeBar registers the helper as
 * listener on both objects and pulls the first values; until it is called every method does
 * nothing useful. The mScrubing flag keeps the animator from overwriting the bar while the user
 * drags. The stored window index and count decide when a timeline or position event needs a fresh
 * animation.
 */
package com.landarel.heena.ui.activity.videoplayer;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import com.github.rubensousa.previewseekbar.exoplayer.PreviewTimeBar;
import com.google.android.exoplayer2.ui.TimeBar;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import com.google.android.exoplayer2.Player;

/***
 * Helper class which keeps the PreviewTimeBar and the ExoPlayer in sync
 */
public class MediaSeekBarHelper implements TimeBar.OnScrubListener, Player.EventListener, ValueAnimator.AnimatorUpdateListener {
    private PreviewTimeBar mPreviewTimeBar;
    private ExoPlayer mExoPlayer;
    /**
     * The running progress animation, or null when none runs; it is replaced only through
     * invalidatePlaybackState.
     */
    private ValueAnimator mProgressAnimator;
    /**
     * True while the user drags; the next animation frame that sees it cancels the animator.
     */
    private boolean mScrubing;
    /**
     * Starts at -1 so the first comparison with getCurrentWindowIndex() counts as a change against
     * any non-negative index.
     */
    private int currentWindowIndex = -1;
    /**
     * Window count seen at the last three-argument onTimelineChanged call; starts at 0.
     */
    private int currentWindowCount;

    /**
     * Clearing the flag does not restart an animator that a frame already cancelled; only
     * invalidatePlaybackState starts a new one.
     */
    public void clearScrubing() {
        this.mScrubing = false;
    }

    /**
     * Passes the player's duration through unchanged, or 0 with no player; getDuration gives
     * C.TIME_UNSET while the duration is unknown.
     */
    public void invalidateMetadata() {
        final long duration = mExoPlayer != null ? mExoPlayer.getDuration() : 0L;
        if (mPreviewTimeBar != null) {
            mPreviewTimeBar.setDuration(duration);
        }
    }

    /**
     * Only one animator drives the bar: the old one is cancelled before the bar jumps to
     * getCurrentPosition(). A new animation runs only while getPlayWhenReady() is true. Otherwise
     * the bar stays at that position.
     */
    public void invalidatePlaybackState() {
        if (mPreviewTimeBar != null) {
            if (mProgressAnimator != null) {
                mProgressAnimator.cancel();
                mProgressAnimator = null;
            }
            final long currentPosition = mExoPlayer != null ? mExoPlayer.getCurrentPosition() : 0L;
            mPreviewTimeBar.setPosition(currentPosition);
            if (mExoPlayer != null && mExoPlayer.getPlayWhenReady()) {
                final PlaybackParameters playbackParameters = mExoPlayer.getPlaybackParameters();
                float playbackSpeed = playbackParameters != null ? playbackParameters.speed : 1f;
                // Sets how long a linear run from the current position to getMax() should take at
                // the current speed. Example: max 60000, position 20000, speed 2 gives 20000 ms. A
                // speed of 1 is used when getPlaybackParameters() returns null.
                int mProgressUpdateInterval = (int) ((mPreviewTimeBar.getMax() - currentPosition) / (playbackSpeed));
                //Never give the animator a negative duration

                if (mProgressUpdateInterval < 0) {
                    mProgressUpdateInterval = 0;
                }

                // The long position is cast to int for ofInt, and each frame's value lands in
                // onAnimationUpdate. A duration of 0, reached when the position is at or past max,
                // ends the run at once on max.
                mProgressAnimator = ValueAnimator.ofInt((int) currentPosition, mPreviewTimeBar.getMax()).setDuration(mProgressUpdateInterval);
                mProgressAnimator.setInterpolator(new LinearInterpolator());
                mProgressAnimator.addUpdateListener(this);
                mProgressAnimator.start();
            }
        }
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Cancelling rather than skipping keeps the animation stopped after the scrub until some
        // later call to invalidatePlaybackState starts a new one.
        if (mScrubing) {
            valueAnimator.cancel();
        } else {
            int mProgressUpdateTime = (int) valueAnimator.getAnimatedValue();
            if (mPreviewTimeBar != null) {
                mPreviewTimeBar.setPosition(mProgressUpdateTime);
            }
        }
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        Player.EventListener.super.onIsPlayingChanged(isPlaying);
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
        Player.EventListener.super.onPlaybackSuppressionReasonChanged(playbackSuppressionReason);
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {

    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Any change of play-when-ready or state restarts the animation, or, when paused, freezes
        // the bar on the real position.
        invalidatePlaybackState();
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        // The duration is refreshed only when getCurrentWindowIndex() differs from the stored
        // window index. The position and animation are refreshed either way.
        if (mExoPlayer != null) {
            if (currentWindowIndex != mExoPlayer.getCurrentWindowIndex()) {
                currentWindowIndex = mExoPlayer.getCurrentWindowIndex();
                invalidateMetadata();
                invalidatePlaybackState();
            } else {
                invalidatePlaybackState();
            }
        }
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onScrubMove(TimeBar previewBar, long progress) {

    }

    @Override
    public void onScrubStart(TimeBar previewBar, long progress) {
        mScrubing = true;
    }

    @Override
    public void onScrubStop(TimeBar previewBar, long progress, boolean canceled) {
        mScrubing = false;
        if (mExoPlayer != null) {
            // Clamps the scrubbed position into 0 to duration before seeking; with an unknown
            // duration only the lower bound applies. Example: progress 70000 with duration 60000
            // seeks to 60000, and -500 seeks to 0.
            long duration = mExoPlayer.getDuration();
            if (duration != C.TIME_UNSET) {
                progress = Math.min(progress, duration);
            }
            mExoPlayer.seekTo(Math.max(progress, 0));
        }
    }

    @Override
    public void onSeekProcessed() {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        Player.EventListener.super.onTimelineChanged(timeline, reason);
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
        // The duration is refreshed on every timeline change, but the animation restarts only when
        // the window count or current window differs from the stored values. Both are stored
        // afterwards for the next call.
        if (mExoPlayer != null) {
            final int windowCount = mExoPlayer.getCurrentTimeline().getWindowCount();
            final int windowIndex = mExoPlayer.getCurrentWindowIndex();
            invalidateMetadata();
            if (currentWindowCount != windowCount || currentWindowIndex != windowIndex) {
                invalidatePlaybackState();
            }
            currentWindowIndex = windowIndex;
            currentWindowCount = windowCount;
        }
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    /**
     * Either argument may be null. Removing the helper from the old bar and player before adding
     * it to the new ones keeps it registered at most once on each, even when the same objects are
     * passed again.
     */
    public void setPreviewTimeBar(PreviewTimeBar previewTimeBar, ExoPlayer player) {
        if (mPreviewTimeBar != null) {
            mPreviewTimeBar.removeListener(this);
        }
        mPreviewTimeBar = previewTimeBar;
        if (mPreviewTimeBar != null) {
            mPreviewTimeBar.addListener(this);
        }
        //Detach from the old player
        if (mExoPlayer != null) {
            mExoPlayer.removeListener(this);
        }
        mExoPlayer = player;
        if (mExoPlayer != null) {
            mExoPlayer.addListener(this);
        }
        invalidateMetadata();
        invalidatePlaybackState();
    }

    /**
     * Moves the bar directly to a preview position. Passing true makes the next animation frame
     * cancel the running animator.
     */
    public void updatePositionWithPreview(long previewPosition, boolean scrubing) {
        mScrubing = scrubing;
        if (mPreviewTimeBar != null) {
            mPreviewTimeBar.setPosition(previewPosition);
        }
    }
}
