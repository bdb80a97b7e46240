/*
 * Creates ManageScanMusicViewModel from the repository it was given, for ViewModelProviders.
 */
package com.landarel.heena.ui.fragments.managescanmusic;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.landarel.heena.data.Repository;

public class ManageScanMusicViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    private Repository mRepository;

    public ManageScanMusicViewModelFactory(Repository repository) {
        mRepository = repository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // The class argument is not checked, so any requested type gets this view model through an
        // unchecked cast.
        return (T) new ManageScanMusicViewModel(mRepository);
    }
}
