package com.landarel.heena.data.local;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.landarel.heena.eventbus.EventBusManager;

/**
 * Shared stateless scan callback that reports a successful private lock once scanning ends.
 */
public final class LockedVideoScanCallback implements MediaScannerConnection.OnScanCompletedListener {
    public static final LockedVideoScanCallback INSTANCE = new LockedVideoScanCallback();

    private LockedVideoScanCallback() {
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        // Sent for every completed scan, whatever path or uri it reports.
        EventBusManager.getInstance().sendMessageNotifyLockInPrivateSuccess();
    }
}
