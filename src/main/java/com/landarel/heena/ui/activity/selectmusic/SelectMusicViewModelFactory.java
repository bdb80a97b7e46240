/*
 * Supplies ViewModelProvider with SelectMusicViewModel instances built on the Repository given at
 * construction.
 */
package com.landarel.heena.ui.activity.selectmusic;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.landarel.heena.data.Repository;

public class SelectMusicViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    private Repository mRepository;

    public SelectMusicViewModelFactory(Repository repository) {
        this.mRepository = repository;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // modelClass is not inspected; every call builds a new SelectMusicViewModel, which starts
        // observing the repository's song lists at once.
        return (T) new SelectMusicViewModel(mRepository);
    }
}
