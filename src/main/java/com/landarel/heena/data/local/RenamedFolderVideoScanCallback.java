/*
 * Provides one shared media-scanner completion listener whose callback ignores the path and URI
 * and performs no work when a scan finishes.
 */
package com.landarel.heena.data.local;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class RenamedFolderVideoScanCallback implements MediaScannerConnection.OnScanCompletedListener {
    public static final RenamedFolderVideoScanCallback INSTANCE = new RenamedFolderVideoScanCallback();

    private RenamedFolderVideoScanCallback() {
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
    }
}
