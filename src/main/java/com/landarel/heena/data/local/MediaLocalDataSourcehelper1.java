package com.landarel.heena.data.local;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.landarel.heena.eventbus.EventBusManager;

/**
 * Shared stateless scan callback that reports a successful delete once the scan ends.
 */
public final class MediaLocalDataSourcehelper1 implements MediaScannerConnection.OnScanCompletedListener {
    public static final MediaLocalDataSourcehelper1 INSTANCE = new MediaLocalDataSourcehelper1();

    private MediaLocalDataSourcehelper1() {
    }

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        // Sent for every completed scan, whatever path or uri it reports.
        EventBusManager.getInstance().sendMessageNotifyDeleteVideoSuccess();
    }
}
