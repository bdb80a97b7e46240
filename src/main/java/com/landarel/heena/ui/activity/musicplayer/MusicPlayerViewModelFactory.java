package com.landarel.heena.ui.activity.musicplayer;

import androidx.lifecycle.a0;
import androidx.lifecycle.b0;

import com.landarel.heena.data.Repository;

/**
 * Ignores the requested class and always builds a MusicPlayerViewModel around the given
 * repository.
 */
public class MusicPlayerViewModelFactory extends b0.d_2 {

    private Repository mRepository;

    public MusicPlayerViewModelFactory(Repository repository) {
        mRepository = repository;
    }

    @Override
    public <T extends a0> T create(Class<T> modelClass) {
        return (T) new MusicPlayerViewModel(mRepository);
    }
}
