package com.landarel.heena.ui.activity.listmusic;

import androidx.lifecycle.a0;
import androidx.lifecycle.b0;

import com.landarel.heena.data.Repository;

public class ListMusicViewModelFactory extends b0.d_2 {

    private Repository mRepository;

    public ListMusicViewModelFactory(Repository repository) {
        mRepository = repository;
    }

    /**
     * Ignores modelClass and always builds a ListMusicViewModel, so use this factory only for that
     * class.
     */
    @Override
    public <T extends a0> T create(Class<T> modelClass) {
        return (T) new ListMusicViewModel(mRepository);
    }
}
