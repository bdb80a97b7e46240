/*
 * Pauses playback through a media controller's transport controls when the system reports that
 * audio output is becoming noisy, such as when headphones are unplugged. The owner turns the
 * receiver on and off with register and unregister, which share one flag so repeated calls are
 * harmless.
 */
package com.landarel.heena.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.support.v4.media.session.MediaControllerCompat;

public class BecomingNoisyReceiver extends BroadcastReceiver {
    private final Context mContext;
    private final MediaControllerCompat mMediaController;

    private final IntentFilter mNoisyIntentFiler = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);

    private boolean mRegister = false;

    public BecomingNoisyReceiver(Context context, MediaControllerCompat mediaController) {
        mContext = context;
        mMediaController = mediaController;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
            mMediaController.getTransportControls().pause();
        }
    }

    public void register() {
        if (!mRegister) {
            mContext.registerReceiver(this, mNoisyIntentFiler);
            mRegister = true;
        }
    }

    public void unregister() {
        // Without the flag, a second unregister would make unregisterReceiver throw
        // IllegalArgumentException.
        if (mRegister) {
            mContext.unregisterReceiver(this);
            mRegister = false;
        }
    }
}
