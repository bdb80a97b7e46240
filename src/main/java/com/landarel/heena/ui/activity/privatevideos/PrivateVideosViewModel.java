/*
 * Passes the repository's list of private-folder videos to the UI and forwards sort, delete,
 * unlock and reload requests to the repository. The constructor subscribes a permanent observer to
 * the repository LiveData, and that observer re-posts each change into a separate MutableLiveData.
 * onCleared removes the observer, so the relay lives exactly as long as the view model. The view
 * model also holds the videos chosen for deletion or unlocking between screen actions.
 */
package com.landarel.heena.ui.activity.privatevideos;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.landarel.heena.data.Repository;
import com.landarel.heena.data.model.MediaDataInfo;
import com.landarel.heena.ui.base.BaseViewModel;
import com.landarel.heena.utilities.SettingsHelper;

import java.util.List;

public class PrivateVideosViewModel extends BaseViewModel {
    private Repository mRepository;
    private LiveData<List<MediaDataInfo>> mListVideosInPrivateFolder;
    public MutableLiveData<List<MediaDataInfo>> mListVideosInPrivateFolderToDisplay;
    private List<MediaDataInfo> mListVideoToDelete;
    private List<MediaDataInfo> mListVideoToUnlocks;

    public PrivateVideosViewModel(Repository repository) {
        mRepository = repository;

        mListVideosInPrivateFolder = mRepository.getVideosInPrivateFolder();
        mListVideosInPrivateFolderToDisplay = new MutableLiveData<>();

        // observeForever has no lifecycle owner, so this subscription stays active until onCleared
        // removes it.
        mListVideosInPrivateFolder.observeForever(mObserverDataChanged);
    }

    /**
     * Field initializers run before the constructor body, so this is already non-null when the
     * constructor subscribes it.
     */
    private Observer<List<MediaDataInfo>> mObserverDataChanged =new Observer<List<MediaDataInfo>>() {
        @Override
        public void onChanged(List<MediaDataInfo> mediaDataInfos) {
            // postValue may be called from any thread; values posted in quick succession can
            // collapse into the latest one.
            mListVideosInPrivateFolderToDisplay.postValue(mediaDataInfos);
        }
    };

    public List<MediaDataInfo> getListVideoToUnlocks() {
        return mListVideoToUnlocks;
    }

    public void setListVideoToUnlocks(List<MediaDataInfo> listVideoToUnlocks) {
        mListVideoToUnlocks = listVideoToUnlocks;
    }

    public List<MediaDataInfo> getListVideoToDelete() {
        return mListVideoToDelete;
    }

    public void setListVideoToDelete(List<MediaDataInfo> listVideoToDelete) {
        mListVideoToDelete = listVideoToDelete;
    }

    public LiveData<List<MediaDataInfo>> getListVideosInPrivateFolderToDisplay() {
        return mListVideosInPrivateFolderToDisplay;
    }

    public LiveData<List<MediaDataInfo>> getListVideosInPrivateFolder() {
        return mListVideosInPrivateFolder;
    }

    /**
     * The integer criteria is turned into a comparator by SettingsHelper, and the repository
     * performs the sort on the given list.
     */
    public void sortListVideo(List<MediaDataInfo> listMusic, int criteria){
        mRepository.sortVideoInFolderPrivate(listMusic, SettingsHelper.getSortComparator(criteria));
    }

    public void deleteVideos(List<MediaDataInfo> listMetaData) {
        // A null or empty selection returns without calling the repository.
        if(listMetaData == null || listMetaData.isEmpty()){
            return;
        }

        mRepository.deletePrivateVideo(listMetaData);
    }

    public void unlockVideosFromPrivateFolder(List<MediaDataInfo> listMetaData) {
        if(listMetaData == null || listMetaData.isEmpty()){
            return;
        }
        mRepository.unlockVideosFromPrivateFolder(listMetaData);
    }

    public void refresh() {
        // Reloading returns nothing here; new data reaches the display list only through the
        // observer.
        loadData();
    }

    @Override
    public void loadData() {
        mRepository.loadVideosInPrivateFolder();
    }

    @Override
    public void onCleared() {
        // Removes the same observer instance added in the constructor so the repository LiveData
        // no longer references this view model.
        mListVideosInPrivateFolder.removeObserver(mObserverDataChanged);
        super.onCleared();
    }
}
