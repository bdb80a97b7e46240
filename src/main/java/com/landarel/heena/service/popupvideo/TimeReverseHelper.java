/*
 * Tracks the play time left for an ExoPlayer and reports it through OnTimeLeftListener. setPlayer
 * hooks a player event listener and a time bar scrub listener, loads the duration from the
 * metadata provider into max, then syncs to the player's position. While the player is ready and
 * set to play, a linear ValueAnimator runs from that position to max in real time, and each frame
 * reports max minus the position. Player events rebuild the animator, and a scrub cancels it.
 */
package com.landarel.heena.service.popupvideo;

import android.animation.ValueAnimator;
import android.support.v4.media.MediaMetadataCompat;
import android.view.animation.LinearInterpolator;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.TimeBar;
import com.landarel.heena.service.video.DefaultVideoMetadataProvider;
import com.landarel.heena.service.video.VideoMetadataProvider;
import com.landarel.heena.service.video.VideoSourceManager;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Player;

public class TimeReverseHelper implements ValueAnimator.AnimatorUpdateListener {
    public ExoPlayer mExoPlayer;
    private long max;
    private long progress;
    private ValueAnimator mProgressAnimator;
    /**
     * Set between onScrubStart and onScrubStop; while it is true, the next animation frame cancels
     * the animator instead of reporting.
     */
    public boolean mIsTracking = false;
    private DefaultTimeBar mDefaultTimeBar;
    private OnTimeLeftListener mOnUpdateTimeMediaListener;
    private VideoEventListener mVideoEventListener;
    private VideoMetadataProvider mVideoMetadataProvider;
    private TimeBar.OnScrubListener mOnScrubListener = new TimeBar.OnScrubListener() {
        @Override
        public void onScrubStart(TimeBar timeBar, long position) {
            mIsTracking = true;
        }

        @Override
        public void onScrubMove(TimeBar timeBar, long position) {

        }

        @Override
        public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
            mIsTracking = false;
        }
    };

    /**
     * Keeps the last window index and count it has seen, so a timeline event that changes neither
     * skips rebuilding the animator.
     */
    private class VideoEventListener implements Player.EventListener{
        private int currentWindowIndex = -1;
        private int currentWindowCount;

        @Override
        public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
            if (mExoPlayer != null) {
                int windowCount = mExoPlayer.getCurrentTimeline().getWindowCount();
                int windowIndex = mExoPlayer.getCurrentWindowIndex();

                // Metadata below is reloaded on every timeline event, and that reload also resets
                // progress to 0.
                if (currentWindowCount != windowCount || currentWindowIndex != windowIndex) {
                    invalidatePlaybackState();
                }
                currentWindowIndex = windowIndex;
                currentWindowCount = windowCount;
                invalidateMetada();
            }
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
            if (mExoPlayer != null) {
                // A new window means a new item, so its duration is reloaded too; a jump inside
                // the same window only needs the position and animator redone.
                if (currentWindowIndex != mExoPlayer.getCurrentWindowIndex()) {
                    currentWindowIndex = mExoPlayer.getCurrentWindowIndex();

                    invalidatePlaybackState();
                    invalidateMetada();
                } else {
                    invalidatePlaybackState();
                }
            }
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            // Errors and state changes go through invalidatePlaybackState, which starts the
            // animator only in STATE_READY with play-when-ready set, so these events stop or
            // restart the count.
            invalidatePlaybackState();
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            invalidatePlaybackState();
        }
    }

    /**
     * Keeps the player and time bar references, so a later setPlayer removes the listeners from
     * them again before adding new ones.
     */
    public void disconnectController() {
        if (mProgressAnimator != null) {
            mProgressAnimator.cancel();
            mProgressAnimator = null;
        }
        if (mExoPlayer != null) {
            mExoPlayer.removeListener(mVideoEventListener);
        }

        if (mDefaultTimeBar != null) {
            mDefaultTimeBar.removeListener(mOnScrubListener);
        }
    }

    public TimeReverseHelper() {
        mVideoEventListener = new VideoEventListener();
        mVideoMetadataProvider = new DefaultVideoMetadataProvider(VideoSourceManager.getInstance());
    }

    public long getMax() {
        return max;
    }

    /**
     * max becomes the metadata's duration cast to int, -1 included, or 0 when the provider returns
     * null; the whole of max is then reported as time left.
     */
    public void invalidateMetada() {
        int durationNumber = 0;
        MediaMetadataCompat metada = mVideoMetadataProvider.getMetadata(mExoPlayer);
        if (metada != null) {
            durationNumber = (int)metada.getLong(MediaMetadataCompat.METADATA_KEY_DURATION);
        }
        progress = 0;
        max = durationNumber;

        if (mOnUpdateTimeMediaListener != null) {
            mOnUpdateTimeMediaListener.onTimeLeft(max);
        }
    }

    public void invalidatePlaybackState() {
        int durationNumber = (int)getMax();
        // The old animator is cancelled before a new one is built, so frames from two runs never
        // reach the listener together.
        if (mProgressAnimator != null) {
            mProgressAnimator.cancel();
            mProgressAnimator = null;
        }
        int currentPosition = 0;
        if (mExoPlayer != null) {
            currentPosition = (int)mExoPlayer.getCurrentPosition();
        }
        setProgress(currentPosition);
        if (mExoPlayer != null && mExoPlayer.getPlaybackState() == Player.STATE_READY) {
            if (mExoPlayer.getPlayWhenReady()) {
                // Run time scales with the remaining span. For example, max 60000, position 20000
                // and getPlaybackParameters().speed of 2 give 20000 ms. A max of -1 makes this
                // negative, which is clamped to 0 below.
                int timeToEnd = (int)((getMax() - currentPosition) / mExoPlayer.getPlaybackParameters().speed);
                int duration;
                if (timeToEnd < 0) {
                    duration = 0;
                } else {
                    duration = timeToEnd;
                }
                // Runs from the position to max, with max read once at the top; max 60000 and
                // position 20000 at speed 1 climb from 20000 to 60000 over 40000 ms.
                mProgressAnimator = ValueAnimator.ofInt(currentPosition , durationNumber).setDuration(duration);
                mProgressAnimator.setInterpolator(new LinearInterpolator());
                mProgressAnimator.addUpdateListener(TimeReverseHelper.this);
                mProgressAnimator.start();
            }
        }

        // Reported even when no animator runs, so a paused player with max 60000 at position 20000
        // shows 40000.
        if (mOnUpdateTimeMediaListener != null) {
            mOnUpdateTimeMediaListener.onTimeLeft(getMax() - currentPosition);
        }
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The run stays cancelled until invalidatePlaybackState runs again, such as on a later
        // player event.
        if (mIsTracking) {
            animation.cancel();
            return;
        }
        int currentPosition = (int)animation.getAnimatedValue();
        setProgress(currentPosition);
        if (mOnUpdateTimeMediaListener != null) {
            mOnUpdateTimeMediaListener.onTimeLeft(getMax() - currentPosition);
        }
    }

    public void setMax(long max) {
        this.max = max;
    }

    public void setOnTimeLeftListener(OnTimeLeftListener onUpdateTimeMediaListener) {
        this.mOnUpdateTimeMediaListener = onUpdateTimeMediaListener;
    }

    /**
     * Moves the listeners from the old player and time bar to the new ones; either argument may be
     * null to detach it.
     */
    public void setPlayer(ExoPlayer player, DefaultTimeBar defaultTimeBar) {
        if (mExoPlayer != null) {
            mExoPlayer.removeListener(mVideoEventListener);
        }

        mExoPlayer = player;
        if (mExoPlayer != null) {
            mExoPlayer.addListener(mVideoEventListener);
        }

        if (mDefaultTimeBar != null) {
            mDefaultTimeBar.removeListener(mOnScrubListener);
        }
        mDefaultTimeBar = defaultTimeBar;
        if (mDefaultTimeBar != null) {
            mDefaultTimeBar.addListener(mOnScrubListener);
        }

        // Metadata goes first so max holds the new duration before invalidatePlaybackState builds
        // the animator toward it.
        invalidateMetada();
        invalidatePlaybackState();
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public interface OnTimeLeftListener{
        void onTimeLeft(long timeLeft);
    }

}
