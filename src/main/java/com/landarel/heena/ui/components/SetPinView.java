/*
 * Dial-pad PIN setup. Digits from a PasscodeView fill one buffer; once it reaches the indicator's
 * length, the view switches to a confirm step and fills a second buffer. The current step is read
 * from the visibility of the "enter again" label. A matching second entry sends the PIN to the
 * listener. A mismatch clears only the second buffer and plays the indicator's wrong-passcode
 * feedback. The back button is forwarded to a separately set click listener.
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
import com.landarel.heena.databinding.ViewSetPinBinding;

public class SetPinView extends ConstraintLayout {

    public ViewSetPinBinding mBinding;

    /**
     * First entry and confirmation entry. A reset replaces them rather than clearing them, so an
     * outside reference to an old instance goes stale.
     */
    public StringBuilder yourCurrentPasscode = new StringBuilder();
    public StringBuilder yourCurrentPasscodeAgain = new StringBuilder();

    private OnSetPinViewListener mOnSetPinViewListener;
    private View.OnClickListener mOnBackButtonClickListener;

    public interface OnSetPinViewListener {
        void onSetPinEnterPasswordDone(String createdPin);
    }

    public SetPinView(Context context) {
        super(context);
        init();
    }

    public SetPinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SetPinView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());

        mBinding = DataBindingUtil.inflate(inflater, R.layout.view_set_pin, this, true);

        // Back does nothing unless setOnBackButtonClickListener was called, and the buffers are
        // left as they are.
        mBinding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnBackButtonClickListener != null) {
                    mOnBackButtonClickListener.onClick(v);
                }
            }
        });

        mBinding.dialpad.setOnItemClickListener(new PasscodeView.OnItemClickListener() {
            @Override
            public void onItemClick(PasscodeView parent, int position, View view, Object item) {
                // Items that are not PasscodeItem, and types other than 0 and 2, are ignored.
                if (item instanceof PasscodeItem) {
                    int tag = ((PasscodeItem) item).getType();
                    // 0 is a digit key, 2 is backspace
                    switch (tag) {
                        case 2:
                            if (isEnterPasswordAgainState()) {
                                // Backspace on an empty buffer returns without touching the
                                // indicator. Otherwise the last digit is removed and the indicator
                                // level follows the new length.
                                if(yourCurrentPasscodeAgain != null && yourCurrentPasscodeAgain.length() - 1 >= 0) {
                                    yourCurrentPasscodeAgain.deleteCharAt(yourCurrentPasscodeAgain.length() - 1);

                                    mBinding.passcodeIndicator.setIndicatorLevel(yourCurrentPasscodeAgain.length());
                                } else {
                                    return;
                                }
                            } else {
                                if(yourCurrentPasscode != null && yourCurrentPasscode.length() - 1 >= 0) {
                                    yourCurrentPasscode.deleteCharAt(yourCurrentPasscode.length() - 1);

                                    mBinding.passcodeIndicator.setIndicatorLevel(yourCurrentPasscode.length());
                                } else {
                                    return;
                                }
                            }
                            break;
                        case 0:
                            // Digits are dropped while the indicator is animating, so input typed
                            // during that feedback is not added.
                            if (mBinding.passcodeIndicator.isAnimationInProgress()) {
                                return;
                            }

                            if (isEnterPasswordAgainState()) {
                                yourCurrentPasscodeAgain.append(item.toString());
                                mBinding.passcodeIndicator.setIndicatorLevel(yourCurrentPasscodeAgain.length());

                                // Completion is found by length, e.g. with a four-dot indicator
                                // the fourth digit triggers handleCompleteEnterPassword.
                                if (yourCurrentPasscodeAgain.length() == mBinding.passcodeIndicator.getIndicatorLength()) {
                                    handleCompleteEnterPassword();
                                }
                            } else {
                                yourCurrentPasscode.append(item.toString());
                                mBinding.passcodeIndicator.setIndicatorLevel(yourCurrentPasscode.length());

                                if (yourCurrentPasscode.length() == mBinding.passcodeIndicator.getIndicatorLength()) {
                                    handleCompleteEnterPassword();
                                }
                            }
                            break;
                    }
                }
            }
        });

    }

    /**
     * Resets only the first-entry buffer and redraws the indicator empty. The confirmation buffer
     * and the current step are unchanged.
     */
    public void clearPasswordLevel() {
        yourCurrentPasscode = new StringBuilder();

        // update passcode view
        mBinding.passcodeIndicator.setIndicatorLevel(yourCurrentPasscode.length());
    }

    /**
     * Called when a buffer is full. In the first step it shows the confirm label, which flips
     * isEnterPasswordAgainState, and sets the indicator to the confirmation buffer's length, 0 on
     * first use. In the confirm step it compares the two entries.
     */
    public void handleCompleteEnterPassword() {
        if (!isEnterPasswordAgainState()) {
            mBinding.txtEnterPassword.setVisibility(INVISIBLE);
            mBinding.txtEnterPasswordAgain.setVisibility(VISIBLE);
            mBinding.passcodeIndicator.setIndicatorLevel(yourCurrentPasscodeAgain.length());
        } else {
            // compareTo returning 0 means the strings are identical, e.g. "1234" and "1234"; the
            // listener then gets the first entry.
            if (yourCurrentPasscodeAgain.toString().compareTo(yourCurrentPasscode.toString()) == 0) {
                if(mOnSetPinViewListener != null) {
                    mOnSetPinViewListener.onSetPinEnterPasswordDone(yourCurrentPasscode.toString());
                }
            } else {
                // Only the confirmation is cleared, so the user retries the second entry while the
                // first is kept.
                yourCurrentPasscodeAgain = new StringBuilder();
                mBinding.passcodeIndicator.wrongPasscode();
            }
        }
    }

    public boolean isEnterPasswordAgainState() {
        return mBinding.txtEnterPasswordAgain.getVisibility() == VISIBLE;
    }

    public void setOnSetPinViewListener(OnSetPinViewListener listener) {
        mOnSetPinViewListener = listener;
    }

    public void setOnBackButtonClickListener(View.OnClickListener listener) {
        mOnBackButtonClickListener = listener;
    }
}
