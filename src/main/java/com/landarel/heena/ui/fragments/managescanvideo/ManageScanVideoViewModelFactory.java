package com.landarel.heena.ui.fragments.managescanvideo;

import androidx.lifecycle.a0;
import androidx.lifecycle.b0;

import com.landarel.heena.data.Repository;

public class ManageScanVideoViewModelFactory extends b0.d_2 {

    private Repository mRepository;

    public ManageScanVideoViewModelFactory(Repository repository) {
        mRepository = repository;
    }

    @Override
    public <T extends a0> T create(Class<T> modelClass) {
        // Ignores modelClass and always builds a ManageScanVideoViewModel, so request only that
        // class.
        return (T) new ManageScanVideoViewModel(mRepository);
    }
}
