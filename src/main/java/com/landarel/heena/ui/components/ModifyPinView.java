/*
 * Runs a three-stage PIN change on a dialpad: the user types the current PIN, then a new PIN, then
 * the new PIN again. Each stage ends when the number of typed digits equals the indicator's
 * length. The stage is not kept in a field. It is read back from which of three prompt texts is
 * visible, and enterNewPasswordState and enterConfirmPasswordState switch between them. A correct
 * current PIN moves the flow to the new-PIN stage, and a confirmed match stores the PIN through
 * SettingsHelper and notifies the listener.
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
import com.landarel.heena.databinding.ViewModifyPinBinding;
import com.landarel.heena.utilities.SettingsHelper;

public class ModifyPinView extends ConstraintLayout implements View.OnClickListener {

    // Dialpad item types: digit and delete
    private static final int TYPE_NUM = 0;
    /**
     * Compared with PasscodeItem.getType() in the dialpad handler; items of any other type are
     * ignored.
     */
    private static final int TYPE_BACK = 2;

    public ViewModifyPinBinding mBinding;
    /**
     * Holds the digits typed in the current stage. It is replaced with a new builder whenever a
     * stage completes or fails, so no digits carry over.
     */
    public StringBuilder yourCurrentPasscode = new StringBuilder();
    public OnModifyPinViewListener mOnModifyPinViewListener;
    /**
     * Holds the first entry of the new PIN until the confirm stage compares against it, and is
     * reset to empty when the two entries differ.
     */
    public String newPassword = "";

    public ModifyPinView(Context context) {
        super(context);
        init();
    }

    public ModifyPinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ModifyPinView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflates the layout and attaches it to this view, so every constructor ends up with the
        // same bound children and listeners.
        mBinding = (ViewModifyPinBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_modify_pin, this, true);
        mBinding.btnBack.setOnClickListener(this);
        mBinding.dialpad.setOnItemClickListener(new PasscodeView.OnItemClickListener() {
            @Override
            public void onItemClick(PasscodeView parent, int position, View view, Object item) {
                if (item instanceof PasscodeItem) {
                    int type = ((PasscodeItem) item).getType();
                    if (type == TYPE_NUM) {
                        // Digits pressed while the indicator is animating are dropped and never
                        // reach the buffer.
                        if (!mBinding.passcodeIndicator.isAnimationInProgress()) {
                            yourCurrentPasscode.append(item.toString());
                            mBinding.passcodeIndicator.setIndicatorLevel(yourCurrentPasscode.length());
                            // A stage completes only at exact length: with an indicator length of
                            // 4, the fourth digit triggers the check below.
                            if (yourCurrentPasscode.length() == mBinding.passcodeIndicator.getIndicatorLength()) {
                                // The stage comes from prompt visibility, so the order of these
                                // checks decides the branch; the confirm stage is the remaining
                                // case.
                                if (isEnterCurrentPassword()) {
                                    if (yourCurrentPasscode.toString().equals(SettingsHelper.getPrivateVideoFolderPassword())) {
                                        enterNewPasswordState();
                                        yourCurrentPasscode = new StringBuilder();
                                        mBinding.passcodeIndicator.setIndicatorLevel(yourCurrentPasscode.length());
                                    } else {
                                        yourCurrentPasscode = new StringBuilder();
                                        mBinding.passcodeIndicator.wrongPasscode();
                                    }
                                } else if (isEnterNewPassword()){
                                    // Keeps the first entry and clears the buffer, so the confirm
                                    // stage compares a fresh entry against it.
                                    newPassword = yourCurrentPasscode.toString();
                                    yourCurrentPasscode = new StringBuilder();
                                    mBinding.passcodeIndicator.setIndicatorLevel(yourCurrentPasscode.length());
                                    enterConfirmPasswordState();
                                } else {
                                    if (yourCurrentPasscode.toString().equals(newPassword)) {
                                        // Only a second entry equal to the first is saved, and the
                                        // listener is notified after the store.
                                        SettingsHelper.setPrivateVideoFolderPassword(newPassword);
                                        if (mOnModifyPinViewListener != null) {
                                            mOnModifyPinViewListener.onModifyPinViewSuccess();
                                        }
                                    } else {
                                        // On a mismatch both entries are discarded and the flow
                                        // returns to the new-PIN stage, not to the current-PIN
                                        // check.
                                        yourCurrentPasscode = new StringBuilder();
                                        newPassword = "";
                                        mBinding.passcodeIndicator.wrongPasscode();
                                        enterNewPasswordState();
                                    }
                                }
                            }
                        }
                    } else if (type == TYPE_BACK) {
                        // Delete on an empty buffer does nothing, so the indicator level never
                        // drops below zero.
                        if (yourCurrentPasscode != null && (yourCurrentPasscode.length() - 1) >= 0) {
                            yourCurrentPasscode.deleteCharAt(yourCurrentPasscode.length() - 1);
                            mBinding.passcodeIndicator.setIndicatorLevel(yourCurrentPasscode.length());
                        }
                    }
                }
            }
        });
    }

    /**
     * Shows only the confirm prompt, so both isEnter checks return false and the next full entry
     * goes to the confirm branch.
     */
    public void enterConfirmPasswordState() {
        mBinding.txtEnterPassword.setVisibility(GONE);
        mBinding.txtEnterNewPassword.setVisibility(GONE);
        mBinding.txtEnterConfirmPassword.setVisibility(VISIBLE);
    }

    public void enterNewPasswordState() {
        mBinding.txtEnterPassword.setVisibility(GONE);
        mBinding.txtEnterNewPassword.setVisibility(VISIBLE);
        mBinding.txtEnterConfirmPassword.setVisibility(GONE);
    }

    /**
     * True while the first prompt is visible, which makes the starting stage depend on that prompt
     * being visible in the inflated layout.
     */
    public boolean isEnterCurrentPassword() {
        return mBinding.txtEnterPassword.getVisibility() == VISIBLE;
    }

    public boolean isEnterNewPassword() {
        return mBinding.txtEnterNewPassword.getVisibility() == VISIBLE;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                if (mOnModifyPinViewListener != null) {
                    mOnModifyPinViewListener.onModifyPinViewClickedBack();
                }
                break;
        }
    }

    public void setOnModifyPinViewListener(OnModifyPinViewListener onModifyPinViewListener) {
        this.mOnModifyPinViewListener = onModifyPinViewListener;
    }

    public interface OnModifyPinViewListener {
        void onModifyPinViewClickedBack();

        void onModifyPinViewSuccess();
    }

}
