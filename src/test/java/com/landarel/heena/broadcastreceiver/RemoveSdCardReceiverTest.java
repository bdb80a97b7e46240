/*
 * Drives the media-eject receiver against a fresh device from DataLayerRule. Two songs are
 * favourited, then one song's file is removed. The test checks that the favourites list keeps only
 * the song still on disk, and that two stop requests reach this test's EventBus subscribers. The
 * test is registered on the default bus only around the receiver call, so earlier setup posts are
 * not counted.
 */
package com.landarel.heena.broadcastreceiver;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;

import com.landarel.heena.data.DataLayerRule;
import com.landarel.heena.data.model.MediaDataInfo;
import com.landarel.heena.eventbus.MessageRequestStopMusic;
import com.landarel.heena.eventbus.MessageRequestStopVideo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RemoveSdCardReceiverTest {
    @Rule
    public DataLayerRule device = new DataLayerRule();
    /**
     * Collects every stop message received while registered. Only the total is asserted, not the
     * type or order of the messages.
     */
    private final List<Object> requests = new ArrayList<>();

    @Subscribe
    public void onStopMusic(MessageRequestStopMusic message) {
        requests.add(message);
    }

    @Subscribe
    public void onStopVideo(MessageRequestStopVideo message) {
        requests.add(message);
    }

    @Test
    public void mediaEjectDropsFavouritesWhoseFilesAreGoneAndClosesThePlayers() throws Exception {
        device.addSong("Music/a.mp3");
        File ejected = device.addSong("Music/b.mp3");
        device.repository.loadMusicInDevice();
        device.sync();
        for (MediaDataInfo song : device.repository.getMusics().getValue()) {
            device.repository.toggleFavorite(song, true);
        }
        device.sync();
        // The file is removed before the broadcast so the receiver finds it missing, while a.mp3
        // stays on disk.
        ejected.delete();
        EventBus.getDefault().register(this);
        try {
            // The intent's data is the folder of the removed file, not the file itself.
            new RemoveSdCardReceiver().onReceive(device.app, new Intent(Intent.ACTION_MEDIA_EJECT, Uri.fromFile(ejected.getParentFile())));
            device.sync();
        } finally {
            // Unregistering in finally keeps this instance off the default bus even if the
            // receiver or sync throws.
            EventBus.getDefault().unregister(this);
        }
        device.repository.loadSongsInFavorite();
        device.sync();
        List<MediaDataInfo> favourites = device.repository.getSongsInFavorite().getValue();
        assertEquals(1, favourites.size());
        assertEquals("a", favourites.get(0).getTitle());
        // One message from each subscriber would make two, but two of the same type would also
        // pass.
        assertEquals(2, requests.size());
    }
}
