package com.landarel.heena;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.service.media.MediaBrowserService;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airtable.standin.AirtableServer;
import com.landarel.heena.stub.mediastore.DeviceMediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README "Start"), the host's part only: a device whose MediaStore (the stand-in) holds the
 * files of -Dmedia.dir, copied under external storage; storage permission granted only with -Dgrant=true (else a
 * fresh device); the manifest's content providers created and the app's media browser services bindable, as the
 * system makes them; the manifest's launcher activity launched, the main looper run, and each activity the app
 * starts followed. Where the flow waits for the user, -Dtap=id,id,... taps those views in turn. Each screen's class and
 * visible text is printed and a PNG of it saved to target/screens/. Its name keeps it out of the default test run:
 * run it with -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    private final File screens = new File("target/screens");
    private int shots;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (Boolean.getBoolean("grant")) {
            shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        DeviceMediaStore.register(app);
        // The system's part at process start: the manifest's content providers are created (Robolectric only does so
        // on a provider's first use).
        for (ProviderInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider(Class.forName(info.name).asSubclass(ContentProvider.class)).create(info);
        }
        // The remote video list reads the local stand-in, never the outside.
        if (System.getProperty("heena.airtable.base") == null) {
            System.setProperty("heena.airtable.base", new AirtableServer("roomvideo", new ArrayList<>()).baseUrl());
        }
        // The system's part in binding: the app's media browser services run and answer bindService.
        for (ResolveInfo info : app.getPackageManager().queryIntentServices(new Intent(MediaBrowserService.SERVICE_INTERFACE), 0)) {
            Intent browse = new Intent(MediaBrowserService.SERVICE_INTERFACE).setClassName(app, info.serviceInfo.name);
            Service service = Robolectric.buildService(Class.forName(info.serviceInfo.name).asSubclass(Service.class), browse).create().get();
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(browse, browse.getComponent(), service.onBind(browse));
        }
        String media = System.getProperty("media.dir", "");
        if (!media.isEmpty()) {
            File from = new File(media).getAbsoluteFile();
            addMedia(app, from, new File(Environment.getExternalStorageDirectory(), from.getName()));
        }
        screens.mkdirs();
        for (File old : screens.listFiles()) old.delete();
        Deque<String> taps = new ArrayDeque<>(Arrays.asList(System.getProperty("tap", "").split(",")));
        taps.remove("");

        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<? extends Activity> controller = launch(intent);
        while (true) {
            Activity activity = controller.get();
            intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null) {
                controller = activity.isFinishing() ? controller.pause().stop().destroy() : controller.pause().stop();
                controller = launch(intent);
            } else if (intent != null) {
                System.out.println("== leaves the app: " + intent);
                return;
            } else if (!taps.isEmpty()) {
                String id = taps.poll();
                System.out.println("== tap " + id);
                activity.findViewById(app.getResources().getIdentifier(id, "id", app.getPackageName())).performClick();
                runLooper(Duration.ofSeconds(5));
                if (shadowOf(activity).peekNextStartedActivity() == null) show(activity);
            } else {
                return;
            }
        }
    }

    private ActivityController<? extends Activity> launch(Intent intent) throws Exception {
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        runLooper(Duration.ZERO);
        show(controller.get());
        runLooper(Duration.ofSeconds(5));
        return controller;
    }

    /** Runs the main looper over this much (virtual) time, letting the app's background threads post to it. */
    private static void runLooper(Duration duration) throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(duration.dividedBy(10));
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void show(Activity activity) throws IOException {
        View root = activity.getWindow().getDecorView();
        StringBuilder text = new StringBuilder();
        visibleText(root, text);
        String name = String.format("%02d-%s", ++shots, activity.getClass().getSimpleName());
        System.out.println("== " + name + ": " + activity.getClass().getName() + text);
        if (root.getWidth() == 0 || root.getHeight() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(screens, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void visibleText(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) visibleText(((ViewGroup) view).getChildAt(i), text);
        }
    }

    /** Copies each video, audio and image file under FROM to TO and adds it to the MediaStore, as the scanner would. */
    private static void addMedia(Context context, File from, File to) throws IOException {
        File[] files = from.listFiles();
        if (files == null) throw new IOException("No folder " + from);
        for (File file : files) {
            File copy = new File(to, file.getName());
            String type = String.valueOf(URLConnection.guessContentTypeFromName(file.getName()));
            Uri collection = type.startsWith("video/") ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    : type.startsWith("audio/") ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    : type.startsWith("image/") ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : null;
            if (file.isDirectory()) {
                addMedia(context, file, copy);
            } else if (collection != null) {
                to.mkdirs();
                Files.copy(file.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
                DeviceMediaStore.addFile(context, collection, copy, null);
            }
        }
    }
}
