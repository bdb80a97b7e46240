/*
 * Builds a MusicViewModel around the given Repository, letting ViewModelProvider create a view
 * model whose constructor needs an argument.
 */
package com.landarel.heena.ui.fragments.music;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.landarel.heena.data.Repository;

public class MusicViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    private Repository mRepository;

    public MusicViewModelFactory(Repository repository) {
        mRepository = repository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is ignored and the result is an unchecked cast, so this factory only suits
        // requests for MusicViewModel.
        return (T) new MusicViewModel(mRepository);
    }
}
