/*
 * Runs VideoPlayerActivity bound to a real VideoService instance, with the test doing the system's
 * part. It routes the activity's bindService call to the service's binder and hands each queued
 * service start either to the service or back to the test. setUp leaves the player paused and
 * ready on the second of two videos. Each test then drives one feature through the activity's
 * views, shortcut menu, touch handling or popup menu, and checks the player, the files on disk or
 * the popup window.
 */
package com.landarel.heena.ui.activity.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.landarel.heena.R;
import com.landarel.heena.data.DataLayerRule;
import com.landarel.heena.data.model.MediaDataInfo;
import com.landarel.heena.service.TestMedia;
import com.landarel.heena.service.popupvideo.PopupVideoService;
import com.landarel.heena.service.video.VideoService;
import com.landarel.heena.service.video.VideoSourceManager;
import com.landarel.heena.ui.dialogs.WarningDialog;
import com.landarel.heena.utilities.SettingsHelper;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.List;

/**
 * The video player opened on the second video of a folder, as ListVideoActivity opens it, with
 * VideoService running for it as the system would (short WAV files: only their sound plays).
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {
    @Rule
    public DataLayerRule device = new DataLayerRule();
    private ServiceController<VideoService> service;
    private ActivityController<VideoPlayerActivity> controller;
    private VideoPlayerActivity activity;
    private int startId;
    private List<MediaDataInfo> videos;

    @Before
    public void setUp() throws Exception {
        // A fresh process has a fresh event bus: no services or screens of earlier tests on it.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        // Two videos: index 1 is the one opened, and the delete test has index 0 to move playback
        // to.
        videos = TestMedia.videoFolder(device, "a", "b");

        // "Repeat current": the player stays on the video it opened (these files end at once here).
        SettingsHelper.setVideoRepeatMode(2);
        service = Robolectric.buildService(VideoService.class).create();
        Intent bind = new Intent(device.app, VideoService.class);
        // This registration makes the activity's bindService reach the service built here, with
        // the binder taken from calling onBind directly.
        shadowOf(device.app).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(), service.get().onBind(bind));
        // The extras give the video to play and the folder's display name.
        controller = Robolectric.buildActivity(VideoPlayerActivity.class, new Intent(device.app, VideoPlayerActivity.class)
                .putExtra(VideoPlayerActivity.ITEM_TO_PLAY, videos.get(1)).putExtra(VideoPlayerActivity.EXT_BUCKET_DISPLAY_NAME, "Movies"));
        activity = controller.setup().get();
        // The activity starts VideoService during setup, and those starts stay queued until
        // delivered here; the wait below relies on them having run.
        deliverStartedServices();
        TestMedia.await(() -> activity.mExoPlayer != null && activity.mExoPlayer.getPlaybackState() == Player.STATE_READY
                && activity.mExoPlayer.getCurrentWindowIndex() == 1);
        // Pausing holds the player on window 1, so every test starts from a known position.
        activity.findViewById(R.id.btn_pause).performClick();
    }

    @After
    public void tearDown() {
        // The activity goes through pause, stop and destroy before the service it is bound to is
        // destroyed.
        controller.pause().stop().destroy();
        service.destroy();
    }

    /** The system's part: the app's starts of VideoService reach it; returns the last start of another service. */
    private Intent deliverStartedServices() {
        Intent other = null;
        // Drains every queued start. Each VideoService start gets a new start id; any other start
        // is kept, so only the last one is returned, or null when there was none.
        for (Intent intent; (intent = shadowOf(device.app).getNextStartedService()) != null; ) {
            if (intent.getComponent().getClassName().equals(VideoService.class.getName())) {
                service.withIntent(intent).startCommand(0, ++startId);
            } else {
                other = intent;
            }
        }
        return other;
    }

    private void clickShortcut(int titleRes) {
        ((PlayerView) activity.findViewById(R.id.player_view)).showController();
        RecyclerView menu = activity.findViewById(R.id.rv_shortcut_menu);
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            // Each position is scrolled to and the looper idled so its row is bound before its
            // title is compared; if no title matches, an AssertionError names the missing
            // shortcut.
            menu.scrollToPosition(i);
            ShadowLooper.idleMainLooper();
            View item = menu.getLayoutManager().findViewByPosition(i);
            if (activity.getString(titleRes).contentEquals(((TextView) item.findViewById(R.id.title_shortcut_menu)).getText())) {
                item.findViewById(R.id.ic_shortcut_menu).performClick();
                return;
            }
        }
        throw new AssertionError("no shortcut " + activity.getString(titleRes));
    }

    private static boolean touch(View view, int action, float x, float y) {
        // Uses down time 0 and the current uptime as the event time; the result tells whether the
        // view consumed the event.
        return view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
    }

    @Test
    public void popupPlayHandsTheCurrentVideoToThePopupWindow() throws Exception {
        // Granting overlay permission lets the popup shortcut go ahead; the activity is then
        // expected to finish once it has handed the video over.
        ShadowSettings.setCanDrawOverlays(true);
        clickShortcut(R.string.popup_play);
        assertTrue(activity.isFinishing());
        Intent start = deliverStartedServices();
        assertEquals(PopupVideoService.class.getName(), start.getComponent().getClassName());
        // The popup service is built from the exact intent the activity sent, so playing window 1
        // there shows that the current video was passed on.
        ServiceController<PopupVideoService> popup = Robolectric.buildService(PopupVideoService.class, start);
        popup.create().startCommand(0, 1);
        Player player = popup.get().mBinding.playerView.getPlayer();
        TestMedia.await(() -> player.getPlaybackState() == Player.STATE_READY);
        assertEquals(1, player.getCurrentWindowIndex());
        ShadowWindowManagerImpl windowManager = Shadow.extract(popup.get().getSystemService(Context.WINDOW_SERVICE));
        // The popup's root view must have been added to the window manager, which is what makes it
        // a floating window.
        assertTrue(windowManager.getViews().contains(popup.get().mBinding.getRoot()));
        popup.destroy();
    }

    @Test
    public void dragOnTheLeftKeepsTheBrightnessReadoutUntilTheFingerLifts() {
        View playerView = activity.findViewById(R.id.player_view);
        View readout = activity.findViewById(R.id.layout_brightness);
        // x = 10 is at the left edge; dragging up from y 300 to y 100 shows the brightness
        // readout, which must stay until ACTION_UP hides it.
        touch(playerView, MotionEvent.ACTION_DOWN, 10, 300);
        touch(playerView, MotionEvent.ACTION_MOVE, 10, 100);
        assertEquals(View.VISIBLE, readout.getVisibility());
        touch(playerView, MotionEvent.ACTION_UP, 10, 100);
        assertEquals(View.GONE, readout.getVisibility());
    }

    @Test
    public void speedShortcutShowsThePanelWhoseBarSetsThePlayerSpeed() {
        clickShortcut(R.string.speed);
        View panel = activity.findViewById(R.id.include_layout_speed_controller);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // Idling lets the newly shown panel lay out, so the bar has the width used for the touch.
        ShadowLooper.idleMainLooper();
        View bar = panel.findViewById(R.id.seekbar_speed);
        // A press and release at the bar's right end is expected to set the top speed, 2x.
        touch(bar, MotionEvent.ACTION_DOWN, bar.getWidth(), 10);
        touch(bar, MotionEvent.ACTION_UP, bar.getWidth(), 10);
        assertEquals(2f, activity.mExoPlayer.getPlaybackParameters().speed, 0f);
    }

    @Test
    public void deleteRemovesTheVideoShownWhenTheDialogOpenedEvenAfterPlaybackMoved() throws Exception {
        activity.findViewById(R.id.btn_more).performClick();
        // The delete item sits in a second menu opened by the others item, so each lookup uses the
        // latest popup menu.
        activity.onMenuItemClick(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.id.action_others));
        activity.onMenuItemClick(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.id.action_delete));
        ShadowLooper.idleMainLooper();
        // Playback moves to another video before the user confirms.
        activity.mExoPlayer.seekTo(0, 0);
        TestMedia.await(() -> activity.mExoPlayer.getCurrentWindowIndex() == 0);
        WarningDialog dialog = (WarningDialog) activity.getSupportFragmentManager().findFragmentByTag("WarningDialog");
        ((AlertDialog) dialog.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        device.sync();
        // Only that video's file is deleted, and the playback list shrinks from two entries to
        // one.
        assertFalse(new File(videos.get(1).getPath()).exists());
        assertTrue(new File(videos.get(0).getPath()).exists());
        assertEquals(1, VideoSourceManager.getInstance().getListCurrentData().size());
    }
}
