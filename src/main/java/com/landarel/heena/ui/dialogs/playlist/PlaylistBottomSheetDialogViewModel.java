/*
 * Exposes the repository's favourite entries and playlist counts as LiveData for the playlist
 * bottom sheet. It holds no state besides the repository and passes each getter straight through.
 */
package com.landarel.heena.ui.dialogs.playlist;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.landarel.heena.data.Repository;
import com.landarel.heena.data.database.FavoriteMusicEntry;
import com.landarel.heena.data.model.PlayListCount;

import java.util.List;

public class PlaylistBottomSheetDialogViewModel extends ViewModel {
    private Repository mRepository;

    public PlaylistBottomSheetDialogViewModel(Repository repository) {
        this.mRepository = repository;
    }

    public LiveData<List<FavoriteMusicEntry>> getListFavorite() {
        return mRepository.getListFavoriteInDatabase();
    }

    public LiveData<List<PlayListCount>> getPlaylists() {
        return mRepository.getPlayListCountInDatabase();
    }
}
