/*
 * Keeps screen brightness in step across two displays: an overlay with text and a progress bar,
 * passed to the constructor, and a split controller with a seek bar, label and close button,
 * attached later through setSplitLayoutElement. The widgets hold brightness as an integer from 0
 * to 100, while the window and SettingsHelper hold it as a float from 0.0 to 1.0. A drag on the
 * seek bar sets the window brightness at once and refreshes both displays through
 * changeBrightness. The value is saved when the drag ends.
 */
package com.landarel.heena.ui.activity.videoplayer;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import com.landarel.heena.R;
import com.landarel.heena.ui.components.GoalProgressBar;
import com.landarel.heena.utilities.SettingsHelper;

import java.util.Locale;

public class BrightnessHelper implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    private Context mContext;
    private Window mWindow;
    private ViewGroup mSplitLayoutParent, mLayoutParentBrightness;
    private SeekBar mSplitSeekBarBrightness;
    private TextView mSplitTxtBrightness, mTxtBrightness;
    private AppCompatImageButton mSplitBtnClose;
    private GoalProgressBar mProgressBarBrightness;

    public BrightnessHelper(Context context, ViewGroup layoutParentBrightness, TextView txtBrightness, GoalProgressBar progressBarBrightness) {
        mContext = context;
        mLayoutParentBrightness = layoutParentBrightness;
        mTxtBrightness = txtBrightness;
        mProgressBarBrightness = progressBarBrightness;
        if (context instanceof Activity) {
            // Without an Activity there is no window, so drags still update the widgets but leave
            // the screen brightness unchanged.
            mWindow = ((Activity) context).getWindow();
        }
    }

    public void release() {
        // Only the context is dropped; the view and window references stay held.
        mContext = null;
    }


    public ViewGroup getSplitLayoutParent() {
        return mSplitLayoutParent;
    }

    public void showBrightness() {
        if (mLayoutParentBrightness != null)
            mLayoutParentBrightness.setVisibility(View.VISIBLE);

    }

    public void hideBrightness() {
        if (mLayoutParentBrightness != null)
            mLayoutParentBrightness.setVisibility(View.GONE);
    }

    public boolean isShowingBrightness() {
        return mLayoutParentBrightness != null && mLayoutParentBrightness.getVisibility() == View.VISIBLE;

    }

    public void changeBrightness(int progress) {

        if (mProgressBarBrightness != null)
            mProgressBarBrightness.setProgress(progress);
        if (mTxtBrightness != null) {
            // The "%%" prints a literal percent sign, so a progress of 45 shows as "Brightness: 45
            // %".
            mTxtBrightness.setText(String.format(Locale.getDefault(), "Brightness: %d %%", progress));
        }
        if (mSplitSeekBarBrightness != null) {
            // Setting progress from code reports fromUser as false, so onProgressChanged does not
            // apply the window brightness again and no loop forms.
            mSplitSeekBarBrightness.setProgress(progress);
        }
        if (mSplitTxtBrightness != null) {
            mSplitTxtBrightness.setText(String.format(Locale.getDefault(), "%d", progress));
        }
    }

    public void hideSplitLayoutController() {
        if (mSplitLayoutParent != null)
            mSplitLayoutParent.setVisibility(View.GONE);
    }

    public void showSplitLayoutController() {
        if (mSplitLayoutParent != null)
            mSplitLayoutParent.setVisibility(View.VISIBLE);
    }


    public boolean isShowingSplitBrightnessLayout() {
        return mSplitLayoutParent != null && mSplitLayoutParent.getVisibility() == View.VISIBLE;
    }


    public void setSplitLayoutElement(ViewGroup splitLayoutParent, TextView splitTxtBrightness, SeekBar splitSeekBarBrightness, AppCompatImageButton splitBtnClose) {
        mSplitLayoutParent = splitLayoutParent;
        mSplitTxtBrightness = splitTxtBrightness;
        mSplitSeekBarBrightness = splitSeekBarBrightness;
        mSplitBtnClose = splitBtnClose;
        if (splitBtnClose != null) {
            mSplitBtnClose.setOnClickListener(this);
        }

        if (mSplitLayoutParent != null) {
            // Consume touches so they don't reach the player beneath
            mSplitLayoutParent.setOnTouchListener((view, motionEvent) -> true);
        }
        if (mSplitSeekBarBrightness != null) {
            mSplitSeekBarBrightness.setOnSeekBarChangeListener(this);
        }
        // The stored float is scaled to the seek bar's range, so 0.6 becomes progress 60 and label
        // "60". The bar truncates the value, while the label rounds it to no decimals.
        float brightness = SettingsHelper.getScreenBrightness();
        if (mSplitSeekBarBrightness != null)
            mSplitSeekBarBrightness.setProgress((int) (brightness * 100));
        if (mSplitTxtBrightness != null)
            mSplitTxtBrightness.setText(String.format(Locale.getDefault(), "%.0f", brightness * 100));
    }


    @Override
    public void onClick(View view) {
        // Only the close button hides the split controller; setSplitLayoutElement registers this
        // listener on it.
        if (view.getId() == R.id.btn_close_brightness_layout_controller) {
            if (mSplitLayoutParent != null)
                mSplitLayoutParent.setVisibility(View.GONE);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            if (mWindow != null) {
                WindowManager.LayoutParams winParams = mWindow.getAttributes();
                // Maps progress to the window's range, so 45 becomes 0.45.
                winParams.screenBrightness = progress * 1.0f / 100;
                mWindow.setAttributes(winParams);
            }
            changeBrightness(progress);

        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Saved once per drag rather than on every progress step.
        SettingsHelper.setScreenBrightness(seekBar.getProgress() * 1.0f / 100);
    }
}
