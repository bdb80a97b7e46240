/*
 * Wraps one Android CountDownTimer so a countdown can be paused and resumed. Each one-second tick
 * stores the remaining milliseconds. Pausing cancels the timer but keeps that value, and resuming
 * starts a fresh timer from it. Tick and finish events go to an optional listener.
 */
package com.landarel.heena.utilities;

import android.os.CountDownTimer;

public class CountDownTimerManager {
    private CountDownTimer mCountDownTimer;
    public long mTimeLeftInMillis;
    public OnTimerChangeListener mOnTimerChangeListener;
    public boolean mIsRunning;

    public long getTimeLeftInMillis() {
        return mTimeLeftInMillis;
    }

    public boolean isRunning() {
        return mIsRunning;
    }

    public void resumeTimer() {
        if (!mIsRunning) {
            startTimer(mTimeLeftInMillis);
        }
    }

    public void setOnTimerChangeListener(OnTimerChangeListener listener) {
        mOnTimerChangeListener = listener;
    }

    /**
     * Non-positive durations are ignored and leave any running timer untouched. Otherwise the
     * previous timer is cancelled first so two never tick at once. Example: start 60000, pause
     * after a tick reports 40000, and resume runs a new 40000 ms timer.
     */
    public void startTimer(long timeInMillis) {
        if (timeInMillis <= 0) {
            return;
        }
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        mTimeLeftInMillis = timeInMillis;
        mCountDownTimer = new CountDownTimer(mTimeLeftInMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTimeLeftInMillis = millisUntilFinished;
                if (mOnTimerChangeListener != null) {
                    mOnTimerChangeListener.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                mTimeLeftInMillis = 0;
                mIsRunning = false;
                if (mOnTimerChangeListener != null) {
                    mOnTimerChangeListener.onFinish();
                }
            }
        }.start();

        mIsRunning = true;
    }

    public void pauseTimer() {
        if (mCountDownTimer != null && mIsRunning) {
            mCountDownTimer.cancel();
            mIsRunning = false;
        }
    }

    /**
     * Zeroing the remaining time makes a later resumeTimer do nothing, because startTimer rejects
     * 0.
     */
    public void stopTimer() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        mIsRunning = false;
        mTimeLeftInMillis = 0;
    }

    public interface OnTimerChangeListener {

        void onTick(long leftInMillisecond);

        void onFinish();
    }
}
