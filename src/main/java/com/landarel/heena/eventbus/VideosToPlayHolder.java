/*
 * Event carrying the list from sendMessageVideosToPlay. The list is held by reference, so later
 * edits by the sender show through.
 */
package com.landarel.heena.eventbus;

import com.landarel.heena.data.model.MediaDataInfo;

import java.util.List;

public class VideosToPlayHolder {
    private List<MediaDataInfo> mListVideoToPlay;

    public List<MediaDataInfo> getListVideoToPlay() {
        return mListVideoToPlay;
    }

    public void setListVideoToPlay(List<MediaDataInfo> listVideoToPlay) {
        mListVideoToPlay = listVideoToPlay;
    }
}
