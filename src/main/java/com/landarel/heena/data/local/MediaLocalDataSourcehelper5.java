package com.landarel.heena.data.local;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Shared stateless scan callback; a completed scan triggers no further action.
 */
public final class MediaLocalDataSourcehelper5 implements MediaScannerConnection.OnScanCompletedListener {
    public static final MediaLocalDataSourcehelper5 INSTANCE = new MediaLocalDataSourcehelper5();

    private MediaLocalDataSourcehelper5() {
    }

    @Override
    public final void onScanCompleted(String str, Uri uri) {
    }
}
