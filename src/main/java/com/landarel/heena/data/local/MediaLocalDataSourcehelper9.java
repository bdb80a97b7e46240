package com.landarel.heena.data.local;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Shared stateless scan callback; a completed scan triggers no further action.
 */
public final class MediaLocalDataSourcehelper9 implements MediaScannerConnection.OnScanCompletedListener {
    public static final MediaLocalDataSourcehelper9 INSTANCE = new MediaLocalDataSourcehelper9();

    private MediaLocalDataSourcehelper9() {
    }

    @Override
    public final void onScanCompleted(String str, Uri uri) {
    }
}
