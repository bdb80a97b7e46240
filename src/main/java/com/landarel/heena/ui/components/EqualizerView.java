/*
 * A card holding a five-band equalizer made of vertical seek bars. init sets every bar to the
 * range -1500..1500 and makes this view their listener. Each bar event is forwarded to an optional
 * outside listener, and a changed value also updates that bar's label in dB. While a bar is
 * dragged, an optional NestedScrollView is told not to intercept touches. setEqualizerData pushes
 * a model's five values onto the bars. getEqualizerModel builds a new model from the bars' current
 * values.
 */
package com.landarel.heena.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;

import com.landarel.heena.R;
import com.landarel.heena.data.model.EqualizerModel;
import com.landarel.heena.databinding.EqualizerViewBinding;

import java.util.Locale;

public class EqualizerView extends CardView implements VerticalSeekBar.OnVerticalSeekBarChangeListener {
    private EqualizerViewBinding mBinding;
    private EqualizerModel mEqualizerModel;
    private boolean mIsEnable = true;
    private NestedScrollView mNestedScrollView;
    private VerticalSeekBar.OnVerticalSeekBarChangeListener mOnVerticalSeekBarChangeListener;

    public EqualizerView(Context context) {
        super(context);
        init(context, null);
    }

    public EqualizerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context, attributeSet);
    }

    public EqualizerView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init(context, attributeSet);
    }

    private void init(Context context, AttributeSet attributeSet) {
        this.mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.equalizer_view, this, true);
        // With the label dividing by 100, this range displays as -15dB to 15dB.
        this.mBinding.seekbar1.setValueMin(-1500);
        this.mBinding.seekbar2.setValueMin(-1500);
        this.mBinding.seekbar3.setValueMin(-1500);
        this.mBinding.seekbar4.setValueMin(-1500);
        this.mBinding.seekbar5.setValueMin(-1500);
        this.mBinding.seekbar1.setValueMax(1500);
        this.mBinding.seekbar2.setValueMax(1500);
        this.mBinding.seekbar3.setValueMax(1500);
        this.mBinding.seekbar4.setValueMax(1500);
        this.mBinding.seekbar5.setValueMax(1500);
        // Every bar reports to this view, which relays to mOnVerticalSeekBarChangeListener.
        this.mBinding.seekbar1.setOnVerticalSeekBarChangeListener(this);
        this.mBinding.seekbar2.setOnVerticalSeekBarChangeListener(this);
        this.mBinding.seekbar3.setOnVerticalSeekBarChangeListener(this);
        this.mBinding.seekbar4.setOnVerticalSeekBarChangeListener(this);
        this.mBinding.seekbar5.setOnVerticalSeekBarChangeListener(this);
    }

    private void refreshView() {
        if (this.mEqualizerModel != null) {
            // Values are pushed in bar order, frequency 1 to bar 1 through frequency 5 to bar 5.
            this.mBinding.seekbar1.setValueProgress(this.mEqualizerModel.getFrequency1());
            this.mBinding.seekbar2.setValueProgress(this.mEqualizerModel.getFrequency2());
            this.mBinding.seekbar3.setValueProgress(this.mEqualizerModel.getFrequency3());
            this.mBinding.seekbar4.setValueProgress(this.mEqualizerModel.getFrequency4());
            this.mBinding.seekbar5.setValueProgress(this.mEqualizerModel.getFrequency5());
        }
    }

    /**
     * Each call returns a new model. Its name is the "custom" string resource, or empty when there
     * is no context. Each bar's float value is rounded to an int, so 749.6 becomes 750.
     */
    public EqualizerModel getEqualizerModel() {
        Context context = getContext();
        String name = "";
        if (context != null) {
            name = getContext().getString(R.string.custom);
        }
        return new EqualizerModel(name, 1, Math.round(this.mBinding.seekbar1.getCurrentValue()), Math.round(this.mBinding.seekbar2.getCurrentValue()), Math.round(this.mBinding.seekbar3.getCurrentValue()), Math.round(this.mBinding.seekbar4.getCurrentValue()), Math.round(this.mBinding.seekbar5.getCurrentValue()));
    }

    public void onStartTrack(VerticalSeekBar verticalSeekBar) {
        VerticalSeekBar.OnVerticalSeekBarChangeListener onVerticalSeekBarChangeListener = this.mOnVerticalSeekBarChangeListener;
        if (onVerticalSeekBarChangeListener != null) {
            onVerticalSeekBarChangeListener.onStartTrack(verticalSeekBar);
        }
        NestedScrollView nestedScrollView = this.mNestedScrollView;
        if (nestedScrollView != null) {
            // This stops the scroll view from taking over a vertical drag on a bar. onStopTrack
            // releases the lock.
            nestedScrollView.requestDisallowInterceptTouchEvent(true);
        }
    }

    public void onStopTrack(VerticalSeekBar verticalSeekBar) {
        VerticalSeekBar.OnVerticalSeekBarChangeListener onVerticalSeekBarChangeListener = this.mOnVerticalSeekBarChangeListener;
        if (onVerticalSeekBarChangeListener != null) {
            onVerticalSeekBarChangeListener.onStopTrack(verticalSeekBar);
        }
        NestedScrollView nestedScrollView = this.mNestedScrollView;
        if (nestedScrollView != null) {
            nestedScrollView.requestDisallowInterceptTouchEvent(false);
        }
    }

    public void onVerticalSeekBarChanged(VerticalSeekBar verticalSeekBar, float progress, float value, boolean isTrackingTouch) {
        VerticalSeekBar.OnVerticalSeekBarChangeListener onVerticalSeekBarChangeListener = this.mOnVerticalSeekBarChangeListener;
        if (onVerticalSeekBarChangeListener != null) {
            // The outside listener hears the event before the label is updated.
            onVerticalSeekBarChangeListener.onVerticalSeekBarChanged(verticalSeekBar, progress, value, isTrackingTouch);
        }
        TextView textView = null;
        int id = verticalSeekBar.getId();
        // The bar's id selects its label. An id outside seekbar1..5 leaves textView null, and no
        // label changes.
        if (id != R.id.seekbar1) {
            switch (id) {
                case R.id.seekbar2:
                    textView = this.mBinding.txtTop2;
                    break;
                case R.id.seekbar3:
                    textView = this.mBinding.txtTop3;
                    break;
                case R.id.seekbar4:
                    textView = this.mBinding.txtTop4;
                    break;
                case R.id.seekbar5:
                    textView = this.mBinding.txtTop5;
                    break;
            }
        } else {
            textView = this.mBinding.txtTop1;
        }
        if (textView != null) {
            // value is shown in hundredths with no decimals. For example, 1234 becomes 12.34, shown
            // as "12dB".
            textView.setText(String.format(Locale.getDefault(), "%.0fdB", new Object[]{Float.valueOf(value / 100.0f)}));
        }
    }

    public void setEnable(boolean enable) {
        this.mIsEnable = enable;
        // The flag is stored before the binding check. The binding is inflated during
        // construction, so the bars normally receive it.
        if (this.mBinding != null) {
            this.mBinding.seekbar1.setEnable(enable);
            this.mBinding.seekbar2.setEnable(this.mIsEnable);
            this.mBinding.seekbar3.setEnable(this.mIsEnable);
            this.mBinding.seekbar4.setEnable(this.mIsEnable);
            this.mBinding.seekbar5.setEnable(this.mIsEnable);
        }
    }

    /**
     * A null model is ignored. The values go through copyTo into a model this view owns, created
     * on the first call, and are then applied to the bars.
     */
    public void setEqualizerData(EqualizerModel equalizerModel) {
        if (equalizerModel != null) {
            if (this.mEqualizerModel == null) {
                this.mEqualizerModel = new EqualizerModel();
            }
            equalizerModel.copyTo(this.mEqualizerModel);
            refreshView();
        }
    }

    /**
     * Optional. When null, events only update the labels.
     */
    public void setOnVerticalSeekBarChangeListener(VerticalSeekBar.OnVerticalSeekBarChangeListener onVerticalSeekBarChangeListener) {
        this.mOnVerticalSeekBarChangeListener = onVerticalSeekBarChangeListener;
    }

    /**
     * Optional. Without it, dragging a bar places no lock on scrolling.
     */
    public void setupWithNestedScrollView(NestedScrollView nestedScrollView) {
        this.mNestedScrollView = nestedScrollView;
    }
}
