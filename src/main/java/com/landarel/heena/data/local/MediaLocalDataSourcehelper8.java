package com.landarel.heena.data.local;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Shared stateless scan callback; a completed scan triggers no further action.
 */
public final class MediaLocalDataSourcehelper8 implements MediaScannerConnection.OnScanCompletedListener {
    public static final MediaLocalDataSourcehelper8 INSTANCE = new MediaLocalDataSourcehelper8();

    private MediaLocalDataSourcehelper8() {
    }

    @Override
    public final void onScanCompleted(String str, Uri uri) {
    }
}
