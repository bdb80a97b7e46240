/*
 * Keeps two volume displays in step with the system music stream: a main overlay (text, icon,
 * progress bar) and an optional split panel (icon, level text, seek bar, close button). The
 * constructor reads the stream's maximum and current level into the progress bar.
 * setSplitLayoutElement attaches the split panel later and seeds it the same way, using the
 * AudioManager obtained during construction. changeVolume pushes one level into every attached
 * view, and user drags on the split seek bar set the stream volume first and then go through
 * changeVolume. The show and hide methods only toggle visibility.
 */
package com.landarel.heena.ui.activity.videoplayer;

import android.content.Context;
import android.media.AudioManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.landarel.heena.R;
import com.landarel.heena.ui.components.GoalProgressBar;

import java.util.Locale;

public class VolumeHelper implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    private Context mContext;
    private AudioManager mAudioManager;
    private ViewGroup mLayoutParentVolume;
    private TextView mTxtVolume;
    private ImageView mImgVolume;
    private GoalProgressBar mProgressBarVolume;

    private ViewGroup mSplitLayoutParent;
    private AppCompatImageView mSplitImgVolume;
    private AppCompatImageButton mSplitBtnClose;
    private TextView mSplitTxtVolume;
    private SeekBar mSplitSeekBarVolume;

    /**
     * Any view argument may be null, since every later use is null-checked; a null context leaves
     * mAudioManager null, so no system level is ever read or written.
     */
    public VolumeHelper(Context context, ViewGroup mLayoutParentVolume, TextView mTxtVolume, GoalProgressBar mProgressBarVolume, ImageView mImgVolume) {
        mContext = context;
        this.mLayoutParentVolume = mLayoutParentVolume;
        this.mTxtVolume = mTxtVolume;
        this.mImgVolume = mImgVolume;
        this.mProgressBarVolume = mProgressBarVolume;

        init();
    }

    private void init() {
        if (mContext != null) {
            mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
            if (mAudioManager != null) {
                int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                int valueSet = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                if (mProgressBarVolume != null) {
                    mProgressBarVolume.setMax(max);
                    // The initial level is posted to the bar's message queue, so it is applied on
                    // a later pass of the UI loop rather than during construction.
                    mProgressBarVolume.post(() -> mProgressBarVolume.setProgress(valueSet));
                }
            }
        }
    }

    /**
     * valueSet is a stream level in the range 0..max, not a percentage. For example, 0 shows
     * "Volume: Off" with the off icon, while 7 shows "Volume: 7" in the main overlay and "7" in
     * the split panel. This method only updates views and never changes the system volume itself.
     */
    public void changeVolume(int valueSet) {
        if (mProgressBarVolume != null)
            mProgressBarVolume.setProgress(valueSet);
        if (mTxtVolume != null)
            mTxtVolume.setText(valueSet == 0 ? "Volume: Off"
                    : String.format(Locale.getDefault(), "Volume: %d", valueSet));
        if (mImgVolume != null) {
            mImgVolume.setImageResource(valueSet == 0 ? R.drawable.ic_volume_off_white
                    : R.drawable.ic_volume_white);
        }
        if (mSplitImgVolume != null) {
            mSplitImgVolume.setImageResource(valueSet == 0 ? R.drawable.ic_volume_off_white
                    : R.drawable.ic_volume_white);
        }
        if (mSplitTxtVolume != null) {
            mSplitTxtVolume.setText(String.valueOf(valueSet));
        }
        if (mSplitSeekBarVolume != null) {
            mSplitSeekBarVolume.setProgress(valueSet);
        }
    }

    public ViewGroup getSplitLayoutParent() {
        return mSplitLayoutParent;
    }

    public void hideSplitLayoutController() {
        if (mSplitLayoutParent != null) {
            mSplitLayoutParent.setVisibility(View.GONE);
        }
    }

    public void hideVolume() {
        if (mLayoutParentVolume != null) {
            mLayoutParentVolume.setVisibility(View.GONE);
        }
    }

    /**
     * Only VISIBLE counts as showing, so an INVISIBLE or GONE panel, or one that was never
     * attached, reports false.
     */
    public boolean isShowingSplitVolumeLayout() {
        return mSplitLayoutParent != null && mSplitLayoutParent.getVisibility() == View.VISIBLE;
    }

    public boolean isShowingVolume() {
        return mLayoutParentVolume != null && mLayoutParentVolume.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the split panel's close button is handled; clicks from any other view id are
        // ignored.
        if (id == R.id.btn_close_layout_controller) {
            if (mSplitLayoutParent != null) {
                mSplitLayoutParent.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // changeVolume calls setProgress on the split seek bar, which re-enters this callback with
        // fromUser false. The guard keeps those programmatic updates from writing the stream
        // volume again. Flag 0 sets the level without showing the system volume UI.
        if (fromUser) {
            if (mAudioManager != null) {
                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
            }
            changeVolume(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Only the context is dropped; the AudioManager and all view references stay held.
     */
    public void release() {
        mContext = null;
    }

    /**
     * Wires the split panel: the close button and seek bar report back to this object, and the
     * panel swallows touches. It then seeds the seek bar maximum, level text and icon from the
     * current stream state.
     */
    public void setSplitLayoutElement(ViewGroup mSplitLayoutParent, AppCompatImageView mSplitImgVolume, TextView mSplitTxtVolume,
                                      SeekBar mSplitSeekBarVolume, AppCompatImageButton mSplitBtnClose) {
        this.mSplitLayoutParent = mSplitLayoutParent;
        this.mSplitImgVolume = mSplitImgVolume;
        this.mSplitTxtVolume = mSplitTxtVolume;
        this.mSplitSeekBarVolume = mSplitSeekBarVolume;
        this.mSplitBtnClose = mSplitBtnClose;
        if (mSplitBtnClose != null) {
            mSplitBtnClose.setOnClickListener(this);
        }
        if (this.mSplitLayoutParent != null) {
            // Consume touches so they don't reach the views underneath
            this.mSplitLayoutParent.setOnTouchListener((v, event) -> true);
        }
        if (mSplitSeekBarVolume != null) {
            mSplitSeekBarVolume.setOnSeekBarChangeListener(this);
        }

        // If the AudioManager was never obtained, the panel is wired but its views keep whatever
        // state the layout gave them.
        if (mAudioManager != null) {
            final int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            final int valueSet = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (mSplitSeekBarVolume != null) {
                mSplitSeekBarVolume.setMax(max);
                mSplitSeekBarVolume.post(() -> mSplitSeekBarVolume.setProgress(valueSet));
            }
            if (this.mSplitTxtVolume != null) {
                this.mSplitTxtVolume.setText(String.valueOf(valueSet));
            }
            if (mSplitImgVolume != null) {
                this.mSplitImgVolume.setImageResource(valueSet == 0 ? R.drawable.ic_volume_off_white
                        : R.drawable.ic_volume_white);
            }
        }
    }

    public void showSplitLayoutController() {
        if (mSplitLayoutParent != null) {
            mSplitLayoutParent.setVisibility(View.VISIBLE);
        }
    }

    public void showVolume() {
        if (mLayoutParentVolume != null) {
            mLayoutParentVolume.setVisibility(View.VISIBLE);
        }
    }

    /** Body of the touch-consuming lambda in setSplitLayoutElement, called by VolumeTouchListener. */
    static boolean consumeSplitLayoutTouch(View v, MotionEvent event) {
        return true;
    }
}
