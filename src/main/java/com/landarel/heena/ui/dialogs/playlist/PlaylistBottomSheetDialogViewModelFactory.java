/*
 * Creates the playlist sheet's ViewModel with the repository given to the constructor. The
 * requested class is not checked; the new PlaylistBottomSheetDialogViewModel is cast to T.
 */
package com.landarel.heena.ui.dialogs.playlist;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.landarel.heena.data.Repository;

public class PlaylistBottomSheetDialogViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private Repository mRepository;

    public PlaylistBottomSheetDialogViewModelFactory(Repository repository) {
        this.mRepository = repository;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {

        return (T) new PlaylistBottomSheetDialogViewModel(mRepository);
    }
}
