/*
 * Builds view models for ViewModelProvider, all sharing one repository. modelClass is not
 * consulted: every request yields a new DetailPlayListViewModel, unchecked-cast to T.
 */
package com.landarel.heena.ui.activity.detailplaylist;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.landarel.heena.data.Repository;

public class DetailPlayListViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private Repository mRepository;

    public DetailPlayListViewModelFactory(Repository repository) {
        this.mRepository = repository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new DetailPlayListViewModel(mRepository);
    }
}
