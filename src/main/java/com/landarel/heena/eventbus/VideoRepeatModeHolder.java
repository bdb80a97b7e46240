/*
 * Event carrying the repeat-mode int set by sendMessageVideoRepeatMode; 0 until set.
 */
package com.landarel.heena.eventbus;

public class VideoRepeatModeHolder {
    int repeatMode;

    public int getRepeatMode() {
        return repeatMode;
    }

    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }
}
