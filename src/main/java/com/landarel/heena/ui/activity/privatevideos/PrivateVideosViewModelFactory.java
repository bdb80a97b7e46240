/*
 * A factory that gives PrivateVideosViewModel the Repository it was built with, since the default
 * factory cannot supply constructor arguments.
 */
package com.landarel.heena.ui.activity.privatevideos;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.landarel.heena.data.Repository;

public class PrivateVideosViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private Repository mRepository;

    public PrivateVideosViewModelFactory(Repository repository) {
        mRepository = repository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Ignores modelClass and always builds a PrivateVideosViewModel, cast to whatever type was
        // requested.
        return (T) new PrivateVideosViewModel(mRepository);
    }
}
