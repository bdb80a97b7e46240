/*
 * Absolute paths under the external storage root: the root itself, a hidden private folder, and
 * the JSON cache file kept inside that folder.
 */
package com.landarel.heena.utilities;

import android.os.Environment;

public class Constants {
    public static final String PATH_ROOT = Environment.getExternalStorageDirectory().toString();
    public static final String PATH_PRIVATE = Environment.getExternalStorageDirectory().toString() + "/VideoPlayer/.private";
    public static final String PATH_CACHE_FILE = Environment.getExternalStorageDirectory().toString() + "/VideoPlayer/.private/cache.json";
}
