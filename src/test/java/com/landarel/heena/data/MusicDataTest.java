/*
 * Exercises the music side of the repository end to end on DataLayerRule's fake device. Songs are
 * added as files plus MediaStore rows, and then a repository load or change is called. sync drains
 * the background queue and the main looper, and the LiveData value is read. The tests cover folder
 * listing and hiding, a folder name holding an underscore, playlists, favourites and deletion.
 * Every repository call whose result is read through a plain LiveData getter is followed by sync
 * first.
 */
package com.landarel.heena.data;


import com.landarel.heena.data.model.MediaDataInfo;
import com.landarel.heena.data.model.PlayListCount;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MusicDataTest {
    @Rule
    public DataLayerRule device = new DataLayerRule();

    private static List<String> titles(List<MediaDataInfo> list) {
        List<String> titles = new ArrayList<>();
        for (MediaDataInfo item : list) titles.add(item.getTitle());
        return titles;
    }

    /**
     * Reloads the whole device song list and returns it after sync, so callers see the state after
     * any earlier change.
     */
    private List<MediaDataInfo> allSongs() throws Exception {
        device.repository.loadMusicInDevice();
        device.sync();
        return device.repository.getMusics().getValue();
    }

    @Test
    public void musicFoldersListTheirSongsAndHiddenFoldersDropOut() throws Exception {
        device.addSong("Music/b.mp3");
        device.addSong("Music/a.mp3");
        device.addSong("Music/Live/c.mp3");
        device.addSong("Voice/d.mp3");
        device.repository.loadAllFolderMusic();
        device.sync();
        List<MediaDataInfo> folders = device.repository.getFolderMusics().getValue();
        // Folders come back ordered by display name. Live holds only c.mp3, so a subfolder is
        // listed as its own folder.
        assertEquals(Arrays.asList("Live", "Music", "Voice"), Arrays.asList(folders.get(0).getBucketDisplayName(),
                folders.get(1).getBucketDisplayName(), folders.get(2).getBucketDisplayName()));
        // Music counts only a.mp3 and b.mp3; c.mp3 in Music/Live is not added to its parent's
        // count.
        assertEquals(2, folders.get(1).getNumberOfItems());

        device.repository.loadMusicInFolder(folders.get(1).getPath());
        device.sync();
        // Songs in a folder are ordered by title, so a comes before b even though b was added
        // first.
        assertEquals(Arrays.asList("a", "b"), titles(device.repository.getMusicsInFolder().getValue()));

        // Passing false hides Voice, which is index 2 in the name order checked above.
        device.repository.showHideMusicFoldersFromScanList(Collections.singletonList(folders.get(2)), false);
        device.sync();
        // After hiding, d from Voice is missing from the full song list.
        assertEquals(Arrays.asList("a", "b", "c"), titles(allSongs()));
        // The folder list is read without a new loadAllFolderMusic, so the hide call itself
        // refreshes it, leaving only Live and Music.
        assertEquals(2, device.repository.getFolderMusics().getValue().size());
    }

    @Test
    public void aFolderWithAnUnderscoreInItsNameListsAndDeletesOnlyItsOwnSongs() throws Exception {
        device.addSong("My_Music/a.mp3");
        device.addSong("MyXMusic/b.mp3");
        device.repository.loadAllFolderMusic();
        device.sync();
        MediaDataInfo folder = null;
        for (MediaDataInfo item : device.repository.getFolderMusics().getValue()) {
            // Picks the folder by name rather than by index, so the test does not depend on how
            // the two names sort.
            if ("My_Music".equals(item.getBucketDisplayName())) folder = item;
        }
        device.repository.loadMusicInFolder(folder.getPath());
        device.sync();
        assertEquals(Collections.singletonList("a"), titles(device.repository.getMusicsInFolder().getValue()));

        // Null is passed for the completion callback; only the files on disk are checked
        // afterwards.
        device.repository.deleteMusicFolders(Collections.singletonList(folder), null);
        device.sync();
        assertFalse(device.file("My_Music/a.mp3").exists());
        assertTrue(device.file("MyXMusic/b.mp3").exists());
    }

    @Test
    public void playListsRefuseTakenNamesAndHoldTheirSongs() throws Exception {
        device.addSong("Music/a.mp3");
        device.addSong("Music/b.mp3");
        List<MediaDataInfo> songs = allSongs();
        List<String> heard = new ArrayList<>();
        // The callback gets the playlist name and whether it already existed, and appends them as
        // one string, for example Roadfalse.
        device.repository.createPlayListAndAddMusicToPlayList("Road", songs, (name, existed) -> heard.add(name + existed));
        device.sync();
        device.repository.createPlayListAndAddMusicToPlayList("Road", songs, (name, existed) -> heard.add(name + existed));
        device.sync();
        // The second create with the same name reports true, meaning the name was already taken.
        assertEquals(Arrays.asList("Roadfalse", "Roadtrue"), heard);

        // This count LiveData comes from Room, which refreshes it on its own threads, so await
        // polls it instead of relying on sync. Road counts 2, not 4, after both create calls
        // passed the same two songs.
        PlayListCount road = device.await(device.repository.getPlayListCountInDatabase(), list -> list.size() == 1).get(0);
        assertEquals(2, road.getCount());
        device.repository.loadSongsInPlayList(road);
        device.sync();
        // The removal callback is the third entry heard, after the two create results.
        device.repository.removeSongsInPlayList(road, Collections.singletonList(songs.get(0)), () -> heard.add("removed"));
        device.sync();
        // The playlist's song list is read without reloading, so the remove call updates it
        // itself.
        assertEquals(Collections.singletonList("b"), titles(device.repository.getSongsInPlayList().getValue()));
        assertEquals("removed", heard.get(2));
    }

    @Test
    public void favouriteToggleIsSeenByCheckFavorite() throws Exception {
        device.addSong("Music/a.mp3");
        MediaDataInfo song = allSongs().get(0);
        // toggleFavorite and checkFavorite are both queued before a single sync, and the assertion
        // relies on the toggle finishing before the check reads.
        device.repository.toggleFavorite(song, true);
        device.repository.checkFavorite(song);
        device.sync();
        assertTrue(device.repository.getAudioFavorite().getValue().isFavorite());
        device.repository.loadSongsInFavorite();
        device.sync();
        assertEquals(Collections.singletonList("a"), titles(device.repository.getSongsInFavorite().getValue()));

        device.repository.toggleFavorite(song, false);
        device.repository.checkFavorite(song);
        device.sync();
        assertFalse(device.repository.getAudioFavorite().getValue().isFavorite());
    }

    @Test
    public void deletingSongsRemovesFileRowAndPlayListEntries() throws Exception {
        device.addSong("Music/a.mp3");
        device.addSong("Music/b.mp3");
        List<MediaDataInfo> songs = allSongs();
        // createPlaylist and toggleFavorite have no sync after them. Their queued work is drained
        // by the one sync that follows deleteMusics.
        device.repository.createPlaylist("Road", songs);
        device.repository.toggleFavorite(songs.get(0), true);
        boolean[] done = {false};
        // A one-element array lets the lambda set a flag, because captured locals must be
        // effectively final.
        device.repository.deleteMusics(Collections.singletonList(songs.get(0)), () -> done[0] = true);
        device.sync();
        assertTrue(done[0]);
        assertFalse(device.file("Music/a.mp3").exists());
        assertEquals(Collections.singletonList("b"), titles(allSongs()));
        // Road still exists, but its count drops from 2 to 1, so deleting a song also removes its
        // playlist entries.
        assertEquals(1, device.await(device.repository.getPlayListCountInDatabase(), list -> list.size() == 1).get(0).getCount());
        // Favourites are read straight from the DAO on the background thread; the deleted song's
        // favourite row is gone.
        assertTrue(device.io(() -> device.db().favoriteMusicDao().getListFavorite()).isEmpty());
    }
}
