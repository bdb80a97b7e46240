/*
 * Provides one shared media-scanner listener that, whenever a scan completes, broadcasts a
 * delete-video success message through the event bus singleton.
 */
package com.landarel.heena.data.local;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.landarel.heena.eventbus.EventBusManager;

public final class DeletedVideoScanCallback implements MediaScannerConnection.OnScanCompletedListener {
    public static final DeletedVideoScanCallback INSTANCE = new DeletedVideoScanCallback();

    private DeletedVideoScanCallback() {
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        // Path and uri are ignored, and the scanner calls this once per scanned file, so
        // rescanning several files sends several notifications.
        EventBusManager.getInstance().sendMessageNotifyDeleteVideoSuccess();
    }
}
