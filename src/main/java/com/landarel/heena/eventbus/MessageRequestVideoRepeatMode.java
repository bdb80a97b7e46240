/*
 * Event carrying two int modes, repeat and shuffle. Both default to 0 and are stored without any
 * check, so their meaning is left to subscribers.
 */
package com.landarel.heena.eventbus;

public class MessageRequestVideoRepeatMode {
    private int repeatMode;
    private int shuffleMode;

    public int getRepeatMode() {
        return repeatMode;
    }

    public int getShuffleMode() {
        return shuffleMode;
    }

    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    public void setShuffleMode(int shuffleMode) {
        this.shuffleMode = shuffleMode;
    }
}
