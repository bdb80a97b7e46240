/*
 * Factory that builds a SearchMusicViewModel around the Repository it was given, so
 * ViewModelProvider can create a view model that needs a constructor argument.
 */
package com.landarel.heena.ui.activity.searchmusic;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.landarel.heena.data.Repository;

public class SearchMusicViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private Repository mRepository;

    public SearchMusicViewModelFactory(Repository repository) {
        mRepository = repository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is not consulted; each call returns a new SearchMusicViewModel, and the cast
        // is unchecked.
        return (T) new SearchMusicViewModel(mRepository);
    }
}
