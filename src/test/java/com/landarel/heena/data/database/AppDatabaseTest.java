/*
 * Each test works on one group of tables: playlists and their songs, favourites, hidden folders,
 * search history, the private folder and video history. Writes and plain reads go through a
 * single-thread executor and block on the result. LiveData queries are observed while the main
 * looper is idled until a value arrives. Each test opens the database in setUp, and tearDown
 * closes it and stops the executor, so no rows carry over between tests.
 */
package com.landarel.heena.data.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import org.robolectric.RuntimeEnvironment;

import com.landarel.heena.data.model.PlayListCount;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The rules of the DAOs' own SQL, through AppDatabase.getInstance as the program gets its database. */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {
    /**
     * A single thread runs tasks in submit order, and every helper waits on its task, so each
     * write is done before the next statement runs.
     */
    private final ExecutorService io = Executors.newSingleThreadExecutor();
    private AppDatabase db;

    @Before
    public void setUp() throws Exception {
        // The singleton outlives one test's application: start each test on a fresh database.
        java.lang.reflect.Field instance = AppDatabase.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        db = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        db.close();
        io.shutdown();
    }

    /** Room refuses queries on the main thread, as the app's executors avoid it. */
    private <T> T onIo(Callable<T> work) throws Exception {
        // A failure inside the query comes back from get wrapped in ExecutionException, which
        // fails the test.
        return io.submit(work).get();
    }

    private void run(Runnable work) throws Exception {
        io.submit(work).get();
    }

    /**
     * Observing forever gives Room an active observer, which starts the query. The loop sleeps and
     * idles the main looper up to 500 times, about five seconds, and returns the first non-null
     * value, or null if none arrives.
     */
    private <T> T await(LiveData<T> liveData) throws Exception {
        liveData.observeForever(value -> { });
        for (int i = 0; i < 500 && liveData.getValue() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return liveData.getValue();
    }

    /**
     * musicId is taken from the path's length, so equal paths get equal ids; for example, /m/a.mp3
     * gives 8.
     */
    private static MusicInPlayListEntry song(int playListId, String path, String art) {
        MusicInPlayListEntry entry = new MusicInPlayListEntry();
        entry.setPlayListId(playListId);
        entry.setPath(path);
        entry.setArtPath(art);
        entry.setMusicId(path.length());
        return entry;
    }

    private static FavoriteMusicEntry favorite(String path, int musicId) {
        FavoriteMusicEntry entry = new FavoriteMusicEntry();
        entry.setPath(path);
        entry.setMusicId(musicId);
        return entry;
    }

    @Test
    public void playlists_countTheirSongsAndRemoveThemPerPlaylist() throws Exception {
        PlayListMusicEntry rock = new PlayListMusicEntry();
        rock.setPlayListTitle("Rock");
        PlayListMusicEntry empty = new PlayListMusicEntry();
        empty.setPlayListTitle("Empty");
        // insert returns a boxed Long row id; casting through long unboxes it before narrowing to
        // int.
        int rockId = (int) (long) onIo(() -> db.playListMusicDao().insert(rock));
        int emptyId = (int) (long) onIo(() -> db.playListMusicDao().insert(empty));
        MusicInPlayListDao songs = db.musicInPlayListDao();
        // The third song repeats rock's /m/a.mp3, so insertAll returns -1 for it, the value Room
        // gives for an ignored conflict.
        long[] ids = onIo(() -> songs.insertAll(Arrays.asList(
                song(rockId, "/m/a.mp3", "/art/a"), song(rockId, "/m/b.mp3", "/art/b"),
                song(rockId, "/m/a.mp3", "/art/a"), song(emptyId, "/m/c.mp3", null))));
        assertEquals("the same song twice in one playlist is ignored", -1, ids[2]);
        // Empty loses its only song, so its count becomes 0.
        run(() -> songs.deleteMusicInPlayList(emptyId, Collections.singletonList("/m/c.mp3")));

        // Empty comes first in this result; with no songs its count is 0 and its art path null.
        // Rock counts 2 because the duplicate was ignored.
        List<PlayListCount> counts = await(db.playListMusicDao().getPlayListCount());
        assertEquals(2, counts.size());
        assertEquals("Empty", counts.get(0).getPlayListTitle());
        assertEquals(0, counts.get(0).getCount());
        assertNull(counts.get(0).getArtPath());
        assertEquals(rockId, counts.get(1).getPlayListId());
        assertEquals(2, counts.get(1).getCount());

        // Deleting by playlist id and path removes only rock's a.mp3, leaving b.mp3.
        run(() -> songs.deleteMusicInPlayList(rockId, Collections.singletonList("/m/a.mp3")));
        List<MusicInPlayListEntry> left = onIo(() -> songs.getListMusicInPlayList(rockId));
        assertEquals(1, left.size());
        assertEquals("/m/b.mp3", left.get(0).getPath());

        // The rename is checked by looking the playlist up under its new title.
        run(() -> db.playListMusicDao().updateTitle("Classic rock", rockId));
        assertEquals(1, onIo(() -> db.playListMusicDao().getPlayListByTitle("Classic rock")).size());
        // Rock's song rows are deleted before its playlist row. With Empty's song already gone,
        // the song table ends up empty.
        run(() -> songs.deleteAllByPlayListId(rockId));
        run(() -> db.playListMusicDao().delete(rockId));
        assertNull(onIo(() -> db.playListMusicDao().getPlayListById(rockId)));
        assertTrue(onIo(() -> songs.getAllDataInDatabase()).isEmpty());
    }

    @Test
    public void renamedSong_movesItsPlaylistAndFavoriteRows() throws Exception {
        PlayListMusicEntry list = new PlayListMusicEntry();
        list.setPlayListTitle("Mix");
        int listId = (int) (long) onIo(() -> db.playListMusicDao().insert(list));
        run(() -> db.musicInPlayListDao().insertAll(Collections.singletonList(song(listId, "/m/old.mp3", null))));
        run(() -> db.favoriteMusicDao().insert(favorite("/m/old.mp3", 7)));

        // The two DAOs take the paths in opposite order: the playlist one takes the old path and
        // then the new, while the favourite one takes the new path and then the old.
        run(() -> db.musicInPlayListDao().updatePathAndMusicId("/m/old.mp3", "/m/new.mp3", 9));
        run(() -> db.favoriteMusicDao().updatePathAndMusicId("/m/new.mp3", "/m/old.mp3", 9));

        MusicInPlayListEntry moved = onIo(() -> db.musicInPlayListDao().getListMusicInPlayList(listId)).get(0);
        assertEquals("/m/new.mp3", moved.getPath());
        assertEquals(9, moved.getMusicId());
        // The old favourite path no longer has a row, and getFavoriteByPath returns null for it.
        assertNull(onIo(() -> db.favoriteMusicDao().getFavoriteByPath("/m/old.mp3")));
        assertEquals(9, onIo(() -> db.favoriteMusicDao().getFavoriteByPath("/m/new.mp3")).getMusicId());
    }

    @Test
    public void favorites_arePathUniqueAndDeletedByPath() throws Exception {
        FavoriteMusicDao favorites = db.favoriteMusicDao();
        // Two inserts of the same path leave one row holding musicId 2, the value from the later
        // insert.
        run(() -> favorites.insert(favorite("/m/a.mp3", 1)));
        run(() -> favorites.insert(favorite("/m/a.mp3", 2)));
        // insertAll ignores the conflict on /m/a.mp3 and reports -1, but it still adds b and c.
        long[] ids = onIo(() -> favorites.insertAll(Arrays.asList(favorite("/m/a.mp3", 3), favorite("/m/b.mp3", 4),
                favorite("/m/c.mp3", 5))));
        assertEquals("insertAll keeps an existing favourite", -1, ids[0]);
        assertEquals("insert replaces the row of the same path", 2,
                onIo(() -> favorites.getFavoriteByPath("/m/a.mp3")).getMusicId());

        // Deleting a list of paths removes a and b. Deleting a path with no row changes nothing,
        // and only c is left.
        run(() -> favorites.deleteByListPath(Arrays.asList("/m/a.mp3", "/m/b.mp3")));
        run(() -> favorites.deleteByPath("/m/none.mp3"));
        List<FavoriteMusicEntry> left = onIo(favorites::getListFavorite);
        assertEquals(1, left.size());
        assertEquals("/m/c.mp3", left.get(0).getPath());
    }

    @Test
    public void hiddenFolders_arePathUniqueAndShownAgainByPath() throws Exception {
        List<HideVideoFolderFromScanEntry> video = new ArrayList<>();
        // /v/one appears twice in the list, but only two rows are stored.
        for (String path : new String[]{"/v/one", "/v/two", "/v/one"}) {
            HideVideoFolderFromScanEntry entry = new HideVideoFolderFromScanEntry();
            entry.setPath(path);
            // The bucket id is derived from the path's hashCode only to give each row a value.
            entry.setBucketId(String.valueOf(path.hashCode()));
            video.add(entry);
        }
        run(() -> db.hideVideoFolderFromScanDao().insertAll(video));
        assertEquals(2, onIo(() -> db.hideVideoFolderFromScanDao().getListFolderHide()).size());
        // deleteMultiple matches rows by path, so /v/two remains.
        run(() -> db.hideVideoFolderFromScanDao().deleteMultiple(Collections.singletonList("/v/one")));
        List<HideVideoFolderFromScanEntry> leftVideo = onIo(() -> db.hideVideoFolderFromScanDao().getListFolderHide());
        assertEquals(1, leftVideo.size());
        assertEquals("/v/two", leftVideo.get(0).getPath());

        HideMusicFolderFromScanEntry music = new HideMusicFolderFromScanEntry();
        music.setPath("/m/folder");
        run(() -> db.hideMusicFolderFromScanDao().insertAll(Collections.singletonList(music)));
        assertEquals("music and video hide lists are apart", 1,
                onIo(() -> db.hideMusicFolderFromScanDao().getListFolderHide()).size());
        run(() -> db.hideMusicFolderFromScanDao().deleteMultiple(Collections.singletonList("/m/folder")));
        assertTrue(onIo(() -> db.hideMusicFolderFromScanDao().getListFolderHide()).isEmpty());
    }

    @Test
    public void searchHistory_keepsOneRowPerKeywordNewestFirst() throws Exception {
        // cat is inserted at 100 and again at 200, and the second row replaces the first. The
        // history then holds dog at 300 and cat at 200, newest first.
        long[] times = {100, 300, 200};
        String[] words = {"cat", "dog", "cat"};
        for (int i = 0; i < words.length; i++) {
            SearchVideoHistoryEntry entry = new SearchVideoHistoryEntry();
            entry.setSearchKeyWord(words[i]);
            entry.setTimeAdded(times[i]);
            run(() -> db.searchVideoHistoryDao().insert(entry));
        }
        List<SearchVideoHistoryEntry> history = await(db.searchVideoHistoryDao().getAllSearchKeyWordHistory());
        assertEquals(2, history.size());
        assertEquals("dog", history.get(0).getSearchKeyWord());
        assertEquals(200, history.get(1).getTimeAdded());

        // The delete takes the row id read back from the query, not the key word.
        int dogId = history.get(0).getId();
        run(() -> db.searchVideoHistoryDao().delete(dogId));
        // The music search entry goes into its own table. After dog is deleted, video history
        // holds only cat and music history holds only song.
        SearchMusicHistoryEntry music = new SearchMusicHistoryEntry();
        music.setSearchKeyWord("song");
        run(() -> db.searchMusicHistoryDao().insert(music));
        assertEquals(1, await(db.searchVideoHistoryDao().getAllSearchKeyWordHistory()).size());
        assertEquals(1, await(db.searchMusicHistoryDao().getAllSearchKeyWordHistory()).size());
    }

    @Test
    public void privateFolder_findsAndForgetsRowsByPrivatePath() throws Exception {
        List<PrivateFolderEntry> entries = new ArrayList<>();
        for (String name : new String[]{"a.mp4", "b.mp4"}) {
            PrivateFolderEntry entry = new PrivateFolderEntry();
            entry.setPath("/DCIM/" + name);
            // Lookups and deletes match on the private path, and a lookup returns the row with its
            // original path.
            entry.setPrivatePath("/VideoPlayer/.private/" + name);
            entries.add(entry);
        }
        run(() -> db.privateFolderDao().insertAll(entries));
        // A path with no row is skipped, so only b's row comes back.
        List<PrivateFolderEntry> found = onIo(() -> db.privateFolderDao()
                .getListPrivateVideo(Arrays.asList("/VideoPlayer/.private/b.mp4", "/elsewhere.mp4")));
        assertEquals(1, found.size());
        assertEquals("/DCIM/b.mp4", found.get(0).getPath());

        // Deleting b's private path leaves a's row untouched.
        run(() -> db.privateFolderDao().deleteMultiple(Collections.singletonList("/VideoPlayer/.private/b.mp4")));
        assertTrue(onIo(() -> db.privateFolderDao()
                .getListPrivateVideo(Collections.singletonList("/VideoPlayer/.private/b.mp4"))).isEmpty());
        assertEquals(1, onIo(() -> db.privateFolderDao()
                .getListPrivateVideo(Collections.singletonList("/VideoPlayer/.private/a.mp4"))).size());
    }

    @Test
    public void videoHistory_keepsTheLatestProgressPerVideo() throws Exception {
        // The same video id and path are inserted twice with a growing seen duration. One row
        // remains, holding 5000, so the later insert replaces the earlier one.
        for (long seen : new long[]{1000, 5000}) {
            VideoHistoryEntry entry = new VideoHistoryEntry();
            entry.setVideoId(42);
            entry.setVideoPath("/v/a.mp4");
            entry.setDuration(10000);
            entry.setSeenDuration(seen);
            run(() -> db.videoHistoryDao().insert(entry));
        }
        List<VideoHistoryEntry> history = onIo(() -> db.videoHistoryDao().queryVideoHistory());
        assertEquals(1, history.size());
        assertEquals(5000, history.get(0).getSeenDuration());
    }
}
