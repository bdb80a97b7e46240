package com.landarel.heena.eventbus;

/**
 * Sent by sendMessageRequestPlayVideo: asks the video service to play the video with this id.
 */
public class MessageRequestPlayVideo {
    private int mMediaId;

    public MessageRequestPlayVideo() {
    }

    public int getMediaId() {
        return mMediaId;
    }

    public void setMediaId(int mediaId) {
        mMediaId = mediaId;
    }
}
