/*
 * Provides one shared media-scanner completion listener whose callback is empty and ignores both
 * the scanned path and URI.
 */
package com.landarel.heena.data.local;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Callers pass INSTANCE, since the private constructor prevents creating other instances.
 */
public final class ScreenShotScanCallback implements MediaScannerConnection.OnScanCompletedListener {
    public static final ScreenShotScanCallback INSTANCE = new ScreenShotScanCallback();

    private ScreenShotScanCallback() {
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
    }
}
