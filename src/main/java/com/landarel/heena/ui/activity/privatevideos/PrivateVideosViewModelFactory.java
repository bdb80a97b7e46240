package com.landarel.heena.ui.activity.privatevideos;

import androidx.lifecycle.a0;
import androidx.lifecycle.b0;

import com.landarel.heena.data.Repository;

/**
 * Ignores modelClass and always builds PrivateVideosViewModel with the stored repository. The cast
 * is unchecked.
 */
public class PrivateVideosViewModelFactory extends b0.d_2 {
    private Repository mRepository;

    public PrivateVideosViewModelFactory(Repository repository) {
        mRepository = repository;
    }

    @Override
    public <T extends a0> T create(Class<T> modelClass) {
        return (T) new PrivateVideosViewModel(mRepository);
    }
}
