/*
 * Holds the device's video folders for a screen and passes folder actions (hide from scan, delete,
 * rename, background play, lock into a private folder) to the repository. The constructor observes
 * the repository's folder LiveData for as long as the view model lives. Each emission is re-posted
 * into a separate display LiveData, which is what the UI reads, and onCleared detaches that
 * observer. loadData and refresh only ask the repository to rescan, so their results arrive
 * through the same pipeline. The three list fields are plain holders that callers set and read;
 * nothing in this class fills them.
 */
package com.landarel.heena.ui.fragments.foldervideo;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.landarel.heena.data.Repository;
import com.landarel.heena.data.model.MediaDataInfo;
import com.landarel.heena.ui.base.BaseViewModel;

import java.util.List;

public class FolderVideoViewModel extends BaseViewModel {
    private Repository mRepository;
    private LiveData<List<MediaDataInfo>> mLiveDataListFolderVideo;
    /**
     * Public, and also returned by getFolderVideosToDisplay, so callers can reach it either way;
     * only the forever observer writes to it here.
     */
    public MutableLiveData<List<MediaDataInfo>> mLiveDataListFolderVideoToDisplay;

    private List<MediaDataInfo> listFolderToHideFromScan;
    private List<MediaDataInfo> listFolderToDelete;
    private List<MediaDataInfo> listFolderToLockPrivate;

    /**
     * postValue lets the source emit on any thread and delivers on the main thread; several posts
     * made before delivery collapse into the last one.
     */
    private Observer<List<MediaDataInfo>> mObserverDataChanged = new Observer<List<MediaDataInfo>>() {
        @Override
        public void onChanged(List<MediaDataInfo> mediaDataInfos) {
            mLiveDataListFolderVideoToDisplay.postValue(mediaDataInfos);
        }
    };

    public FolderVideoViewModel(Repository repository) {
        mRepository = repository;
        mLiveDataListFolderVideo = repository.getFolderVideos();
        mLiveDataListFolderVideoToDisplay = new MutableLiveData<>();

        // observeForever has no lifecycle owner, so the observer stays attached until onCleared
        // removes it. If the source already holds a list, it is forwarded at once.
        mLiveDataListFolderVideo.observeForever(mObserverDataChanged);
    }

    public void hideVideoFoldersFromScans(List<MediaDataInfo> list) {
        // The false flag is what makes this call hide rather than show. A null or empty list skips
        // the repository.
        if (list != null && !list.isEmpty()) mRepository.showHideVideoFoldersFromScanList(list, false);
    }

    public void deleteFolders(List<MediaDataInfo> list) {
        // Only null is filtered here, so an empty list still reaches the repository.
        if (list != null) mRepository.deleteVideoFolders(list);
    }

    public void renameFolder(MediaDataInfo mediaDataInfo, String newName, OnEditVideoFolderListener listener) {
        // TextUtils.isEmpty is true for both null and "", so in those cases the rename is skipped
        // and the listener is never called.
        if (mediaDataInfo != null && !TextUtils.isEmpty(newName)) {
            mRepository.renameVideoFolders(mediaDataInfo, newName, listener);
        }
    }

    public void loadVideosInFolderToPlayBackground(MediaDataInfo folder) {
        if (folder != null) mRepository.loadVideosInFolderToPlayBackground(folder);
    }

    public void lockVideosInPrivateFolder(List<MediaDataInfo> list) {
        if (list != null && !list.isEmpty()) {
            mRepository.lockFoldersVideoInPrivateFolder(list);
        }
    }

    /**
     * Returns the repository's source LiveData directly, not the re-posted copy used for display.
     */
    public LiveData<List<MediaDataInfo>> getFolderVideos() {
        return mRepository.getFolderVideos();
    }

    public LiveData<List<MediaDataInfo>> getFolderVideosToDisplay() {
        return mLiveDataListFolderVideoToDisplay;
    }

    @Override
    public void onCleared() {
        // Without this removal the repository's LiveData would keep a reference to this cleared
        // view model.
        mLiveDataListFolderVideo.removeObserver(mObserverDataChanged);
        super.onCleared();
    }

    public void refresh() {
        loadData();
    }

    @Override
    public void loadData() {
        mRepository.loadFolderVideoInDevice();
    }

    public List<MediaDataInfo> getListFolderToHideFromScan() {
        return listFolderToHideFromScan;
    }

    public void setListFolderToHideFromScan(List<MediaDataInfo> listFolderToHideFromScan) {
        this.listFolderToHideFromScan = listFolderToHideFromScan;
    }

    public List<MediaDataInfo> getListFolderToDelete() {
        return listFolderToDelete;
    }

    public void setListFolderToDelete(List<MediaDataInfo> listFolderToDelete) {
        this.listFolderToDelete = listFolderToDelete;
    }

    public List<MediaDataInfo> getListFolderToLockPrivate() {
        return listFolderToLockPrivate;
    }

    public void setListFolderToLockPrivate(List<MediaDataInfo> listFolderToLockPrivate) {
        this.listFolderToLockPrivate = listFolderToLockPrivate;
    }

}
