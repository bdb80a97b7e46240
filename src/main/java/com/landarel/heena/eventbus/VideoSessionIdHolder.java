/*
 * Event carrying the audio session id set by sendMessageVideoSessionId; 0 until set.
 */
package com.landarel.heena.eventbus;

public class VideoSessionIdHolder {
    private int mAudioSessionId;

    public int getAudioSessionId() {
        return mAudioSessionId;
    }

    public void setAudioSessionId(int audioSessionId) {
        mAudioSessionId = audioSessionId;
    }
}
