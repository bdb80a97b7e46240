/*
 * Shows a square popup listing sleep-timer choices and reports the chosen row position to a
 * listener. The constructor inflates the layout, sizes the popup and fills the list from one of
 * two string arrays. It also wires the close button, the list and the dismiss event to this
 * object. The caller sets the listener and then calls showAtCenterScreen. Tapping a row reports
 * its position and then dismisses the popup, so the listener gets onItemClicked followed by
 * onWindowDismiss. The close button only dismisses, which gives onWindowDismiss alone.
 */
package com.landarel.heena.ui.dialogs;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;

import com.landarel.heena.R;
import com.landarel.heena.databinding.WindowTimerBinding;
import com.landarel.heena.utilities.Utils;

public class TimerWindow implements View.OnClickListener, AdapterView.OnItemClickListener, PopupWindow.OnDismissListener {
    /**
     * Durations in milliseconds, for example 15 * 60 * 1000 = 900000; the largest, 3600000, still
     * fits in the int arithmetic before widening to long.
     */
    public static final long MINUTES_15 = 15 * 60 * 1000;
    public static final long MINUTES_30 = 30 * 60 * 1000;
    public static final long MINUTES_45 = 45 * 60 * 1000;
    public static final long MINUTES_60 = 60 * 60 * 1000;
    private OnItemClickListener mOnItemClickListener;
    private WindowTimerBinding mBinding;
    private PopupWindow mPopupWindow;
    private ArrayAdapter<String> mArrayAdapter;

    public TimerWindow(Context context, int type) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.window_timer, null, false);

        // The popup side is 80% of the shorter screen dimension, for example 1080x1920 gives 864
        // px for both width and height; the last PopupWindow argument makes it focusable.
        int width = Math.min(Utils.getScreenWidth(context), Utils.getScreenHeight(context));
        int sizeScreen = (int) (width * 0.8f);
        mPopupWindow = new PopupWindow(mBinding.getRoot(), sizeScreen, sizeScreen, true);

        // type 1 is music, anything else is video
        String[] timerArray;
        if (type == 1) {
            timerArray = context.getResources().getStringArray(R.array.sleep_timer_music_array);
        } else {
            timerArray = context.getResources().getStringArray(R.array.sleep_timer_video_array);
        }

        // A null array becomes an empty list instead of a null adapter source.
        String[] time = timerArray == null ? new String[0] : timerArray;
        mArrayAdapter = new ArrayAdapter<>(context, R.layout.item_sleep_timer, time);

        mBinding.lvTimer.setAdapter(mArrayAdapter);


        mBinding.btnCloseTimerWindow.setOnClickListener(this);
        mBinding.lvTimer.setOnItemClickListener(this);
        mPopupWindow.setOnDismissListener(this);
    }

    public boolean isShowing() {
        return mPopupWindow != null && mPopupWindow.isShowing();
    }

    @Override
    public void onClick(View v) {

        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    @Override
    public void onDismiss() {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onWindowDismiss();
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the chosen string array; it is reported before dismiss, whose
        // onDismiss callback then fires onWindowDismiss.
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClicked(position);
        }
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }

    }

    /**
     * Events raised before a listener is set are dropped, because every callback checks for null.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mOnItemClickListener = itemClickListener;
    }

    /**
     * Anchors on the popup's own content root with Gravity.CENTER and zero offsets.
     */
    public void showAtCenterScreen() {
        if (mPopupWindow != null) {
            mPopupWindow.showAtLocation(mBinding.getRoot(), Gravity.CENTER, 0, 0);
        }
    }

    public interface OnItemClickListener {
        void onItemClicked(int position);

        void onWindowDismiss();
    }
}
