/*
 * Creates ManageScanVideoViewModel from the repository it was given, for ViewModelProviders.
 */
package com.landarel.heena.ui.fragments.managescanvideo;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.landarel.heena.data.Repository;

public class ManageScanVideoViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    private Repository mRepository;

    public ManageScanVideoViewModelFactory(Repository repository) {
        mRepository = repository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Whatever class is requested, this view model is returned through an unchecked cast; the
        // cast fails at the caller for any other type.
        return (T) new ManageScanVideoViewModel(mRepository);
    }
}
