/*
 * Relays video notification controls to one listener. The receiver is registered at runtime for a
 * fixed set of actions, and on each delivery it reads the action name from an extra rather than
 * from the intent's own action, then passes that string to the listener. register and unregister
 * share a flag, so repeated calls do nothing.
 */
package com.landarel.heena.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.landarel.heena.annotation.BroadcastAction;
import com.landarel.heena.annotation.NotificationActionVideo;

public class NotificationVideoActionReceiver extends BroadcastReceiver {
    private final Context mContext;

    /**
     * The filter only decides which broadcasts arrive; which control was pressed comes from the
     * extra.
     */
    private final IntentFilter mNotificationVideoActionIntentFiler = new IntentFilter();

    private boolean mRegister = false;
    /**
     * May stay null, in which case broadcasts are read and then dropped.
     */
    private OnNotificationVideoActionListener mOnNotificationVideoActionListener;

    /**
     * Can be called before or after register, since onReceive reads the field on each delivery.
     */
    public void setOnNotificationVideoActionListener(OnNotificationVideoActionListener onNotificationVideoActionListener) {
        mOnNotificationVideoActionListener = onNotificationVideoActionListener;
    }

    public NotificationVideoActionReceiver(Context context) {
        mContext = context;
        mNotificationVideoActionIntentFiler.addAction(BroadcastAction.ACTION_NOTIFICATION_ACTION_VIDEO);
        mNotificationVideoActionIntentFiler.addAction(NotificationActionVideo.ACTION_SKIP_PREV_VIDEO);
        mNotificationVideoActionIntentFiler.addAction(NotificationActionVideo.ACTION_SKIP_NEXT_VIDEO);
        mNotificationVideoActionIntentFiler.addAction(NotificationActionVideo.ACTION_PLAY_VIDEO);
        mNotificationVideoActionIntentFiler.addAction(NotificationActionVideo.ACTION_PAUSE_VIDEO);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            // Read from the "com.landarel.heena.action" extra. It is null when the sender omitted
            // the extra and is passed on unchanged.
            String action = intent.getStringExtra("com.landarel.heena.action");
            if (mOnNotificationVideoActionListener != null)
                mOnNotificationVideoActionListener.onNotificationVideoAction(action);
        }
    }

    public void register() {
        if (!mRegister) {
            mContext.registerReceiver(this, mNotificationVideoActionIntentFiler);
            mRegister = true;
        }
    }

    public void unregister() {
        if (mRegister) {
            mContext.unregisterReceiver(this);
            mRegister = false;
        }
    }

    public interface OnNotificationVideoActionListener {
        void onNotificationVideoAction(String action);
    }
}
