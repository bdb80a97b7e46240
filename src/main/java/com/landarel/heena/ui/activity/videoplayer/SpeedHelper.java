/*
 * Controls playback speed from a RangeSeekBar limited to 0.5 to 2.0, inside a panel that can be
 * shown and hidden. Changes the user makes are rounded to one decimal and sent to the
 * VideoPlayerConnector, then to an optional OnSpeedChangeListener. setSpeed sets the speed from
 * code and moves the bar to match. The panel consumes every touch on itself, and its close button
 * hides it.
 */
package com.landarel.heena.ui.activity.videoplayer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.jaygoo.widget.RangeSeekBar;
import com.jaygoo.widget.OnRangeChangedListener;
import com.landarel.heena.R;

import java.util.Locale;

public class SpeedHelper implements View.OnClickListener, OnRangeChangedListener {
    /**
     * Upper end of the bar's range; the lower end, 0.5, is set in init.
     */
    private static final float MAX_SPEED = 2f;
    private VideoPlayerConnector mVideoPlayerConnector;
    private ViewGroup mLayoutParentSpeed;
    private RangeSeekBar mProgressBarSpeed;
    private ImageButton mBtnClose;
    private OnSpeedChangeListener mOnSpeedChangeListener;

    public SpeedHelper(Context context, VideoPlayerConnector videoPlayerConnector, ViewGroup layoutParentSpeed, RangeSeekBar progressBarSpeed, ImageButton btnClose) {
        this.mVideoPlayerConnector = videoPlayerConnector;
        this.mLayoutParentSpeed = layoutParentSpeed;
        this.mProgressBarSpeed = progressBarSpeed;
        this.mBtnClose = btnClose;

        init();
    }

    private void init() {
        if (mProgressBarSpeed != null) {
            // One decimal in the indicator matches the rounding applied in onRangeChanged.
            mProgressBarSpeed.setRange(0.5f, MAX_SPEED);
            mProgressBarSpeed.setIndicatorTextDecimalFormat("0.0");
            mProgressBarSpeed.setOnRangeChangedListener(this);
        }

        if (mLayoutParentSpeed != null) {
            // Returning true consumes each touch on the panel, so touches there are not passed on.
            mLayoutParentSpeed.setOnTouchListener((view, event) -> {
                return true;
            });
        }
        if (mBtnClose != null) {
            mBtnClose.setOnClickListener(this);
        }
    }

    public ViewGroup getLayoutParent() {
        return mLayoutParentSpeed;
    }

    public void hideLayoutController() {
        if (mLayoutParentSpeed != null) {
            mLayoutParentSpeed.setVisibility(View.GONE);
        }
    }

    public boolean isShowingSpeedLayout() {
        return mLayoutParentSpeed != null && mLayoutParentSpeed.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_close_speed_layout_controller) {
            hideLayoutController();
        }
    }

    @Override
    public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
        // Only changes flagged as coming from the user are applied; the left thumb's value is
        // taken as the speed.
        if (isFromUser) {
            // Rounds through text with Locale.ENGLISH so the separator is a dot, which
            // Float.valueOf needs: 1.26 becomes "1.3" and then 1.3f. If parsing failed, the speed
            // would stay 1.
            String valueStr = String.format(Locale.ENGLISH, "%.1f", leftValue);
            float value = 1;
            try {
                value = Float.valueOf(valueStr);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            // The listener is told only when a connector exists, and only after the speed has been
            // applied.
            if (mVideoPlayerConnector != null) {
                mVideoPlayerConnector.setSpeed(value);

                if (mOnSpeedChangeListener != null) {
                    mOnSpeedChangeListener.onSpeedChanged(value);
                }
            }
        }
    }

    @Override
    public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

    }

    @Override
    public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

    }

    public void release() {
        this.mOnSpeedChangeListener = null;
    }

    public void setOnSpeedChangeListener(OnSpeedChangeListener onSpeedChangeListener) {
        this.mOnSpeedChangeListener = onSpeedChangeListener;
    }

    /**
     * The value goes to the connector as given, not clamped to 0.5 to 2, and the listener is not
     * notified.
     */
    public void setSpeed(float speed) {
        if (mVideoPlayerConnector != null) {
            mVideoPlayerConnector.setSpeed(speed);
        }

        if (mProgressBarSpeed != null) {
            mProgressBarSpeed.setProgress(speed);
        }
    }

    public void showLayoutController() {
        if (mLayoutParentSpeed != null) {
            mLayoutParentSpeed.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Receives the rounded speed after each change the user makes.
     */
    public static interface OnSpeedChangeListener {
        void onSpeedChanged(float speed);
    }
}
