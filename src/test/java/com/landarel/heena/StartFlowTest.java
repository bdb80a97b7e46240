/*
 * Drives the app's start screens by hand under Robolectric. Each activity is built from the intent
 * its predecessor recorded, and after each step the main looper is advanced three virtual seconds
 * so that delayed posts run. mainWithStorageGranted chains the launcher, FirstStartActivity,
 * SecondStartActivity and MainActivity. The tests then check which fragment sits in
 * frame_container and what text the visible views show.
 */
package com.landarel.heena;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.landarel.heena.data.DataLayerRule;
import com.landarel.heena.startactivity.FirstStartActivity;
import com.landarel.heena.startactivity.SecondStartActivity;
import com.landarel.heena.ui.activity.main.MainActivity;
import com.landarel.heena.ui.activity.permission.permition;
import com.landarel.heena.ui.activity.splash.SplashActivity;
import com.landarel.heena.ui.fragments.foldervideo.FolderVideoFragment;
import com.landarel.heena.ui.fragments.playlist.PlayListFragment;
import com.landarel.heena.ui.fragments.tabmusic.TabMusicFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start flow from the manifest's launcher to the hub, and the hub's bottom bar. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    /**
     * JUnit creates a new test instance for each test method, so each test gets its own rule with
     * its own application and added media.
     */
    @Rule
    public DataLayerRule device = new DataLayerRule();

    /**
     * The launcher intent must name SplashActivity. After the looper runs, the splash must have
     * finished itself, and its recorded next intent is left for next() to follow.
     */
    private Activity launcher() {
        Intent intent = device.app.getPackageManager().getLaunchIntentForPackage(device.app.getPackageName());
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        run();
        assertTrue(splash.isFinishing());
        return splash;
    }

    /** The activity FROM started, as the system would start it. */
    private static <T extends Activity> T next(Activity from, Class<T> expected) {
        // getNextStartedActivity consumes the recorded intent, so each started activity can be
        // followed only once; a second call on the same activity returns null and fails on
        // getComponent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(expected, intent).setup().get();
        run();
        return activity;
    }

    /**
     * Advances the main looper's clock by three seconds, running every task posted for that span,
     * including delayed ones, without real sleeping.
     */
    private static void run() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    private String shown(Activity activity) throws Exception {
        // The rule is synced before the walk. The result puts each visible TextView's text on its
        // own line, which lets checks such as contains("Movies\n") match a whole label.
        device.sync();
        StringBuilder text = new StringBuilder();
        texts(activity.getWindow().getDecorView(), text);
        return text.toString();
    }

    private static void texts(View view, StringBuilder text) {
        // A view that is not VISIBLE skips its whole subtree, so text under a hidden or gone
        // parent is never reported.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) text.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), text);
        }
    }

    private static Fragment shownFragment(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    /**
     * SecondStartActivity must finish itself as it starts MainActivity. Clicking ivstart on
     * FirstStartActivity is the step that leads there.
     */
    private MainActivity mainWithStorageGranted() {
        device.runMusicBrowser();
        FirstStartActivity first = next(launcher(), FirstStartActivity.class);
        first.findViewById(R.id.ivstart).performClick();
        SecondStartActivity second = next(first, SecondStartActivity.class);
        assertTrue(second.isFinishing());
        return next(second, MainActivity.class);
    }

    @Test
    public void grantedStartGoesThroughFirstAndSecondStartToTheVideoFolders() throws Exception {
        // The video is placed in a Movies folder, so the folder list is expected to show a Movies
        // row.
        device.addVideo("Movies/a.mp4", 10, 1000, 1);
        MainActivity main = mainWithStorageGranted();
        assertTrue(shownFragment(main) instanceof FolderVideoFragment);
        String shown = shown(main);
        assertTrue(shown, shown.contains("Movies\n"));
    }

    @Test
    public void withoutStorageTheSlideAsksForItAndTheGrantLeadsToFirstStart() throws Exception {
        // With write storage denied, the splash leads to the permition slide instead of
        // FirstStartActivity.
        shadowOf(device.app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permition slide = next(launcher(), permition.class);
        assertTrue(shown(slide).contains("Permitin\n"));

        assertTrue(clickButton(slide.getWindow().getDecorView(), "Finish"));
        ShadowActivity.PermissionsRequest request = shadowOf(slide).getLastRequestedPermission();
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        // No real dialog appears. The test grants what was requested and calls
        // onRequestPermissionsResult itself, with every result set to PERMISSION_GRANTED, as the
        // system would after the user accepts.
        shadowOf(device.app).grantPermissions(request.requestedPermissions);
        int[] granted = new int[request.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        slide.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        next(slide, FirstStartActivity.class);
    }

    @Test
    public void splashRecreatedWithinItsDelayOpensTheNextScreenOnce() {
        shadowOf(device.app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // recreate destroys the first splash before its delay runs. The two reads from the
        // application's queue then prove that exactly one permition start was recorded.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        splash.recreate();
        run();
        assertEquals(permition.class.getName(), shadowOf(device.app).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(device.app).getNextStartedActivity());
    }

    private static boolean clickButton(View view, String text) {
        // contentEquals compares the text as a CharSequence, so styled text still matches. A match
        // whose click is not handled lets the search go on to later views.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view.performClick();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickButton(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void bottomBarSwitchesToTheMusicTabsAndThePlaylists() throws Exception {
        device.addSong("Albums/song.mp3");
        MainActivity main = mainWithStorageGranted();

        main.findViewById(R.id.btn_music).performClick();
        run();
        TabMusicFragment music = (TabMusicFragment) shownFragment(main);
        ViewPager pager = music.getView().findViewById(R.id.view_pager);
        // The ViewPager keeps the page next to the current one laid out, so one walk finds both
        // the songs page and the folders page.
        assertEquals(main.getString(R.string.songs), pager.getAdapter().getPageTitle(0));
        assertEquals(main.getString(R.string.folders), pager.getAdapter().getPageTitle(1));
        // the songs page lists the song, the folders page its folder
        String shown = shown(main);
        assertTrue(shown, shown.contains("song\n") && shown.contains("Albums\n"));

        main.findViewById(R.id.btn_playlist).performClick();
        run();
        assertTrue(shownFragment(main) instanceof PlayListFragment);
        assertTrue(shown(main).contains(main.getString(R.string.create_playlist)));
    }

    @Test
    public void musicPrivacyItemOnADeviceWithNoBrowserDoesNotCrash() {
        MainActivity main = mainWithStorageGranted();
        main.findViewById(R.id.btn_music).performClick();
        run();
        // With checkActivities on, startActivity throws when no activity resolves the intent. The
        // test thus requires the privacy item to survive a missing browser and still report the
        // item as handled.
        shadowOf(device.app).checkActivities(true);
        assertTrue(shownFragment(main).onOptionsItemSelected(new RoboMenuItem(R.id.action_privacy)));
    }
}
