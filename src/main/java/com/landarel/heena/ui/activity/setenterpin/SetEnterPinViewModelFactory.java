package com.landarel.heena.ui.activity.setenterpin;

import androidx.lifecycle.a0;
import androidx.lifecycle.b0;

import com.landarel.heena.data.Repository;

public class SetEnterPinViewModelFactory extends b0.d_2 {
    private Repository mRepository;

    public SetEnterPinViewModelFactory(Repository repository) {
        mRepository = repository;
    }

    /**
     * Always builds a SetEnterPinViewModel, whatever class is requested. The cast is unchecked.
     */
    @Override
    public <T extends a0> T create(Class<T> modelClass) {
        return (T) new SetEnterPinViewModel(mRepository);
    }
}
