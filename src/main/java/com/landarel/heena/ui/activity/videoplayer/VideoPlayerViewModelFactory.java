/*
 * Supplies VideoPlayerViewModel instances built around the repository passed in; create ignores
 * the requested class and always returns a VideoPlayerViewModel cast to it.
 */
package com.landarel.heena.ui.activity.videoplayer;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.landarel.heena.data.Repository;

public class VideoPlayerViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    private Repository mRepository;

    public VideoPlayerViewModelFactory(Repository repository) {
        mRepository = repository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        //noinspection unchecked
        return (T) new VideoPlayerViewModel(mRepository);
    }
}
