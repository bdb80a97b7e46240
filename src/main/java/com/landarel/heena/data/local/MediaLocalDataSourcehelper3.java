package com.landarel.heena.data.local;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Shared stateless scan callback; a completed scan triggers no further action.
 */
public final class MediaLocalDataSourcehelper3 implements MediaScannerConnection.OnScanCompletedListener {
    public static final MediaLocalDataSourcehelper3 INSTANCE = new MediaLocalDataSourcehelper3();

    private MediaLocalDataSourcehelper3() {
    }

    @Override
    public final void onScanCompleted(String str, Uri uri) {
    }
}
