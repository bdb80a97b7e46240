package com.landarel.heena.data.local;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Shared stateless scan callback; a completed scan triggers no further action.
 */
public final class MediaLocalDataSourcehelper10 implements MediaScannerConnection.OnScanCompletedListener {
    public static final MediaLocalDataSourcehelper10 INSTANCE = new MediaLocalDataSourcehelper10();

    private MediaLocalDataSourcehelper10() {
    }

    @Override
    public final void onScanCompleted(String str, Uri uri) {
    }
}
