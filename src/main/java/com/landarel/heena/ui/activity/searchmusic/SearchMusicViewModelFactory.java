package com.landarel.heena.ui.activity.searchmusic;

import androidx.lifecycle.a0;
import androidx.lifecycle.b0;

import com.landarel.heena.data.Repository;

public class SearchMusicViewModelFactory extends b0.d_2 {
    private Repository mRepository;

    public SearchMusicViewModelFactory(Repository repository) {
        mRepository = repository;
    }

    /**
     * Always returns a SearchMusicViewModel whatever modelClass asks for; the cast is unchecked.
     */
    @Override
    public <T extends a0> T create(Class<T> modelClass) {
        return (T) new SearchMusicViewModel(mRepository);
    }
}
