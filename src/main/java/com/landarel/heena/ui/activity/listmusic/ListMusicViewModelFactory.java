/*
 * Creates a ListMusicViewModel around the stored Repository whatever class is requested. Because
 * of the unchecked cast, asking for another ViewModel type fails only where the result is used.
 */
package com.landarel.heena.ui.activity.listmusic;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.landarel.heena.data.Repository;

public class ListMusicViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    private Repository mRepository;

    public ListMusicViewModelFactory(Repository repository) {
        mRepository = repository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new ListMusicViewModel(mRepository);
    }
}
