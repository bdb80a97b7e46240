/*
 * Handler that turns countdown messages into OnTimerChangeListener calls on the looper of the
 * thread that created it. Each message carries the remaining milliseconds under the "ext_timer"
 * key. A value of -1 triggers onFinish, and any other value triggers onTick. A static counter
 * gives each instance a sequential id that appears only in log lines.
 */
package com.landarel.heena.ui.activity.videoplayer;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.landarel.heena.utilities.CountDownTimerManager;

public class TimerHandler extends Handler {
    private CountDownTimerManager.OnTimerChangeListener mOnTimerChangeListener;

    /**
     * Shared by all instances and incremented once per construction, so ids run 0, 1, 2 in
     * creation order.
     */
    public static int count = 0;
    private int id;

    public TimerHandler() {
        this.id = count++;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        Bundle bundle = msg.getData();
        // Bundle.getLong returns 0 when the key is absent, so such a message is reported as a tick
        // of 0.
        long timeLeft = bundle.getLong("ext_timer");
        // -1 signals that the countdown has finished
        if (timeLeft == -1L) {
            Log.i("TAG", "handleMessage: finished!" + id);
            if (mOnTimerChangeListener != null) {
                mOnTimerChangeListener.onFinish();
            }
        } else {
            Log.i("TAG", "handleMessage: " +id+ ": " + timeLeft + "/" + (timeLeft / 1000));
            if (mOnTimerChangeListener != null) {
                mOnTimerChangeListener.onTick(timeLeft);
            }
        }
    }

    public void setOnTimerChangeListener(CountDownTimerManager.OnTimerChangeListener onTimerChangeListener) {
        this.mOnTimerChangeListener = onTimerChangeListener;
    }
}
