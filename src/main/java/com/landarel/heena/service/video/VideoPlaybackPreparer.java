/*
 * Declares callbacks that prepare playback in general or from a media ID, search query or URI,
 * each with an extras Bundle.
 */
package com.landarel.heena.service.video;

import android.net.Uri;
import android.os.Bundle;

public interface VideoPlaybackPreparer {
    void onPrepare();

    void onPrepareFromMediaId(String mediaId, Bundle extras);

    void onPrepareFromSearch(String query, Bundle extras);

    void onPrepareFromUri(Uri uri, Bundle extras);

    /**
     * Static no-op bodies, one per interface method, each taking the preparer as its first
     * argument.
     */
    final class CC {
        public static void $default$onPrepare(VideoPlaybackPreparer preparer) {}

        public static void $default$onPrepareFromMediaId(VideoPlaybackPreparer preparer, String mediaId, Bundle b) {}

        public static void $default$onPrepareFromSearch(VideoPlaybackPreparer preparer, String query, Bundle b) {}

        public static void $default$onPrepareFromUri(VideoPlaybackPreparer preparer, Uri uri, Bundle b) {}
    }
}
