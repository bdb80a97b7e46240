/*
 * A single shared touch listener that consumes every touch it receives, so views beneath the one
 * it is set on never get the event.
 */
package com.landarel.heena.ui.activity.videoplayer;

import android.view.MotionEvent;
import android.view.View;

public final class SpeedTouchListener implements View.OnTouchListener {
    public static final SpeedTouchListener INSTANCE = new SpeedTouchListener();

    private SpeedTouchListener() {
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
