/*
 * Steps the player's resize mode through four settings on each button click. Each step shows a
 * toast naming the mode, saves the index through SettingsHelper, and then updates the button icon
 * and the player. mScreenRatioIndex selects the same position in the icon array and in the mode
 * array, so the two arrays must keep the same length and order. At construction the saved index is
 * restored only when the remember setting is on, and either way the current index is written back.
 */
package com.landarel.heena.ui.activity.videoplayer;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageButton;

import com.google.android.exoplayer2.ui.PlayerView;
import com.landarel.heena.R;
import com.landarel.heena.utilities.SettingsHelper;

public class ScreenRatioHelper implements View.OnClickListener {
    private PlayerView mPlayerView;
    private AppCompatImageButton mBtnScreenRatio;

    private int mScreenRatioIndex = 0;
    /**
     * Icons by index, matched one to one with mScreenRatios.
     */
    private int[] mScreenRatioRes = new int[]{
            R.drawable.ic_fit,
            R.drawable.ic_fit_width,
            R.drawable.ic_fit_height,
            R.drawable.ic_full_screen};
    // Resize modes: fit, fixed width, fixed height, fill
    private int[] mScreenRatios = new int[]{
            0,
            1,
            2,
            3,
    };

    private Context mContext;

    public ScreenRatioHelper(Context context, PlayerView playerView, AppCompatImageButton btnScreenRatio) {
        this.mContext = context;
        this.mPlayerView = playerView;
        this.mBtnScreenRatio = btnScreenRatio;

        if (mBtnScreenRatio != null) {
            mBtnScreenRatio.setOnClickListener(this);
        }

        //Restore the saved aspect ratio if it should be remembered
        if (SettingsHelper.isRememberAspectRatio(context)) {
            // The stored index is used unchecked. An out-of-range value makes both getters return
            // -1, and updateViews then leaves the button and the player unchanged.
            mScreenRatioIndex = SettingsHelper.getScreenAspectRatio();
            updateViews();
        }
        // When the setting is not remembered, this overwrites the saved value with 0.
        SettingsHelper.setScreenAspectRatio(mScreenRatioIndex);
    }

    private void showNext() {
        // Advances with wrap-around: from 3, (3 + 1) % 4 gives 0, back to fit. Only the index,
        // toast and saved setting change here; onClick calls updateViews afterwards to apply them.
        mScreenRatioIndex = (mScreenRatioIndex + 1) % mScreenRatios.length;
        Context mContext = null;
        int mScreenRatioRes = 0;
        if (mScreenRatioIndex == 0) {
            mContext = this.mContext;
            mScreenRatioRes = R.string.fit;
            Toast.makeText(mContext, mContext.getString(mScreenRatioRes), Toast.LENGTH_SHORT).show();
        } else if (mScreenRatioIndex == 1) {
            mContext = this.mContext;
            mScreenRatioRes = R.string.full_width;
            Toast.makeText(mContext, mContext.getString(mScreenRatioRes), Toast.LENGTH_SHORT).show();
        } else if (mScreenRatioIndex == 2) {
            mContext = this.mContext;
            mScreenRatioRes = R.string.full_height;
            Toast.makeText(mContext, mContext.getString(mScreenRatioRes), Toast.LENGTH_SHORT).show();
        } else if (mScreenRatioIndex == 3) {
            mContext = this.mContext;
            mScreenRatioRes = R.string.full_screen;
            Toast.makeText(mContext, mContext.getString(mScreenRatioRes), Toast.LENGTH_SHORT).show();
        }
        SettingsHelper.setScreenAspectRatio(mScreenRatioIndex);
    }

    private void updateViews() {
        int mScreenRatioResId = getScreenRatioResId();
        if (mScreenRatioResId != -1) {
            if (mBtnScreenRatio != null) {
                mBtnScreenRatio.setImageResource(mScreenRatioResId);
            }
        }

        if (mPlayerView != null) {
            int mScreenRatio = getScreenRatio();
            if (mScreenRatio != -1) {
                mPlayerView.setResizeMode(mScreenRatio);
            }
        }
    }

    /**
     * Returns the resize-mode value for the current index, or -1 when the index is outside the
     * array.
     */
    public int getScreenRatio() {
        if (mScreenRatioIndex < 0) return -1;
        if (mScreenRatioIndex < mScreenRatios.length) {
            return mScreenRatios[mScreenRatioIndex];
        }
        return -1;
    }

    public int getScreenRatioIndex() {
        return mScreenRatioIndex;
    }

    public int getScreenRatioResId() {
        if (mScreenRatioIndex < 0) return -1;
        if (mScreenRatioIndex < mScreenRatioRes.length) {
            return mScreenRatioRes[mScreenRatioIndex];
        }

        return -1;
    }

    @Override
    public void onClick(View v) {
        showNext();
        updateViews();
    }

    public void release() {
        this.mContext = null;
    }

    /**
     * Clamps to 0 through the icon array's last index and applies the result: 7 becomes 3 and -2
     * becomes 0. Unlike a click, this does not save the index.
     */
    public void setScreenRatioIndex(int screenRatioIndex) {
        this.mScreenRatioIndex = screenRatioIndex;
        this.mScreenRatioIndex = Math.max(0, Math.min(mScreenRatioRes.length - 1, screenRatioIndex));
        updateViews();
    }
}
