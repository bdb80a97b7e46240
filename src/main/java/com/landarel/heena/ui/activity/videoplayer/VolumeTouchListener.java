/*
 * A single shared touch listener that returns whatever VolumeHelper.consumeSplitLayoutTouch
 * decides, so that method alone chooses which touches are consumed.
 */
package com.landarel.heena.ui.activity.videoplayer;

import android.view.MotionEvent;
import android.view.View;

public final class VolumeTouchListener implements View.OnTouchListener {
    public static final VolumeTouchListener INSTANCE = new VolumeTouchListener();

    private VolumeTouchListener() {
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return VolumeHelper.consumeSplitLayoutTouch(view, motionEvent);
    }
}
