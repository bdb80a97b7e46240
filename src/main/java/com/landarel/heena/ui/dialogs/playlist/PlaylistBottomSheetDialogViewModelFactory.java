package com.landarel.heena.ui.dialogs.playlist;

import androidx.annotation.NonNull;
import androidx.lifecycle.a0;
import androidx.lifecycle.b0;

import com.landarel.heena.data.Repository;

public class PlaylistBottomSheetDialogViewModelFactory extends b0.d_2 {
    private Repository mRepository;

    public PlaylistBottomSheetDialogViewModelFactory(Repository repository) {
        this.mRepository = repository;
    }

    @NonNull
    @Override
    public <T extends a0> T create(@NonNull Class<T> modelClass) {

        // modelClass is not checked; this always builds PlaylistBottomSheetDialogViewModel,
        // whatever class is requested.
        return (T) new PlaylistBottomSheetDialogViewModel(mRepository);
    }
}
