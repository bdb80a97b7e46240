/*
 * Keeps a showing flag that show and hide set before doing anything else, and each call cancels
 * the view's running property animation first, so the latest call decides the end state. isShowing
 * reads that flag, which can already be false while the panel is still sliding out.
 */
package com.landarel.heena.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Side panel of the video player's play list (bottom_sheet_video_play_list). It slides in from
 * its end edge on show and out again on hide; without animation it only changes visibility.
 */
public class SlidingPanelLayout extends FrameLayout {

    private static final long ANIMATION_DURATION = 250L;

    private boolean mShowing;

    public SlidingPanelLayout(Context context) {
        super(context);
    }

    public SlidingPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingPanelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isShowing() {
        return mShowing;
    }

    public void show(boolean animate) {
        mShowing = true;
        animate().cancel();
        setVisibility(VISIBLE);
        // A width of 0 means the panel has not been laid out yet, so it appears in place instead
        // of sliding from an unknown distance.
        if (animate && getWidth() > 0) {
            // Starting one full width to the right puts the panel just off its own edge; it then
            // moves back to 0 over 250 ms.
            setTranslationX(getWidth());
            animate().translationX(0).setDuration(ANIMATION_DURATION).start();
        } else {
            setTranslationX(0);
        }
    }

    public void hide(boolean animate) {
        mShowing = false;
        animate().cancel();
        // A panel that is already hidden or was never laid out is set to GONE at once, with no
        // slide.
        if (animate && getVisibility() == VISIBLE && getWidth() > 0) {
            animate().translationX(getWidth()).setDuration(ANIMATION_DURATION)
                    .withEndAction(() -> {
                        // The flag is read again because a show may have come after this hide; in
                        // that case the panel must stay visible.
                        if (!mShowing) setVisibility(GONE);
                    }).start();
        } else {
            setVisibility(GONE);
        }
    }
}
