/*
 * Event carrying the shuffle flag set by sendMessageVideoShuffleMode; false until set.
 */
package com.landarel.heena.eventbus;

public class VideoShuffleModeHolder {
    boolean shuffleEnabled;

    public boolean isShuffleEnabled() {
        return shuffleEnabled;
    }

    public void setShuffleEnabled(boolean shuffleEnabled) {
        this.shuffleEnabled = shuffleEnabled;
    }
}
