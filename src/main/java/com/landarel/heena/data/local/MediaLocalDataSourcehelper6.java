package com.landarel.heena.data.local;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Shared stateless scan callback; a completed scan triggers no further action.
 */
public final class MediaLocalDataSourcehelper6 implements MediaScannerConnection.OnScanCompletedListener {
    public static final MediaLocalDataSourcehelper6 INSTANCE = new MediaLocalDataSourcehelper6();

    private MediaLocalDataSourcehelper6() {
    }

    @Override
    public final void onScanCompleted(String str, Uri uri) {
    }
}
