package com.landarel.heena.stub.mediastore;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for the device's media: registers a fresh, empty {@link MediaStoreProvider} as the
 * "media" authority of the Robolectric process (through ShadowContentResolver, found at run time
 * because Robolectric is not on the app's compile path), and puts the files the "device" holds
 * into it, the way the media scanner would.
 */
public final class DeviceMediaStore {

    private DeviceMediaStore() {
    }

    public static MediaStoreProvider register(Context context) {
        MediaStoreProvider provider = new MediaStoreProvider();
        ProviderInfo info = new ProviderInfo();
        info.authority = MediaStore.AUTHORITY;
        info.exported = true;
        provider.attachInfo(context, info);
        try {
            Class.forName("org.robolectric.shadows.ShadowContentResolver")
                    .getMethod("registerProviderInternal", String.class, ContentProvider.class)
                    .invoke(null, MediaStore.AUTHORITY, provider);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("The MediaStore stand-in runs under Robolectric only", e);
        }
        return provider;
    }

    /**
     * Creates the file (with SIZE bytes, 1 KB when not given) if it is not there yet, and adds it
     * to the collection (e.g. MediaStore.Video.Media.EXTERNAL_CONTENT_URI) with the given columns,
     * e.g. DURATION, RESOLUTION, DATE_ADDED, ARTIST, ALBUM, ALBUM_ID. Returns the row's URI.
     */
    public static Uri addFile(Context context, Uri collection, File file, ContentValues columns) throws IOException {
        ContentValues values = columns == null ? new ContentValues() : new ContentValues(columns);
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            Long size = values.getAsLong(MediaStore.MediaColumns.SIZE);
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(new byte[size == null ? 1024 : size.intValue()]);
            }
        }
        values.put(MediaStore.MediaColumns.DATA, file.getPath());
        return context.getContentResolver().insert(collection, values);
    }
}
