/*
 * Loads videos and songs from MediaStore on a background executor, drops files that sit directly
 * in folders recorded as hidden in the app database, groups files into folder and album items, and
 * publishes each result to its own LiveData. Changes such as deletes, renames, locking into the
 * private folder, hiding or showing folders, favourites and playlists alter files, MediaStore rows
 * and database tables. They then call refreshVideos or refreshMusics, which re-queue only the
 * loads that a screen has already used. Other components learn of changes through local
 * broadcasts, the path lists stored in AppManager, the media scanner callbacks and listeners.
 */
package com.landarel.heena.data.local;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.landarel.heena.AppExecutors;
import com.landarel.heena.AppManager;
import com.landarel.heena.data.database.AppDatabase;
import com.landarel.heena.data.database.FavoriteMusicEntry;
import com.landarel.heena.data.database.HideMusicFolderFromScanEntry;
import com.landarel.heena.data.database.HideVideoFolderFromScanEntry;
import com.landarel.heena.data.database.MusicInPlayListEntry;
import com.landarel.heena.data.database.PlayListMusicEntry;
import com.landarel.heena.data.database.PrivateFolderEntry;
import com.landarel.heena.data.database.SearchMusicHistoryEntry;
import com.landarel.heena.data.database.SearchVideoHistoryEntry;
import com.landarel.heena.data.model.MediaDataInfo;
import com.landarel.heena.data.model.PlayListCount;
import com.landarel.heena.data.model.PrivateVideo;
import com.landarel.heena.listener.OnCreatePlayListListener;
import com.landarel.heena.listener.OnDeleteMusicListener;
import com.landarel.heena.listener.OnRemoveSongFromPlayListListener;
import com.landarel.heena.service.media.MusicLibrary;
import com.landarel.heena.ui.activity.searchmusic.OnSearchMusicListener;
import com.landarel.heena.ui.activity.searchvideo.OnSearchVideoListener;
import com.landarel.heena.ui.fragments.foldervideo.OnEditVideoFolderListener;
import com.landarel.heena.ui.fragments.playlist.OnCheckDatabaseListener;
import com.landarel.heena.utilities.Constants;
import com.landarel.heena.utilities.GsonUtils;
import com.landarel.heena.utilities.ImageUtils;
import com.landarel.heena.utilities.SettingsHelper;
import com.landarel.heena.utilities.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Process-wide source of the local media: MediaStore videos and songs, the folders they sit in,
 * the private folder, playlists, favourites and search history. Work runs on networkIO; results
 * are posted to the LiveData below and listeners are called on the main thread.
 */
public class MediaLocalDataSource {

    private static final String TAG = "MediaLocalDataSource";

    /**
     * Guards the one-time creation in getInstance. sInstance is checked once outside the lock and
     * again inside it, so only the first caller builds the object.
     */
    private static final Object LOCK = new Object();
    private static MediaLocalDataSource sInstance;
    /**
     * Used for the permission check, the media scanner, local broadcasts and the screenshot file.
     */
    private final Context mContext;
    private final ContentResolver mContentResolver;
    private final AppExecutors mExecutors;
    private final AppDatabase mAppDatabase;
    /**
     * The shared MusicLibrary supplies the song lists of folders, favourites and playlists that
     * the methods below add, delete or post.
     */
    private final MusicLibrary mMusicLibrary;

    /**
     * Each list has its own LiveData. Background loads use postValue, while the sort methods call
     * setValue directly and so must run on the main thread.
     */
    private final MutableLiveData<List<MediaDataInfo>> mVideos = new MutableLiveData<>();
    private final MutableLiveData<List<MediaDataInfo>> mVideosInFolder = new MutableLiveData<>();
    private final MutableLiveData<List<MediaDataInfo>> mFolderVideos = new MutableLiveData<>();
    private final MutableLiveData<List<MediaDataInfo>> mVideosInPrivateFolder = new MutableLiveData<>();
    private final MutableLiveData<List<MediaDataInfo>> mVideoFoldersShowHideStatus = new MutableLiveData<>();
    private final MutableLiveData<List<MediaDataInfo>> mSearchVideoResult = new MutableLiveData<>();
    private final MutableLiveData<List<MediaDataInfo>> mMusics = new MutableLiveData<>();
    private final MutableLiveData<List<MediaDataInfo>> mMusicsInFolder = new MutableLiveData<>();
    private final MutableLiveData<List<MediaDataInfo>> mFolderMusics = new MutableLiveData<>();
    private final MutableLiveData<List<MediaDataInfo>> mAlbums = new MutableLiveData<>();
    private final MutableLiveData<List<MediaDataInfo>> mMusicFoldersShowHideStatus = new MutableLiveData<>();
    private final MutableLiveData<List<MediaDataInfo>> mSearchMusicResult = new MutableLiveData<>();
    private final MutableLiveData<List<MediaDataInfo>> mSongsInPlayList = new MutableLiveData<>();
    private final MutableLiveData<List<MediaDataInfo>> mSongsInFavorite = new MutableLiveData<>();
    /**
     * Holds the last song passed to checkFavorite, with its favourite flag filled in; it holds
     * null when null was passed.
     */
    private final MutableLiveData<MediaDataInfo> mAudioFavorite = new MutableLiveData<>();

    /**
     * What the screens last asked for, so a change on disk reloads exactly those lists.
     */
    private String mCurrentBucketId;
    /**
     * Set by loadMusicInFolder; refreshMusics repeats that folder's query.
     */
    private String mCurrentMusicFolder;
    /**
     * Set by loadSongsInPlayList; refreshMusics and addToPlayList reload that playlist's songs.
     */
    private PlayListCount mCurrentPlayList;

    private MediaLocalDataSource(Context context, ContentResolver contentResolver,
                                 AppExecutors executors, AppDatabase appDatabase) {
        mContext = context;
        mContentResolver = contentResolver;
        mExecutors = executors;
        mAppDatabase = appDatabase;
        // MusicLibrary is a singleton built from the same context, resolver, executors and
        // database.
        mMusicLibrary = MusicLibrary.getInstance(context, contentResolver, executors, appDatabase);
    }

    public static MediaLocalDataSource getInstance(Context context, ContentResolver contentResolver,
                                                   AppExecutors executors, AppDatabase appDatabase) {
        Log.e(TAG, "Getting the media local data source");
        // The arguments matter only on the first call; later calls get the existing instance
        // whatever they pass.
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = new MediaLocalDataSource(context, contentResolver, executors, appDatabase);
                    Log.e(TAG, "Made new media local data source");
                }
            }
        }
        return sInstance;
    }

    // ---------------------------------------------------------------- MediaStore queries

    private boolean canReadStorage() {
        // Both query helpers return an empty list when this check fails, so screens receive no
        // media rather than an error.
        return Utils.isPermissionGranted(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Maps the sort setting to an ORDER BY clause over the given columns: 1 is name descending, 2
     * and 3 are date ascending and descending, 4 and 5 are size, 6 and 7 are duration, and any
     * other value is name ascending. For example, sortType 3 with the video columns gives the
     * date-added column followed by DESC. Names compare case-insensitively through SQLite's NOCASE
     * collation.
     */
    private static String sortOrder(int sortType, String name, String date, String size, String duration) {
        switch (sortType) {
            case 1:
                return name + " COLLATE NOCASE DESC";
            case 2:
                return date + " ASC";
            case 3:
                return date + " DESC";
            case 4:
                return size + " ASC";
            case 5:
                return size + " DESC";
            case 6:
                return duration + " ASC";
            case 7:
                return duration + " DESC";
            default:
                return name + " COLLATE NOCASE ASC";
        }
    }

    /**
     * Runs one MediaStore video query and copies each row into a MediaDataInfo. A null cursor
     * gives an empty list. An exception is printed, and the rows read up to that point are
     * returned.
     */
    private List<MediaDataInfo> queryVideos(String selection, String[] selectionArgs, String orderBy) {
        List<MediaDataInfo> list = new ArrayList<>();
        if (!canReadStorage()) return list;
        // The cursor is read by index below, so the order of this projection must match getter
        // indices 0 to 10.
        String[] projection = {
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
        // The try-with-resources block closes the cursor even when reading a row throws.
        try (Cursor cursor = mContentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection, selection, selectionArgs, orderBy)) {
            while (cursor != null && cursor.moveToNext()) {
                MediaDataInfo info = MediaDataInfo.getFileVideo();
                info.setId(cursor.getInt(0));
                info.setPath(cursor.getString(1));
                info.setDisplayName(cursor.getString(2));
                info.setTitle(cursor.getString(3));
                info.setDuration(cursor.getLong(4));
                info.setResolution(cursor.getString(5));
                info.setBucketId(cursor.getString(6));
                info.setBucketDisplayName(cursor.getString(7));
                info.setSize(cursor.getLong(8));
                info.setDateAdded(cursor.getLong(9));
                // The BOOKMARK column is stored as the time watched.
                info.setTimeWatched(cursor.getLong(10));
                list.add(info);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Works like queryVideos but for songs, adding the album fields. A song's folder comes from
     * its file path, not from a MediaStore bucket.
     */
    private List<MediaDataInfo> queryMusics(String selection, String[] selectionArgs, String orderBy) {
        List<MediaDataInfo> list = new ArrayList<>();
        if (!canReadStorage()) return list;
        String[] projection = {
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.DISPLAY_NAME,
                MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.DURATION,
                MediaStore.Audio.Media.ALBUM_ID,
                MediaStore.Audio.Media.ALBUM,
                MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.SIZE,
                MediaStore.Audio.Media.DATE_ADDED,
                MediaStore.Audio.Media.BOOKMARK
        };
        try (Cursor cursor = mContentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                projection, selection, selectionArgs, orderBy)) {
            while (cursor != null && cursor.moveToNext()) {
                MediaDataInfo music = MediaDataInfo.getFileMusic();
                music.setId(cursor.getInt(0));
                music.setPath(cursor.getString(1));
                music.setDisplayName(cursor.getString(2));
                music.setTitle(cursor.getString(3));
                music.setDuration(cursor.getLong(4));
                music.setAlbumId(cursor.getInt(5));
                music.setAlbum(cursor.getString(6));
                music.setArtist(cursor.getString(7));
                music.setSize(cursor.getLong(8));
                music.setDateAdded(cursor.getLong(9));
                music.setTimeWatched(cursor.getLong(10));
                // Album art is addressed as a content URI that ends in the album id read from
                // column 5.
                music.setAlbumArtPath("content://media/external/audio/albumart/" + cursor.getLong(5));
                // The bucket id here is the full path of the parent directory. For example,
                // /sd/Music/a.mp3 gives bucket id /sd/Music and bucket name Music. Folder
                // grouping, hiding and loadMusicInFolder all work from this path.
                File parent = new File(music.getPath()).getParentFile();
                if (parent != null) {
                    music.setBucketId(parent.getPath());
                    music.setBucketDisplayName(parent.getName());
                }
                list.add(music);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Builds the video order clause from the user's video sort setting; allVideos and
     * loadVideoByBucketId use it.
     */
    private String videoSortOrder() {
        return sortOrder(SettingsHelper.getSortTypeListVideo(), MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.DATE_ADDED, MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DURATION);
    }

    /**
     * Builds the order clause for the songs of one folder from the music sort setting.
     */
    private String musicSortOrder() {
        return sortOrder(SettingsHelper.getSortTypeListMusic(), MediaStore.Audio.Media.DISPLAY_NAME,
                MediaStore.Audio.Media.DATE_ADDED, MediaStore.Audio.Media.SIZE, MediaStore.Audio.Media.DURATION);
    }

    /**
     * Returns the parent directory of a path. A null or empty path, or a path with no parent,
     * gives an empty string. For example, /sd/Movies/a.mp4 gives /sd/Movies, and a.mp4 gives an
     * empty string.
     */
    private static String parentPath(String path) {
        File parent = TextUtils.isEmpty(path) ? null : new File(path).getParentFile();
        return parent == null ? "" : parent.getPath();
    }

    /**
     * Reads the hidden-folder table on every call, so hiding or showing a folder takes effect on
     * the next load.
     */
    private Set<String> hiddenVideoFolders() {
        Set<String> paths = new HashSet<>();
        for (HideVideoFolderFromScanEntry entry : mAppDatabase.hideVideoFolderFromScanDao().getListFolderHide()) {
            paths.add(entry.getPath());
        }
        return paths;
    }

    private Set<String> hiddenMusicFolders() {
        Set<String> paths = new HashSet<>();
        for (HideMusicFolderFromScanEntry entry : mAppDatabase.hideMusicFolderFromScanDao().getListFolderHide()) {
            paths.add(entry.getPath());
        }
        return paths;
    }

    /**
     * Keeps the files whose parent directory is not in the set. The comparison uses exact path
     * strings, so files in subfolders of a hidden folder are still kept.
     */
    private static List<MediaDataInfo> withoutFolders(List<MediaDataInfo> medias, Set<String> hiddenFolders) {
        List<MediaDataInfo> list = new ArrayList<>();
        for (MediaDataInfo media : medias) {
            if (!hiddenFolders.contains(parentPath(media.getPath()))) list.add(media);
        }
        return list;
    }

    /**
     * One folder item per parent folder of the files, in the files' order, with the count, total
     * size and newest date; show is false for the hidden folders.
     */
    private static List<MediaDataInfo> groupByFolder(List<MediaDataInfo> medias, Set<String> hiddenFolders, boolean music) {
        // LinkedHashMap keeps folders in the order their first file appears, so sorting the files
        // by folder name beforehand yields folders sorted by name.
        Map<String, MediaDataInfo> folders = new LinkedHashMap<>();
        for (MediaDataInfo media : medias) {
            String folderPath = parentPath(media.getPath());
            MediaDataInfo folder = folders.get(folderPath);
            if (folder == null) {
                folder = music ? MediaDataInfo.getFolderMusic() : MediaDataInfo.getFolderVideo();
                folder.setPath(folderPath);
                // The first file found in a folder supplies the folder's bucket id and the name
                // used for its display name and title.
                folder.setBucketId(media.getBucketId());
                folder.setBucketDisplayName(media.getBucketDisplayName());
                folder.setDisplayName(media.getBucketDisplayName());
                folder.setTitle(media.getBucketDisplayName());
                folder.setShow(!hiddenFolders.contains(folderPath));
                folders.put(folderPath, folder);
            }
            // Worked example: /a/x.mp4 (size 10, added 5) followed by /a/y.mp4 (size 20, added 9)
            // give one folder /a. Its count grows by 2, its size by 30 and its duration by both
            // durations, and its date becomes the larger of its starting value and 9.
            folder.setNumberOfItems(folder.getNumberOfItems() + 1);
            folder.setSize(folder.getSize() + media.getSize());
            folder.setDuration(folder.getDuration() + media.getDuration());
            folder.setDateAdded(Math.max(folder.getDateAdded(), media.getDateAdded()));
        }
        return new ArrayList<>(folders.values());
    }

    /**
     * Drops the folder items that groupByFolder flagged as hidden.
     */
    private static List<MediaDataInfo> shownOnly(List<MediaDataInfo> folders) {
        List<MediaDataInfo> list = new ArrayList<>();
        for (MediaDataInfo folder : folders) {
            if (folder.isShow()) list.add(folder);
        }
        return list;
    }

    /**
     * Skips null items and empty paths, so the returned list can be shorter than the input.
     */
    private static List<String> pathsOf(List<MediaDataInfo> medias) {
        List<String> paths = new ArrayList<>();
        for (MediaDataInfo media : medias) {
            if (media != null && !TextUtils.isEmpty(media.getPath())) paths.add(media.getPath());
        }
        return paths;
    }

    /**
     * Sorts a copy and never the given list, so a list held by a LiveData is not reordered in
     * place. Null input gives an empty list, and a null comparator keeps the existing order.
     */
    private static List<MediaDataInfo> sorted(List<MediaDataInfo> list, Comparator<MediaDataInfo> comparator) {
        List<MediaDataInfo> copy = list == null ? new ArrayList<>() : new ArrayList<>(list);
        if (comparator != null) Collections.sort(copy, comparator);
        return copy;
    }

    /**
     * Does a case-insensitive substring match in the default locale on the title, or on the
     * display name when the title is null. A null or empty key returns an empty list. For example,
     * the key Cat matches the title my cat clip.
     */
    private static List<MediaDataInfo> search(List<MediaDataInfo> medias, String key) {
        List<MediaDataInfo> result = new ArrayList<>();
        if (TextUtils.isEmpty(key)) return result;
        String lowerKey = key.toLowerCase(Locale.getDefault());
        for (MediaDataInfo media : medias) {
            String name = media.getTitle() != null ? media.getTitle() : media.getDisplayName();
            if (name != null && name.toLowerCase(Locale.getDefault()).contains(lowerKey)) result.add(media);
        }
        return result;
    }

    // ---------------------------------------------------------------- files and the scanner

    private void scan(String path, MediaScannerConnection.OnScanCompletedListener callback) {
        // Asks the media scanner to rescan one path without giving a MIME type; the callback runs
        // when that scan finishes.
        MediaScannerConnection.scanFile(mContext, new String[]{path}, null, callback);
    }

    private void broadcast(Intent intent) {
        // Local broadcasts reach only receivers registered in this app's process.
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    private void runOnMain(Runnable runnable) {
        // Listeners are posted to the main thread's Handler, so they run after the background task
        // that queued them.
        mExecutors.mainThread().execute(runnable);
    }

    /**
     * Renames the file, or copies and deletes it where a rename cannot cross storages.
     */
    private static boolean moveFile(File from, File to) {
        // Creates any missing parent folders, then tries a plain rename. When the rename fails,
        // for example across mount points, the bytes are copied in 8 KB chunks. A failed copy
        // deletes the partial target and returns false; after a full copy, the result is whether
        // the source could be deleted.
        File parent = to.getParentFile();
        if (parent != null && !parent.exists()) parent.mkdirs();
        if (from.renameTo(to)) return true;
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) out.write(buffer, 0, read);
        } catch (Exception e) {
            e.printStackTrace();
            to.delete();
            return false;
        }
        return from.delete();
    }

    /**
     * A free name in the folder: the name itself, else "name (1).ext", "name (2).ext" ...
     */
    private static File freeFile(File folder, String fileName) {
        // Example: when clip.mp4 exists, clip (1).mp4 is tried, then clip (2).mp4, until one is
        // free. A name with no dot, or whose only dot is its first character such as .nomedia,
        // gets the number at the end, giving .nomedia (1).
        File file = new File(folder, fileName);
        int dot = fileName.lastIndexOf('.');
        String base = dot > 0 ? fileName.substring(0, dot) : fileName;
        String extension = dot > 0 ? fileName.substring(dot) : "";
        for (int i = 1; file.exists(); i++) {
            file = new File(folder, base + " (" + i + ")" + extension);
        }
        return file;
    }

    /**
     * Returns the extension including its dot, or an empty string. For example, /a/b.mp4 gives
     * .mp4 and /a/README gives an empty string.
     */
    private static String extensionOf(String path) {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(dot) : "";
    }

    /**
     * Deletes the file, then the MediaStore row whose DATA equals the path, then rescans the path.
     * The callback decides what is announced once the scan ends.
     */
    private void deleteMediaFile(Uri collection, String path, MediaScannerConnection.OnScanCompletedListener callback) {
        new File(path).delete();
        mContentResolver.delete(collection, MediaStore.MediaColumns.DATA + " = ?", new String[]{path});
        scan(path, callback);
    }

    /**
     * Moves a media file and points its MediaStore row at the new place.
     */
    private boolean renameMediaFile(Uri collection, String oldPath, File newFile, String title) {
        // The row is updated only after the move succeeds, and it is matched by the old path. A
        // null title leaves the row's title unchanged.
        if (!moveFile(new File(oldPath), newFile)) return false;
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, newFile.getPath());
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, newFile.getName());
        if (title != null) values.put(MediaStore.MediaColumns.TITLE, title);
        mContentResolver.update(collection, values, MediaStore.MediaColumns.DATA + " = ?", new String[]{oldPath});
        return true;
    }

    // ---------------------------------------------------------------- videos

    public LiveData<List<MediaDataInfo>> getVideos() {
        return mVideos;
    }

    public LiveData<List<MediaDataInfo>> getVideosInFolder() {
        return mVideosInFolder;
    }

    public LiveData<List<MediaDataInfo>> getFolderVideos() {
        return mFolderVideos;
    }

    public LiveData<List<MediaDataInfo>> getVideosInPrivateFolder() {
        return mVideosInPrivateFolder;
    }

    public LiveData<List<MediaDataInfo>> getVideoFoldersShowHideStatus() {
        return mVideoFoldersShowHideStatus;
    }

    public LiveData<List<HideVideoFolderFromScanEntry>> getVideoFolderHideInDatabase() {
        return mAppDatabase.hideVideoFolderFromScanDao().getLiveDataListFolderHide();
    }

    /**
     * Returns the whole device video list in the user's sort order, minus files that sit directly
     * in hidden folders.
     */
    private List<MediaDataInfo> allVideos() {
        return withoutFolders(queryVideos(null, null, videoSortOrder()), hiddenVideoFolders());
    }

    public void loadVideoInDevice() {
        // The list is posted from the executor thread, and observers receive it on the main
        // thread.
        mExecutors.networkIO().execute(() -> mVideos.postValue(allVideos()));
    }

    public void loadFolderVideoInDevice() {
        mExecutors.networkIO().execute(() -> {
            // The videos are ordered by bucket name so the grouped folders come out in
            // alphabetical order; hidden folders are removed afterwards.
            List<MediaDataInfo> videos = queryVideos(null, null,
                    MediaStore.Video.Media.BUCKET_DISPLAY_NAME + " COLLATE NOCASE ASC");
            mFolderVideos.postValue(shownOnly(groupByFolder(videos, hiddenVideoFolders(), false)));
        });
    }

    public void loadVideoFoldersShowHideStatus() {
        mExecutors.networkIO().execute(() -> {
            List<MediaDataInfo> videos = queryVideos(null, null,
                    MediaStore.Video.Media.BUCKET_DISPLAY_NAME + " COLLATE NOCASE ASC");
            // Unlike loadFolderVideoInDevice, this keeps hidden folders, marked with show false,
            // for the screen that toggles them.
            mVideoFoldersShowHideStatus.postValue(groupByFolder(videos, hiddenVideoFolders(), false));
        });
    }

    public void loadVideoByBucketId(String bucketId) {
        // The bucket is recorded before the task is queued, so refreshVideos can repeat this query
        // later. This bucket query does not drop hidden folders.
        mCurrentBucketId = bucketId;
        mExecutors.networkIO().execute(() -> mVideosInFolder.postValue(queryVideos(
                MediaStore.Video.Media.BUCKET_ID + " = ?", new String[]{bucketId}, videoSortOrder())));
    }

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    public void sortVideoInFolder(List<MediaDataInfo> videosInFolder, Comparator<MediaDataInfo> comparator) {
        mVideosInFolder.setValue(sorted(videosInFolder, comparator));
    }

    public void sortVideoInFolderPrivate(List<MediaDataInfo> videos, Comparator<MediaDataInfo> comparator) {
        mVideosInPrivateFolder.setValue(sorted(videos, comparator));
    }

    /**
     * Reloads the video lists the screens have asked for, after files changed.
     */
    private void refreshVideos() {
        // Reloads only lists that already hold a value, plus a bucket that was opened. When called
        // from a networkIO task, these reloads queue on the same single-thread executor and run
        // after that task ends.
        if (mFolderVideos.getValue() != null) loadFolderVideoInDevice();
        if (mVideoFoldersShowHideStatus.getValue() != null) loadVideoFoldersShowHideStatus();
        if (mCurrentBucketId != null) loadVideoByBucketId(mCurrentBucketId);
        if (mVideos.getValue() != null) loadVideoInDevice();
        if (mVideosInPrivateFolder.getValue() != null) loadVideosInPrivateFolder();
    }

    public void showHideVideoFoldersFromScanList(List<MediaDataInfo> folders, boolean isShow) {
        mExecutors.networkIO().execute(() -> {
            // Showing deletes the folders' hide rows by path. Hiding inserts one row with path and
            // bucket id per folder. The refresh then rebuilds the lists with the new set.
            if (isShow) {
                mAppDatabase.hideVideoFolderFromScanDao().deleteMultiple(pathsOf(folders));
            } else {
                List<HideVideoFolderFromScanEntry> entries = new ArrayList<>();
                for (MediaDataInfo folder : folders) {
                    HideVideoFolderFromScanEntry entry = new HideVideoFolderFromScanEntry();
                    entry.setPath(folder.getPath());
                    entry.setBucketId(folder.getBucketId());
                    entries.add(entry);
                }
                mAppDatabase.hideVideoFolderFromScanDao().insertAll(entries);
            }
            refreshVideos();
        });
    }

    /**
     * Returns the non-empty paths that were handled; callers pass them on as the deleted list.
     */
    private List<String> deleteVideoFiles(List<MediaDataInfo> videos) {
        List<String> paths = pathsOf(videos);
        for (String path : paths) {
            deleteMediaFile(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, path, DeletedVideoScanCallback.INSTANCE);
        }
        return paths;
    }

    private void notifyVideosDeleted(List<String> paths) {
        // The path list is stored in AppManager before the broadcast, because the broadcast
        // carries no extras and receivers read the paths from AppManager.
        AppManager.getInstance().setListVideoPathDeleted(paths);
        broadcast(new Intent("com.landarel.heena.broadcast_action.list_video_deleted"));
    }

    public void deleteVideos(List<MediaDataInfo> videos) {
        mExecutors.networkIO().execute(() -> {
            notifyVideosDeleted(deleteVideoFiles(videos));
            refreshVideos();
        });
    }

    public void deleteCurrentVideo(MediaDataInfo video) {
        if (video == null) return;
        mExecutors.networkIO().execute(() -> {
            // A single current video is announced with its path as an extra, not through the
            // AppManager list.
            deleteVideoFiles(Collections.singletonList(video));
            broadcast(new Intent("com.landarel.heena.broadcast_action.delete_current_video")
                    .putExtra("key_path", video.getPath()));
            refreshVideos();
        });
    }

    /**
     * Collects every MediaStore video whose bucket id matches each folder's. The result is
     * unsorted and includes hidden folders.
     */
    private List<MediaDataInfo> videosOfFolders(List<MediaDataInfo> folders) {
        List<MediaDataInfo> videos = new ArrayList<>();
        for (MediaDataInfo folder : folders) {
            videos.addAll(queryVideos(MediaStore.Video.Media.BUCKET_ID + " = ?",
                    new String[]{folder.getBucketId()}, null));
        }
        return videos;
    }

    public void deleteVideoFolders(List<MediaDataInfo> folders) {
        mExecutors.networkIO().execute(() -> {
            notifyVideosDeleted(deleteVideoFiles(videosOfFolders(folders)));
            refreshVideos();
        });
    }

    public void renameVideo(MediaDataInfo video, String newName, OnEditVideoFolderListener listener) {
        mExecutors.networkIO().execute(() -> {
            String oldPath = video.getPath();
            // The folder and extension are kept, so /sd/Movies/a.mp4 renamed to b becomes
            // /sd/Movies/b.mp4. If the target exists or the move fails, the rename is skipped, but
            // the lists still refresh and the listener still runs.
            File newFile = new File(parentPath(oldPath), newName + extensionOf(oldPath));
            if (!newFile.exists() && renameMediaFile(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, oldPath, newFile, newName)) {
                // Both the old path and the new path are rescanned.
                scan(oldPath, RenamedVideoOldPathScanCallback.INSTANCE);
                scan(newFile.getPath(), RenamedVideoNewPathScanCallback.INSTANCE);
            }
            refreshVideos();
            if (listener != null) runOnMain(listener::onRenameFinished);
        });
    }

    /**
     * Renames the folder on disk and moves every MediaStore row that was in it.
     */
    public void renameVideoFolders(MediaDataInfo folder, String title, OnEditVideoFolderListener listener) {
        mExecutors.networkIO().execute(() -> {
            // The new folder is a sibling of the old one and is named by title.
            File oldFolder = new File(folder.getPath());
            File newFolder = new File(oldFolder.getParentFile(), title);
            if (!newFolder.exists() && oldFolder.renameTo(newFolder)) {
                // Rows are looked up by bucket id after the rename on disk. Each one is repointed
                // to the same file name in the new folder, and each new path is rescanned.
                for (MediaDataInfo video : videosOfFolders(Collections.singletonList(folder))) {
                    ContentValues values = new ContentValues();
                    String newPath = new File(newFolder, new File(video.getPath()).getName()).getPath();
                    values.put(MediaStore.MediaColumns.DATA, newPath);
                    mContentResolver.update(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values,
                            MediaStore.MediaColumns.DATA + " = ?", new String[]{video.getPath()});
                    scan(newPath, RenamedFolderVideoScanCallback.INSTANCE);
                }
            }
            refreshVideos();
            if (listener != null) runOnMain(listener::onRenameFinished);
        });
    }

    // ---------------------------------------------------------------- private folder

    private void lockVideos(List<MediaDataInfo> videos) {
        // For each video: find a free name in the private folder, move the file, remove its
        // MediaStore row, and record a mapping from the original path to the private path. Videos
        // with no path, or whose move fails, are skipped and recorded nowhere.
        File privateFolder = new File(Constants.PATH_PRIVATE);
        List<PrivateFolderEntry> entries = new ArrayList<>();
        List<PrivateVideo> privateVideos = new ArrayList<>();
        List<String> locked = new ArrayList<>();
        for (MediaDataInfo video : videos) {
            if (video == null || TextUtils.isEmpty(video.getPath())) continue;
            File privateFile = freeFile(privateFolder, new File(video.getPath()).getName());
            if (!moveFile(new File(video.getPath()), privateFile)) continue;
            mContentResolver.delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    MediaStore.MediaColumns.DATA + " = ?", new String[]{video.getPath()});
            PrivateFolderEntry entry = new PrivateFolderEntry();
            entry.setPath(video.getPath());
            entry.setPrivatePath(privateFile.getPath());
            entries.add(entry);
            PrivateVideo privateVideo = new PrivateVideo(video.getPath(), privateFile.getPath());
            privateVideo.setDuration(video.getDuration());
            privateVideo.setResolution(video.getResolution());
            privateVideos.add(privateVideo);
            locked.add(video.getPath());
            // Rescanning the original path, which no longer holds the file, updates the scanner;
            // the callback then announces the lock.
            scan(video.getPath(), LockedVideoScanCallback.INSTANCE);
        }
        // The mapping is kept in two places, the PrivateFolder table and the GsonUtils store, and
        // unlocking reads both.
        mAppDatabase.privateFolderDao().insertAll(entries);
        GsonUtils.savePrivateVideos(privateVideos);
        // Locked videos are announced as deleted, so screens and the player drop their original
        // paths.
        notifyVideosDeleted(locked);
        refreshVideos();
    }

    public void lockVideosInPrivateFolder(List<MediaDataInfo> videos) {
        mExecutors.networkIO().execute(() -> lockVideos(videos));
    }

    public void lockFoldersVideoInPrivateFolder(List<MediaDataInfo> folders) {
        mExecutors.networkIO().execute(() -> lockVideos(videosOfFolders(folders)));
    }

    /**
     * The files in the private folder, named and timed from what was kept when they were locked.
     */
    public void loadVideosInPrivateFolder() {
        mExecutors.networkIO().execute(() -> {
            List<MediaDataInfo> list = new ArrayList<>();
            // listFiles returns null when the folder is missing or cannot be read, which results
            // in an empty list.
            File[] files = new File(Constants.PATH_PRIVATE).listFiles();
            List<PrivateVideo> privateVideos = GsonUtils.getPrivateVideos();
            if (files != null) {
                for (File file : files) {
                    // Subfolders and the cache file that holds the locked-video records are left
                    // out of the list.
                    if (!file.isFile() || file.getPath().equals(Constants.PATH_CACHE_FILE)) continue;
                    MediaDataInfo video = MediaDataInfo.getFileVideo();
                    video.setPath(file.getPath());
                    video.setDisplayName(file.getName());
                    String name = file.getName();
                    // The title drops the extension, so clip.mp4 gives clip, while .hidden keeps
                    // its full name.
                    video.setTitle(name.lastIndexOf('.') > 0 ? name.substring(0, name.lastIndexOf('.')) : name);
                    video.setSize(file.length());
                    // lastModified is in milliseconds; dividing by 1000 gives the seconds that
                    // MediaStore's DATE_ADDED uses, so 5000 ms becomes 5.
                    video.setDateAdded(file.lastModified() / 1000);
                    // These files have no MediaStore row, so the id is derived from the path's
                    // hash code.
                    video.setId(file.getPath().hashCode());
                    // Duration and resolution come from the record saved at lock time; without a
                    // record they keep their defaults.
                    PrivateVideo privateVideo = GsonUtils.getPrivateVideoInListByPrivatePath(file.getPath(), privateVideos);
                    if (privateVideo != null) {
                        video.setDuration(privateVideo.getDuration());
                        video.setResolution(privateVideo.getResolution());
                    }
                    list.add(video);
                }
            }
            // Sorted in memory with the comparator for the video sort setting, because these files
            // are read from disk rather than from MediaStore.
            mVideosInPrivateFolder.postValue(sorted(list, SettingsHelper.getSortComparator(SettingsHelper.getSortTypeListVideo())));
        });
    }

    /**
     * Removes the private-path records from both stores that lockVideos writes.
     */
    private void forgetPrivateVideos(List<String> privatePaths) {
        mAppDatabase.privateFolderDao().deleteMultiple(privatePaths);
        GsonUtils.deleteByPrivatePath(privatePaths);
    }

    /**
     * Moves each video back to where it was locked from (its PrivateFolder row, else cache.json)
     * and gives it back its MediaStore row.
     */
    public void unlockVideosFromPrivateFolder(List<MediaDataInfo> videos) {
        mExecutors.networkIO().execute(() -> {
            List<String> privatePaths = pathsOf(videos);
            Map<String, String> originalPaths = new LinkedHashMap<>();
            // The cache records are read first and the table rows second, so a table row overrides
            // a cache record for the same private path.
            for (PrivateVideo privateVideo : GsonUtils.getPrivateVideos()) {
                originalPaths.put(privateVideo.getPrivatePath(), privateVideo.getPath());
            }
            for (PrivateFolderEntry entry : mAppDatabase.privateFolderDao().getListPrivateVideo(privatePaths)) {
                originalPaths.put(entry.getPrivatePath(), entry.getPath());
            }
            List<String> unlocked = new ArrayList<>();
            for (MediaDataInfo video : videos) {
                String originalPath = originalPaths.get(video.getPath());
                // With no record, the video goes to a VideoPlayer folder under PATH_ROOT and keeps
                // its file name.
                if (TextUtils.isEmpty(originalPath)) {
                    originalPath = new File(Constants.PATH_ROOT + "/VideoPlayer", new File(video.getPath()).getName()).getPath();
                }
                File original = new File(originalPath);
                // freeFile stops a file already at the original place from being overwritten; the
                // video gets a numbered name beside it instead.
                File target = freeFile(original.getParentFile(), original.getName());
                if (!moveFile(new File(video.getPath()), target)) continue;
                // A new row is inserted with the new path, the saved duration and resolution, and
                // the file size after the move.
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DATA, target.getPath());
                values.put(MediaStore.Video.Media.DURATION, video.getDuration());
                values.put(MediaStore.Video.Media.RESOLUTION, video.getResolution());
                values.put(MediaStore.MediaColumns.SIZE, target.length());
                mContentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                scan(target.getPath(), UnlockedVideoScanCallback.INSTANCE);
                unlocked.add(video.getPath());
            }
            // Only videos that were actually moved are forgotten; the others stay listed in the
            // private folder.
            forgetPrivateVideos(unlocked);
            loadVideosInPrivateFolder();
            refreshVideos();
        });
    }

    public void deletePrivateVideo(List<MediaDataInfo> videos) {
        mExecutors.networkIO().execute(() -> {
            List<String> privatePaths = pathsOf(videos);
            // The records are forgotten for every given path, whether or not deleting its file
            // succeeded.
            for (String path : privatePaths) {
                new File(path).delete();
                scan(path, DeletedPrivateVideoScanCallback.INSTANCE);
            }
            forgetPrivateVideos(privatePaths);
            loadVideosInPrivateFolder();
        });
    }

    public void saveScreenShotImage(Bitmap bitmap) {
        if (bitmap == null) return;
        mExecutors.networkIO().execute(() -> {
            // If writing fails, the method returns before any MediaStore row is inserted.
            File file = ImageUtils.getFileScreenShot(mContext);
            try (OutputStream out = new FileOutputStream(file)) {
                // Written as JPEG at quality 100.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DATA, file.getPath());
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            mContentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            scan(file.getPath(), ScreenShotScanCallback.INSTANCE);
        });
    }

    // ---------------------------------------------------------------- video search

    public LiveData<List<MediaDataInfo>> getSearchVideoResult() {
        return mSearchVideoResult;
    }

    public void searchVideo(String key, OnSearchVideoListener listener) {
        mExecutors.networkIO().execute(() -> {
            // Searches the list already loaded for the videos screen when one exists, and
            // otherwise queries the device. The result goes to the LiveData and, on the main
            // thread, to the listener.
            List<MediaDataInfo> all = mVideos.getValue();
            List<MediaDataInfo> result = search(all != null ? all : allVideos(), key);
            mSearchVideoResult.postValue(result);
            if (listener != null) runOnMain(() -> listener.onSearchVideoFinish(key, result));
        });
    }

    /**
     * Searches the device again, so deleted or locked videos drop out of the result.
     */
    public void refreshListSearchVideo(String key) {
        mExecutors.networkIO().execute(() -> {
            // The fresh device list also replaces mVideos, so later searches reuse it.
            List<MediaDataInfo> all = allVideos();
            mVideos.postValue(all);
            mSearchVideoResult.postValue(search(all, key));
        });
    }

    public void clearSearchVideoResult() {
        // Uses postValue rather than setValue, so it can be called from any thread.
        mSearchVideoResult.postValue(new ArrayList<>());
    }

    public LiveData<List<SearchVideoHistoryEntry>> getSearchVideoKeyWordHistory() {
        return mAppDatabase.searchVideoHistoryDao().getAllSearchKeyWordHistory();
    }

    /**
     * The key word is unique in the table, so one searched again replaces its row and moves to
     * the top.
     */
    public void saveSearchVideoKeyWord(String keyWord) {
        mExecutors.networkIO().execute(() -> {
            SearchVideoHistoryEntry entry = new SearchVideoHistoryEntry();
            entry.setSearchKeyWord(keyWord);
            // The time is stored in milliseconds.
            entry.setTimeAdded(System.currentTimeMillis());
            mAppDatabase.searchVideoHistoryDao().insert(entry);
        });
    }

    public void deleteSearchVideoKeyWord(SearchVideoHistoryEntry entry) {
        // The row is deleted by the entry's id.
        mExecutors.networkIO().execute(() -> mAppDatabase.searchVideoHistoryDao().delete(entry.getId()));
    }

    // ---------------------------------------------------------------- music

    public LiveData<List<MediaDataInfo>> getMusics() {
        return mMusics;
    }

    public LiveData<List<MediaDataInfo>> getMusicsInFolder() {
        return mMusicsInFolder;
    }

    public LiveData<List<MediaDataInfo>> getFolderMusics() {
        return mFolderMusics;
    }

    public LiveData<List<MediaDataInfo>> getAlbums() {
        return mAlbums;
    }

    public LiveData<List<MediaDataInfo>> getMusicFoldersShowHideStatus() {
        return mMusicFoldersShowHideStatus;
    }

    public LiveData<List<HideMusicFolderFromScanEntry>> getMusicFolderHideInDatabase() {
        return mAppDatabase.hideMusicFolderFromScanDao().getLiveDataListFolderHide();
    }

    private List<MediaDataInfo> allMusics() {
        // Songs here are always in display-name order, whatever the music sort setting is.
        return withoutFolders(queryMusics(null, null, MediaStore.Audio.Media.DISPLAY_NAME + " COLLATE NOCASE ASC"),
                hiddenMusicFolders());
    }

    public void loadMusicInDevice() {
        mExecutors.networkIO().execute(() -> mMusics.postValue(allMusics()));
    }

    /**
     * The music folders, and the albums of the songs in them.
     */
    public void loadAllFolderMusic() {
        mExecutors.networkIO().execute(() -> {
            List<MediaDataInfo> musics = allMusics();
            // allMusics has already removed the songs in hidden folders, so passing an empty
            // hidden set simply marks every folder as shown.
            List<MediaDataInfo> folders = groupByFolder(musics, Collections.emptySet(), true);
            // Folders are sorted by bucket name, ignoring case; a null name sorts as the text
            // null.
            Collections.sort(folders, (a, b) -> String.valueOf(a.getBucketDisplayName()).compareToIgnoreCase(String.valueOf(b.getBucketDisplayName())));
            mFolderMusics.postValue(folders);
            // Albums are keyed by album id in the order their songs appear. The first song of each
            // album supplies its name, artist and art, and each song adds one to the album's
            // count.
            Map<Integer, MediaDataInfo> albums = new LinkedHashMap<>();
            for (MediaDataInfo music : musics) {
                MediaDataInfo album = albums.get(music.getAlbumId());
                if (album == null) {
                    album = MediaDataInfo.getFolderMusic();
                    album.setAlbumId(music.getAlbumId());
                    album.setAlbum(music.getAlbum());
                    album.setTitle(music.getAlbum());
                    album.setArtist(music.getArtist());
                    album.setAlbumArtPath(music.getAlbumArtPath());
                    albums.put(music.getAlbumId(), album);
                }
                album.setNumberOfItems(album.getNumberOfItems() + 1);
            }
            mAlbums.postValue(new ArrayList<>(albums.values()));
        });
    }

    public void loadMusicFoldersShowHideStatus() {
        mExecutors.networkIO().execute(() -> {
            // This query skips withoutFolders, so songs in hidden folders are counted and their
            // folders come back with show false.
            List<MediaDataInfo> musics = queryMusics(null, null, MediaStore.Audio.Media.DISPLAY_NAME + " COLLATE NOCASE ASC");
            mMusicFoldersShowHideStatus.postValue(groupByFolder(musics, hiddenMusicFolders(), true));
        });
    }

    public void loadMusicInFolder(String path) {
        // The folder is recorded on the calling thread so refreshMusics can repeat this query.
        mCurrentMusicFolder = path;
        // Matches only files directly inside the folder: the first pattern takes everything under
        // path/, and the second excludes anything in a deeper subfolder. For /sd/Music,
        // /sd/Music/a.mp3 matches and /sd/Music/Old/b.mp3 does not. The patterns declare backslash
        // as the escape character for the escaped path.
        String likePath = MusicLibrary.escapeLike(path);
        mExecutors.networkIO().execute(() -> mMusicsInFolder.postValue(queryMusics(
                MediaStore.Audio.Media.DATA + " LIKE ? ESCAPE '\\' AND " + MediaStore.Audio.Media.DATA + " NOT LIKE ? ESCAPE '\\'",
                new String[]{likePath + "/%", likePath + "/%/%"}, musicSortOrder())));
    }

    /**
     * Uses setValue, so it must be called on the main thread, like sortVideoInFolder.
     */
    public void sortMusicInFolder(List<MediaDataInfo> audiosInFolder, Comparator<MediaDataInfo> comparator) {
        mMusicsInFolder.setValue(sorted(audiosInFolder, comparator));
    }

    private void refreshMusics() {
        // Reloads the song lists that hold a value, plus the opened folder and playlist. Each
        // reload is queued as a new task after the current one.
        if (mMusics.getValue() != null) loadMusicInDevice();
        if (mFolderMusics.getValue() != null) loadAllFolderMusic();
        if (mMusicFoldersShowHideStatus.getValue() != null) loadMusicFoldersShowHideStatus();
        if (mCurrentMusicFolder != null) loadMusicInFolder(mCurrentMusicFolder);
        if (mSongsInFavorite.getValue() != null) loadSongsInFavorite();
        if (mCurrentPlayList != null) loadSongsInPlayList(mCurrentPlayList);
    }

    public void showHideMusicFoldersFromScanList(List<MediaDataInfo> folders, boolean isShow) {
        mExecutors.networkIO().execute(() -> {
            if (isShow) {
                // Uses the same logic as the video version, applied to the music hide table.
                mAppDatabase.hideMusicFolderFromScanDao().deleteMultiple(pathsOf(folders));
            } else {
                List<HideMusicFolderFromScanEntry> entries = new ArrayList<>();
                for (MediaDataInfo folder : folders) {
                    HideMusicFolderFromScanEntry entry = new HideMusicFolderFromScanEntry();
                    entry.setPath(folder.getPath());
                    entry.setBucketId(folder.getBucketId());
                    entries.add(entry);
                }
                mAppDatabase.hideMusicFolderFromScanDao().insertAll(entries);
            }
            refreshMusics();
        });
    }

    /**
     * Renames the song's file (the new name keeps its extension) and tells the player.
     */
    public void renameSong(MediaDataInfo song, String newName) {
        mExecutors.networkIO().execute(() -> {
            String oldPath = song.getPath();
            // The folder and extension are kept. An existing target or a failed move returns
            // without rescanning, updating the database, broadcasting or refreshing.
            File newFile = new File(parentPath(oldPath), newName + extensionOf(oldPath));
            if (newFile.exists() || !renameMediaFile(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, oldPath, newFile, newName)) return;
            // Both the old path and the new path are rescanned.
            scan(oldPath, RenamedSongOldPathScanCallback.INSTANCE);
            scan(newFile.getPath(), RenamedSongNewPathScanCallback.INSTANCE);
            // The DAO implementations bind (new, old) and (old, new) respectively.
            mAppDatabase.favoriteMusicDao().updatePathAndMusicId(newFile.getPath(), oldPath, song.getId());
            mAppDatabase.musicInPlayListDao().updatePathAndMusicId(oldPath, newFile.getPath(), song.getId());
            // The renamed row is read again so the broadcast carries fresh MediaStore fields, with
            // the old id sent as a string. No broadcast is sent when the row is not found.
            List<MediaDataInfo> renamed = queryMusics(MediaStore.Audio.Media.DATA + " = ?", new String[]{newFile.getPath()}, null);
            if (!renamed.isEmpty()) {
                broadcast(new Intent("com.landarel.heena.broadcast_action.rename_song")
                        .putExtra("old_media_id_edited", String.valueOf(song.getId()))
                        .putExtra("new_media_edited", renamed.get(0)));
            }
            refreshMusics();
        });
    }

    private List<String> deleteSongFiles(List<MediaDataInfo> songs) {
        List<String> paths = pathsOf(songs);
        for (String path : paths) {
            deleteMediaFile(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, path, DeletedSongScanCallback.INSTANCE);
        }
        // Favourite and playlist rows that point at the deleted paths are removed too, so those
        // lists lose the songs.
        if (!paths.isEmpty()) {
            mAppDatabase.favoriteMusicDao().deleteByListPath(paths);
            mAppDatabase.musicInPlayListDao().deleteByListPath(paths);
        }
        return paths;
    }

    public void deleteCurrentSong(MediaDataInfo song) {
        if (song == null) return;
        mExecutors.networkIO().execute(() -> {
            deleteSongFiles(Collections.singletonList(song));
            broadcast(new Intent("com.landarel.heena.broadcast_action.delete_current_song")
                    .putExtra("key_path", song.getPath()));
            refreshMusics();
        });
    }

    public void deleteMusics(List<MediaDataInfo> songs, OnDeleteMusicListener listener) {
        mExecutors.networkIO().execute(() -> {
            // The paths are stored in AppManager before the broadcast, which carries no extras.
            AppManager.getInstance().setListSongPathDeleted(deleteSongFiles(songs));
            broadcast(new Intent("com.landarel.heena.broadcast_action.list_song_deleted"));
            refreshMusics();
            if (listener != null) runOnMain(listener::onDeleteMusicCompleted);
        });
    }

    public void deleteMusicFolders(List<MediaDataInfo> folders, OnDeleteMusicListener listener) {
        mExecutors.networkIO().execute(() -> {
            // The folders' songs are looked up through MusicLibrary by the folders' paths.
            List<MediaDataInfo> songs = mMusicLibrary.getMusicInListFolderOnMainThread(pathsOf(folders));
            AppManager.getInstance().setListSongPathDeleted(deleteSongFiles(songs));
            broadcast(new Intent("com.landarel.heena.broadcast_action.folder_song_deleted"));
            refreshMusics();
            if (listener != null) runOnMain(listener::onDeleteMusicCompleted);
        });
    }

    // ---------------------------------------------------------------- music search

    public LiveData<List<MediaDataInfo>> getSearchMusicResult() {
        return mSearchMusicResult;
    }

    public void searchMusic(String key, OnSearchMusicListener listener) {
        mExecutors.networkIO().execute(() -> {
            List<MediaDataInfo> all = mMusics.getValue();
            // Uses the loaded song list when one exists and otherwise the device; as with videos,
            // an empty key gives an empty result.
            List<MediaDataInfo> result = search(all != null ? all : allMusics(), key);
            mSearchMusicResult.postValue(result);
            if (listener != null) runOnMain(() -> listener.onSearchMusicFinish(key, result));
        });
    }

    public void refreshListSearchSong(String key) {
        mExecutors.networkIO().execute(() -> {
            List<MediaDataInfo> all = allMusics();
            mMusics.postValue(all);
            mSearchMusicResult.postValue(search(all, key));
        });
    }

    public void clearSearchMusicResult() {
        mSearchMusicResult.postValue(new ArrayList<>());
    }

    public LiveData<List<SearchMusicHistoryEntry>> getSearchMusicKeyWordHistory() {
        return mAppDatabase.searchMusicHistoryDao().getAllSearchKeyWordHistory();
    }

    public void saveSearchMusicKeyWord(String keyWord) {
        mExecutors.networkIO().execute(() -> {
            SearchMusicHistoryEntry entry = new SearchMusicHistoryEntry();
            entry.setSearchKeyWord(keyWord);
            entry.setTimeAdded(System.currentTimeMillis());
            mAppDatabase.searchMusicHistoryDao().insert(entry);
        });
    }

    public void deleteSearchMusicKeyWord(SearchMusicHistoryEntry entry) {
        mExecutors.networkIO().execute(() -> mAppDatabase.searchMusicHistoryDao().delete(entry.getId()));
    }

    // ---------------------------------------------------------------- favourites

    public LiveData<MediaDataInfo> getAudioFavorite() {
        return mAudioFavorite;
    }

    public LiveData<List<FavoriteMusicEntry>> getListFavoriteInDatabase() {
        return mAppDatabase.favoriteMusicDao().getLiveDataListFavorite();
    }

    public LiveData<List<FavoriteMusicEntry>> getSongsInFavoriteDatabase() {
        return mAppDatabase.favoriteMusicDao().getLiveDataListFavorite();
    }

    public LiveData<List<MediaDataInfo>> getSongsInFavorite() {
        return mSongsInFavorite;
    }

    /**
     * Posts the song back with its favourite flag read from the database.
     */
    public void checkFavorite(MediaDataInfo song) {
        mExecutors.networkIO().execute(() -> {
            if (song != null) {
                // The flag is true only when the path is non-empty and a favourite row exists for
                // it. A null song is posted as null.
                song.setFavorite(!TextUtils.isEmpty(song.getPath())
                        && mAppDatabase.favoriteMusicDao().getFavoriteByPath(song.getPath()) != null);
            }
            mAudioFavorite.postValue(song);
        });
    }

    public void toggleFavorite(MediaDataInfo song, boolean isFav) {
        mExecutors.networkIO().execute(() -> {
            if (isFav) {
                addFavorites(Collections.singletonList(song));
            } else {
                // Removal uses the path only.
                mAppDatabase.favoriteMusicDao().deleteByPath(song.getPath());
            }
        });
    }

    private void addFavorites(List<MediaDataInfo> songs) {
        List<FavoriteMusicEntry> entries = new ArrayList<>();
        for (MediaDataInfo song : songs) {
            // Null songs and empty paths are skipped, and every row gets the same favourite title.
            if (song == null || TextUtils.isEmpty(song.getPath())) continue;
            FavoriteMusicEntry entry = new FavoriteMusicEntry();
            entry.setPath(song.getPath());
            entry.setMusicId(song.getId());
            entry.setArtPath(song.getAlbumArtPath());
            entry.setFavoriteTitle("My Favorites");
            entries.add(entry);
        }
        mAppDatabase.favoriteMusicDao().insertAll(entries);
        // The favourites list is reloaded only if a screen has already loaded it.
        if (mSongsInFavorite.getValue() != null) loadSongsInFavorite();
    }

    public void addMusicToFavorite(List<MediaDataInfo> songs) {
        mExecutors.networkIO().execute(() -> addFavorites(songs));
    }

    public void addFolderMusicToFavorite(List<MediaDataInfo> folders) {
        // Folders are expanded into their songs through MusicLibrary before the songs are added.
        mExecutors.networkIO().execute(() -> addFavorites(mMusicLibrary.getMusicInListFolderOnMainThread(pathsOf(folders))));
    }

    public void addPlayListToFavorite(int playListId) {
        mExecutors.networkIO().execute(() -> addFavorites(mMusicLibrary.getListMusicInPlayListOnMainThread(playListId)));
    }

    public void loadSongsInFavorite() {
        mExecutors.networkIO().execute(() -> mSongsInFavorite.postValue(mMusicLibrary.getListMusicInFavoriteOnMainThread()));
    }

    public void removeSongsInFavorite(List<MediaDataInfo> songs, OnRemoveSongFromPlayListListener listener) {
        mExecutors.networkIO().execute(() -> {
            mAppDatabase.favoriteMusicDao().deleteByListPath(pathsOf(songs));
            // The list is re-read after the delete, so the posted list matches the table.
            mSongsInFavorite.postValue(mMusicLibrary.getListMusicInFavoriteOnMainThread());
            if (listener != null) runOnMain(listener::onRemoveFinished);
        });
    }

    /**
     * Drops the favourites whose file is gone.
     */
    public void checkFavoriteDatabase() {
        mExecutors.networkIO().execute(this::removeMissingFavorites);
    }

    private void removeMissingFavorites() {
        List<String> missing = new ArrayList<>();
        for (FavoriteMusicEntry entry : mAppDatabase.favoriteMusicDao().getListFavorite()) {
            // A row is stale when its path is empty or no file exists there. All stale rows are
            // then deleted together by path.
            if (TextUtils.isEmpty(entry.getPath()) || !new File(entry.getPath()).exists()) missing.add(entry.getPath());
        }
        if (!missing.isEmpty()) mAppDatabase.favoriteMusicDao().deleteByListPath(missing);
    }

    // ---------------------------------------------------------------- playlists

    public LiveData<List<PlayListCount>> getPlayListCountInDatabase() {
        return mAppDatabase.playListMusicDao().getPlayListCount();
    }

    public LiveData<List<MusicInPlayListEntry>> getSongsInPlayListDatabase() {
        return mAppDatabase.musicInPlayListDao().getAllLiveDataInDatabase();
    }

    public LiveData<List<MediaDataInfo>> getSongsInPlayList() {
        return mSongsInPlayList;
    }

    public void loadSongsInPlayList(PlayListCount playListCount) {
        // The playlist is recorded on the calling thread so refreshMusics and addToPlayList can
        // reload it later.
        mCurrentPlayList = playListCount;
        mExecutors.networkIO().execute(() -> mSongsInPlayList.postValue(
                mMusicLibrary.getListMusicInPlayListOnMainThread(playListCount.getPlayListId())));
    }

    /**
     * A song the playlist holds already is skipped (path and playlist are unique together).
     */
    private void addToPlayList(int playListId, List<MediaDataInfo> songs) {
        List<MusicInPlayListEntry> entries = new ArrayList<>();
        for (MediaDataInfo song : songs) {
            if (song == null || TextUtils.isEmpty(song.getPath())) continue;
            MusicInPlayListEntry entry = new MusicInPlayListEntry();
            entry.setPlayListId(playListId);
            entry.setPath(song.getPath());
            entry.setMusicId(song.getId());
            entry.setArtPath(song.getAlbumArtPath());
            entries.add(entry);
        }
        // After the insert, the open playlist is reloaded only when it is the one the songs were
        // added to.
        mAppDatabase.musicInPlayListDao().insertAll(entries);
        if (mCurrentPlayList != null && mCurrentPlayList.getPlayListId() == playListId) {
            loadSongsInPlayList(mCurrentPlayList);
        }
    }

    public void addMusicsToPlayList(int playListId, List<MediaDataInfo> songs) {
        mExecutors.networkIO().execute(() -> addToPlayList(playListId, songs));
    }

    public void addFolderMusicToPlayList(int playListId, List<MediaDataInfo> folders) {
        mExecutors.networkIO().execute(() -> addToPlayList(playListId,
                mMusicLibrary.getMusicInListFolderOnMainThread(pathsOf(folders))));
    }

    public void addFavoriteToPlayList(int playListId) {
        mExecutors.networkIO().execute(() -> addToPlayList(playListId, mMusicLibrary.getListMusicInFavoriteOnMainThread()));
    }

    /**
     * The songs of the first playlist are added to the second.
     */
    public void addPlayListToPlayList(int playListId, int playListIdNeedCopy) {
        mExecutors.networkIO().execute(() -> addToPlayList(playListIdNeedCopy,
                mMusicLibrary.getListMusicInPlayListOnMainThread(playListId)));
    }

    private boolean playListNameExisted(String name) {
        List<PlayListMusicEntry> playLists = mAppDatabase.playListMusicDao().getPlayListByTitle(name);
        // A null or empty result means no playlist has that title.
        return playLists != null && !playLists.isEmpty();
    }

    public void checkPlayListNameExisted(String name, OnCreatePlayListListener listener) {
        mExecutors.networkIO().execute(() -> {
            boolean existed = playListNameExisted(name);
            // The listener receives the name and whether it is taken, on the main thread.
            if (listener != null) runOnMain(() -> listener.onPlayListNameExisted(name, existed));
        });
    }

    private int insertPlayList(String name) {
        PlayListMusicEntry entry = new PlayListMusicEntry();
        entry.setPlayListTitle(name);
        // Returns the id that the DAO insert gives the new row, narrowed to int.
        return (int) mAppDatabase.playListMusicDao().insert(entry);
    }

    public void createPlaylist(String name, List<MediaDataInfo> songs) {
        // Inserts the playlist whatever its name, then adds the songs under the id the insert
        // returned.
        mExecutors.networkIO().execute(() -> addToPlayList(insertPlayList(name), songs));
    }

    /**
     * A new playlist is made only when no playlist has the name; the listener hears which.
     */
    private void createPlayListWith(String name, OnCreatePlayListListener listener, SongsSource songsSource) {
        // The check and the insert run in one task on the single networkIO thread, so no other
        // task on that executor can insert the same name between them. Songs are fetched through
        // the source only when the name is free.
        mExecutors.networkIO().execute(() -> {
            boolean existed = playListNameExisted(name);
            if (!existed) addToPlayList(insertPlayList(name), songsSource.songs());
            if (listener != null) runOnMain(() -> listener.onPlayListNameExisted(name, existed));
        });
    }

    /**
     * Defers fetching the songs to the background task, and skips fetching them when the name is
     * taken.
     */
    private interface SongsSource {
        List<MediaDataInfo> songs();
    }

    public void createPlayListAndAddFavoriteToPlayList(String name, OnCreatePlayListListener listener) {
        createPlayListWith(name, listener, mMusicLibrary::getListMusicInFavoriteOnMainThread);
    }

    public void createPlayListAndAddFolderMusicToPlayList(String name, List<MediaDataInfo> folders, OnCreatePlayListListener listener) {
        createPlayListWith(name, listener, () -> mMusicLibrary.getMusicInListFolderOnMainThread(pathsOf(folders)));
    }

    public void createPlayListAndAddMusicToPlayList(String name, List<MediaDataInfo> songs, OnCreatePlayListListener listener) {
        createPlayListWith(name, listener, () -> songs);
    }

    public void createPlayListAndAddPlayListToPlayList(PlayListCount playListCount, String name, OnCreatePlayListListener listener) {
        createPlayListWith(name, listener, () -> mMusicLibrary.getListMusicInPlayListOnMainThread(playListCount.getPlayListId()));
    }

    public void renamePlayList(PlayListCount playListCount, String newName, OnCreatePlayListListener listener) {
        mExecutors.networkIO().execute(() -> {
            // Renaming to any title already in use, including the playlist's own current title, is
            // refused and reported as existed.
            boolean existed = playListNameExisted(newName);
            if (!existed) mAppDatabase.playListMusicDao().updateTitle(newName, playListCount.getPlayListId());
            if (listener != null) runOnMain(() -> listener.onPlayListNameExisted(newName, existed));
        });
    }

    public void deletePlayList(PlayListCount playListCount) {
        mExecutors.networkIO().execute(() -> {
            // The playlist's song rows are deleted first, then the playlist row itself.
            mAppDatabase.musicInPlayListDao().deleteAllByPlayListId(playListCount.getPlayListId());
            mAppDatabase.playListMusicDao().delete(playListCount.getPlayListId());
        });
    }

    public void removeSongsInPlayList(PlayListCount playListCount, List<MediaDataInfo> songs, OnRemoveSongFromPlayListListener listener) {
        mExecutors.networkIO().execute(() -> {
            // Songs are removed by playlist id and path, then the playlist's songs are read again
            // and posted.
            mAppDatabase.musicInPlayListDao().deleteMusicInPlayList(playListCount.getPlayListId(), pathsOf(songs));
            mSongsInPlayList.postValue(mMusicLibrary.getListMusicInPlayListOnMainThread(playListCount.getPlayListId()));
            if (listener != null) runOnMain(listener::onRemoveFinished);
        });
    }

    /**
     * Drops the playlist songs whose file is gone.
     */
    public void checkPlaylistDatabase() {
        mExecutors.networkIO().execute(this::removeMissingPlayListSongs);
    }

    private void removeMissingPlayListSongs() {
        List<String> missing = new ArrayList<>();
        // Applies the same stale-path rule as removeMissingFavorites to every playlist row.
        for (MusicInPlayListEntry entry : mAppDatabase.musicInPlayListDao().getAllDataInDatabase()) {
            if (TextUtils.isEmpty(entry.getPath()) || !new File(entry.getPath()).exists()) missing.add(entry.getPath());
        }
        if (!missing.isEmpty()) mAppDatabase.musicInPlayListDao().deleteByListPath(missing);
    }

    public void checkDataUnUseInDatabase(OnCheckDatabaseListener listener) {
        mExecutors.networkIO().execute(() -> {
            // Both cleanups run in one task, so the listener is called only after both have
            // finished.
            removeMissingFavorites();
            removeMissingPlayListSongs();
            if (listener != null) runOnMain(listener::onFinish);
        });
    }
}
