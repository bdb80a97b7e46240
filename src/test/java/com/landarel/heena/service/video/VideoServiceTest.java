/*
 * Drives VideoService through the channels the app uses: start intents that carry an action code
 * and extras, and broadcasts from its notification buttons. The ExoPlayer taken from its binder is
 * read back for each result. Each test sends a repeat mode, then a play request, then the control
 * under test, and waits on the player between steps because it changes state asynchronously. setUp
 * rebuilds the shared fields for every test, and the start counter gives each command its own id.
 */
package com.landarel.heena.service.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.landarel.heena.data.DataLayerRule;
import com.landarel.heena.data.model.MediaDataInfo;
import com.landarel.heena.service.TestMedia;
import com.landarel.heena.utilities.SettingsHelper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * VideoService bound and started as VideoPlayerActivity does, over a folder of videos on the
 * device (short WAV files: only their sound plays under Robolectric).
 */
@RunWith(RobolectricTestRunner.class)
public class VideoServiceTest {
    @Rule
    public DataLayerRule device = new DataLayerRule();
    /**
     * Created once per test, and every start command below goes through this controller, so the
     * same service instance receives them all.
     */
    private ServiceController<VideoService> service;
    private ExoPlayer player;
    /**
     * Paths of the three test videos in the order videoFolder returns them; the tests treat index
     * 2 as the last video.
     */
    private final List<String> paths = new ArrayList<>();
    /**
     * Incremented before each start, so the first command gets id 1 and each later one a new id,
     * as the system would assign.
     */
    private int startId;

    @Before
    public void setUp() throws Exception {
        for (MediaDataInfo video : TestMedia.videoFolder(device, "a", "b", "c")) paths.add(video.getPath());

        // create() runs onCreate first; the binder returned by onBind is then unwrapped for the
        // ExoPlayer that every assertion reads.
        service = Robolectric.buildService(VideoService.class).create();
        player = ((VideoService.VideoServiceBinder) service.get().onBind(new Intent(device.app, VideoService.class)))
                .getExoPlayerInstance();
    }

    private void start(Intent intent) {
        service.withIntent(intent).startCommand(0, ++startId);
    }

    private void play(int index, boolean playWhenReady) throws Exception {
        // Sends the play request for one path with its play-when-ready flag, then blocks until the
        // player is READY on the matching window, so callers can assert at once; index 1 waits for
        // window 1.
        start(new Intent(device.app, VideoService.class).putExtra("ext_action", 7)
                .putExtra("ext_video_path", paths.get(index)).putExtra("ext_play_when_ready", playWhenReady));
        TestMedia.await(() -> player.getPlaybackState() == Player.STATE_READY && player.getCurrentWindowIndex() == index);
    }

    private void setRepeatMode(int sessionRepeatMode) {
        // Repeat modes are given as media session constants; the tests check how the service turns
        // them into the player's modes.
        start(new Intent(device.app, VideoService.class).putExtra("ext_action", 2).putExtra("ext_repeat_mode", sessionRepeatMode));
    }

    private void notificationAction(String action) throws Exception {
        device.app.sendBroadcast(new Intent("com.landarel.heena.broadcast_action.notification_action_video")
                .putExtra("com.landarel.heena.action", action));
        // Broadcast receivers run on the main looper, so idling it delivers the notification
        // action before the caller checks the player.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void startedWithAPathItPlaysThatVideo() throws Exception {
        setRepeatMode(PlaybackStateCompat.REPEAT_MODE_ALL);
        play(1, true);
        assertTrue(player.getPlayWhenReady());
        // Session REPEAT_MODE_ALL is expected to become the player's REPEAT_MODE_ONE, so the
        // current video loops.
        assertEquals(Player.REPEAT_MODE_ONE, player.getRepeatMode());
        assertEquals(paths.get(1), service.get().mVideoPlayerConnector.getCurrentMediaMetaData()
                .getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI));
    }

    @Test
    public void skipNextWrapsToTheFirstVideoOnlyWhenTheWholeListRepeats() throws Exception {
        setRepeatMode(PlaybackStateCompat.REPEAT_MODE_NONE);
        play(2, false);
        notificationAction("com.landarel.heena.notification_action.skip_next_video");
        // With no repeat, skipping next from the last video (index 2) leaves the window unchanged;
        // this is checked at once because nothing should move.
        assertEquals(2, player.getCurrentWindowIndex());
        setRepeatMode(PlaybackStateCompat.REPEAT_MODE_GROUP);
        notificationAction("com.landarel.heena.notification_action.skip_next_video");
        // Under REPEAT_MODE_GROUP the same skip wraps from 2 to 0, and skipping back from 0 wraps
        // to 2; both are awaited because the seek completes asynchronously.
        TestMedia.await(() -> player.getCurrentWindowIndex() == 0);
        notificationAction("com.landarel.heena.notification_action.skip_prev_video");
        TestMedia.await(() -> player.getCurrentWindowIndex() == 2);
    }

    @Test
    public void backgroundPlayNotificationControlsThePlayer() throws Exception {
        SettingsHelper.setBackgroundPlay(true);
        setRepeatMode(PlaybackStateCompat.REPEAT_MODE_ALL);
        play(0, true);
        // With background play on, this start makes the service post its foreground notification,
        // which is read back from the shadow.
        start(new Intent(device.app, VideoService.class).putExtra("ext_action", 0));
        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals(4, notification.actions.length);
        // Action 1 is expected to pause (play-when-ready turns false) and action 3 to stop the
        // player into IDLE; the service then leaves the foreground but does not stop itself.
        notification.actions[1].actionIntent.send();
        TestMedia.await(() -> !player.getPlayWhenReady());
        notification.actions[3].actionIntent.send();
        TestMedia.await(() -> player.getPlaybackState() == Player.STATE_IDLE);
        assertTrue(shadowOf(service.get()).isForegroundStopped());
        assertFalse(shadowOf(service.get()).isStoppedBySelf());
    }
}
