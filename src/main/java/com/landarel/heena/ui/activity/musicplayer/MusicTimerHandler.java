/*
 * Relays sleep-timer messages to an OnTimerChangeListener on this handler's looper thread. A
 * message whose bundle carries the remaining time under a fixed key becomes onTick with that
 * value. A message without the key, read back as -1, becomes onFinish.
 */
package com.landarel.heena.ui.activity.musicplayer;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.landarel.heena.utilities.CountDownTimerManager;

public class MusicTimerHandler extends Handler {

    private CountDownTimerManager.OnTimerChangeListener mOnTimerChangeListener;

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        long time = msg.getData().getLong("extra_music_sleep_time_remain", -1);
        Log.i("TAG", "handleMessage: time = " + time);

        // -1 is the default for a missing key, so a sender that stores -1 explicitly also ends the
        // timer.
        if (time == -1) {
            if (mOnTimerChangeListener != null) {
                mOnTimerChangeListener.onFinish();
            }
        } else {
            if (mOnTimerChangeListener != null) {
                mOnTimerChangeListener.onTick(time);
            }
        }
    }

    public void setOnTimerChangeListener(CountDownTimerManager.OnTimerChangeListener onTimerChangeListener) {
        mOnTimerChangeListener = onTimerChangeListener;
    }
}
