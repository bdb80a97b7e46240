/*
 * Keeps one Room database named appdatabase for the whole process and hands out its nine data
 * access objects. Callers reach it only through getInstance, which builds it once and returns that
 * same object on every later call.
 */
package com.landarel.heena.data.database;

import android.content.Context;
import android.util.Log;

import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * The database for app
 */
public abstract class AppDatabase extends RoomDatabase {

    // For Singleton instantiation
    private static final String LOG_TAG = "AppDatabase";
    private static final Object LOCK = new Object();
    private static final String DATABASE_NAME = "appdatabase";
    /**
     * Volatile, so a thread that skips the lock on the fast path still sees a fully built
     * instance.
     */
    private static volatile AppDatabase sInstance;

    public static AppDatabase getInstance(Context context) {
        Log.e(LOG_TAG, "Getting the database");
        // only init or update instance when it null
        if (sInstance == null) {
            // The lock plus the second null check stop two threads racing on first use from
            // building two databases.
            synchronized (LOCK) {
                if (sInstance == null) {
                    // Uses the application context so the singleton does not keep an activity
                    // alive; the context passed to later calls is ignored.
                    sInstance = Room.databaseBuilder(context.getApplicationContext(),
                            AppDatabase.class, AppDatabase.DATABASE_NAME)
                            .build();
                    Log.e(LOG_TAG, "Made new database");
                }
            }
        }
        return sInstance;
    }

    // connect to the DAO
    public abstract VideoHistoryDao videoHistoryDao();
    public abstract SearchVideoHistoryDao searchVideoHistoryDao();
    public abstract SearchMusicHistoryDao searchMusicHistoryDao();
    public abstract HideVideoFolderFromScanDao hideVideoFolderFromScanDao();
    public abstract HideMusicFolderFromScanDao hideMusicFolderFromScanDao();
    public abstract PrivateFolderDao privateFolderDao();
    public abstract PlayListMusicDao playListMusicDao();
    public abstract MusicInPlayListDao musicInPlayListDao();
    public abstract FavoriteMusicDao favoriteMusicDao();

}
