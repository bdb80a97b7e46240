/*
 * Holds the video player screen's state. Lock and mute are exposed as LiveData, while night mode,
 * play-when-ready, speed, sleep time and a pending video to delete are plain fields with getters
 * and setters. Delete, folder loading and screenshot saving are passed to the repository after a
 * null or empty check. toggleRepeatShuffle advances a stored repeat setting and sends the matching
 * request over the event bus.
 */
package com.landarel.heena.ui.activity.videoplayer;

import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.landarel.heena.data.Repository;
import com.landarel.heena.data.model.MediaDataInfo;
import com.landarel.heena.eventbus.EventBusManager;
import com.landarel.heena.eventbus.MessageRequestVideoRepeatMode;
import com.landarel.heena.ui.base.BaseViewModel;
import com.landarel.heena.utilities.SettingsHelper;

public class VideoPlayerViewModel extends BaseViewModel {

    private Repository mRepository;
    private MutableLiveData<Boolean> mLiveDataIsLock;
    private MutableLiveData<Boolean> mIsMute;
    private boolean isPauseTimeWhenVideoPause = false;
    private MediaDataInfo mVideoToDelete;
    private boolean mIsNightMode = false;
    private boolean mPlayWhenReady = false;
    private float mSpeed = 1.f;
    private long timeLeftToSleep = 0;


    /**
     * postValue delivers on the main thread later, so getValue() gives null until then; a
     * toggleLock call made before the post arrives does nothing.
     */
    public VideoPlayerViewModel(Repository repository) {
        mRepository = repository;
        mLiveDataIsLock = new MutableLiveData<>();
        mIsMute = new MutableLiveData<>();
        mLiveDataIsLock.postValue(false);
        mIsMute.postValue(false);
    }

    public void deleteCurrentVideo(MediaDataInfo video) {
        if (video != null) {
            mRepository.deleteCurrentVideo(video);
        }
    }

    public boolean getPlayWhenReady() {
        return mPlayWhenReady;
    }

    public float getSpeed() {
        return mSpeed;
    }

    public long getTimeLeftToSleep() {
        return timeLeftToSleep;
    }

    public MediaDataInfo getVideoToDelete() {
        return mVideoToDelete;
    }

    public LiveData<Boolean> isLock() {
        return mLiveDataIsLock;
    }

    public LiveData<Boolean> isMute() {
        return mIsMute;
    }

    public boolean isNightMode() {
        return mIsNightMode;
    }

    public boolean isPauseTimeWhenVideoPause() {
        return isPauseTimeWhenVideoPause;
    }

    /**
     * A null or empty path is ignored, and the repository is not called.
     */
    public void loadVideosFromFolder(String folderPath) {
        if (!TextUtils.isEmpty(folderPath)) {
            mRepository.loadVideosFromFolder(folderPath);
        }
    }

    public void saveScreenShotImage(Bitmap bitmap) {
        if (bitmap != null) {
            mRepository.saveScreenShotImage(bitmap);
        }
    }

    /**
     * postValue lets this be called from any thread; observers get the value on the main thread.
     */
    public void setIsMute(boolean isMute) {
        mIsMute.postValue(isMute);
    }

    public void setNightMode(boolean nightMode) {
        mIsNightMode = nightMode;
    }

    public void setPauseTimeWhenVideoPause(boolean pauseTimeWhenVideoPause) {
        isPauseTimeWhenVideoPause = pauseTimeWhenVideoPause;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        mPlayWhenReady = playWhenReady;
    }

    public void setSpeed(float speed) {
        mSpeed = speed;
    }

    public void setTimeLeftToSleep(long timeLeftToSleep) {
        this.timeLeftToSleep = timeLeftToSleep;
    }

    public void setVideoToDelete(MediaDataInfo videoToDelete) {
        mVideoToDelete = videoToDelete;
    }

    /**
     * setValue must run on the main thread. While the value is still null, the toggle is skipped
     * rather than treated as false.
     */
    public void toggleLock() {
        if (mLiveDataIsLock != null && mLiveDataIsLock.getValue() != null) {
            mLiveDataIsLock.setValue(!mLiveDataIsLock.getValue());
        }
    }

    public void toggleRepeatShuffle() {
        int videoRepeatMode = SettingsHelper.getVideoRepeatMode();
        MessageRequestVideoRepeatMode message = null;
        // Cycles the stored mode 0 -> 1 -> 2 -> 3 -> 0 and requests the matching shuffle/repeat state
        if (videoRepeatMode == 0) {
            SettingsHelper.setVideoRepeatMode(1);
            message = new MessageRequestVideoRepeatMode();
            message.setShuffleMode(1);
            message.setRepeatMode(0);

        } else if (videoRepeatMode == 1) {
            SettingsHelper.setVideoRepeatMode(2);
            message = new MessageRequestVideoRepeatMode();
            message.setShuffleMode(0);
            message.setRepeatMode(1);
        } else if (videoRepeatMode == 2) {
            // Example: a stored 2 becomes 3 and requests shuffle 0 with repeat 2.
            SettingsHelper.setVideoRepeatMode(3);
            message = new MessageRequestVideoRepeatMode();
            message.setShuffleMode(0);
            message.setRepeatMode(2);
        } else if (videoRepeatMode == 3) {
            SettingsHelper.setVideoRepeatMode(0);
            message = new MessageRequestVideoRepeatMode();
            message.setShuffleMode(0);
            message.setRepeatMode(0);
        }
        // A stored value outside 0 to 3 leaves the message null, so neither the setting nor the
        // bus is touched.
        if (message != null) {
            EventBusManager.getInstance().sendMessageRequestVideoRepeatMode(message);
        }
    }
}
