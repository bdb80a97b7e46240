/*
 * A PIN entry view built from a passcode dial pad, a dot indicator and a back button. Each key
 * press of type 0 appends the item's text to yourCurrentPasscode and moves the indicator. Type 2
 * removes the last character. When the buffer reaches the indicator's length it is compared with
 * SettingsHelper.getPrivateVideoFolderPassword(). A mismatch restarts the buffer and plays the
 * indicator's wrong-passcode animation. A match notifies OnEnterPinViewListener, which also
 * receives back-button clicks. A listener can be set at any time; events with no listener are
 * dropped.
 */
package com.landarel.heena.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.nirigo.mobile.view.passcode.PasscodeView;
import com.nirigo.mobile.view.passcode.models.PasscodeItem;
import com.landarel.heena.R;
import com.landarel.heena.databinding.ViewEnterPinBinding;
import com.landarel.heena.utilities.SettingsHelper;

public class EnterPinView extends ConstraintLayout implements View.OnClickListener {
    public ViewEnterPinBinding mBinding;
    public OnEnterPinViewListener mOnEnterPinViewListener;
    /**
     * Holds the digits typed so far. The mismatch path replaces this object, so code holding an
     * earlier reference sees a stale builder.
     */
    public StringBuilder yourCurrentPasscode = new StringBuilder();

    public EnterPinView(Context context) {
        super(context);
        init();
    }

    public EnterPinView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    public EnterPinView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init();
    }

    private void init() {
        // attachToParent is true, so the inflated views become children of this layout.
        this.mBinding = (ViewEnterPinBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_enter_pin, this, true);
        this.mBinding.btnBack.setOnClickListener(this);
        this.mBinding.dialpad.setOnItemClickListener(new PasscodeView.OnItemClickListener() {
            public void onItemClick(PasscodeView passcodeView, int i, View view, Object obj) {
                // Items that are not a PasscodeItem are ignored.
                if (obj instanceof PasscodeItem) {
                    switch (((PasscodeItem) obj).getType()) {
                        case 0:
                            // Input is appended only while no wrong-passcode shake runs.
                            if (!EnterPinView.this.mBinding.passcodeIndicator.isAnimationInProgress()) {
                                EnterPinView.this.yourCurrentPasscode.append(obj.toString());
                                EnterPinView enterPinView = EnterPinView.this;
                                enterPinView.mBinding.passcodeIndicator.setIndicatorLevel(enterPinView.yourCurrentPasscode.length());
                                // With an indicator length of 4, the check runs right after the
                                // fourth digit is appended.
                                if (EnterPinView.this.yourCurrentPasscode.length() == EnterPinView.this.mBinding.passcodeIndicator.getIndicatorLength()) {
                                    if (!EnterPinView.this.yourCurrentPasscode.toString().equals(SettingsHelper.getPrivateVideoFolderPassword())) {
                                        // On a mismatch the buffer starts over as a new builder
                                        // and wrongPasscode() is called. On a match the buffer is
                                        // kept, and nothing happens if no listener is set.
                                        EnterPinView.this.yourCurrentPasscode = new StringBuilder();
                                        EnterPinView.this.mBinding.passcodeIndicator.wrongPasscode();
                                        return;
                                    } else if (EnterPinView.this.mOnEnterPinViewListener != null) {
                                        EnterPinView.this.mOnEnterPinViewListener.onEnterPinViewInPutPasswordCorrect();
                                        return;
                                    }
                                }
                                return;
                            }
                            return;
                        case 2:
                            // This guard means the buffer is non-empty, so deleteCharAt cannot
                            // throw on an empty builder. Unlike appends, deletion is not blocked
                            // while the indicator animates.
                            if (EnterPinView.this.yourCurrentPasscode != null && EnterPinView.this.yourCurrentPasscode.length() - 1 >= 0) {
                                EnterPinView.this.yourCurrentPasscode.deleteCharAt(EnterPinView.this.yourCurrentPasscode.length() - 1);
                                EnterPinView enterPinView2 = EnterPinView.this;
                                enterPinView2.mBinding.passcodeIndicator.setIndicatorLevel(enterPinView2.yourCurrentPasscode.length());
                                return;
                            }
                            return;
                        default:
                            return;
                    }
                }
            }
        });
    }

    public void onClick(View view) {
        // Only the back button has this view as its click listener.
        if (view.getId() == R.id.btn_back) {
            OnEnterPinViewListener onEnterPinViewListener = this.mOnEnterPinViewListener;
            if (onEnterPinViewListener != null) {
                onEnterPinViewListener.onEnterPinViewClickedBack();
            }
        }
    }

    /**
     * Passing null stops both callbacks.
     */
    public void setOnEnterPinViewListener(OnEnterPinViewListener onEnterPinViewListener) {
        this.mOnEnterPinViewListener = onEnterPinViewListener;
    }

    public interface OnEnterPinViewListener {
        void onEnterPinViewClickedBack();

        void onEnterPinViewInPutPasswordCorrect();
    }
}
