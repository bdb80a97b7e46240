/*
 * Assembles the data layer from getInstance factories. The repository gets a local data source and
 * a data loader built from the same application context, content resolver, executors and database.
 * The music library is built from the same set.
 */
package com.landarel.heena.utilities;

import android.content.Context;

import com.landarel.heena.AppExecutors;
import com.landarel.heena.data.Repository;
import com.landarel.heena.data.database.AppDatabase;
import com.landarel.heena.data.local.MediaLocalDataLoader;
import com.landarel.heena.data.local.MediaLocalDataSource;
import com.landarel.heena.service.media.MusicLibrary;

public class InjectorUtils {
    /**
     * The context must not be null, since its application context and content resolver are read
     * directly.
     */
    public static Repository provideRepository(Context context) {
        AppExecutors executors = AppExecutors.getInstance();
        MediaLocalDataSource dataSource = MediaLocalDataSource.getInstance(
                context.getApplicationContext(),
                context.getContentResolver(),
                executors,
                provideDatabase(context)
        );
        MediaLocalDataLoader dataLoader = MediaLocalDataLoader.getInstance(
                context.getApplicationContext(),
                context.getContentResolver(),
                executors,
                provideDatabase(context)
        );
        return Repository.getInstance(dataSource, dataLoader, executors);
    }

    public static MusicLibrary provideMusicLibrary(Context context) {
        return MusicLibrary.getInstance(
                context.getApplicationContext(),
                context.getContentResolver(),
                AppExecutors.getInstance(),
                provideDatabase(context)
        );
    }

    /**
     * Every provider here obtains its database through this one method.
     */
    public static AppDatabase provideDatabase(Context context) {
        return AppDatabase.getInstance(context);
    }
}
