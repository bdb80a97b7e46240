/*
 * Provides a single shared listener for media scanner completion whose callback does nothing,
 * ignoring the scanned path and the returned content URI.
 */
package com.landarel.heena.data.local;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class RenamedVideoNewPathScanCallback implements MediaScannerConnection.OnScanCompletedListener {
    public static final RenamedVideoNewPathScanCallback INSTANCE = new RenamedVideoNewPathScanCallback();

    private RenamedVideoNewPathScanCallback() {
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
    }
}
