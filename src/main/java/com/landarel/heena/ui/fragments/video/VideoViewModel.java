/*
 * Copies the repository's video LiveData into a MutableLiveData that the fragment observes. The
 * constructor subscribes with observeForever because a view model has no lifecycle owner.
 * onCleared removes that observer so the repository stops holding this view model. loadData asks
 * the repository to load the videos on the device.
 */
package com.landarel.heena.ui.fragments.video;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.landarel.heena.data.Repository;
import com.landarel.heena.data.model.MediaDataInfo;
import com.landarel.heena.ui.base.BaseViewModel;

import java.util.List;

public class VideoViewModel extends BaseViewModel {
    private Repository mRepository;
    private LiveData<List<MediaDataInfo>> mLiveDataListVideo;
    public MutableLiveData<List<MediaDataInfo>> mLiveDataListVideoToDisplay;

    public VideoViewModel(Repository repository) {
        mRepository = repository;
        mLiveDataListVideo = mRepository.getVideos();
        mLiveDataListVideoToDisplay = new MutableLiveData<>();
        mLiveDataListVideo.observeForever(mObserverDataChanged);
    }

    /**
     * Field initializers run before the constructor body, so this observer already exists when the
     * constructor registers it, even though it is declared below.
     */
    private Observer<List<MediaDataInfo>> mObserverDataChanged = new Observer<List<MediaDataInfo>>() {
        @Override
        public void onChanged(List<MediaDataInfo> mediaDataInfos) {
            mLiveDataListVideoToDisplay.setValue(mediaDataInfos);
        }
    };

    /**
     * Returns the repository's LiveData, not the display copy; VideoFragment uses this only for
     * its emptiness check.
     */
    public LiveData<List<MediaDataInfo>> getVideos() {
        return mRepository.getVideos();
    }

    public LiveData<List<MediaDataInfo>> getVideosToDisplay() {
        return mLiveDataListVideoToDisplay;
    }

    @Override
    public void loadData() {
        mRepository.loadVideoInDevice();
    }

    @Override
    public void onCleared() {
        mLiveDataListVideo.removeObserver(mObserverDataChanged);
        super.onCleared();
    }
}
