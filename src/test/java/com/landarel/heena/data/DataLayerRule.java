package com.landarel.heena.data;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.service.media.MediaBrowserService;

import androidx.lifecycle.LiveData;

import com.landarel.heena.AppExecutors;
import com.landarel.heena.data.database.AppDatabase;
import com.landarel.heena.data.local.MediaLocalDataLoader;
import com.landarel.heena.data.local.MediaLocalDataSource;
import com.landarel.heena.service.media.MediaPlaybackService;
import com.landarel.heena.service.media.MusicLibrary;
import com.landarel.heena.stub.mediastore.DeviceMediaStore;
import com.landarel.heena.utilities.Constants;
import com.landarel.heena.utilities.InjectorUtils;
import com.landarel.heena.utilities.SpManager;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import static org.robolectric.Shadows.shadowOf;

/**
 * A fresh "device" for each test: empty external storage, the app's singletons dropped (Robolectric makes a new
 * Application per test), storage permission granted, an empty MediaStore stand-in, and the
 * repository as the app builds it.
 */
public class DataLayerRule extends ExternalResource {
    public Application app;
    public Repository repository;

    @Override
    protected void before() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppDatabase old = (AppDatabase) clear(AppDatabase.class);
        if (old != null) old.close();
        clear(Repository.class);
        clear(MediaLocalDataSource.class);
        clear(MediaLocalDataLoader.class);
        clear(MusicLibrary.class);
        deleteTree(new File(Constants.PATH_ROOT));
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SpManager.getInstance().init(app, app.getPackageName());
        DeviceMediaStore.register(app);
        repository = InjectorUtils.provideRepository(app);
    }

    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) for (File child : children) deleteTree(child);
        file.delete();
    }

    private static Object clear(Class<?> type) throws Exception {
        Field field = type.getDeclaredField("sInstance");
        field.setAccessible(true);
        Object old = field.get(null);
        field.set(null, null);
        return old;
    }

    /**
     * Lets the data layer finish: its background queue runs dry and posted results reach LiveData.
     */
    public void sync() throws Exception {
        for (int i = 0; i < 4; i++) {
            io(() -> null);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * Runs on the data layer's background thread (Room refuses the main thread).
     */
    public <T> T io(Callable<T> callable) throws Exception {
        FutureTask<T> task = new FutureTask<>(callable);
        AppExecutors.getInstance().networkIO().execute(task);
        return task.get(10, TimeUnit.SECONDS);
    }

    /**
     * The value a LiveData (Room's refresh on its own threads) settles on that passes the check.
     */
    public <T> T await(LiveData<T> liveData, Predicate<T> ready) throws Exception {
        liveData.observeForever(value -> { });
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            T value = liveData.getValue();
            if (value != null && ready.test(value)) return value;
            Thread.sleep(10);
        }
        throw new AssertionError("LiveData never became ready: " + liveData.getValue());
    }

    /**
     * The system's part: the app's media browser service runs and answers the screens' bindService.
     */
    public void runMusicBrowser() {
        Intent browse = new Intent(MediaBrowserService.SERVICE_INTERFACE).setComponent(new ComponentName(app, MediaPlaybackService.class));
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(browse, browse.getComponent(),
                Robolectric.buildService(MediaPlaybackService.class, browse).create().get().onBind(browse));
    }

    public AppDatabase db() {
        return InjectorUtils.provideDatabase(app);
    }

    public File file(String relativePath) {
        return new File(Constants.PATH_ROOT, relativePath);
    }

    /**
     * A file on the device, registered in MediaStore as the scanner would.
     */
    public File addMedia(Uri collection, String relativePath, long size, long durationMs, long dateAdded) throws Exception {
        File file = file(relativePath);
        file.delete();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.SIZE, size);
        values.put(MediaStore.Video.Media.DURATION, durationMs);
        values.put(MediaStore.MediaColumns.DATE_ADDED, dateAdded);
        values.put(MediaStore.Video.Media.RESOLUTION, "1280x720");
        DeviceMediaStore.addFile(app, collection, file, values);
        return file;
    }

    public File addVideo(String relativePath, long size, long durationMs, long dateAdded) throws Exception {
        return addMedia(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, relativePath, size, durationMs, dateAdded);
    }

    public File addSong(String relativePath) throws Exception {
        return addMedia(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, relativePath, 100, 1000, 1);
    }
}
