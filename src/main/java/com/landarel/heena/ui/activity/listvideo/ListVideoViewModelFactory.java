package com.landarel.heena.ui.activity.listvideo;

import androidx.lifecycle.a0;
import androidx.lifecycle.b0;

import com.landarel.heena.data.Repository;

public class ListVideoViewModelFactory extends b0.d_2 {

    private Repository mRepository;

    public ListVideoViewModelFactory(Repository repository) {
        mRepository = repository;
    }

    /**
     * Ignores modelClass and always builds a ListVideoViewModel, so use this factory only for that
     * class.
     */
    @Override
    public <T extends a0> T create(Class<T> modelClass) {
        return (T) new ListVideoViewModel(mRepository);
    }
}
