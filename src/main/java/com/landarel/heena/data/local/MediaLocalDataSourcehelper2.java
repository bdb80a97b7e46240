package com.landarel.heena.data.local;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Shared stateless scan callback; a completed scan triggers no further action.
 */
public final class MediaLocalDataSourcehelper2 implements MediaScannerConnection.OnScanCompletedListener {
    public static final MediaLocalDataSourcehelper2 INSTANCE = new MediaLocalDataSourcehelper2();

    private MediaLocalDataSourcehelper2() {
    }

    @Override
    public final void onScanCompleted(String str, Uri uri) {
    }
}
