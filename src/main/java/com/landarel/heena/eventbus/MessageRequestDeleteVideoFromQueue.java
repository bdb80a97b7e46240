/*
 * Event that names one video by its path, stored as given with null included.
 */
package com.landarel.heena.eventbus;

public class MessageRequestDeleteVideoFromQueue {
    private String mVideoPath;

    public String getVideoPath() {
        return mVideoPath;
    }

    public void setVideoPath(String videoPath) {
        mVideoPath = videoPath;
    }
}
