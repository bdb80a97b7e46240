/*
 * Queries MediaStore for videos that sit directly inside one folder and hands the results to the
 * event bus. Callers get the lazily created singleton from getInstance, then call
 * loadVideosFromFolder or loadVideosInFolderToPlayBackground. Both run the private query on the
 * networkIO executor and post the list back through the mainThread executor. They differ only in
 * the input they take and the event-bus message they send. The sort order is read from a stored
 * setting on every query, and results are not cached between calls.
 */
package com.landarel.heena.data.local;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.landarel.heena.AppExecutors;
import com.landarel.heena.data.database.AppDatabase;
import com.landarel.heena.data.model.MediaDataInfo;
import com.landarel.heena.eventbus.EventBusManager;
import com.landarel.heena.service.media.MusicLibrary;
import com.landarel.heena.utilities.SettingsHelper;
import com.landarel.heena.utilities.Utils;

import java.util.ArrayList;
import java.util.List;

public class MediaLocalDataLoader {

    private static final String TAG = "MediaLocalDataLoader";

    // For Singleton instantiation
    private static final Object LOCK = new Object();
    /**
     * Set once through double-checked locking; later getInstance calls return it and ignore their
     * arguments.
     */
    private static MediaLocalDataLoader sInstance;
    /**
     * Used only for the storage permission check before a query.
     */
    private final Context mContext;
    private final AppExecutors mExecutors;
    private final ContentResolver mContentResolver;

    private MediaLocalDataLoader(Context context, ContentResolver contentResolver,
                                 AppExecutors executors, AppDatabase appDatabase) {
        mContext = context;
        mContentResolver = contentResolver;
        mExecutors = executors;
    }

    /**
     * Only the first call's arguments take effect; the second null check inside LOCK keeps two
     * threads racing on the first call from both building a loader.
     */
    public static MediaLocalDataLoader getInstance(Context context, ContentResolver contentResolver,
                                                   AppExecutors executors, AppDatabase appDatabase) {
        Log.e(TAG, "Getting the media local data source");
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = new MediaLocalDataLoader(context, contentResolver, executors,
                            appDatabase);
                    Log.e(TAG, "Made new media local data source");
                }
            }
        }
        return sInstance;
    }


    /**
     * Returns an empty list when the folder path is empty or write-storage permission is missing.
     * Otherwise it returns the non-.flv videos whose DATA path lies directly in pathFolder, in the
     * chosen order. It never returns null, because the finally block returns whatever list has
     * been built.
     */
    private List<MediaDataInfo> getVideosFromFolder(String pathFolder) {
        List<MediaDataInfo> dataList = new ArrayList<>();
        if (TextUtils.isEmpty(pathFolder)) return dataList;
        if (!Utils.isPermissionGranted(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE))
            return dataList;
        String[] projection =
                {
                        MediaStore.Video.Media._ID,
                        MediaStore.Video.Media.DATA,
                        MediaStore.Video.Media.DISPLAY_NAME,
                        MediaStore.Video.Media.TITLE,
                        MediaStore.Video.Media.DURATION,
                        MediaStore.Video.Media.RESOLUTION,
                        MediaStore.Video.Media.BUCKET_ID,
                        MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
                        MediaStore.Video.Media.SIZE,
                        MediaStore.Video.Media.DATE_ADDED,
                        MediaStore.Video.Media.BOOKMARK
                };
        String orderBy;
        // Sort type maps to ORDER BY as follows: 1 is name Z to A, 2 is oldest added first, 3 is
        // newest first, 4 and 5 are size ascending and descending, and 6 and 7 are duration
        // ascending and descending. Any other value, such as 0, sorts names A to Z ignoring case.
        switch (SettingsHelper.getSortTypeListVideo()) {
            case 1:
                orderBy = MediaStore.Video.Media.DISPLAY_NAME + " COLLATE NOCASE DESC";
                break;
            case 2:
                orderBy = MediaStore.Video.Media.DATE_ADDED + " ASC";
                break;
            case 3:
                orderBy = MediaStore.Video.Media.DATE_ADDED + " DESC";
                break;
            case 4:
                orderBy = MediaStore.Video.Media.SIZE + " ASC";
                break;
            case 5:
                orderBy = MediaStore.Video.Media.SIZE + " DESC";
                break;
            case 6:
                orderBy = MediaStore.Video.Media.DURATION + " ASC";
                break;
            case 7:
                orderBy = MediaStore.Video.Media.DURATION + " DESC";
                break;
            default:
                orderBy = MediaStore.Video.Media.DISPLAY_NAME + " COLLATE NOCASE ASC";
        }
        // The folder goes through escapeLike before the patterns are built, and the first two
        // clauses declare backslash as the LIKE escape character.
        String likeFolder = MusicLibrary.escapeLike(pathFolder);
        // For folder /sdcard/Movies, the first pattern matches both /sdcard/Movies/a.mp4 and
        // /sdcard/Movies/sub/b.mp4. The second pattern removes sub/b.mp4, so only direct children
        // remain. The third clause removes paths ending in .flv.
        Cursor cursor = mContentResolver.query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection,
                MediaStore.Video.Media.DATA + " LIKE ? ESCAPE '\\' AND " +
                        MediaStore.Video.Media.DATA + " NOT LIKE ? ESCAPE '\\' AND " +
                        MediaStore.Video.Media.DATA + " NOT LIKE ?",
                new String[]{likeFolder + "/%", likeFolder + "/%/%", "%.flv"},
                orderBy);
        try {
            // If the cursor is null or has no rows, the calls below throw. The return in finally
            // discards that throwable, so the result is an empty list.
            assert cursor != null;
            cursor.moveToFirst();
            // Column indexes are looked up once before the loop rather than once per row.
            int columnMediaPathIndex = cursor.getColumnIndex(MediaStore.Video.Media.DATA);
            int columnMediaName = cursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME);
            int columnTitle = cursor.getColumnIndex(MediaStore.Video.Media.TITLE);
            int columnBucketDisplayNameIndex = cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME);
            int columnMediaResolutionIndex = cursor.getColumnIndex(MediaStore.Video.Media.RESOLUTION);
            int columnMediaIDIndex = cursor.getColumnIndex(MediaStore.Video.Media._ID);
            int columnMediaDurationIndex = cursor.getColumnIndex(MediaStore.Video.Media.DURATION);
            int columnMediaSizeIndex = cursor.getColumnIndex(MediaStore.Video.Media.SIZE);
            int columnMediaDateAddedIndex = cursor.getColumnIndex(MediaStore.Video.Media.DATE_ADDED);
            int columnMediaBucketIdIndex = cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_ID);
            int columnMediaTimeWatchedIndex = cursor.getColumnIndex(MediaStore.Video.Media.BOOKMARK);
            do {
                String path = cursor.getString(columnMediaPathIndex);
                String displayName = cursor.getString(columnMediaName);
                String title = cursor.getString(columnTitle);
                String bucketDisplayName = cursor.getString(columnBucketDisplayNameIndex);
                String resolution = cursor.getString(columnMediaResolutionIndex);
                int id = cursor.getInt(columnMediaIDIndex);
                long duration = cursor.getLong(columnMediaDurationIndex);
                long size = cursor.getLong(columnMediaSizeIndex);
                long dateAdded = cursor.getLong(columnMediaDateAddedIndex);
                String bucketId = cursor.getString(columnMediaBucketIdIndex);
                // BOOKMARK, the stored playback position, is carried into the info object as
                // timeWatched.
                long timeWatched = cursor.getLong(columnMediaTimeWatchedIndex);
                MediaDataInfo info = MediaDataInfo.getFileVideo();
                info.setPath(path);
                info.setDisplayName(displayName);
                info.setTitle(title);
                info.setBucketDisplayName(bucketDisplayName);
                info.setResolution(resolution);
                info.setId(id);
                info.setDuration(duration);
                info.setSize(size);
                info.setDateAdded(dateAdded);
                info.setBucketId(bucketId);
                info.setTimeWatched(timeWatched);
                dataList.add(info);
                Log.e(TAG, "file path: " + path);
                Log.e(TAG, "duration: " + duration);
                Log.e(TAG, "id: " + id);
                Log.e(TAG, "display name: " + displayName);
                Log.e(TAG, "title: " + title);
                Log.e(TAG, "bucket display name: " + bucketDisplayName);
                Log.e(TAG, "resolution: " + resolution);
                Log.e(TAG, "bucketId: " + bucketId);
                Log.e(TAG, "=======================");
            } while (cursor.moveToNext());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on every exit path, so the cursor is closed even when a row read fails partway.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            // Returning from finally overrides any exception from try or catch. Callers therefore
            // always receive a list, which may be partial if a later row failed.
            return dataList;
        }
    }

    /**
     * An empty path returns without posting any event, so subscribers hear nothing, instead of
     * receiving an empty list.
     */
    public void loadVideosFromFolder(final String pathFolder) {
        if (TextUtils.isEmpty(pathFolder)) return;
        mExecutors.networkIO().execute(new Runnable() {
            @Override
            public void run() {
                // The folder query runs on this background thread; the event is sent on the
                // main thread.
                final List<MediaDataInfo> videos = getVideosFromFolder(pathFolder);
                mExecutors.mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        EventBusManager.getInstance().sendMessageVideosToPlay(videos);
                    }
                });
            }
        });
    }

    /**
     * Follows the same background-then-main-thread flow as loadVideosFromFolder, but uses the
     * given item's path as the folder and sends the shuffle-background message. The synchronized
     * lock covers only scheduling, not the query, which runs later on the executor.
     */
    public synchronized void loadVideosInFolderToPlayBackground(final MediaDataInfo data) {
        if (data == null) return;
        mExecutors.networkIO().execute(new Runnable() {
            @Override
            public void run() {
                // A null or empty path from data makes the query return an empty list, and that
                // list is still posted.
                final List<MediaDataInfo> videos = getVideosFromFolder(data.getPath());
                mExecutors.mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        EventBusManager.getInstance().sendMessageVideosToPlayShuffleBackground(videos);
                    }
                });
            }
        });
    }

}
