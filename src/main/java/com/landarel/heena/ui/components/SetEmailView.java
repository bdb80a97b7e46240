/*
 * Two-step e-mail entry in one field. The user types an address that must match the platform
 * e-mail pattern, then retypes it. The active step is not stored separately; it is read from the
 * visibility of the "enter again" label, so only enterEmailState and enterEmailAgainState switch
 * it. On a match, the PIN passed to setCurrentPin and the e-mail go through SettingsHelper's
 * private video folder setters and the listener is told it is done. Back resets everything and
 * notifies the listener instead.
 */
package com.landarel.heena.ui.components;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.landarel.heena.R;
import com.landarel.heena.databinding.ViewSetEmailBinding;
import com.landarel.heena.utilities.SettingsHelper;
import com.landarel.heena.utilities.Utils;

import java.util.Locale;

public class SetEmailView extends ConstraintLayout implements View.OnClickListener {

    private static final int HIGHLIGHT_COLOR = Color.parseColor("#0047FF");
    public ViewSetEmailBinding mBinding;
    /**
     * Address captured in the first step, compared with mInputEmailAgain in the second; Back
     * clears both.
     */
    private String mInputEmail = "";
    private String mInputEmailAgain = "";
    /**
     * PIN saved alongside the e-mail. It stays empty unless setCurrentPin is called before the
     * second step completes.
     */
    private String mCurrentPin ="";
    private OnSetEmailViewListener mOnSetEmailViewListener;

    public SetEmailView(Context context) {
        super(context);
        init();
    }

    public SetEmailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SetEmailView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void enterEmailAgainState() {
        mBinding.txtRemindPin.setVisibility(View.INVISIBLE);
        mBinding.txtEnterEmail.setVisibility(View.INVISIBLE);
        mBinding.txtEnterEmailAgain.setVisibility(View.VISIBLE);
    }

    private void enterEmailState() {
        mBinding.txtRemindPin.setVisibility(View.VISIBLE);
        mBinding.txtEnterEmail.setVisibility(View.VISIBLE);
        mBinding.txtEnterEmailAgain.setVisibility(View.INVISIBLE);
    }

    private void handleEmailInputed() {
        if(isEnterEmailAgainState()) {
            if(mBinding.edtEmail.getText() != null)
                mInputEmailAgain = mBinding.edtEmail.getText().toString();
            else
                mInputEmailAgain = "";

            // The empty check covers a second step reached with no stored address; on failure the
            // typed text stays in the field.
            if(TextUtils.isEmpty(mInputEmail) || !mInputEmail.equals(mInputEmailAgain)) {
                mBinding.edtEmailLayout.setError(getContext().getString(R.string.email_does_not_match));
                return;
            }

            // The listener runs only after both values have been written.
            SettingsHelper.setPrivateVideoFolderPassword(mCurrentPin);
            SettingsHelper.setPrivateVideoFolderEmail(mInputEmail);

            if(mOnSetEmailViewListener != null) {
                mOnSetEmailViewListener.onSetEmailViewDone();
            }
        } else {
            if(isValidEmail(mBinding.edtEmail.getText())) {
                if(mBinding.edtEmail.getText() != null)
                    mInputEmail = mBinding.edtEmail.getText().toString();
                else
                    mInputEmail = "";

                mBinding.btnNext.setText(getContext().getString(R.string.done));
                mBinding.edtEmail.setText("");
                enterEmailAgainState();
            } else {
                mBinding.edtEmailLayout.setError(getContext().getString(R.string.invalid_email_address));
            }
        }
    }

    /**
     * Colours the first case-insensitive occurrence of textHighLight inside text. For text "Remind
     * PIN" and highlight "pin" the index is 7, so characters 7 to 10 get HIGHLIGHT_COLOR. A null
     * view or empty text does nothing; an empty or unmatched highlight sets the plain text.
     */
    private void highLightText(TextView txtView, String text, final String textHighLight) {
        if (txtView == null
                || TextUtils.isEmpty(text)) {
            return;
        }

        if (TextUtils.isEmpty(textHighLight)) {
            txtView.setText(text);
            return;
        }

        SpannableString spannable = new SpannableString(text);

        // Both sides are lowercased with Locale.US, so matching ignores case regardless of the
        // device locale.
        int indexOf = text.toLowerCase(Locale.US).indexOf(textHighLight.toLowerCase(Locale.US));
        if (indexOf != -1) {
            spannable.setSpan(new ForegroundColorSpan(HIGHLIGHT_COLOR), indexOf, indexOf + textHighLight.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            txtView.setText(spannable);
        } else {
            txtView.setText(text);
        }
    }


    private void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());

        // Attaches the inflated layout to this view. Every later access goes through mBinding, so
        // init runs in each constructor before anything else.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.view_set_email, this, true);

        // The clear icon goes in the end slot of the field.
        mBinding.edtEmail.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(getContext(), R.drawable.ic_clear_black), null);

        enterEmailState();

        mBinding.btnBack.setOnClickListener(this);
        mBinding.btnNext.setOnClickListener(this);

        mBinding.edtEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit clears the previous validation error.
                mBinding.edtEmailLayout.setError("");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mBinding.edtEmail.setDrawableClickListener(new ClickableDrawableEditText.DrawableClickListener() {
            @Override
            public void onClick(int target) {
                // Only target 2 is handled; it empties the field.
                switch (target) {
                    case 2:
                        mBinding.edtEmail.setText("");
                        break;
                }
            }
        });
    }

    /**
     * The step is derived from label visibility, so the labels and this check must stay in step.
     */
    private boolean isEnterEmailAgainState() {
        return mBinding.txtEnterEmailAgain.getVisibility() == View.VISIBLE;
    }


    private boolean isValidEmail(CharSequence inputEmail) {
        // Null or empty input fails before the pattern runs.
        return !TextUtils.isEmpty(inputEmail) && Patterns.EMAIL_ADDRESS.matcher(inputEmail).matches();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                // Back fully returns to step one, including the button label, so a later Next
                // starts from scratch.
                enterEmailState();
                mInputEmail = "";
                mInputEmailAgain = "";
                mBinding.btnNext.setText(getContext().getString(R.string.next));
                mBinding.edtEmail.setText("");
                Utils.hideSoftKeyboard(getContext(), mBinding.edtEmail);

                if (mOnSetEmailViewListener != null) {
                    mOnSetEmailViewListener.onSetEmailViewClickedBack();
                }

                break;
            case R.id.btn_next:
                handleEmailInputed();
                break;
        }
    }

    public interface OnSetEmailViewListener {
        void onSetEmailViewDone();
        void onSetEmailViewClickedBack();
    }

    public void setOnSetEmailViewListener(OnSetEmailViewListener listener) {
        mOnSetEmailViewListener = listener;
    }

    public void setCurrentPin(String pin) {
        mCurrentPin = pin;
    }
}
