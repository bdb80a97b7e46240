/*
 * Shows or hides two overlay views for a night mode, depending on whether the player's controller
 * is visible. With night mode on, the split view is shown and the other view appears only while
 * the controller is hidden. With it off, both are hidden. Controller changes arrive through
 * onVisibilityChange as a PlayerControlView.VisibilityListener, and toggleNightMode applies a new
 * mode at once.
 */
package com.landarel.heena.ui.activity.videoplayer;

import android.view.View;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;

public class NightModeHelper implements PlayerControlView.VisibilityListener {
    private PlayerView mPlayerView;
    private View mSplitViewNightMode;
    private View mViewNightMode;

    private boolean mIsNightMode;

    public NightModeHelper(View viewNightMode, View splitViewNightMode, PlayerView playerView) {
        this.mViewNightMode = viewNightMode;
        this.mSplitViewNightMode = splitViewNightMode;
        this.mPlayerView = playerView;

        init();
    }

    private void init() {

    }

    @Override
    public void onVisibilityChange(int visibility) {
        // Only mViewNightMode is null-checked; mSplitViewNightMode must be non-null in both
        // branches.
        if (mIsNightMode) {
            mSplitViewNightMode.setVisibility(View.VISIBLE);
            if (visibility == View.VISIBLE) {
                if (mViewNightMode != null) {
                    mViewNightMode.setVisibility(View.GONE);
                }
            } else {
                if (mViewNightMode != null) {
                    mViewNightMode.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (mViewNightMode != null) {
                mViewNightMode.setVisibility(View.GONE);
            }
            mSplitViewNightMode.setVisibility(View.GONE);
        }
    }

    public void toggleNightMode(boolean isNightMode) {
        this.mIsNightMode = isNightMode;

        if (mPlayerView != null) {
            // Applies the new mode at once instead of waiting for the next visibility callback,
            // using isControllerVisible() to pick the visibility.
            int visibility = mPlayerView.isControllerVisible() ? View.VISIBLE : View.GONE;
            onVisibilityChange(visibility);
        }
    }
}
