/*
 * Holds process-wide playlist state shared between the UI side and the playback preparer: the
 * media entries to play, the concatenated ExoPlayer source built from them, and listeners for list
 * changes. setListCurrentData replaces the list and marks it unhandled;
 * getListCurrentDataIfNotHandled hands it out once and then returns null until the next
 * replacement. Lookups walk the current concatenated source and match each child's
 * MediaMetadataCompat tag by media id or media URI. The single instance is created lazily, and
 * only that creation is synchronized.
 */
package com.landarel.heena.service.media;

import android.support.v4.media.MediaMetadataCompat;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.exoplayer2.upstream.DataSource;
import com.landarel.heena.data.model.MediaDataInfo;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;

import java.util.ArrayList;
import java.util.List;

public class MediaSourceManager {
    public interface OnChangeListener {
        void onChanged(List<MediaDataInfo> list);
    }

    private static final String TAG = "MediaSourceManager";
    /**
     * volatile so the double-checked creation in getInstance publishes a fully built instance.
     */
    private static volatile MediaSourceManager sInstance;
    private static final Object LOCK = new Object();
    private List<MediaDataInfo> mListCurrentData;
    private DataSource.Factory mFactory;
    private ConcatenatingMediaSource mCurrentMediaSource;
    /**
     * False after each non-empty setListCurrentData, set true once getListCurrentDataIfNotHandled
     * is called.
     */
    private boolean mHasBeenHandled;
    private List<OnChangeListener> mOnChangeListeners;

    public static MediaSourceManager getInstance() {
        Log.e(TAG, "Getting the media source manager");
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = new MediaSourceManager();
                    Log.e(TAG, "Made new media local data source");
                }
            }
        }

        return sInstance;
    }

    private MediaSourceManager() {
        // Starts with an empty source so lookups return -1 before any playlist is prepared.
        mCurrentMediaSource = new ConcatenatingMediaSource();
        mHasBeenHandled = false;
        mOnChangeListeners = new ArrayList<>();
    }

    public void addOnChangeListener(OnChangeListener listener) {
        if (mOnChangeListeners != null) {
            mOnChangeListeners.add(listener);
        }
    }

    /**
     * Swaps the child tagged with the given id for newSource at the same index; an empty id, null
     * source or id not found changes nothing.
     */
    public void edit(String mediaId, MediaSource newSource) {
        if (!TextUtils.isEmpty(mediaId) && newSource != null && mCurrentMediaSource != null) {
            int targetIndex = findIndexOfMediaInListMediaSource(mediaId);
            if (targetIndex >= 0 && targetIndex < mCurrentMediaSource.getSize()) {
                // Removing then inserting at the same index keeps the other items in place;
                // replacing index 1 of 3 leaves the size at 3.
                mCurrentMediaSource.removeMediaSource(targetIndex);
                mCurrentMediaSource.addMediaSource(targetIndex, newSource);
            }
        }
    }

    /**
     * Returns the first matching child index or -1; children without a MediaMetadataCompat tag
     * never match.
     */
    public int findIndexOfMediaInListMediaSource(String mediaId) {
        int index = -1;
        if (!TextUtils.isEmpty(mediaId) && mCurrentMediaSource != null) {
            for (int i = 0; i < mCurrentMediaSource.getSize(); i++) {
                MediaSource source = mCurrentMediaSource.getMediaSource(i);
                if (source != null) {
                    Object tag = source.getTag();
                    if (tag instanceof MediaMetadataCompat && mediaId.equals(((MediaMetadataCompat) tag).getDescription().getMediaId())) {
                        index = i;
                        break;
                    }
                }
            }
        }

        return index;
    }

    /**
     * Same search as findIndexOfMediaInListMediaSource, but compares the METADATA_KEY_MEDIA_URI
     * string instead of the media id.
     */
    public int findIndexOfMediaInListMediaSourceByPath(String mediaPath) {
        int index = -1;
        if (!TextUtils.isEmpty(mediaPath) && mCurrentMediaSource != null) {
            for (int i = 0; i < mCurrentMediaSource.getSize(); i++) {
                MediaSource source = mCurrentMediaSource.getMediaSource(i);
                if (source != null) {
                    Object tag = source.getTag();
                    if (tag instanceof MediaMetadataCompat && mediaPath.equals(((MediaMetadataCompat) tag).getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI))) {
                        index = i;
                        break;
                    }
                }
            }
        }

        return index;
    }

    public ConcatenatingMediaSource getCurrentMediaSource() {
        return mCurrentMediaSource;
    }

    public List<MediaDataInfo> getListCurrentData() {
        return mListCurrentData;
    }

    /**
     * One-shot read: the first call after a replacement returns the list and later calls return
     * null; before any list is set the first call returns null and still marks it handled.
     */
    public List<MediaDataInfo> getListCurrentDataIfNotHandled() {
        List<MediaDataInfo> result = null;
        if (!mHasBeenHandled) {
            mHasBeenHandled = true;
            result = mListCurrentData;
        }

        return result;
    }

    public void notifyListChanged() {
        if (mOnChangeListeners != null) {
            for (OnChangeListener onChangeListener : mOnChangeListeners) {
                if (onChangeListener != null) {
                    // Each listener receives the stored list object itself, not a copy.
                    onChangeListener.onChanged(mListCurrentData);
                }
            }
        }
    }

    public void removeOnChangeListener(OnChangeListener listener) {
        if (mOnChangeListeners != null) {
            mOnChangeListeners.remove(listener);
        }
    }

    /**
     * edit and both lookups act on whichever source was set last.
     */
    public void setCurrentMediaSource(ConcatenatingMediaSource mediaSource) {
        mCurrentMediaSource = mediaSource;
    }

    public void setListCurrentData(List<MediaDataInfo> list) {
        // Null or empty input is ignored, leaving the previous list and handled flag unchanged.
        if (list != null && !list.isEmpty()) {
            if (mListCurrentData == null) {
                mListCurrentData = new ArrayList<>();
            }

            // Copying first keeps the contents when list is the same object as mListCurrentData,
            // which clear would otherwise empty before addAll.
            List<MediaDataInfo> items = new ArrayList<>(list);
            mListCurrentData.clear();
            mListCurrentData.addAll(items);
            // Flags the new list so the next prepare rebuilds the playlist from it.
            mHasBeenHandled = false;
        }
    }
}
