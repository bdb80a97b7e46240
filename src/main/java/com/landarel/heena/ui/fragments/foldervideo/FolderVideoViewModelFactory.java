package com.landarel.heena.ui.fragments.foldervideo;

import androidx.lifecycle.a0;
import androidx.lifecycle.b0;

import com.landarel.heena.data.Repository;

public class FolderVideoViewModelFactory extends b0.d_2 {
    private Repository mRepository;

    public FolderVideoViewModelFactory(Repository repository) {
        mRepository = repository;
    }

    /**
     * Ignores modelClas and always builds a FolderVideoViewModel, so request only that class from
     * this factory.
     */
    @Override
    public <T extends a0> T create(Class<T> modelClas) {
        return (T) new FolderVideoViewModel(mRepository);
    }
}
