/*
 * Ties a seek bar to a media session through a MediaControllerCompat, using the session's metadata
 * duration as the bar's maximum and its playback position as progress. A registered callback
 * handles metadata and playback-state changes; while the state is PLAYING, a runnable posted on
 * the handler asks the session for the current position with a custom command and, from each
 * reply, schedules itself again. Dragging the thumb sets a tracking flag that stops polling and
 * animated updates, and releasing it sends a seekTo with the bar's progress. Every time change is
 * also reported to an optional listener.
 */
package com.landarel.heena.ui.components;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.SeekBar;

public class MediaSeekBar extends SeekBarThumbColor {
    private static final String TAG = "MediaSeekBar";
    public MediaControllerCompat mMediaController;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the view, so polls and
     * command replies run on that thread.
     */
    public Handler mHandler = new Handler();
    public boolean mIsTracking = false;
    private ControllerCallback mControllerCallback;
    public OnUpdateTimeMediaListener mOnUpdateTimeMediaListener;

    public MediaSeekBar(Context context) {
        super(context);
        // The internal listener is set through super because this class's own override always
        // throws.
        super.setOnSeekBarChangeListener(mOnSeekBarChangeListener);
    }

    public MediaSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnSeekBarChangeListener(mOnSeekBarChangeListener);
    }

    public MediaSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.setOnSeekBarChangeListener(mOnSeekBarChangeListener);
    }

    /**
     * A poll still queued after this finds mMediaController null and sends nothing.
     */
    public void disconnectController() {
        if (mMediaController != null) {
            mMediaController.unregisterCallback(mControllerCallback);
            mControllerCallback = null;
            mMediaController = null;
        }
    }

    /**
     * Passing null unregisters the old callback and leaves the controller field null. Before the
     * new controller is stored, its current metadata and playback state are replayed into the bar.
     */
    public void setMediaController(MediaControllerCompat mediaController) {
        Log.i(TAG, "setMediaController: ");
        if (mediaController != null) {
            if (mMediaController != null) {
                mMediaController.unregisterCallback(mControllerCallback);
            }
            mControllerCallback = new ControllerCallback();
            mediaController.registerCallback(mControllerCallback);
            // Metadata goes first because it resets progress and sets the maximum; SeekBar clamps
            // progress to max, so with a duration of 180000 the following position of 42000 is
            // kept instead of being cut to the previous maximum.
            mControllerCallback.onMetadataChanged(mediaController.getMetadata());
            mControllerCallback.onPlaybackStateChanged(mediaController.getPlaybackState());
            int position = 0;
            if (mediaController.getPlaybackState() != null) {
                position = (int) mediaController.getPlaybackState().getPosition();
            }
            if (mOnUpdateTimeMediaListener != null) {
                mOnUpdateTimeMediaListener.onUpdateTimePlayed(position);
            }
        } else if (mMediaController != null) {
            mMediaController.unregisterCallback(mControllerCallback);
            mControllerCallback = null;
        }
        mMediaController = mediaController;
    }

    @Override
    public final void setOnSeekBarChangeListener(OnSeekBarChangeListener onSeekBarChangeListener) {
        throw new UnsupportedOperationException("Cannot add listeners to a MediaSeekBar");
    }

    public void setOnUpdateTimeMediaListener(OnUpdateTimeMediaListener onUpdateTimeMediaListener) {
        mOnUpdateTimeMediaListener = onUpdateTimeMediaListener;
    }

    /**
     * Besides the session callbacks, it can drive progress from a ValueAnimator, and it cancels
     * that animation while the user is dragging.
     */
    private class ControllerCallback extends MediaControllerCompat.Callback implements ValueAnimator.AnimatorUpdateListener {

        @Override
        public void onSessionDestroyed() {
            super.onSessionDestroyed();
        }

        @Override
        public void onPlaybackStateChanged(PlaybackStateCompat state) {
            super.onPlaybackStateChanged(state);
            // Pending polls are removed first so that, at most, one poll chain is running after
            // any state change.
            mHandler.removeCallbacks(mUpdateTimeTask);
            int position = 0;
            if (state != null) {
                position = (int) state.getPosition();
            }
            setProgress(position);
            if (state != null) {
                // Only PLAYING starts polling; any other state leaves the bar at the reported
                // position.
                if (state.getState() == PlaybackStateCompat.STATE_PLAYING) {
                    mHandler.post(mUpdateTimeTask);
                }
            }
            if (mOnUpdateTimeMediaListener != null) {
                mOnUpdateTimeMediaListener.onUpdateTimePlayed(position);
            }
        }

        @Override
        public void onMetadataChanged(MediaMetadataCompat metadata) {
            super.onMetadataChanged(metadata);
            int duration = 0;
            if (metadata != null) {
                duration = (int) metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION);
            }
            setProgress(0);
            setMax(duration);
            if (mOnUpdateTimeMediaListener != null) {
                mOnUpdateTimeMediaListener.onUpdateDuration(duration);
            }
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            if (mIsTracking) {
                animation.cancel();
            } else {
                // The animated value must be an Integer, as from ValueAnimator.ofInt, or this cast
                // fails.
                int value = (int) animation.getAnimatedValue();
                setProgress(value);
                if (mOnUpdateTimeMediaListener != null) {
                    mOnUpdateTimeMediaListener.onUpdateTimePlayed(value);
                }
            }
        }

    }

    private OnSeekBarChangeListener mOnSeekBarChangeListener = new OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Stopping the poll keeps incoming replies from pulling the thumb away from the user's
            // finger.
            mIsTracking = true;
            mHandler.removeCallbacks(mUpdateTimeTask);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (mMediaController != null && mMediaController.getTransportControls() != null) {
                // Polling is not restarted here; it starts again only when a later playback-state
                // change reports PLAYING.
                mMediaController.getTransportControls().seekTo(getProgress());
            }
            mIsTracking = false;
        }
    };

    public Runnable mUpdateTimeTask = new Runnable() {
        @Override
        public void run() {
            if (mMediaController != null) {
                // The reply comes back through a ResultReceiver bound to mHandler, so the progress
                // update below runs on the handler's thread.
                mMediaController.sendCommand("com.landarel.heena.command.get_current_music_position_playing", null, new ResultReceiver(mHandler) {
                    @Override
                    public void onReceiveResult(int resultCode, Bundle resultData) {
                        super.onReceiveResult(resultCode, resultData);
                        // The long stored under the position key is used as both the bar's
                        // progress and the time reported as played.
                        long duration = resultData.getLong("extra_current_position_music_playing");
                        setProgress((int) duration);
                        if (mOnUpdateTimeMediaListener != null) {
                            mOnUpdateTimeMediaListener.onUpdateTimePlayed(duration);
                        }
                        // While still playing, each reply replaces any queued poll with the next
                        // one 100 ms later, giving about ten updates per second.
                        PlaybackStateCompat current = mMediaController != null ? mMediaController.getPlaybackState() : null;
                        if (current != null && current.getState() == PlaybackStateCompat.STATE_PLAYING) {
                            mHandler.removeCallbacks(mUpdateTimeTask);
                            mHandler.postDelayed(mUpdateTimeTask, 100);
                        }
                    }
                });
            }
        }
    };

    /**
     * Played time is the session's position and duration is the metadata duration, both passed on
     * exactly as the bar uses them for progress and max.
     */
    public interface OnUpdateTimeMediaListener {
        void onUpdateTimePlayed(long milli);

        void onUpdateDuration(long duration);
    }
}
