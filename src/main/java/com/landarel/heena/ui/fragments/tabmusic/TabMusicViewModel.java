/*
 * Holds the repository passed in by its factory and adds no data or behaviour to BaseViewModel.
 */
package com.landarel.heena.ui.fragments.tabmusic;

import com.landarel.heena.data.Repository;
import com.landarel.heena.ui.base.BaseViewModel;

public class TabMusicViewModel extends BaseViewModel {
    private Repository mRepository;
    public TabMusicViewModel(Repository repository) {
        mRepository = repository;
    }

}
