/*
 * Shows a name-entry alert dialog and returns the cleaned-up name through the caller's own
 * argument bundle. newInstance adds the title and a caller-defined type code to that bundle, and
 * onCreateDialog reads them back with the optional old name. OK is enabled only while the typed
 * text is non-blank and differs from the old name. On OK, the input is trimmed and stripped of
 * characters forbidden in file names. It is stored under NAME_INPUT in the same arguments bundle
 * and passed with the type to the listener, which is a parent fragment or, failing that, the
 * activity.
 */
package com.landarel.heena.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.landarel.heena.R;
import com.landarel.heena.databinding.DialogInputNameBinding;

public class InputNameDialog extends DialogFragment {
    public static final String NAME_INPUT = "ext_name_input";
    public static final String TAG = "InputNameDialog";
    public static final String EXT_TYPE = "ext_type";
    public static final String EXT_TITLE = "ext_title";
    public static final String EXT_OLD_NAME = "ext_old_name";
    /**
     * Assigned in onCreateDialog; the text watcher and OK handler read it after that point.
     */
    public DialogInputNameBinding mBinding;

    private OnDialogListener mOnDialogListener;
    /**
     * Stays null when the dialog has no arguments; the enable check treats null like empty.
     */
    public String oldName;

    /**
     * Null or empty input gives "". Otherwise the text is trimmed and each \ / : * ? " < > | is
     * replaced with '+', so " a/b?c " becomes "a+b+c".
     */
    private String getCorrectName(String name) {
        if (TextUtils.isEmpty(name))
            return "";
        // replace characters not allowed in file names
        return name.trim().replaceAll("[\\\\/:*?\"<>|]", "+");
    }

    /**
     * The caller's bundle is reused, not copied, so any extras such as EXT_OLD_NAME must already
     * be in it. The same bundle later comes back to the listener with NAME_INPUT added.
     */
    public static InputNameDialog newInstance(int type, Bundle args, String title) {
        InputNameDialog fragment = new InputNameDialog();
        if (args == null)
            args = new Bundle();

        args.putString(EXT_TITLE, title);
        args.putInt(EXT_TYPE, type);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A parent fragment takes precedence over the activity when both implement the interface.
        if (getParentFragment() instanceof OnDialogListener)
            mOnDialogListener = (OnDialogListener) getParentFragment();
        else if (getActivity() instanceof OnDialogListener)
            mOnDialogListener = (OnDialogListener) getActivity();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        int type;
        String title;

        if (getArguments() != null) {
            title = getArguments().getString(EXT_TITLE, "");
            // -1 is the type reported to the listener when none was supplied.
            type = getArguments().getInt(EXT_TYPE, -1);
            oldName = getArguments().getString(EXT_OLD_NAME, "");
        } else {
            title = "";
            type = -1;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        mBinding = DataBindingUtil.inflate(requireActivity().getLayoutInflater(), R.layout.dialog_input_name, null, false);

        mBinding.edtName.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                AppCompatResources.getDrawable(requireContext(), R.drawable.ic_clear_black), null);

        mBinding.btnCancel.setOnClickListener(v -> dismiss());
        mBinding.btnOk.setOnClickListener(v -> {
            // The listener receives the arguments bundle itself, so caller extras such as
            // EXT_OLD_NAME arrive alongside the new name.
            Bundle data = getArguments();
            if (data == null)
                data = new Bundle();

            String name = "";
            if (mBinding.edtName.getText() != null)
                name = getCorrectName(mBinding.edtName.getText().toString());
            data.putString(NAME_INPUT, name);

            if (mOnDialogListener != null)
                mOnDialogListener.onDialogAction(type, data);

            // Running the cleanup again yields the same text, since trimming and replacement are
            // already done; this value is only logged.
            String nameInput = getCorrectName(name);
            Log.i(TAG, "onCreateDialog: " + nameInput);

            dismiss();
        });

        // Clear text when the end drawable is clicked
        mBinding.edtName.setDrawableClickListener(target -> {
            if (target == 2)
                mBinding.edtName.setText("");
        });

        mBinding.edtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Enable button OK when text exists and diff old name
                mBinding.btnOk.setEnabled(!TextUtils.isEmpty(s)
                        && !TextUtils.isEmpty(s.toString().trim())
                        && (TextUtils.isEmpty(oldName) || !oldName.equals(s.toString().trim())));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mBinding.txtTitle.setText(title);
        // Set after the watcher is attached so the watcher also sets OK's starting state; an
        // unchanged old name leaves OK disabled.
        mBinding.edtName.setText(oldName);
        builder.setView(mBinding.getRoot());
        return builder.create();
    }
}
