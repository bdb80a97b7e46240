/*
 * Backs a screen listing the videos in one folder and passes delete, rename, lock and sort actions
 * on to Repository. The constructor observes the repository's folder-video LiveData forever and
 * re-posts each update into a display LiveData for the view. onCleared detaches that observer.
 * loadVideoInFolder remembers the folder so refresh and the title getter can use it. The delete
 * and lock selections are held here between calls.
 */
package com.landarel.heena.ui.activity.listvideo;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.landarel.heena.data.Repository;
import com.landarel.heena.data.model.MediaDataInfo;
import com.landarel.heena.ui.base.BaseViewModel;
import com.landarel.heena.ui.fragments.foldervideo.OnEditVideoFolderListener;
import com.landarel.heena.utilities.SettingsHelper;

import java.util.List;

public class ListVideoViewModel extends BaseViewModel {

    private Repository mRepository;

    private LiveData<List<MediaDataInfo>> mLiveDataListVideoInFolder;
    public MutableLiveData<List<MediaDataInfo>> mLiveDataListVideoInFolderToDisplay;

    /**
     * Copies every repository update into the display LiveData. Because it uses postValue, it can
     * run on any thread.
     */
    private Observer<List<MediaDataInfo>> mObserverDataChanged = new Observer<List<MediaDataInfo>>() {
        @Override
        public void onChanged(List<MediaDataInfo> mediaDataInfos) {
            mLiveDataListVideoInFolderToDisplay.postValue(mediaDataInfos);
        }
    };

    private MediaDataInfo mCurrentFolder;
    private List<MediaDataInfo> mListVideoToDelete;
    private List<MediaDataInfo> mListVideoToLockInPrivate;

    public ListVideoViewModel(Repository repository) {
        mRepository = repository;
        mLiveDataListVideoInFolder = repository.getVideosInFolder();
        mLiveDataListVideoInFolderToDisplay = new MutableLiveData<>();
        // The observer has no lifecycle owner, so onCleared must remove it.
        mLiveDataListVideoInFolder.observeForever(mObserverDataChanged);
    }

    public void deleteVideos(List<MediaDataInfo> selectedVideos) {
        if (selectedVideos == null || selectedVideos.isEmpty()) {
            return;
        }

        mRepository.deleteVideos(selectedVideos);
    }

    /**
     * Falls back to an empty title until a folder has been set.
     */
    public String getCurrentFolderTitle() {
        if (mCurrentFolder == null) {
            return "";
        }

        return mCurrentFolder.getBucketDisplayName();
    }

    public List<MediaDataInfo> getListVideoToDelete() {
        return mListVideoToDelete;
    }

    public List<MediaDataInfo> getListVideoToLockInPrivate() {
        return mListVideoToLockInPrivate;
    }

    /**
     * Fetches the LiveData from the repository on each call instead of returning the field
     * captured in the constructor.
     */
    public LiveData<List<MediaDataInfo>> getVideosInFolder() {
        return mRepository.getVideosInFolder();
    }

    public LiveData<List<MediaDataInfo>> getVideosInFolderToDisplay() {
        return mLiveDataListVideoInFolderToDisplay;
    }

    /**
     * Empty or null bucket ids are ignored, and no load is started.
     */
    public void loadVideoByBucketId(String bucketId) {
        if (!TextUtils.isEmpty(bucketId)) {
            mRepository.loadVideoByBucketId(bucketId);
        }
    }

    /**
     * The folder is stored even when it is null, which clears the previous one. A later refresh
     * then loads nothing.
     */
    public void loadVideoInFolder(MediaDataInfo currentFolder) {
        mCurrentFolder = currentFolder;

        if (currentFolder != null) {
            loadVideoByBucketId(currentFolder.getBucketId());
        }
    }

    public void lockVideosInPrivateFolder(List<MediaDataInfo> listVideoToLock) {
        if (listVideoToLock == null || listVideoToLock.isEmpty()) {
            return;
        }

        mRepository.lockVideosInPrivateFolder(listVideoToLock);
    }

    /**
     * Removing the observer here ends the forever subscription made in the constructor.
     */
    @Override
    public void onCleared() {
        mLiveDataListVideoInFolder.removeObserver(mObserverDataChanged);
        super.onCleared();
    }

    public void refresh() {
        loadVideoInFolder(mCurrentFolder);
    }

    /**
     * A null video or an empty name returns early, so the listener is never notified.
     */
    public void renameVideo(MediaDataInfo videoClicked, String newName, OnEditVideoFolderListener listener) {
        if (videoClicked == null || TextUtils.isEmpty(newName)) {
            return;
        }

        mRepository.renameVideo(videoClicked, newName, listener);
    }

    public void setListVideoToDelete(List<MediaDataInfo> listVideoToDelete) {
        this.mListVideoToDelete = listVideoToDelete;
    }

    public void setListVideoToLockInPrivate(List<MediaDataInfo> listVideoToLockInPrivate) {
        mListVideoToLockInPrivate = listVideoToLockInPrivate;
    }

    /**
     * sortType is mapped to a comparator by SettingsHelper, and the repository sorts the given
     * list with it.
     */
    public void sortListVideo(List<MediaDataInfo> listVideo, int sortType) {
        mRepository.sortVideoInFolder(listVideo, SettingsHelper.getSortComparator(sortType));
    }
}
