package com.landarel.heena.ui.dialogs.playlist;

import android.app.Application;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.landarel.heena.R;
import com.landarel.heena.data.DataLayerRule;
import com.landarel.heena.data.model.MediaDataInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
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
        device.repository.createPlayListAndAddMusicToPlayList("Road", songs, (name, existed) -> { });
        device.repository.createPlayListAndAddMusicToPlayList("Home", songs, (name, existed) -> { });
        device.repository.addMusicToFavorite(Collections.singletonList(songs.get(0)));
        device.sync();

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PlaylistBottomSheetDialog sheet = PlaylistBottomSheetDialog.newInstance(null);
        sheet.show(activity.getSupportFragmentManager(), PlaylistBottomSheetDialog.TAG);
        RecyclerView playlists = null;
        for (int i = 0; i < 500 && (playlists == null || playlists.getAdapter().getItemCount() < 2); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
            if (sheet.getView() != null) playlists = sheet.getView().findViewById(R.id.rv_playlist);
        }

        assertEquals(2, playlists.getAdapter().getItemCount());
        TextView favourites = sheet.getView().findViewById(R.id.txt_favorite_count);
        assertEquals("1 " + activity.getString(R.string.songs), favourites.getText().toString());
    }
}
