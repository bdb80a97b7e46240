/*
 * Process-wide singleton that holds the current playlist in two forms: a list of MediaDataInfo and
 * a ConcatenatingMediaSource whose children carry MediaMetadataCompat tags. Index lookups search
 * that source's children by media ID or URI. Replacing the list copies it in, marks it unhandled
 * and notifies every registered listener, and getListCurrentDataIfNotHandled hands the list out
 * once per replacement.
 */
package com.landarel.heena.service.video;

import android.support.v4.media.MediaMetadataCompat;
import android.text.TextUtils;
import android.util.Log;

import com.landarel.heena.data.model.MediaDataInfo;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;

import java.util.ArrayList;
import java.util.List;

public class VideoSourceManager {
    private static final String TAG = "VideoSourceManager";

    private static final Object LOCK = new Object();
    /**
     * volatile so a thread reading it outside the lock in getInstance sees a fully built instance.
     */
    private static volatile VideoSourceManager sInstance;

    private List<MediaDataInfo> mListCurrentData;
    /**
     * False after each non-empty setListCurrentData, and true once getListCurrentDataIfNotHandled
     * has returned the list.
     */
    private boolean mHasBeenHandled = false;
    private ConcatenatingMediaSource mCurrentMediaSource;

    public interface OnPlayListChangedListener {

        void onPlayListChanged(List<MediaDataInfo> data);
    }

    private List<OnPlayListChangedListener> mOnPlayListChangedListeners;

    private VideoSourceManager() {
        mCurrentMediaSource = new ConcatenatingMediaSource();
        mOnPlayListChangedListeners = new ArrayList<>();
    }

    public static VideoSourceManager getInstance() {
        Log.e(TAG, "Getting the media source manager");
        if (sInstance == null) {
            synchronized (LOCK) {
                // Checked again under the lock so two threads that both saw null create only one
                // instance.
                if (sInstance == null) {
                    sInstance = new VideoSourceManager();
                    Log.e(TAG, "Made new media local data source");
                }
            }
        }
        return sInstance;
    }

    public void addOnPlayListChangedListener(OnPlayListChangedListener onPlayListChangedListener) {
        mOnPlayListChangedListeners.add(onPlayListChangedListener);
    }

    /**
     * Linear scan that returns the first child whose tag's description has this media ID, or -1
     * for a null or empty ID, a null source, or no match.
     */
    public int findIndexOfMediaInListMediaSource(String mediaId) {
        if (!TextUtils.isEmpty(mediaId) && mCurrentMediaSource != null) {
            for (int i = 0; i < mCurrentMediaSource.getSize(); i++) {
                MediaSource source = mCurrentMediaSource.getMediaSource(i);
                if (source != null) {
                    Object innerTag = source.getTag();
                    if (innerTag instanceof MediaMetadataCompat) {
                        if (mediaId.equals(((MediaMetadataCompat) innerTag).getDescription().getMediaId())) {
                            return i;
                        }
                    }
                }
            }
        }
        return -1;
    }

    public int findIndexOfMediaInListMediaSourceByPath(String mediaPath) {
        if (!TextUtils.isEmpty(mediaPath) && mCurrentMediaSource != null) {
            for (int i = 0; i < mCurrentMediaSource.getSize(); i++) {
                MediaSource source = mCurrentMediaSource.getMediaSource(i);
                if (source != null) {
                    Object innerTag = source.getTag();
                    if (innerTag instanceof MediaMetadataCompat) {
                        ((MediaMetadataCompat) innerTag).getDescription();
                        // Matches the METADATA_KEY_MEDIA_URI string exactly, so the path must be
                        // written the same way as in the tag.
                        if (mediaPath.equals((((MediaMetadataCompat) innerTag).getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI)))) {
                            return i;
                        }
                    }
                }
            }
        }
        return -1;
    }

    public ConcatenatingMediaSource getCurrentMediaSource() {
        return mCurrentMediaSource;
    }

    /**
     * Returns the held list itself, not a copy, and null until the first non-empty
     * setListCurrentData.
     */
    public List<MediaDataInfo> getListCurrentData() {
        return mListCurrentData;
    }

    public List<MediaDataInfo> getListCurrentDataIfNotHandled() {
        if (mHasBeenHandled) {
            return null;
        }
        mHasBeenHandled = true;
        return mListCurrentData;
    }

    public void notifyListChanged() {
        // Iterates a copy so a listener may add or remove listeners during its callback without a
        // ConcurrentModificationException.
        for (OnPlayListChangedListener listener : new ArrayList<>(mOnPlayListChangedListeners)) {
            if (listener != null) {
                listener.onPlayListChanged(mListCurrentData);
            }
        }
    }

    public void removeOnPlayListChangedListener(OnPlayListChangedListener onPlayListChangedListener) {
        mOnPlayListChangedListeners.remove(onPlayListChangedListener);
    }

    public void setCurrentMediaSource(ConcatenatingMediaSource currentMediaSource) {
        this.mCurrentMediaSource = currentMediaSource;
    }

    public void setListCurrentData(List<MediaDataInfo> listCurrentData) {
        // A null or empty list is ignored: the old list stays, the flag is unchanged and no
        // listener is told.
        if (listCurrentData == null || listCurrentData.isEmpty()) {
            return;
        }
        if (mListCurrentData == null) {
            mListCurrentData = new ArrayList<>();
        }
        // Copied before clear() so that passing in the held list itself, as returned by
        // getListCurrentData, does not empty it.
        List<MediaDataInfo> newData = new ArrayList<>(listCurrentData);
        mListCurrentData.clear();
        mListCurrentData.addAll(newData);
        mHasBeenHandled = false;
        notifyListChanged();
    }
}
