/*
 * Supplies a single shared, stateless media-scanner completion listener; its callback ignores its
 * arguments and performs no work.
 */
package com.landarel.heena.data.local;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class UnlockedVideoScanCallback implements MediaScannerConnection.OnScanCompletedListener {
    public static final UnlockedVideoScanCallback INSTANCE = new UnlockedVideoScanCallback();

    private UnlockedVideoScanCallback() {
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
    }
}
