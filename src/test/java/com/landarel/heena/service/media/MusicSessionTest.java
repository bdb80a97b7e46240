package com.landarel.heena.service.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.landarel.heena.broadcastreceiver.BecomingNoisyReceiver;
import com.landarel.heena.data.DataLayerRule;
import com.landarel.heena.data.model.MediaDataInfo;
import com.landarel.heena.service.SessionRelay;
import com.landarel.heena.service.TestMedia;
import com.landarel.heena.utilities.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The music session as MediaPlaybackService.onCreate wires it (session, connector, player,
 * preparer), driven through a MediaControllerCompat, over songs read from the device's list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class,
        shadows = {SessionRelay.Session.class, SessionRelay.Controller.class, SessionRelay.Transport.class})
public class MusicSessionTest {
    @Rule
    public DataLayerRule device = new DataLayerRule();
    private MediaSessionCompat session;
    private MediaSessionPlayerConnector connector;
    private SimpleExoPlayer player;
    private MediaControllerCompat controller;
    private final List<String> commands = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        for (String name : new String[]{"a", "b", "c"}) {
            TestMedia.addSong(device.app, device.file("Music/" + name + ".wav"));
        }
        device.repository.loadMusicInDevice();
        device.sync();
        MediaSourceManager.getInstance().setListCurrentData(device.repository.getMusics().getValue());

        session = new MediaSessionCompat(device.app, "test");
        connector = new MediaSessionPlayerConnector(session);
        player = new SimpleExoPlayer.Builder(device.app).build();
        connector.setPlayer(player, new MediaPlaybackPreparer(player, Utils.getDataSourceFactory(device.app), session));
        connector.setOnCommandListener((command, extras, cb) -> commands.add(command));
        controller = new MediaControllerCompat(device.app, session);
    }

    @After
    public void tearDown() {
        player.release();
        session.release();
    }

    private String songId(String title) {
        for (MediaDataInfo song : MediaSourceManager.getInstance().getListCurrentData()) {
            if (title.equals(song.getTitle())) return String.valueOf(song.getId());
        }
        throw new AssertionError(title);
    }

    private void play(String title) throws Exception {
        controller.getTransportControls().playFromMediaId(songId(title), null);
        TestMedia.await(() -> controller.getPlaybackState().getState() == PlaybackStateCompat.STATE_PLAYING
                && title.equals(nowPlaying()));
    }

    private String nowPlaying() {
        MediaMetadataCompat metadata = controller.getMetadata();
        return metadata == null ? null : metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE);
    }

    @Test
    public void playFromMediaIdPlaysThatSongOfTheDeviceList() throws Exception {
        play("b");
        assertEquals(songId("b"), controller.getMetadata().getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID));
        assertEquals(1000, controller.getMetadata().getLong(MediaMetadataCompat.METADATA_KEY_DURATION));
    }

    @Test
    public void skipNextAndPreviousMoveThroughTheQueueAndStopAtItsEnds() throws Exception {
        // Prepared, not playing: the songs are short and would otherwise play on by themselves.
        controller.getTransportControls().prepareFromMediaId(songId("a"), null);
        TestMedia.await(() -> controller.getPlaybackState().getState() == PlaybackStateCompat.STATE_PAUSED
                && "a".equals(nowPlaying()));
        controller.getTransportControls().skipToPrevious();
        TestMedia.await(() -> commands.contains("com.landarel.heena.command.no_previous_song"));
        controller.getTransportControls().skipToNext();
        TestMedia.await(() -> "b".equals(nowPlaying()));
        controller.getTransportControls().skipToNext();
        TestMedia.await(() -> "c".equals(nowPlaying()));
        controller.getTransportControls().skipToNext();
        TestMedia.await(() -> commands.contains("com.landarel.heena.command.no_next_song"));
        controller.getTransportControls().skipToPrevious();
        TestMedia.await(() -> "b".equals(nowPlaying()));
    }

    @Test
    public void audioSessionIdCommandRepliesWithThePlayersSession() throws Exception {
        int[] reply = {-1};
        controller.sendCommand("com.landarel.heena.command.get_audio_session_id", null, new ResultReceiver(new Handler()) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                reply[0] = resultData.getInt("extra_audio_session_id");
            }
        });
        TestMedia.await(() -> reply[0] != -1);
        assertEquals(player.getAudioSessionId(), reply[0]);
        assertNotEquals(-1, reply[0]);
    }

    @Test
    public void becomingNoisyPausesPlayback() throws Exception {
        play("a");
        new BecomingNoisyReceiver(device.app, controller).register();
        device.app.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        TestMedia.await(() -> !player.getPlayWhenReady());
    }
}
