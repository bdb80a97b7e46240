/*
 * Tests the playlist sheet and the playlist screen against a real data layer set up by
 * DataLayerRule. Songs are added, loaded through the repository and put into playlists and
 * favourites before any UI is built. Because the data arrives asynchronously, each test loops,
 * idling the main looper and sleeping, until the expected rows appear or about five seconds pass.
 */
package com.landarel.heena.ui.dialogs.playlist;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.landarel.heena.R;
import com.landarel.heena.data.DataLayerRule;
import com.landarel.heena.data.model.MediaDataInfo;
import com.landarel.heena.data.model.PlayListCount;
import com.landarel.heena.ui.activity.detailplaylist.DetailPlayListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PlaylistBottomSheetDialogTest {
    @Rule
    public DataLayerRule device = new DataLayerRule();

    @Test
    public void sheetListsPlaylistsAndCountsFavouritesFromTheDatabase() throws Exception {
        device.addSong("Music/a.mp3");
        device.addSong("Music/b.mp3");
        device.repository.loadMusicInDevice();
        device.sync();
        List<MediaDataInfo> songs = device.repository.getMusics().getValue();
        // Both playlists get both songs; the callback is ignored here.
        device.repository.createPlayListAndAddMusicToPlayList("Road", songs, (name, existed) -> { });
        device.repository.createPlayListAndAddMusicToPlayList("Home", songs, (name, existed) -> { });
        // Only the first song is favourited, so the favourites count must read 1.
        device.repository.addMusicToFavorite(Collections.singletonList(songs.get(0)));
        device.sync();

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PlaylistBottomSheetDialog sheet = PlaylistBottomSheetDialog.newInstance(null);
        sheet.show(activity.getSupportFragmentManager(), PlaylistBottomSheetDialog.TAG);
        RecyclerView playlists = null;
        // Runs at most 500 rounds of idle plus a 10 ms sleep. It stops once the sheet's view
        // exists and its playlist list has at least the two playlists created above.
        for (int i = 0; i < 500 && (playlists == null || playlists.getAdapter().getItemCount() < 2); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
            if (sheet.getView() != null) playlists = sheet.getView().findViewById(R.id.rv_playlist);
        }

        assertEquals(2, playlists.getAdapter().getItemCount());
        TextView favourites = sheet.getView().findViewById(R.id.txt_favorite_count);
        // The count is shown as the number, a space, then the "songs" string, for example "1
        // songs".
        assertEquals("1 " + activity.getString(R.string.songs), favourites.getText().toString());
    }

    @Test
    public void playlistScreenRestoredWithANewViewModelStillShowsItsPlaylist() throws Exception {
        device.addSong("Music/a.mp3");
        device.repository.loadMusicInDevice();
        device.sync();
        device.repository.createPlayListAndAddMusicToPlayList("Road", device.repository.getMusics().getValue(), (name, existed) -> { });
        // Waits until the playlist count list is non-empty and takes its first entry, "Road", to
        // pass to the screen.
        PlayListCount road = device.await(device.repository.getPlayListCountInDatabase(), list -> !list.isEmpty()).get(0);

        device.runMusicBrowser();
        // saved state but a new ViewModel, as after the process was killed in the background
        Intent intent = new Intent(device.app, DetailPlayListActivity.class).putExtra(DetailPlayListActivity.EXT_PLAY_LIST_ITEM, road);
        // Passing a Bundle to setup makes the activity take the restore path with a fresh
        // ViewModel, so the title and songs must come from the intent's playlist extra.
        DetailPlayListActivity screen = Robolectric.buildActivity(DetailPlayListActivity.class, intent).setup(new Bundle()).get();
        RecyclerView songs = screen.findViewById(R.id.rv_play_list);
        // Waits until the playlist's single song has reached the list's adapter.
        for (int i = 0; i < 500 && songs.getAdapter().getItemCount() < 1; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }

        assertEquals("Road", ((TextView) screen.findViewById(R.id.txt_playlist_title)).getText().toString());
        assertEquals(1, songs.getAdapter().getItemCount());
    }
}
