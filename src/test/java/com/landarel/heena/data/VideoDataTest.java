/*
 * Checks the video side of the repository on DataLayerRule's fake device. It covers folder listing
 * and hiding, sort settings inside a folder, and moving videos into and out of the private folder.
 * It also covers rename and delete, and search with keyword history. The helpers reload the folder
 * list, then the videos of one bucket, with a sync after each, so assertions read settled
 * LiveData. Where an action touches them, the test checks the files on disk, the Room tables,
 * AppManager's deleted-path list and a local broadcast.
 */
package com.landarel.heena.data;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.landarel.heena.AppManager;
import com.landarel.heena.data.database.PrivateFolderEntry;
import com.landarel.heena.data.database.SearchVideoHistoryEntry;
import com.landarel.heena.data.model.MediaDataInfo;
import com.landarel.heena.utilities.Constants;
import com.landarel.heena.utilities.GsonUtils;
import com.landarel.heena.utilities.SettingsHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class VideoDataTest {
    @Rule
    public DataLayerRule device = new DataLayerRule();

    private static List<String> names(List<MediaDataInfo> list) {
        List<String> names = new ArrayList<>();
        for (MediaDataInfo item : list) names.add(item.getDisplayName());
        return names;
    }

    /**
     * Reloads the folder list and finds a folder by display name. When the name is absent it fails
     * the test instead of returning null.
     */
    private MediaDataInfo folder(String name) throws Exception {
        device.repository.loadFolderVideoInDevice();
        device.sync();
        for (MediaDataInfo folder : device.repository.getFolderVideos().getValue()) {
            if (name.equals(folder.getBucketDisplayName())) return folder;
        }
        throw new AssertionError("no folder " + name);
    }

    /**
     * Looks up a folder by bucket id, not by path, and returns its videos' display names in the
     * repository's order.
     */
    private List<String> videosIn(String folderName) throws Exception {
        device.repository.loadVideoByBucketId(folder(folderName).getBucketId());
        device.sync();
        return names(device.repository.getVideosInFolder().getValue());
    }

    @Test
    public void folderListHasOneFolderPerBucketWithCountsAndLeavesHiddenFoldersOut() throws Exception {
        device.addVideo("Movies/a.mp4", 10, 1000, 1);
        device.addVideo("Movies/b.mp4", 10, 1000, 1);
        device.addVideo("Clips/c.mp4", 10, 1000, 1);
        device.addVideo("Secret/d.mp4", 10, 1000, 1);
        // folder("Secret") loads the list while Secret is still visible; the hide is applied after
        // that lookup.
        device.repository.showHideVideoFoldersFromScanList(Collections.singletonList(folder("Secret")), false);
        device.sync();

        // The visible folder list and the show/hide status list are both loaded before one sync.
        device.repository.loadFolderVideoInDevice();
        device.repository.loadVideoFoldersShowHideStatus();
        device.sync();
        List<MediaDataInfo> folders = device.repository.getFolderVideos().getValue();
        // Secret drops out, leaving Clips with one video and then Movies with two, in name order.
        assertEquals(2, folders.size());
        assertEquals("Clips", folders.get(0).getBucketDisplayName());
        assertEquals(1, folders.get(0).getNumberOfItems());
        assertEquals("Movies", folders.get(1).getBucketDisplayName());
        assertEquals(2, folders.get(1).getNumberOfItems());
        // A folder's path is the directory itself, not the path of one of its files.
        assertEquals(device.file("Movies").getPath(), folders.get(1).getPath());
        List<MediaDataInfo> status = device.repository.getVideoFoldersShowHideStatus().getValue();
        // The status list keeps all three folders, hidden ones included, and its last entry is the
        // one marked not shown.
        assertEquals(3, status.size());
        assertFalse(status.get(2).isShow());
    }

    @Test
    public void videosInFolderFollowTheSortSetting() throws Exception {
        // Size, duration and date differ for each file, so the sort types can give different
        // orders. d.mp4 sits in a subfolder and must not appear in the Movies list.
        device.addVideo("Movies/b.mp4", 300, 2000, 30);
        device.addVideo("Movies/a.mp4", 200, 3000, 10);
        device.addVideo("Movies/c.mp4", 100, 1000, 20);
        device.addVideo("Movies/Sub/d.mp4", 100, 1000, 20);
        // Each sort type is paired by index with its expected order. Here types 0 and 7 both give
        // a, b, c.
        int[] sortTypes = {0, 3, 4, 7};
        String[][] expected = {{"a.mp4", "b.mp4", "c.mp4"}, {"b.mp4", "c.mp4", "a.mp4"},
                {"c.mp4", "a.mp4", "b.mp4"}, {"a.mp4", "b.mp4", "c.mp4"}};
        for (int i = 0; i < sortTypes.length; i++) {
            SettingsHelper.setSortTypeListVideo(sortTypes[i]);
            assertEquals(Arrays.asList(expected[i]), videosIn("Movies"));
        }
        // The result is read with no sync in between, so sortVideoInFolder publishes the sorted
        // list at once. Comparator 1 gives c, b, a for these files.
        device.repository.sortVideoInFolder(device.repository.getVideosInFolder().getValue(), SettingsHelper.getSortComparator(1));
        assertEquals(Arrays.asList("c.mp4", "b.mp4", "a.mp4"), names(device.repository.getVideosInFolder().getValue()));
    }

    @Test
    public void lockMovesTheVideoIntoThePrivateFolderAndUnlockBringsItBack() throws Exception {
        // a.mp4 gets a 5000 ms duration so the test can check that the private copy keeps it.
        File video = device.addVideo("Movies/a.mp4", 10, 5000, 1);
        device.addVideo("Movies/b.mp4", 10, 1000, 1);
        device.repository.loadVideoByBucketId(folder("Movies").getBucketId());
        device.sync();
        // Index 0 is a.mp4, since the list is in name order.
        device.repository.lockVideosInPrivateFolder(Collections.singletonList(device.repository.getVideosInFolder().getValue().get(0)));
        device.sync();

        // The locked file keeps its name but moves under Constants.PATH_PRIVATE.
        File locked = new File(Constants.PATH_PRIVATE, "a.mp4");
        assertFalse(video.exists());
        assertTrue(locked.exists());
        // The folder's video list is updated by the lock call, without a reload.
        assertEquals(Collections.singletonList("b.mp4"), names(device.repository.getVideosInFolder().getValue()));
        // The Room row, looked up by its private path, records the original path in Movies.
        List<PrivateFolderEntry> rows = device.io(() -> device.db().privateFolderDao().getListPrivateVideo(Collections.singletonList(locked.getPath())));
        assertEquals(video.getPath(), rows.get(0).getPath());
        device.repository.loadVideosInPrivateFolder();
        device.sync();
        MediaDataInfo privateVideo = device.repository.getVideosInPrivateFolder().getValue().get(0);
        assertEquals(locked.getPath(), privateVideo.getPath());
        // The duration still reads 5000 after the move.
        assertEquals(5000, privateVideo.getDuration());

        // Unlock undoes each part of the lock. The file returns and the folder lists both videos
        // again. The private list and the Room row are emptied, and GsonUtils' stored private list
        // is empty too.
        device.repository.unlockVideosFromPrivateFolder(Collections.singletonList(privateVideo));
        device.sync();
        assertTrue(video.exists());
        assertFalse(locked.exists());
        assertEquals(Arrays.asList("a.mp4", "b.mp4"), videosIn("Movies"));
        assertTrue(device.repository.getVideosInPrivateFolder().getValue().isEmpty());
        assertTrue(device.io(() -> device.db().privateFolderDao().getListPrivateVideo(Collections.singletonList(locked.getPath()))).isEmpty());
        assertTrue(GsonUtils.getPrivateVideos().isEmpty());
    }

    @Test
    public void renameAndDeleteChangeTheFileAndItsMediaStoreRowAndTellThePlayer() throws Exception {
        File video = device.addVideo("Movies/a.mp4", 10, 1000, 1);
        device.addVideo("Movies/b.mp4", 10, 1000, 1);
        device.repository.loadVideoByBucketId(folder("Movies").getBucketId());
        device.sync();
        boolean[] renamed = {false};
        // The new name is given without an extension, and the file ends up as z.mp4.
        device.repository.renameVideo(device.repository.getVideosInFolder().getValue().get(0), "z", () -> renamed[0] = true);
        device.sync();
        assertTrue(renamed[0]);
        assertFalse(video.exists());
        assertTrue(device.file("Movies/z.mp4").exists());
        // The list is re-sorted by name after the rename, so z.mp4 now comes after b.mp4.
        assertEquals(Arrays.asList("b.mp4", "z.mp4"), names(device.repository.getVideosInFolder().getValue()));

        List<String> broadcasts = new ArrayList<>();
        // The receiver is registered on the app's LocalBroadcastManager for the list-video-deleted
        // action only.
        LocalBroadcastManager.getInstance(device.app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent.getAction());
            }
        }, new IntentFilter("com.landarel.heena.broadcast_action.list_video_deleted"));
        // Index 1 is z.mp4 after the rename.
        device.repository.deleteVideos(Collections.singletonList(device.repository.getVideosInFolder().getValue().get(1)));
        device.sync();
        assertFalse(device.file("Movies/z.mp4").exists());
        // The delete sends exactly one broadcast, and AppManager records the deleted file's path.
        assertEquals(1, broadcasts.size());
        assertEquals(Collections.singletonList(device.file("Movies/z.mp4").getPath()), AppManager.getInstance().getListVideoPathDeleted());
        assertEquals(Collections.singletonList("b.mp4"), names(device.repository.getVideosInFolder().getValue()));
    }

    @Test
    public void searchFindsVideosByNameAndKeepsTheKeyWordHistory() throws Exception {
        device.addVideo("Movies/Holiday Beach.mp4", 10, 1000, 1);
        device.addVideo("Movies/Work.mp4", 10, 1000, 1);
        List<String> heard = new ArrayList<>();
        // The callback gets the key word and the result count, so one match yields beach1. The
        // lower-case beach finds Holiday Beach.
        device.repository.searchVideo("beach", (key, list) -> heard.add(key + list.size()));
        device.sync();
        assertEquals(Collections.singletonList("Holiday Beach.mp4"), names(device.repository.getSearchVideoResult().getValue()));
        assertEquals(Collections.singletonList("beach1"), heard);

        device.repository.saveSearchVideoKeyWord("beach");
        device.repository.saveSearchVideoKeyWord("work");
        device.sync();
        // The pause makes the second save of beach get a later time than work's. History keeps one
        // row per key word with the newest first, so beach should lead.
        Thread.sleep(5);
        device.repository.saveSearchVideoKeyWord("beach");
        device.sync();
        // The history LiveData is refreshed by Room on its own threads, so await polls until the
        // expected two rows in the expected order appear.
        List<SearchVideoHistoryEntry> history = device.await(device.repository.getSearchVideoKeyWordHistory(), list -> list.size() == 2
                && list.get(0).getSearchKeyWord().equals("beach") && list.get(1).getSearchKeyWord().equals("work"));
        // Deleting the newest entry, beach, should leave only work.
        device.repository.deleteSearchVideoKeyWord(history.get(0));
        device.sync();
        device.await(device.repository.getSearchVideoKeyWordHistory(), list -> list.size() == 1);
    }
}
