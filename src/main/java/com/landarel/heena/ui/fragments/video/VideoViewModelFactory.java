package com.landarel.heena.ui.fragments.video;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.landarel.heena.data.Repository;

/**
 * Builds a VideoViewModel around the repository given to the constructor, so a ViewModelProvider
 * can create it.
 */
public class VideoViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private Repository mRepository;

    public VideoViewModelFactory(Repository repository) {
        mRepository = repository;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // modelClass is never read, so each call returns a new VideoViewModel sharing the one
        // stored repository.
        return (T) new VideoViewModel(mRepository);
    }
}
