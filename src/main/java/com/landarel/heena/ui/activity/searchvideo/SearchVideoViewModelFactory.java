/*
 * Supplies ViewModelProvider with SearchVideoViewModel instances built on the Repository given at
 * construction.
 */
package com.landarel.heena.ui.activity.searchvideo;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.landarel.heena.data.Repository;

public class SearchVideoViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    private Repository mRepository;

    public SearchVideoViewModelFactory(Repository repository) {
        this.mRepository = repository;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // The requested class is not inspected; every call returns a new SearchVideoViewModel cast
        // to T.
        return (T) new SearchVideoViewModel(mRepository);
    }
}
