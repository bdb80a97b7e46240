/*
 * Builds MusicPlayerViewModel with the given Repository, because it has no no-argument
 * constructor. create ignores modelClass and always returns that type, cast to T.
 */
package com.landarel.heena.ui.activity.musicplayer;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.landarel.heena.data.Repository;

public class MusicPlayerViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    private Repository mRepository;

    public MusicPlayerViewModelFactory(Repository repository) {
        mRepository = repository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new MusicPlayerViewModel(mRepository);
    }
}
