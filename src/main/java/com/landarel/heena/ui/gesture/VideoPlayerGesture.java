/*
 * Turns drags on the player into seeking, brightness changes and volume changes. On touch-down,
 * onTouch records the down point, and startTrack captures the player position, window brightness
 * and music volume. Each move past a 20-pixel threshold then fixes the drag's direction. Mostly
 * horizontal drags move the preview time bar; mostly vertical ones change window brightness from
 * the left of the screen or volume from the right. Every move is measured from the down point and
 * the captured values, not from the previous event. On release, a horizontal drag seeks the player
 * to the bar's progress, a vertical one saves the window brightness, and stopTrack tells the
 * listener the drag has ended.
 */
package com.landarel.heena.ui.gesture;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.github.rubensousa.previewseekbar.PreviewLoader;
import com.github.rubensousa.previewseekbar.exoplayer.PreviewTimeBar;
import com.google.android.exoplayer2.ui.PlayerView;
import com.landarel.heena.ui.activity.videoplayer.MediaSeekBarHelper;
import com.landarel.heena.utilities.SettingsHelper;

import com.google.android.exoplayer2.ExoPlayer;

public class VideoPlayerGesture implements View.OnTouchListener {

    private final static String LOG_TAG = "VideoPlayerGesture";

    private static final int SPEED_SEEK = 100;
    /**
     * Pixels of drag per volume step: after integer division, a 250-pixel drag gives 2 steps.
     */
    private static final int SPEED_VOLUME = 100;
    /**
     * Pixels of drag per whole brightness range: a 500-pixel drag changes brightness by 0.25.
     */
    private static final int SPEED_BRIGHTNESS = 2000;
    /**
     * Pixels that either axis must exceed before a touch counts as a drag rather than a click.
     */
    private static final float SCROLL_THRESHOLD = 20;
    private static final int ACTION_HORIZONTAL_SCROLL = 0;
    private static final int ACTION_VERTICAL_SCROLL = 1;

    private Context mContext;
    private PlayerView mPlayerView;
    private ExoPlayer mExoPlayer;
    private PreviewTimeBar mPreviewTimeBar;
    private AudioManager mAudioManager;
    private Window mWindow;
    private WindowManager mWindowManager;
    private MediaSeekBarHelper mMediaSeekBarHelper;

    private boolean isEnable = true;
    private boolean isOnClick;

    private float mDownX;
    private float mDownY;

    /**
     * Player position in milliseconds at touch-down; horizontal moves compute their seek target
     * from it.
     */
    private long mDuration;
    private int mInitVolume;
    private int mAudioMax;
    /**
     * Brightness at touch-down, on the 0-to-1 scale of
     * WindowManager.LayoutParams.screenBrightness.
     */
    private float mInitBrightness;
    private PreviewLoader mPreviewLoader;
    /**
     * 0 Horizontal Scroll
     * 1 Vertical Scroll
     */
    private int mActionScroll = -1;
    private boolean isHandle;
    private OnVideoGestureChangeListener mOnVideoGestureChangeListener;

    public VideoPlayerGesture(Context context, PlayerView playerView, ExoPlayer exoPlayer,
                              PreviewTimeBar previewTimeBar, PreviewLoader previewLoader, MediaSeekBarHelper mediaSeekBarHelper) {
        mContext = context ;
        mPlayerView = playerView ;
        mExoPlayer = exoPlayer ;
        mPreviewTimeBar = previewTimeBar ;
        mPreviewLoader = previewLoader ;
        mMediaSeekBarHelper = mediaSeekBarHelper ;

        // system services
        if (mContext != null) {
            mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        }
        // Brightness is changed through an activity's window, so with any other context the
        // brightness gestures do nothing.
        if (mContext instanceof Activity) {
            mWindow = ((Activity) mContext).getWindow();
        }
    }

    //check if write setting allowed.
    private boolean canWriteSettings() {
        boolean result = false ;
        // Settings.System.canWrite exists only from API 23, so older versions report true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.System.canWrite(mContext)) {
                result = false ;
            } else {
                result = true ;
            }
        } else {
            result = true ;
        }
        return result ;
    }

    private void horizontalMove(MotionEvent event) {

        if (event == null) {
            return ;
        }
        isHandle = true;

        if (mPlayerView != null && !mPlayerView.isControllerVisible()) {
            mPlayerView.showController();
        }

        // Straight-line drag length times 100, used as milliseconds, so a 30-pixel drag seeks 3000
        // ms; vertical motion adds to the length too.
        float distance = (float) (100.0 * Math.hypot(mDownX - event.getX(), mDownY - event.getY()));
        mPreviewTimeBar.showPreview();

        // A finger right of the down point seeks forward, otherwise back; the target is clamped to
        // 0..duration. For example, from 10000 ms a 150-pixel leftward drag gives 10000 - 15000,
        // which clamps to 0.
        if (mDownX - event.getX() < 0) {
            long target = (long) (mDuration + distance);
            if (mExoPlayer == null) {
                return ;
            }
            // If ExoPlayer does not know the duration it returns a negative value, and the clamp
            // then sends every target to 0.
            long duration = mExoPlayer.getDuration();
            target = Math.max(0, Math.min(target, duration));

            if(mMediaSeekBarHelper != null) {
                // Only the bar and its preview move here; the player seeks once on release, in
                // onTouch.
                mMediaSeekBarHelper.updatePositionWithPreview(target, true);
            }
        }
        else {
            long target = (long) (mDuration - distance);
            if (mExoPlayer == null) {
                return ;
            }
            long duration = mExoPlayer.getDuration();
            target = Math.max(0, Math.min(target, duration));

            if(mMediaSeekBarHelper != null) {
                mMediaSeekBarHelper.updatePositionWithPreview(target, true);
            }
        }
    }

    private void leftVerticalMove(MotionEvent event) {

        if (!canWriteSettings()) {
            Log.i(LOG_TAG, "leftVerticalMove: can't write settings");
        }

        if (event == null ||  mWindow == null) {
            return ;
        }

        WindowManager.LayoutParams layout = mWindow.getAttributes();

        if (layout == null) {
            return ;
        }

        // Length comes from both axes, but the sign comes only from the vertical direction:
        // dragging down dims, dragging up brightens.
        float move = (float) Math.hypot(Math.abs(event.getX() -  mDownX), Math.abs(event.getY() - mDownY));

        float percetn = move / SPEED_BRIGHTNESS;
        // From 0.6, a 400-pixel upward drag gives 0.6 + 0.2 = 0.8; the result is then kept within
        // 0.01 to 1.
        float brightness = event.getY() - mDownY > 0 ? mInitBrightness - percetn : mInitBrightness + percetn;
        brightness = Math.max(Math.min(brightness, 1f), 0.01f);
        layout.screenBrightness = brightness;
        mWindow.setAttributes(layout);
        // The listener receives a percentage from 1 to 100.
        int ratio = Math.round(brightness * 100f) ;
        if (mOnVideoGestureChangeListener != null) {
            mOnVideoGestureChangeListener.onBrightnessChanged(ratio);
        }

    }

    private void rightVerticalMove(MotionEvent event) {
        if (!canWriteSettings()) {
            Log.i(LOG_TAG, "rightVerticalMove: can't write settings");
        }

        if (event == null || mAudioManager == null) {
            return ;
        }

        // Truncation makes volume move in whole steps: from volume 5, a 250-pixel upward drag
        // gives 5 + 2 = 7, capped at mAudioMax.
        int move = (int) Math.hypot(Math.abs(event.getX() - mDownX), Math.abs(event.getY() - mDownY));

        int percent = move / SPEED_VOLUME;
        int volume = event.getY() - mDownY > 0 ? mInitVolume - percent : mInitVolume + percent;
        volume = Math.max(Math.min(volume, mAudioMax), 0);
        try {
            // Flags 0 changes the volume without showing the system volume panel.
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
            if (mOnVideoGestureChangeListener != null) {
                mOnVideoGestureChangeListener.onVolumeChanged(volume);
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    private void startTrack() {

        if (mOnVideoGestureChangeListener != null) {
            mOnVideoGestureChangeListener.onStartTrack();
        }

        // Moves compute from these start values rather than from the previous event, so they must
        // be captured at touch-down.
        mDuration = mExoPlayer != null ? mExoPlayer.getCurrentPosition() : 0;
        if (mWindow != null) {
            mInitBrightness = mWindow.getAttributes().screenBrightness;
            if (mInitBrightness < 0 && mContext != null) {
                // No window override yet: start from the system brightness (0 to 255).
                mInitBrightness = Settings.System.getInt(mContext.getContentResolver(),
                        Settings.System.SCREEN_BRIGHTNESS, 255) / 255f;
            }
        }

        if (mAudioManager != null) {
            // Volume is in stream steps, not percent; mAudioMax is the upper bound in
            // rightVerticalMove.
            mInitVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            mAudioMax = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        }
    }

    private void stopTrack() {
        isHandle = false;
        if (mOnVideoGestureChangeListener != null) {
            mOnVideoGestureChangeListener.onStopTrack();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        if (!isEnable) {
            return false;
        }

        // Masking strips the pointer index, so a second finger's ACTION_POINTER_DOWN falls to the
        // default branch and ends the track.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                isOnClick = true;
                startTrack();
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(mDownX - event.getX()) > SCROLL_THRESHOLD ||
                        Math.abs(mDownY - event.getY()) > SCROLL_THRESHOLD) {
                    isOnClick = false;

                    if (mActionScroll != ACTION_VERTICAL_SCROLL) {
                        // A direction is set by the first move whose offset on one axis is more
                        // than twice the other. For example, dx 60 and dy 25 is horizontal, while
                        // dx 40 and dy 30 does nothing. Once one direction is set, the other is
                        // not chosen again in this touch, but each move still acts only while its
                        // ratio holds.
                        if (Math.abs(mDownX - event.getX()) > Math.abs(mDownY - event.getY()) * 2) {
                            mActionScroll = ACTION_HORIZONTAL_SCROLL;
                            horizontalMove(event);
                        }
                    }
                    if (mActionScroll != ACTION_HORIZONTAL_SCROLL) {
                        if (Math.abs(mDownY - event.getY()) > Math.abs(mDownX - event.getX()) * 2) {
                            mActionScroll = ACTION_VERTICAL_SCROLL;
                            if (mWindowManager != null) {
                                DisplayMetrics displayMetrics = new DisplayMetrics();
                                Display display = mWindowManager.getDefaultDisplay();
                                display.getMetrics(displayMetrics);

                                // Only drags starting beyond four-sevenths of the width change
                                // volume, and only those before three-sevenths change brightness.
                                // The middle seventh does nothing: on a 1080-pixel display, the
                                // right side starts above 617 and the left ends below 462.
                                if ((int) mDownX > displayMetrics.widthPixels * 4 / 7) {
                                    Log.i("VideoPlayerGesture", "onTouch: vertical scroll right");
                                    rightVerticalMove(event);
                                } else if ((int) mDownX < displayMetrics.widthPixels * 3 / 7) {
                                    Log.i("VideoPlayerGesture", "onTouch: vertical scroll left");
                                    leftVerticalMove(event);
                                }
                            }
                        }
                    }
                }
                break;
            default:
                // Every event other than ACTION_DOWN and ACTION_MOVE (UP, CANCEL) finishes the
                // track: a horizontal drag seeks once, and mActionScroll returns to -1, so the
                // direction is judged again on the next drag.
                if (isOnClick) {
                    Log.i(LOG_TAG, "onClick ");
                } else {
                    if (mActionScroll == ACTION_HORIZONTAL_SCROLL) {
                        if (mExoPlayer != null && mPreviewTimeBar != null) {
                            // Seeks to the progress that horizontalMove left on the bar, so the
                            // player jumps once per drag.
                            mExoPlayer.seekTo(mPreviewTimeBar.getProgress());
                            mPreviewTimeBar.hidePreview();
                            if (mMediaSeekBarHelper != null) {
                                mMediaSeekBarHelper.clearScrubing();
                            }
                        }
                    } else if (mActionScroll == ACTION_VERTICAL_SCROLL) {
                        // Every vertical drag reaches here, including one on the volume side, and
                        // stores the window's current brightness.
                        if (mWindow != null && mWindow.getAttributes() != null) {
                            SettingsHelper.setScreenBrightness(mWindow.getAttributes().screenBrightness);
                        }
                    }
                }
                stopTrack();
                mActionScroll = -1;
                break;
        }
        // isHandle is set only by a horizontal move and cleared by stopTrack, so only that drag's
        // moves are consumed; other events pass on.
        return isHandle;
    }

    /**
     * While disabled, onTouch returns before any state changes, so a drag in progress is neither
     * finished nor reported to the listener.
     */
    public void setEnable(boolean enable) {
        this.isEnable = enable;
    }

    /**
     * May be null; every callback site checks for it before calling.
     */
    public void setOnVideoGestureChangeListener(OnVideoGestureChangeListener onVideoGestureChangeListener) {
        this.mOnVideoGestureChangeListener = onVideoGestureChangeListener;
    }
}
