/*
 * Reads audio tracks from the device's MediaStore and turns each row into a MediaDataInfo for
 * three kinds of selection: the paths saved as favorites or in one play list in the app database,
 * the files directly inside one folder, and the files directly inside any of several folders. One
 * shared instance is created by the first getInstance call and keeps the context, content resolver
 * and database it was given. Each public query is synchronized on that instance and checks the
 * WRITE_EXTERNAL_STORAGE permission first. When there is nothing to load, each query returns an
 * empty list rather than null. Folder queries take their sort order from a saved setting, while
 * path-list queries always sort by display name.
 */
package com.landarel.heena.service.media;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.landarel.heena.AppExecutors;
import com.landarel.heena.data.database.AppDatabase;
import com.landarel.heena.data.database.FavoriteMusicEntry;
import com.landarel.heena.data.database.MusicInPlayListEntry;
import com.landarel.heena.data.model.MediaDataInfo;
import com.landarel.heena.utilities.SettingsHelper;
import com.landarel.heena.utilities.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MusicLibrary {
    private static final String TAG = "MusicLibrary";

    /**
     * Monitor held only while the instance is being created, so two threads making the first call
     * at once still end up sharing one object.
     */
    private static final Object LOCK = new Object();
    /**
     * volatile so that a thread which sees a non-null value in the unlocked check also sees a
     * fully constructed object.
     */
    private static volatile MusicLibrary sInstance;

    private final Context mContext;
    private final ContentResolver mContentResolver;
    private final AppExecutors mExecutors;
    private final AppDatabase mAppDatabase;
    /**
     * Base URI for album art; each track's album id is appended to it to build the art path stored
     * on the track.
     */
    private static Uri sArtworkUri = Uri.parse("content://media/external/audio/albumart");

    private MusicLibrary(Context context, ContentResolver contentResolver, AppExecutors executors, AppDatabase appDatabase)
    {
        mContext = context;
        mContentResolver =  contentResolver;
        mExecutors = executors;
        mAppDatabase = appDatabase;
    }

    /**
     * Only the call that creates the instance uses its arguments; every later call returns the
     * existing object and ignores what it passes. The second null check inside the lock stops a
     * thread that waited on LOCK from building a second instance after the first thread finished.
     */
    public static MusicLibrary getInstance(Context context, ContentResolver contentResolver,
                                           AppExecutors executors, AppDatabase appDatabase) {
        Log.e(TAG, "Getting the media local data source");
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = new MusicLibrary(context, contentResolver, executors, appDatabase);
                    Log.e(TAG, "Made new media local data source");
                }
            }
        }
        return sInstance;
    }

    /**
     * Runs the database read and the MediaStore query on the calling thread and holds the instance
     * lock until both finish. Passing null selects the favorites branch of getListFile.
     */
    public synchronized List<MediaDataInfo> getListMusicInFavoriteOnMainThread() {
        return getListFile(null);
    }

    /**
     * The id is boxed to a non-null Integer, which sends getListFile down the play-list branch.
     */
    public synchronized List<MediaDataInfo> getListMusicInPlayListOnMainThread(int playListId) {
        return getListFile(playListId);
    }

    // Loads the favorite tracks when playListId is null, otherwise the tracks of that play list.
    private synchronized List<MediaDataInfo> getListFile(Integer playListId) {
        // Every early exit returns this list, so callers get an empty list, never null.
        List<MediaDataInfo> listMusic = new ArrayList<>();
        // Without the storage permission no database or MediaStore query is made at all.
        if (!Utils.isPermissionGranted(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE))
            return listMusic;
        // Paths taken from the database rows; null rows and empty paths are skipped, so they never
        // become query arguments.
        ArrayList<String> paths = new ArrayList<>();
        if (playListId == null) {
            List<FavoriteMusicEntry> listFavorite = mAppDatabase.favoriteMusicDao().getListFavorite();
            if (listFavorite == null || listFavorite.isEmpty())
                return listMusic;
            for (FavoriteMusicEntry entry : listFavorite) {
                if (entry == null)
                    continue;
                if (!TextUtils.isEmpty(entry.getPath())) {
                    paths.add(entry.getPath());
                }

            }
        } else {
            List<MusicInPlayListEntry> listPlayList = mAppDatabase.musicInPlayListDao().getListMusicInPlayList(playListId);
            if (listPlayList == null || listPlayList.isEmpty())
                return listMusic;
            for (MusicInPlayListEntry entry : listPlayList) {
                if (entry == null)
                    continue;
                if (!TextUtils.isEmpty(entry.getPath())) {
                    paths.add(entry.getPath());
                }

            }
        }

        // All rows may have been skipped, in which case no IN clause with zero placeholders is
        // built.
        if (paths.isEmpty())
            return listMusic;
        // Columns requested from MediaStore; each one is read back below by name rather than by
        // position.
        String[] displayArrayInfo = {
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

        final String dataName = MediaStore.Audio.Media.DATA;

        String[] pathArray = paths.toArray(new String[paths.size()]);

        // One placeholder per path, with the paths bound as arguments, so quotes or other
        // characters in a path cannot change the SQL. For three paths this gives _data IN (?,?,?).
        String selection = dataName + " IN (" + TextUtils.join(",", Collections.nCopies(pathArray.length, "?")) + ")";

        // Results come back ordered by display name ignoring case, not in the order the paths were
        // stored. A stored path with no MediaStore row is simply absent, and a path stored twice
        // still matches its row only once.
        Cursor cursor = mContentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, displayArrayInfo, selection, pathArray, MediaStore.Audio.Media.DISPLAY_NAME + " COLLATE NOCASE ASC");
        try {
            // If the query returned no rows or a null cursor, the reads below throw and the catch
            // ends the method with the list still empty.
            cursor.moveToFirst();
            int indexData = cursor.getColumnIndex(MediaStore.Audio.Media.DATA);
            int indexDisPlay = cursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME);
            int indexTitle = cursor.getColumnIndex(MediaStore.Audio.Media.TITLE);
            int indexId = cursor.getColumnIndex(MediaStore.Audio.Media._ID);
            int indexDuration = cursor.getColumnIndex(MediaStore.Audio.Media.DURATION);
            int indexSize = cursor.getColumnIndex(MediaStore.Audio.Media.SIZE);
            int indexDateAdded = cursor.getColumnIndex(MediaStore.Audio.Media.DATE_ADDED);
            int indexBookMark = cursor.getColumnIndex(MediaStore.Audio.Media.BOOKMARK);
            // These three use getColumnIndexOrThrow, so a missing column raises
            // IllegalArgumentException before the loop starts, which the catch turns into an empty
            // result.
            int indexArtist = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST);
            int indexAlbum = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM);
            int indexAlbumId = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID);
            do {
                String data = cursor.getString(indexData);
                String displayName = cursor.getString(indexDisPlay);
                String title = cursor.getString(indexTitle);

                int id = cursor.getInt(indexId);
                long duration = cursor.getLong(indexDuration);
                long size = cursor.getLong(indexSize);
                long dateAdded = cursor.getLong(indexDateAdded);
                // The BOOKMARK column is stored on the track as its watched time.
                long timeWatched = cursor.getLong(indexBookMark);

                String artist = cursor.getString(indexArtist);
                String album = cursor.getString(indexAlbum);
                long albumId = cursor.getLong(indexAlbumId);
                Uri artworkUri = ContentUris.withAppendedId(sArtworkUri, albumId);
                String albumArtPath = artworkUri.toString();

                MediaDataInfo music = MediaDataInfo.getFileMusic();
                music.setPath(data);
                music.setDisplayName(displayName);
                music.setTitle(title);
                music.setId(id);
                music.setDuration(duration);
                music.setSize(size);
                music.setDateAdded(dateAdded);
                music.setTimeWatched(timeWatched);

                music.setArtist(artist);
                // Narrowed to int for MediaDataInfo; an album id above Integer.MAX_VALUE would
                // wrap to a different number.
                music.setAlbumId((int) albumId);
                music.setAlbum(album);
                music.setAlbumArtPath(albumArtPath);

                listMusic.add(music);

                Log.e(TAG, "file path: " + data);
                Log.e(TAG, "duration: " + duration);
                Log.e(TAG, "id: " + id);
                Log.e(TAG, "display name: " + displayName);
                Log.e(TAG, "title: " + title);
                Log.e(TAG, "bucketId: " + "");
                Log.e(TAG, "artist: " + artist);
                Log.e(TAG, "=======================");
            } while (cursor.moveToNext());
        } catch (Exception e) {
            // An exception part way through the rows keeps the tracks already added, so a partial
            // list can be returned.
            e.printStackTrace();
        } finally {
            // Errors from closing are swallowed so the finally block cannot replace the returned
            // list with an exception.
            try {
                if (cursor != null && !cursor.isClosed())
                    cursor.close();
            } catch (Exception ignored) {

            }
        }

        return listMusic;
    }

    /**
     * Lists only the audio files whose path lies directly inside the given folder, leaving out
     * anything in its subfolders.
     */
    public synchronized List<MediaDataInfo> getMusicInFolderOnMainThread(String path) {
        List<MediaDataInfo> listMusic = new ArrayList<>();

        if (!Utils.isPermissionGranted(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE))
            return listMusic;
        // Also guards escapeLike, which would throw on a null path.
        if (TextUtils.isEmpty(path))
            return listMusic;
        String[] displayArrayInfo = {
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

        // A setting value from 1 to 7 picks one of the orders below; any other value, such as 0,
        // keeps the default of display name ascending, ignoring case.
        int searchOption = SettingsHelper.getSortTypeListMusic();
        String sortOrder = MediaStore.Audio.Media.DISPLAY_NAME + " COLLATE NOCASE ASC";

        switch (searchOption) {
            case 1:
                sortOrder = MediaStore.Audio.Media.DISPLAY_NAME + " COLLATE NOCASE DESC";
                break;
            case 2:
                // Date, size and duration are compared as numbers, so only the name orders add
                // NOCASE collation.
                sortOrder = MediaStore.Audio.Media.DATE_ADDED + " ASC";
                break;
            case 3:
                sortOrder = MediaStore.Audio.Media.DATE_ADDED + " DESC";
                break;
            case 4:
                sortOrder = MediaStore.Audio.Media.SIZE + " ASC";
                break;
            case 5:
                sortOrder = MediaStore.Audio.Media.SIZE + " DESC";
                break;
            case 6:
                sortOrder = MediaStore.Audio.Media.DURATION + " ASC";
                break;
            case 7:
                sortOrder = MediaStore.Audio.Media.DURATION + " DESC";
                break;
        }

        Log.i(TAG, "getMusicInFolder: folderPath = " + path);

        final String dataName = MediaStore.Audio.Media.DATA;

        // Escaping makes % and _ in the folder name match only themselves; /sdcard/my_music
        // becomes /sdcard/my\_music, so it no longer also matches /sdcard/myXmusic.
        String likePath = escapeLike(path);
        // The first pattern takes everything under the folder and the second removes anything with
        // a further slash. For /sdcard/Music, /sdcard/Music/a.mp3 matches only the first and is
        // kept, while /sdcard/Music/Live/b.mp3 matches both and is dropped. The ESCAPE clause
        // names a single backslash, the character escapeLike inserts.
        Cursor cursor = mContentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, displayArrayInfo,
                dataName + " LIKE ? ESCAPE '\\' AND " + dataName + " NOT LIKE ? ESCAPE '\\'",
                new String[]{likePath + "/%", likePath + "/%/%"}, sortOrder);
        try {
            // As in getListFile, an empty or null cursor makes the reads throw and the method
            // returns the empty list.
            cursor.moveToFirst();
            int indexData = cursor.getColumnIndex(MediaStore.Audio.Media.DATA);
            int indexDisPlay = cursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME);
            int indexTitle = cursor.getColumnIndex(MediaStore.Audio.Media.TITLE);
            int indexId = cursor.getColumnIndex(MediaStore.Audio.Media._ID);
            int indexDuration = cursor.getColumnIndex(MediaStore.Audio.Media.DURATION);
            int indexSize = cursor.getColumnIndex(MediaStore.Audio.Media.SIZE);
            int indexDateAdded = cursor.getColumnIndex(MediaStore.Audio.Media.DATE_ADDED);
            int indexBookMark = cursor.getColumnIndex(MediaStore.Audio.Media.BOOKMARK);
            int indexArtist = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST);
            int indexAlbum = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM);
            int indexAlbumId = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID);
            do {
                String data = cursor.getString(indexData);
                String displayName = cursor.getString(indexDisPlay);
                String title = cursor.getString(indexTitle);
                int id = cursor.getInt(indexId);
                long duration = cursor.getLong(indexDuration);
                long size = cursor.getLong(indexSize);
                long dateAdded = cursor.getLong(indexDateAdded);
                long timeWatched = cursor.getLong(indexBookMark);
                String artist = cursor.getString(indexArtist);
                String album = cursor.getString(indexAlbum);
                long albumId = cursor.getLong(indexAlbumId);
                Uri artworkUri = ContentUris.withAppendedId(sArtworkUri, albumId);
                String albumArtPath = artworkUri.toString();

                MediaDataInfo music = MediaDataInfo.getFileMusic();
                music.setPath(data);
                music.setDisplayName(displayName);
                music.setTitle(title);
                music.setId(id);
                music.setDuration(duration);
                music.setSize(size);
                music.setDateAdded(dateAdded);
                music.setTimeWatched(timeWatched);
                music.setArtist(artist);
                music.setAlbumId((int) albumId);
                music.setAlbum(album);
                music.setAlbumArtPath(albumArtPath);

                listMusic.add(music);

                Log.e(TAG, "file path: " + data);
                Log.e(TAG, "duration: " + duration);
                Log.e(TAG, "id: " + id);
                Log.e(TAG, "display name: " + displayName);
                Log.e(TAG, "title: " + title);
                Log.e(TAG, "bucketId: " + "");
                Log.e(TAG, "artist: " + artist);
                Log.e(TAG, "=======================");
            } while (cursor.moveToNext());
        } catch (Exception e) {
            // Tracks read before an exception stay in the list that is returned.
            e.printStackTrace();
        } finally {
            try {
                if (cursor != null && !cursor.isClosed())
                    cursor.close();
            } catch (Exception ignored) {

            }
        }

        return listMusic;
    }

    /**
     * Applies the direct-children rule of getMusicInFolderOnMainThread to several folders in one
     * query, with one shared sort order taken from the same setting.
     */
    public synchronized List<MediaDataInfo> getMusicInListFolderOnMainThread(List<String> listPaths) {
        List<MediaDataInfo> listItem = new ArrayList<>();
        if (!Utils.isPermissionGranted(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return listItem;
        }
        if (listPaths == null || listPaths.isEmpty())
            return listItem;
        String[] displayArrayInfo = {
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

        // Same mapping as in getMusicInFolderOnMainThread: values 1 to 7 choose an order, anything
        // else keeps name ascending.
        int searchOption = SettingsHelper.getSortTypeListMusic();
        String sortOrder = MediaStore.Audio.Media.DISPLAY_NAME + " COLLATE NOCASE ASC";

        switch (searchOption) {
            case 1:
                sortOrder = MediaStore.Audio.Media.DISPLAY_NAME + " COLLATE NOCASE DESC";
                break;
            case 2:
                sortOrder = MediaStore.Audio.Media.DATE_ADDED + " ASC";
                break;
            case 3:
                sortOrder = MediaStore.Audio.Media.DATE_ADDED + " DESC";
                break;
            case 4:
                sortOrder = MediaStore.Audio.Media.SIZE + " ASC";
                break;
            case 5:
                sortOrder = MediaStore.Audio.Media.SIZE + " DESC";
                break;
            case 6:
                sortOrder = MediaStore.Audio.Media.DURATION + " ASC";
                break;
            case 7:
                sortOrder = MediaStore.Audio.Media.DURATION + " DESC";
                break;
        }
        // The clause is built in step with listArgs: each non-empty path adds one LIKE and NOT
        // LIKE pair plus exactly two arguments, in the same order as the placeholders.
        StringBuilder selection = new StringBuilder();
        final String dataName = MediaStore.Audio.Media.DATA;
        List<String> listArgs = new ArrayList<>();
        for (String path : listPaths) {
            if (TextUtils.isEmpty(path))
                continue;
            // Pairs are joined with OR and no parentheses; SQL gives AND higher precedence than
            // OR, so each pair still applies to its own folder. For /a and /b the arguments are
            // /a/%, /a/%/%, /b/%, /b/%/% in that order.
            selection.append(TextUtils.isEmpty(selection) ? dataName + " LIKE ? ESCAPE '\\' AND " + dataName + " NOT LIKE ? ESCAPE '\\'"
                    : " OR " + dataName + " LIKE ? ESCAPE '\\' AND " + dataName + " NOT LIKE ? ESCAPE '\\'");
            String likePath = escapeLike(path);
            listArgs.add(likePath + "/%");
            listArgs.add(likePath + "/%/%");
        }
        // If every path was empty there is no condition, and an empty selection would match every
        // track, so the method stops here.
        if (TextUtils.isEmpty(selection))
            return listItem;
        String[] selectionArgs = listArgs.toArray(new String[listArgs.size()]);
        // A folder listed twice adds a duplicate pair, but each MediaStore row is still returned
        // only once, in the chosen sort order.
        Cursor cursor = mContentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, displayArrayInfo,
                selection.toString(),
                selectionArgs, sortOrder);
        try {
            // An empty or null cursor makes the reads throw and leaves the list empty.
            cursor.moveToFirst();
            int indexData = cursor.getColumnIndex(MediaStore.Audio.Media.DATA);
            int indexDisPlay = cursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME);
            int indexTitle = cursor.getColumnIndex(MediaStore.Audio.Media.TITLE);
            int indexId = cursor.getColumnIndex(MediaStore.Audio.Media._ID);
            int indexDuration = cursor.getColumnIndex(MediaStore.Audio.Media.DURATION);
            int indexSize = cursor.getColumnIndex(MediaStore.Audio.Media.SIZE);
            int indexDateAdded = cursor.getColumnIndex(MediaStore.Audio.Media.DATE_ADDED);
            int indexBookMark = cursor.getColumnIndex(MediaStore.Audio.Media.BOOKMARK);
            int indexArtist = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST);
            int indexAlbum = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM);
            int indexAlbumId = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID);
            do {
                String data = cursor.getString(indexData);
                String displayName = cursor.getString(indexDisPlay);
                String title = cursor.getString(indexTitle);
                int id = cursor.getInt(indexId);
                long duration = cursor.getLong(indexDuration);
                long size = cursor.getLong(indexSize);
                long dateAdded = cursor.getLong(indexDateAdded);
                long timeWatched = cursor.getLong(indexBookMark);
                String artist = cursor.getString(indexArtist);
                String album = cursor.getString(indexAlbum);
                long albumId = cursor.getLong(indexAlbumId);
                Uri artworkUri = ContentUris.withAppendedId(sArtworkUri, albumId);
                String albumArtPath = artworkUri.toString();

                MediaDataInfo item = MediaDataInfo.getFileMusic();
                item.setPath(data);
                item.setDisplayName(displayName);
                item.setTitle(title);
                item.setId(id);
                item.setDuration(duration);
                item.setSize(size);
                item.setDateAdded(dateAdded);
                item.setTimeWatched(timeWatched);
                item.setArtist(artist);
                item.setAlbumId((int) albumId);
                item.setAlbum(album);
                item.setAlbumArtPath(albumArtPath);

                listItem.add(item);

                Log.e(TAG, "file path: " + data);
                Log.e(TAG, "duration: " + duration);
                Log.e(TAG, "id: " + id);
                Log.e(TAG, "display name: " + displayName);
                Log.e(TAG, "title: " + title);
                Log.e(TAG, "bucketId: " + "");
                Log.e(TAG, "artist: " + artist);
                Log.e(TAG, "=======================");
            } while (cursor.moveToNext());
        } catch (Exception e) {
            // Tracks read before an exception stay in the returned list.
            e.printStackTrace();
        } finally {
            try {
                if (cursor != null && !cursor.isClosed())
                    cursor.close();
            } catch (Exception ignored) {

            }
        }

        return listItem;
    }

    /**
     * Prefixes backslash, % and _ with a backslash for use in a LIKE pattern with ESCAPE set to a
     * backslash. Backslashes are replaced first; replaced last, they would double the backslashes
     * just put before % and _. For example a\b_c% becomes a\\b\_c\%. A null value throws
     * NullPointerException, so both folder methods skip empty paths before calling this.
     */
    public static String escapeLike(String value) {
        return value.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_");
    }

}
