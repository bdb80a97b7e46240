/*
 * Lets the owner freeze a linear list: while disabled, the manager reports that it can scroll in
 * neither direction, so user drags do not move the list.
 */
package com.landarel.heena.ui.components;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A LinearLayoutManager whose scrolling can be switched off, e.g. while the equalizer is off.
 */
public class ScrollableLinearLayoutManager extends LinearLayoutManager {
    private boolean mIsScrollEnabled = true;

    public ScrollableLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public void setScrollEnabled(boolean enabled) {
        mIsScrollEnabled = enabled;
    }

    @Override
    public boolean canScrollHorizontally() {
        // Both checks are gated, so the flag works for either orientation; the super call still
        // allows scrolling only along the configured one.
        return mIsScrollEnabled && super.canScrollHorizontally();
    }

    @Override
    public boolean canScrollVertically() {
        return mIsScrollEnabled && super.canScrollVertically();
    }
}
