/*
 * Creates FolderVideoViewModel from a repository supplied at construction, for ViewModelProviders.
 */
package com.landarel.heena.ui.fragments.foldervideo;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.landarel.heena.data.Repository;

public class FolderVideoViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private Repository mRepository;

    public FolderVideoViewModelFactory(Repository repository) {
        mRepository = repository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClas) {
        // The requested class is ignored and the unchecked cast succeeds, so asking for any other
        // class fails with ClassCastException at the caller.
        return (T) new FolderVideoViewModel(mRepository);
    }
}
