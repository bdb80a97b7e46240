/*
 * Builds a TabMusicViewModel around the repository given to the constructor, so a
 * ViewModelProvider can create it.
 */
package com.landarel.heena.ui.fragments.tabmusic;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.landarel.heena.data.Repository;

public class TabMusicViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private Repository mRepository;

    public TabMusicViewModelFactory(Repository repository) {
        mRepository = repository;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // modelClass is never read, so each call returns a new TabMusicViewModel sharing the one
        // stored repository.
        return (T) new TabMusicViewModel(mRepository);
    }
}
