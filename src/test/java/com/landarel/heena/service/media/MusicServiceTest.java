/*
 * Exercises MediaPlaybackService along the path the app uses. A MediaBrowserHelper binds to the
 * service and sends transport controls and custom commands, which the SessionRelay shadows carry
 * to the service's session. setUp puts two one-second songs, a and b, on the device, queues them
 * and turns on repeat one. It then creates the service, wires binding so the helper's connect
 * reaches it, and waits for the transport controls to appear. Because the player and session
 * answer asynchronously, each test waits with TestMedia.await on the playback state, the
 * now-playing title, a toast or ExoPlayer fields.
 */
package com.landarel.heena.service.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.service.media.MediaBrowserService;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.KeyEvent;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.landarel.heena.AppManager;
import com.landarel.heena.R;
import com.landarel.heena.data.DataLayerRule;
import com.landarel.heena.data.model.MediaDataInfo;
import com.landarel.heena.service.SessionRelay;
import com.landarel.heena.service.TestMedia;
import com.landarel.heena.ui.adapters.PlayingQueueMusicAdapter;
import com.landarel.heena.utilities.SettingsHelper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * MediaPlaybackService reached as the app reaches it: a MediaBrowserHelper connects to it, and
 * its transport controls and commands go through the session.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {SessionRelay.Session.class, SessionRelay.Controller.class, SessionRelay.Transport.class})
public class MusicServiceTest {
    // Gives each test the app, a repository over the device media store, and files on the device.
    @Rule
    public DataLayerRule device = new DataLayerRule();
    // Kept as the controller so tests can destroy the service, recreate it or start it with
    // intents.
    private ServiceController<MediaPlaybackService> service;
    private MediaBrowserHelper browser;

    @Before
    public void setUp() throws Exception {
        // Songs are queued before the service is created, so MediaSourceManager already holds them
        // when the service or a play request looks them up.
        queueSongs("a", "b");
        // Repeat one: the short test songs would otherwise play to the end of the queue at once.
        SettingsHelper.setMusicRepeatMode(2);

        service = Robolectric.buildService(MediaPlaybackService.class).create();
        ComponentName component = new ComponentName(device.app, MediaPlaybackService.class);
        Intent bind = new Intent(MediaBrowserService.SERVICE_INTERFACE).setComponent(component);
        // Robolectric binds only when told which service answers the intent. Passing this
        // service's own onBind result lets the browser's connect reach this instance.
        shadowOf(device.app).setComponentNameAndServiceForBindServiceForIntent(bind, component, service.get().onBind(bind));
        browser = new MediaBrowserHelper(device.app, MediaPlaybackService.class);
        browser.onStart();
        // The transport controls exist only once the browser has connected, which happens
        // asynchronously.
        TestMedia.await(() -> browser.getTransportControls() != null);
    }

    // Play requests take a song id as a string. A title that is not in the queue fails the test at
    // once instead of sending a bad id.
    private String songId(String title) {
        for (MediaDataInfo song : MediaSourceManager.getInstance().getListCurrentData()) {
            if (title.equals(song.getTitle())) return String.valueOf(song.getId());
        }
        throw new AssertionError(title);
    }

    private String nowPlaying() {
        // Null until the session has published metadata; after that, the title key gives the
        // now-playing name.
        MediaMetadataCompat metadata = browser.nowPlaying().getValue();
        return metadata == null ? null : metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE);
    }

    private boolean toast(int text) {
        return device.app.getString(text).equals(ShadowToast.getTextOfLatestToast());
    }

    private int state() {
        PlaybackStateCompat state = browser.getPlaybackState().getValue();
        // -1 stands for no state published yet, which none of the STATE_ constants use.
        return state == null ? -1 : state.getState();
    }

    /** Adds songs to the device and queues every song on it, as the music library would. */
    private void queueSongs(String... names) throws Exception {
        for (String name : names) {
            TestMedia.addSong(device.app, device.file("Music/" + name + ".wav"));
        }
        device.repository.loadMusicInDevice();
        // sync lets the load finish before getMusics() is read.
        device.sync();
        // Queues every song on the device, so a later call replaces the queue with all of them,
        // earlier songs included.
        MediaSourceManager.getInstance().setListCurrentData(device.repository.getMusics().getValue());
    }

    @Test
    public void playingASongShowsItsStateMetadataAndNotification() throws Exception {
        // b is the second song, so the state, metadata and notification must follow the requested
        // id rather than the head of the queue.
        browser.getTransportControls().playFromMediaId(songId("b"), null);
        TestMedia.await(() -> state() == PlaybackStateCompat.STATE_PLAYING && "b".equals(nowPlaying()));
        // The service's foreground notification must name the playing song in its EXTRA_TITLE.
        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        assertNotNull(notification);
        assertEquals("b", notification.extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void skipNextAndPreviousMoveThroughTheQueueAndStopAtItsEnds() throws Exception {
        browser.getTransportControls().playFromMediaId(songId("a"), null);
        TestMedia.await(() -> "a".equals(nowPlaying()));
        // At the first song, previous shows the no-previous toast instead of moving. At the last
        // song, next shows the no-next toast, even with repeat one on.
        browser.getTransportControls().skipToPrevious();
        TestMedia.await(() -> toast(R.string.no_previous_song));
        browser.getTransportControls().skipToNext();
        TestMedia.await(() -> "b".equals(nowPlaying()));
        browser.getTransportControls().skipToNext();
        TestMedia.await(() -> toast(R.string.no_next_song));
        browser.getTransportControls().skipToPrevious();
        TestMedia.await(() -> "a".equals(nowPlaying()));
    }

    @Test
    public void audioSessionIdCommandRepliesWithThePlayersSession() throws Exception {
        // -1 marks no reply yet. An array is used so that the anonymous receiver can write the
        // value.
        int[] reply = {-1};
        // The command string and the reply key must match the service's own constants. The reply
        // arrives through the ResultReceiver's handler on this thread.
        browser.getMediaController().sendCommand("com.landarel.heena.command.get_audio_session_id", null,
                new ResultReceiver(new Handler()) {
                    @Override
                    protected void onReceiveResult(int resultCode, Bundle resultData) {
                        reply[0] = resultData.getInt("extra_audio_session_id");
                    }
                });
        TestMedia.await(() -> reply[0] != -1);
        // The cast reaches SimpleExoPlayer's getAudioSessionId, which the command's reply must
        // equal.
        assertEquals(((SimpleExoPlayer) service.get().mExoPlayer).getAudioSessionId(), reply[0]);
    }

    @Test
    public void becomingNoisyPausesPlayback() throws Exception {
        browser.getTransportControls().playFromMediaId(songId("a"), null);
        TestMedia.await(() -> state() == PlaybackStateCompat.STATE_PLAYING);
        // The system sends ACTION_AUDIO_BECOMING_NOISY when audio is about to move to the speaker,
        // for example when headphones are unplugged. The service must pause, not stop.
        device.app.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        TestMedia.await(() -> state() == PlaybackStateCompat.STATE_PAUSED);
    }

    @Test
    public void sleepTimerCommandStopsTheMusicAndTheService() throws Exception {
        browser.getTransportControls().playFromMediaId(songId("a"), null);
        TestMedia.await(() -> state() == PlaybackStateCompat.STATE_PLAYING);
        Bundle extras = new Bundle();
        // A 500 ms sleep timer. Each await round advances the clock 10 ms, so 500 rounds cover it
        // with room to spare.
        extras.putLong("extra_music_time_sleep", 500);
        browser.getMediaController().sendCommand("com.landarel.heena.command.start_sleep_music_time", extras, null);
        TestMedia.await(() -> shadowOf(service.get()).isStoppedBySelf());
        // Once the timer fires, the state must fall back to STATE_NONE rather than paused.
        assertEquals(PlaybackStateCompat.STATE_NONE, state());
    }

    @Test
    public void stopBroadcastStopsTheMusicAndEndsTheService() throws Exception {
        browser.getTransportControls().playFromMediaId(songId("a"), null);
        TestMedia.await(() -> state() == PlaybackStateCompat.STATE_PLAYING);
        // The broadcast leads to a startService with the same action. Robolectric only records
        // started services, so the test finds that intent and delivers it itself.
        device.app.sendBroadcast(new Intent("action_stop_media_service"));
        Intent[] relayed = new Intent[1];
        // getNextStartedService consumes intents as it reads them, so other started intents are
        // passed over until the matching one appears.
        TestMedia.await(() -> {
            Intent started = shadowOf(device.app).getNextStartedService();
            if (started != null && "action_stop_media_service".equals(started.getAction())) relayed[0] = started;
            return relayed[0] != null;
        });
        // startCommand(0, 1) uses no flags and start id 1. The checks that follow require a full
        // shutdown: no state, foreground stopped, notification removed, and stopped by itself.
        service.withIntent(relayed[0]).startCommand(0, 1);
        TestMedia.await(() -> state() == PlaybackStateCompat.STATE_NONE);
        assertTrue(shadowOf(service.get()).isForegroundStopped());
        assertTrue(shadowOf(service.get()).getNotificationShouldRemoved());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void mediaButtonIntentsPauseAndSkipThePlayer() throws Exception {
        browser.getTransportControls().playFromMediaId(songId("a"), null);
        TestMedia.await(() -> state() == PlaybackStateCompat.STATE_PLAYING);
        // PAUSE then NEXT, each sent as an ACTION_DOWN KeyEvent in an ACTION_MEDIA_BUTTON start
        // intent. Afterwards the player must not be set to play and must sit on window 1, the
        // second song.
        for (int key : new int[]{KeyEvent.KEYCODE_MEDIA_PAUSE, KeyEvent.KEYCODE_MEDIA_NEXT}) {
            // As MediaButtonReceiver hands on a notification button or headset key.
            service.withIntent(new Intent(Intent.ACTION_MEDIA_BUTTON)
                    .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, key))).startCommand(0, 1);
        }
        Player player = service.get().mExoPlayer;
        TestMedia.await(() -> !player.getPlayWhenReady() && player.getCurrentWindowIndex() == 1);
    }

    @Test
    public void addingAPlayListToTheQueueAppendsItsSongs() throws Exception {
        // A copy of both queued songs, because the queue is cut to its first song below while the
        // playlist must hold both.
        List<MediaDataInfo> songs = new ArrayList<>(MediaSourceManager.getInstance().getListCurrentData());
        // The callback does nothing; the playlist's id is read back from the database instead.
        device.repository.createPlayListAndAddMusicToPlayList("Road", songs, (name, existed) -> { });
        MediaSourceManager.getInstance().setListCurrentData(songs.subList(0, 1));
        browser.getTransportControls().playFromMediaId(songId("a"), null);
        TestMedia.await(() -> state() == PlaybackStateCompat.STATE_PLAYING);
        Bundle extras = new Bundle();
        // Waits until the database lists exactly one playlist, then takes its id for the command.
        extras.putInt("extra_play_list_id", device.await(device.repository.getPlayListCountInDatabase(), list -> list.size() == 1).get(0).getPlayListId());
        browser.getMediaController().sendCommand("com.landarel.heena.command.add_play_list_to_queue", extras, null);
        // The player's timeline must reach two windows, and MediaSourceManager's list must have b
        // second.
        TestMedia.await(() -> service.get().mExoPlayer.getCurrentTimeline().getWindowCount() == 2);
        assertEquals("b", MediaSourceManager.getInstance().getListCurrentData().get(1).getTitle());
    }

    @Test
    public void playNextPutsTheBatchInOrderRightAfterTheCurrentSong() throws Exception {
        // The queue becomes a, b, c, d, because queueSongs queues every song on the device.
        queueSongs("c", "d");
        List<MediaDataInfo> batch = new ArrayList<>();
        for (MediaDataInfo song : MediaSourceManager.getInstance().getListCurrentData()) {
            if ("b".equals(song.getTitle()) || "d".equals(song.getTitle())) batch.add(song);
        }
        browser.getTransportControls().playFromMediaId(songId("a"), null);
        TestMedia.await(() -> state() == PlaybackStateCompat.STATE_PLAYING && "a".equals(nowPlaying()));
        // b already sits right after a; d should follow it.
        AppManager.getInstance().setListMusicToPlayNext(batch);
        // The command works on the batch stored on AppManager just before. The test takes the
        // toast as the sign that the command was handled.
        browser.getMediaController().sendCommand("com.landarel.heena.command.play_next_music", null, null);
        TestMedia.await(() -> ShadowToast.getTextOfLatestToast() != null);
        List<String> titles = new ArrayList<>();
        for (MediaDataInfo song : MediaSourceManager.getInstance().getListCurrentData()) titles.add(song.getTitle());
        // b stays right after a, d moves from fourth to third, and c is pushed to the end.
        assertEquals(Arrays.asList("a", "b", "d", "c"), titles);
    }

    @Test
    public void repeatOneIsKeptWhenTheServiceIsCreatedAgain() throws Exception {
        // setUp stored repeat one; each playback state change has the service save its mode.
        browser.getTransportControls().playFromMediaId(songId("a"), null);
        TestMedia.await(() -> state() == PlaybackStateCompat.STATE_PLAYING);
        // Recreating the service builds a new player, so its repeat mode can only come from the
        // saved setting.
        service.destroy();
        service = Robolectric.buildService(MediaPlaybackService.class).create();
        // The setting stored as 2 in setUp must come back as REPEAT_MODE_ONE on the new player.
        assertEquals(Player.REPEAT_MODE_ONE, service.get().mExoPlayer.getRepeatMode());
    }

    @Test
    public void afterAReorderNextNamesTheSongThatPlays() throws Exception {
        // Both songs play first, so neither's timeline changes (and republishes) later.
        browser.getTransportControls().playFromMediaId(songId("a"), null);
        TestMedia.await(() -> state() == PlaybackStateCompat.STATE_PLAYING && "a".equals(nowPlaying()));
        browser.getTransportControls().skipToNext();
        TestMedia.await(() -> "b".equals(nowPlaying()));
        // The queue sheet's drag: b moves to the top, a now follows it.
        PlayingQueueMusicAdapter queue = new PlayingQueueMusicAdapter(device.app);
        queue.setListData(MediaSourceManager.getInstance().getListCurrentData());
        // Moving position 1 to 0 must reach the player too: b, which is playing, becomes window 0.
        queue.onItemMove(1, 0);
        TestMedia.await(() -> service.get().mExoPlayer.getCurrentWindowIndex() == 0);
        // Next from the new first slot must land on window 1, and the metadata must say a, not b,
        // which held that slot before the move.
        browser.getTransportControls().skipToNext();
        TestMedia.await(() -> service.get().mExoPlayer.getCurrentWindowIndex() == 1 && "a".equals(nowPlaying()));
    }
}
