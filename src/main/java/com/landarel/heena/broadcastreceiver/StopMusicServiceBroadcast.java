/*
 * Turns any broadcast it receives into a start request to MediaPlaybackService that carries the
 * action action_stop_media_service; what happens next is up to the service. When built with a
 * context, it registers itself for that same action through a flag-guarded register and
 * unregister.
 */
package com.landarel.heena.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.landarel.heena.service.media.MediaPlaybackService;

public class StopMusicServiceBroadcast extends BroadcastReceiver {
    public static final String ACTION = "action_stop_media_service";

    private Context mContext;
    private IntentFilter mIntentFilter;
    private boolean mIsRegister = false;

    private static final String TAG = "StopMServiceBroadcast";

    /**
     * Leaves mContext and mIntentFilter null, so register must only be called on an instance built
     * with a context.
     */
    public StopMusicServiceBroadcast() {
    }

    public StopMusicServiceBroadcast(Context context) {
        mContext = context;
        mIntentFilter = new IntentFilter(ACTION);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i(TAG, "onReceive: Stop");
        Intent i = new Intent(context, MediaPlaybackService.class);
        i.setAction(ACTION);
        context.startService(i);
    }

    public void register() {
        if (!mIsRegister) {
            mContext.registerReceiver(this, mIntentFilter);
            mIsRegister = true;
        }
    }

    public void unregister() {
        if (mIsRegister) {
            mContext.unregisterReceiver(this);
            mIsRegister = false;
        }
    }
}
