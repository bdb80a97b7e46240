package com.landarel.heena.startactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.media.MediaBrowserServiceCompat;

import com.landarel.heena.R;
import com.landarel.heena.service.media.MediaPlaybackService;
import com.landarel.heena.ui.activity.main.MainActivity;
import com.landarel.heena.ui.activity.permission.permition;
import com.landarel.heena.ui.activity.splash.SplashActivity;
import com.landarel.heena.ui.fragments.foldermusic.FolderMusicFragment;
import com.landarel.heena.ui.fragments.foldervideo.FolderVideoFragment;
import com.landarel.heena.ui.fragments.music.MusicFragment;
import com.landarel.heena.ui.fragments.playlist.PlayListFragment;
import com.landarel.heena.ui.fragments.tabmusic.TabMusicFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The start flow from the launcher, as the app runs it: the ad stand-ins close at once, so each
 * screen leads straight on.
 */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /** Lets the activity's posted work run (the splash waits 3 s) and returns what it started. */
    private static Intent next(Activity activity) {
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertTarget(Class<?> expected, Intent intent) {
        assertEquals(expected.getName(), intent.getComponent().getClassName());
    }

    private static Fragment shown(FragmentActivity activity) {
        ShadowLooper.idleMainLooper();
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    @Test
    public void grantedStorageLeadsFromSplashThroughTheStartScreensToTheHub() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        Intent intent = next(Robolectric.setupActivity(SplashActivity.class));
        assertTarget(FirstStartActivity.class, intent);

        FirstStartActivity first = Robolectric.buildActivity(FirstStartActivity.class, intent).setup().get();
        first.findViewById(R.id.ivstart).performClick();
        intent = next(first);
        assertTarget(SecondStartActivity.class, intent);

        intent = next(Robolectric.buildActivity(SecondStartActivity.class, intent).setup().get());
        assertTarget(MainActivity.class, intent);

        // Robolectric binds no service by itself: the hub's media browser gets the real one.
        MediaPlaybackService service = Robolectric.buildService(MediaPlaybackService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), MediaPlaybackService.class),
                service.onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertTrue(shown(main) instanceof FolderVideoFragment);
        main.findViewById(R.id.btn_music).performClick();
        Fragment music = shown(main);
        assertTrue(music instanceof TabMusicFragment);
        // The music tab pages songs and folders.
        List<Fragment> pages = music.getChildFragmentManager().getFragments();
        assertTrue(pages.get(0) instanceof MusicFragment && pages.get(1) instanceof FolderMusicFragment);
        main.findViewById(R.id.btn_playlist).performClick();
        assertTrue(shown(main) instanceof PlayListFragment);
        main.findViewById(R.id.btn_video).performClick();
        assertTrue(shown(main) instanceof FolderVideoFragment);
    }

    @Test
    public void withoutStorageTheSplashShowsThePermissionSlideAndTheGrantOpensTheStartScreen() {
        Intent intent = next(Robolectric.setupActivity(SplashActivity.class));
        assertTarget(permition.class, intent);

        permition slide = Robolectric.buildActivity(permition.class, intent).setup().get();
        ArrayList<View> buttons = new ArrayList<>();
        slide.getWindow().getDecorView().findViewsWithText(buttons, "Finish", View.FIND_VIEWS_WITH_TEXT);
        buttons.get(0).performClick();
        String[] asked = shadowOf(slide).getLastRequestedPermission().requestedPermissions;
        assertTrue(Arrays.asList(asked).containsAll(Arrays.asList(STORAGE)));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        int[] granted = new int[asked.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        slide.onRequestPermissionsResult(shadowOf(slide).getLastRequestedPermission().requestCode, asked, granted);
        assertTarget(FirstStartActivity.class, next(slide));
    }
}
