/*
 * Tracks elapsed time of the current media item for a seek bar. It listens to a
 * MediaControllerCompat and runs a linear ValueAnimator from the current position to the item's
 * duration while playback is in the playing state. Metadata changes set max and reset progress.
 * Playback-state changes cancel any running animator and start a new one, whose ticks report times
 * to OnUpdateTimeMediaListener. setMediaController moves the callback between controllers, and a
 * null controller detaches it and stops the animator.
 */
package com.landarel.heena.ui.activity.main;

import android.animation.ValueAnimator;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.animation.LinearInterpolator;

import com.landarel.heena.ui.components.MediaSeekBar;

public class TimeDurationHelper {
    /**
     * Duration of the current item taken from METADATA_KEY_DURATION, used as the animator's end
     * value.
     */
    private long max;
    /**
     * Last reported position, reset to 0 on each metadata change and updated on every animator
     * tick.
     */
    private long progress;
    private MediaControllerCompat mMediaController;
    public ValueAnimator mProgressAnimator;
    private ControllerCallback mControllerCallback;
    public MediaSeekBar.OnUpdateTimeMediaListener mOnUpdateTimeMediaListener;


    public long getMax() {
        return max;
    }

    public void setMax(long max) {
        this.max = max;
    }

    /**
     * A non-null controller replaces the callback on the previous one. A null controller
     * unregisters and stops the animator, or does nothing if no controller was set.
     */
    public void setMediaController(final MediaControllerCompat mediaController) {
        if (mediaController != null) {
            if (mMediaController != null) {
                mMediaController.unregisterCallback(mControllerCallback);
            }
            mControllerCallback = new ControllerCallback();
            mediaController.registerCallback(mControllerCallback);
            // Metadata is replayed before playback state so max is known when the playback-state
            // handler sizes the animator.
            mControllerCallback.onMetadataChanged(mediaController.getMetadata());
            mControllerCallback.onPlaybackStateChanged(mediaController.getPlaybackState());

            // The listener receives the current position once more, so it can be reported twice in
            // a row on attach.
            int seekProgress = mediaController.getPlaybackState() != null ? (int) mediaController.getPlaybackState().getPosition() : 0;
            if (mOnUpdateTimeMediaListener != null) {
                mOnUpdateTimeMediaListener.onUpdateTimePlayed(seekProgress);
            }

        } else if (mMediaController != null) {
            mMediaController.unregisterCallback(mControllerCallback);
            mControllerCallback = null;
            if (mProgressAnimator != null) {
                mProgressAnimator.cancel();
                mProgressAnimator = null;
            }
        }
        mMediaController = mediaController;
    }

    public void setOnUpdateTimeMediaListener(MediaSeekBar.OnUpdateTimeMediaListener onUpdateTimeMediaListener) {
        mOnUpdateTimeMediaListener = onUpdateTimeMediaListener;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    /**
     * One object handles both the controller events and the animator ticks, so the animator can
     * register this callback as its update listener.
     */
    private class ControllerCallback extends MediaControllerCompat.Callback implements ValueAnimator.AnimatorUpdateListener {

        @Override
        public void onAnimationUpdate(ValueAnimator valueAnimator) {
            // ValueAnimator.ofInt produces Integer values, so they are read as int and widened to
            // long.
            long currentTime = (int) valueAnimator.getAnimatedValue();
            setProgress(currentTime);
            // Set time played to UI
            if (mOnUpdateTimeMediaListener != null) {
                mOnUpdateTimeMediaListener.onUpdateTimePlayed(currentTime);
            }
        }

        // Callback PlaybackState change
        @Override
        public void onPlaybackStateChanged(PlaybackStateCompat state) {
            super.onPlaybackStateChanged(state);
            // The old animator is cancelled on every state change, so at most one runs and a pause
            // freezes progress at the reported position.
            if (mProgressAnimator != null) {
                mProgressAnimator.cancel();
                mProgressAnimator = null;
            }
            // Set current time played
            int seekProgress = state != null ? (int) state.getPosition() : 0;
            setProgress(seekProgress);
            // Handle animator
            if ((state != null) && (state.getState() == PlaybackStateCompat.STATE_PLAYING)) {
                // Remaining time is scaled by playback speed. Example: max 200000 ms, position
                // 50000 ms at speed 2.0 gives 75000 ms to animate from 50000 to 200000.
                int timeToEnd = (int) ((getMax() - seekProgress) / state.getPlaybackSpeed());
                // A position past max would give a negative duration, so it is clamped to 0 and
                // the animator jumps straight to max.
                if (timeToEnd < 0) {
                    timeToEnd = 0;
                }
                mProgressAnimator = ValueAnimator.ofInt(seekProgress, (int) getMax())
                        .setDuration(timeToEnd);

                mProgressAnimator.setInterpolator(new LinearInterpolator());
                mProgressAnimator.addUpdateListener(this);
                mProgressAnimator.start();

            }
            // Set time progress
            if (mOnUpdateTimeMediaListener != null) {
                mOnUpdateTimeMediaListener.onUpdateTimePlayed(seekProgress);
            }
        }

        // callback MetaData change
        @Override
        public void onMetadataChanged(MediaMetadataCompat metadata) {
            super.onMetadataChanged(metadata);
            // Set max time of playing music
            int duration = metadata != null ? (int) metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION) : 0;
            setProgress(0);
            setMax(duration);
            // Notify the new duration
            if (mOnUpdateTimeMediaListener != null) {
                mOnUpdateTimeMediaListener.onUpdateDuration(duration);
            }
        }

        @Override
        public void onSessionDestroyed() {

            super.onSessionDestroyed();
        }
    }
}
