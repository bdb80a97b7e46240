/*
 * Receives drag start, drag end, and brightness or volume changes from touch gestures.
 */
package com.landarel.heena.ui.gesture;

public interface OnVideoGestureChangeListener {
    void onBrightnessChanged(int brightness);
    void onStartTrack();
    void onStopTrack();
    void onVolumeChanged(int volume);
}
