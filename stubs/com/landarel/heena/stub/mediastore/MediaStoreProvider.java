package com.landarel.heena.stub.mediastore;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.URLConnection;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the device's MediaStore (authority "media"), which Robolectric does not have.
 * One SQLite table of files, like the real one, answers projections, selections with their
 * arguments, sort orders, inserts, updates and deletes on the external Video, Audio, Images and
 * Files content URIs (".../media/#" and ".../file/#" for one row), and opens a row's file for
 * reading. As the real store does, it fills what it derives from a file's path (display name,
 * title, bucket id and name, size, dates, MIME type) unless the caller gives them, and notifies
 * observers of each change. Its thumbnails table (".../thumbnails") stays empty: the store has
 * made no thumbnails.
 * Register it with {@link DeviceMediaStore#register}.
 */
public class MediaStoreProvider extends ContentProvider {
    private static final String TABLE = "files";
    private static final String THUMBNAILS = "thumbnails";
    private SQLiteDatabase mDatabase;

    @Override
    public boolean onCreate() {
        mDatabase = SQLiteDatabase.create(null);
        mDatabase.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT UNIQUE,"
                + " _display_name TEXT, title TEXT, mime_type TEXT, media_type INTEGER, bucket_id TEXT,"
                + " bucket_display_name TEXT, _size INTEGER, duration INTEGER, date_added INTEGER,"
                + " date_modified INTEGER, resolution TEXT, width INTEGER, height INTEGER, artist TEXT,"
                + " album TEXT, album_id INTEGER, bookmark INTEGER, is_music INTEGER)");
        mDatabase.execSQL("CREATE TABLE " + THUMBNAILS + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT,"
                + " image_id INTEGER, video_id INTEGER, kind INTEGER, width INTEGER, height INTEGER)");
        return true;
    }

    /**
     * The media type a collection URI stands for, or -1 for the Files collection.
     */
    private static int mediaType(Uri uri) {
        List<String> segments = uri.getPathSegments();
        String collection = segments.size() > 1 ? segments.get(1) : "";
        switch (collection) {
            case "images":
                return MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
            case "audio":
                return MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO;
            case "video":
                return MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
            case "file":
                return -1;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    /**
     * The row id at the end of ".../media/#" or ".../file/#", or -1 for a whole collection.
     */
    private static long rowId(Uri uri) {
        String last = uri.getLastPathSegment();
        return last != null && TextUtils.isDigitsOnly(last) ? Long.parseLong(last) : -1;
    }

    private static String where(Uri uri, String selection) {
        StringBuilder where = new StringBuilder("1");
        int mediaType = mediaType(uri);
        if (mediaType >= 0) where.append(" AND media_type = ").append(mediaType);
        long id = rowId(uri);
        if (id >= 0) where.append(" AND _id = ").append(id);
        if (!TextUtils.isEmpty(selection)) where.append(" AND (").append(selection).append(")");
        return where.toString();
    }

    /**
     * Fills the columns the store derives from the file at _data and were not given.
     */
    private static void derive(ContentValues values, boolean newRow) {
        String path = values.getAsString(MediaStore.MediaColumns.DATA);
        if (path == null) return;
        File file = new File(path);
        String name = file.getName();
        File parent = file.getParentFile();
        if (parent != null) {
            values.put(MediaStore.MediaColumns.BUCKET_ID, String.valueOf(parent.getPath().toLowerCase(Locale.ROOT).hashCode()));
            values.put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, parent.getName());
        }
        if (!values.containsKey(MediaStore.MediaColumns.DISPLAY_NAME)) values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        if (!newRow) return;
        if (!values.containsKey(MediaStore.MediaColumns.TITLE)) {
            values.put(MediaStore.MediaColumns.TITLE, name.lastIndexOf('.') > 0 ? name.substring(0, name.lastIndexOf('.')) : name);
        }
        if (!values.containsKey(MediaStore.MediaColumns.MIME_TYPE)) values.put(MediaStore.MediaColumns.MIME_TYPE, URLConnection.guessContentTypeFromName(name));
        if (!values.containsKey(MediaStore.MediaColumns.SIZE)) values.put(MediaStore.MediaColumns.SIZE, file.length());
        long now = System.currentTimeMillis() / 1000;
        if (!values.containsKey(MediaStore.MediaColumns.DATE_ADDED)) values.put(MediaStore.MediaColumns.DATE_ADDED, now);
        if (!values.containsKey(MediaStore.MediaColumns.DATE_MODIFIED)) {
            values.put(MediaStore.MediaColumns.DATE_MODIFIED, file.exists() ? file.lastModified() / 1000 : now);
        }
    }

    private void notifyChange(Uri uri) {
        getContext().getContentResolver().notifyChange(uri, null);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        boolean thumbnails = THUMBNAILS.equals(uri.getLastPathSegment());
        builder.setTables(thumbnails ? THUMBNAILS : TABLE);
        Cursor cursor = builder.query(mDatabase, projection, thumbnails ? selection : where(uri, selection), selectionArgs,
                null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues initialValues) {
        ContentValues values = new ContentValues(initialValues);
        int mediaType = mediaType(uri);
        if (mediaType >= 0) values.put(MediaStore.Files.FileColumns.MEDIA_TYPE, mediaType);
        if (mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO && !values.containsKey(MediaStore.Audio.Media.IS_MUSIC)) {
            values.put(MediaStore.Audio.Media.IS_MUSIC, 1);
        }
        derive(values, true);
        long id = mDatabase.insertOrThrow(TABLE, null, values);
        notifyChange(uri);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues initialValues, String selection, String[] selectionArgs) {
        ContentValues values = new ContentValues(initialValues);
        derive(values, false);
        int count = mDatabase.update(TABLE, values, where(uri, selection), selectionArgs);
        if (count > 0) notifyChange(uri);
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = mDatabase.delete(TABLE, where(uri, selection), selectionArgs);
        if (count > 0) notifyChange(uri);
        return count;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try (Cursor cursor = query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (rowId(uri) < 0 || !cursor.moveToFirst()) throw new FileNotFoundException("No file for " + uri);
            return ParcelFileDescriptor.open(new File(cursor.getString(0)), ParcelFileDescriptor.MODE_READ_ONLY);
        }
    }

    @Override
    public String getType(Uri uri) {
        long id = rowId(uri);
        if (id < 0) return null;
        try (Cursor cursor = mDatabase.query(TABLE, new String[]{MediaStore.MediaColumns.MIME_TYPE},
                "_id = ?", new String[]{String.valueOf(id)}, null, null, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}
