package com.landarel.heena.ui.fragments.music;

import androidx.lifecycle.a0;
import androidx.lifecycle.b0;

import com.landarel.heena.data.Repository;

public class MusicViewModelFactory extends b0.d_2 {

    private Repository mRepository;

    public MusicViewModelFactory(Repository repository) {
        mRepository = repository;
    }

    @Override
    public <T extends a0> T create(Class<T> modelClass) {
        return (T) new MusicViewModel(mRepository);
    }
}
