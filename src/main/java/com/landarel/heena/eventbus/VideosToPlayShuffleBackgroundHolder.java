/*
 * Event carrying the list from sendMessageVideosToPlayShuffleBackground. The setter keeps the list
 * reference as given, so changes the sender makes afterwards are visible to subscribers.
 */
package com.landarel.heena.eventbus;

import com.landarel.heena.data.model.MediaDataInfo;

import java.util.List;

public class VideosToPlayShuffleBackgroundHolder {
    private List<MediaDataInfo> videosToPlayShuffleBackground;

    public List<MediaDataInfo> getVideosToPlayShuffleBackground() {
        return videosToPlayShuffleBackground;
    }

    public void setVideosToPlayShuffleBackground(List<MediaDataInfo> videosToPlayShuffleBackground) {
        this.videosToPlayShuffleBackground = videosToPlayShuffleBackground;
    }
}
