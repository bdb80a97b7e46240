/*
 * Builds SetEnterPinViewModel with the given Repository. create ignores modelClass and casts, so
 * it only fits requests for that view model class.
 */
package com.landarel.heena.ui.activity.setenterpin;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.landarel.heena.data.Repository;

public class SetEnterPinViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private Repository mRepository;

    public SetEnterPinViewModelFactory(Repository repository) {
        mRepository = repository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new SetEnterPinViewModel(mRepository);
    }
}
