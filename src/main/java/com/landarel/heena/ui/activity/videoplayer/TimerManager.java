/*
 * Wraps a CountDownTimerManager that it creates itself and relays its tick and finish callbacks to
 * one optional outer listener. startTimer sets isProcessing for a positive time, and onFinish
 * clears it. It also stores whether the timer should pause along with the video. Callers read that
 * flag through isPauseWhenVideoPause, and nothing in this class acts on it.
 */
package com.landarel.heena.ui.activity.videoplayer;

import com.landarel.heena.utilities.CountDownTimerManager;

public class TimerManager implements CountDownTimerManager.OnTimerChangeListener {

    private CountDownTimerManager mCountDownTimerManager;
    private CountDownTimerManager.OnTimerChangeListener mOnTimerChangeListener;
    private boolean isProcessing;
    /**
     * Recorded by startTimer for callers; pause and resume here do not consult it.
     */
    private boolean isPauseWhenVideoPause;

    public TimerManager() {
        mCountDownTimerManager = new CountDownTimerManager();
        mCountDownTimerManager.setOnTimerChangeListener(this);
    }

    public long getTimeLeftInMillis() {
        // The -1 branch is reached only without an inner manager; the constructor always creates
        // one and nothing here clears it.
        return mCountDownTimerManager == null ? -1L : mCountDownTimerManager.getTimeLeftInMillis();
    }

    public boolean isPauseWhenVideoPause() {
        return isPauseWhenVideoPause;
    }

    public boolean isProcessing() {
        return isProcessing;
    }

    @Override
    public void onFinish() {
        isProcessing = false;

        if (mOnTimerChangeListener != null) {
            mOnTimerChangeListener.onFinish();
        }
    }

    @Override
    public void onTick(long timeLeft) {
        if (mOnTimerChangeListener != null) {
            mOnTimerChangeListener.onTick(timeLeft);
        }
    }

    public void pauseTimer() {
        if (mCountDownTimerManager != null) {
            mCountDownTimerManager.pauseTimer();
        }
    }

    /**
     * Detaches the inner manager's callback and the outer listener but does not stop a running
     * countdown.
     */
    public void release() {
        if (mCountDownTimerManager != null) {
            mCountDownTimerManager.setOnTimerChangeListener(null);
        }
        this.mOnTimerChangeListener = null;
    }

    public void resumeTimer() {
        if (mCountDownTimerManager != null) {
            mCountDownTimerManager.resumeTimer();
        }
    }

    public void setOnTimerChangeListener(CountDownTimerManager.OnTimerChangeListener onTimerChangeListener) {
        this.mOnTimerChangeListener = onTimerChangeListener;
    }

    /**
     * Non-positive times are ignored entirely, so 0 leaves the pause flag, isProcessing and any
     * running countdown as they were.
     */
    public void startTimer(long timeInMillis, boolean isPauseWhenVideoPause) {
        if (timeInMillis > 0L) {
            this.isPauseWhenVideoPause = isPauseWhenVideoPause;
            if (mCountDownTimerManager != null) {
                mCountDownTimerManager.startTimer(timeInMillis);
                isProcessing = true;
            }
        }
    }

    public void stopTimer() {
        if (mCountDownTimerManager != null) {
            mCountDownTimerManager.stopTimer();
        }
    }
}
