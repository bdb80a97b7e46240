package com.landarel.heena.ui.activity.detailplaylist;

import androidx.lifecycle.a0;
import androidx.lifecycle.b0;

import com.landarel.heena.data.Repository;

public class DetailPlayListViewModelFactory extends b0.d_2 {
    private Repository mRepository;

    public DetailPlayListViewModelFactory(Repository repository) {
        this.mRepository = repository;
    }

    /**
     * modelClass is ignored. Every request gets a DetailPlayListViewModel, cast to T without a
     * check.
     */
    @Override
    public <T extends a0> T create(Class<T> modelClass) {
        return (T) new DetailPlayListViewModel(mRepository);
    }
}
