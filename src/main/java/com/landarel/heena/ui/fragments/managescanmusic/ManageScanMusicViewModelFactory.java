package com.landarel.heena.ui.fragments.managescanmusic;

import androidx.lifecycle.a0;
import androidx.lifecycle.b0;

import com.landarel.heena.data.Repository;

public class ManageScanMusicViewModelFactory extends b0.d_2 {

    private Repository mRepository;

    public ManageScanMusicViewModelFactory(Repository repository) {
        mRepository = repository;
    }

    @Override
    public <T extends a0> T create(Class<T> modelClass) {
        // Ignores modelClass and always builds a ManageScanMusicViewModel, so request only that
        // class.
        return (T) new ManageScanMusicViewModel(mRepository);
    }
}
