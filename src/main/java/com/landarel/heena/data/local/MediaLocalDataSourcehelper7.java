package com.landarel.heena.data.local;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Shared stateless scan callback; a completed scan triggers no further action.
 */
public final class MediaLocalDataSourcehelper7 implements MediaScannerConnection.OnScanCompletedListener {
    public static final MediaLocalDataSourcehelper7 INSTANCE = new MediaLocalDataSourcehelper7();

    private MediaLocalDataSourcehelper7() {
    }

    @Override
    public final void onScanCompleted(String str, Uri uri) {
    }
}
