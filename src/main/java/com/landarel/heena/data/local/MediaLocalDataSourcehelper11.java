package com.landarel.heena.data.local;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Shared stateless scan callback; a completed scan triggers no further action.
 */
public final class MediaLocalDataSourcehelper11 implements MediaScannerConnection.OnScanCompletedListener {
    public static final MediaLocalDataSourcehelper11 INSTANCE = new MediaLocalDataSourcehelper11();

    private MediaLocalDataSourcehelper11() {
    }

    @Override
    public final void onScanCompleted(String str, Uri uri) {
    }
}
