/*
 * Builds FolderMusicViewModel instances with the repository given at construction, whatever
 * ViewModel class is requested.
 */
package com.landarel.heena.ui.fragments.foldermusic;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.landarel.heena.data.Repository;

public class FolderMusicViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private Repository mRepository;

    public FolderMusicViewModelFactory(Repository repository) {
        mRepository = repository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new FolderMusicViewModel(mRepository);
    }
}
