package com.landarel.heena.ui.activity.videoplayer;

import androidx.lifecycle.a0;
import androidx.lifecycle.b0;

import com.landarel.heena.data.Repository;

public class VideoPlayerViewModelFactory extends b0.d_2 {

    private Repository mRepository;

    public VideoPlayerViewModelFactory(Repository repository) {
        mRepository = repository;
    }

    /**
     * Ignores modelClass and always builds VideoPlayerViewModel, so this factory only suits
     * requests for that class.
     */
    @Override
    public <T extends a0> T create(Class<T> modelClass) {
        //noinspection unchecked
        return (T) new VideoPlayerViewModel(mRepository);
    }
}
