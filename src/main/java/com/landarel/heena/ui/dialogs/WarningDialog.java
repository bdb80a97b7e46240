/*
 * Builds an OK/Cancel alert whose title, message and warning type travel in the fragment
 * arguments. A caller can pre-fill the bundle with extra keys such as EXT_DATA or EXT_LIST_DATA.
 * OK hands that same bundle back, so the listener can see which warning was confirmed and on what
 * data. The listener comes from the parent fragment, else the activity, else the setter.
 */
package com.landarel.heena.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.landarel.heena.R;
import com.landarel.heena.data.model.MediaDataInfo;

public class WarningDialog extends DialogFragment {
    public static final String TAG = "WarningDialog";
    /**
     * Public keys let callers put extras in the bundle passed to newInstance and read them back in
     * onClickPositiveButton.
     */
    public static final String EXT_DATA = "ext_data";
    public static final String EXT_TYPE_WARNING = "ext_type_warning";
    public static final String EXT_LIST_DATA = "ext_list_data";
    private static final String EXT_MESSAGE = "ext_message";
    public OnWarningClickListener mOnWarningClickListener;

    /**
     * @param type
     * @param title
     * @param message
     * @param bundle  extra bundle
     */
    public static WarningDialog newInstance(int type, String title, String message, @Nullable Bundle bundle) {
        // A caller bundle is written into and becomes the arguments, so any entries under the
        // title, message or type keys are overwritten.
        WarningDialog fragment = new WarningDialog();
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putString("ext_title", title);
        bundle.putString(EXT_MESSAGE, message);
        bundle.putInt(EXT_TYPE_WARNING, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // When both implement the interface, the parent fragment takes priority over the activity.
        if (this.getParentFragment() instanceof OnWarningClickListener) {
            mOnWarningClickListener = (OnWarningClickListener) this.getParentFragment();
        } else if (this.getActivity() instanceof OnWarningClickListener) {
            mOnWarningClickListener = (OnWarningClickListener) this.getActivity();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        requireActivity().getLayoutInflater();
        // Without arguments the dialog has no title or message, only the two buttons.
        if (getArguments() != null) {
            String title = getArguments().getString("ext_title");
            String message = getArguments().getString(EXT_MESSAGE);
            MediaDataInfo data = null;
            // A failed read or cast is logged, and data stays null instead of aborting dialog
            // creation.
            try {
                data = (MediaDataInfo) getArguments().getSerializable(EXT_DATA);

            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // Returns -1 when the type was never stored.
            int type = getArguments().getInt(EXT_TYPE_WARNING, -1);
            builder.setTitle(title);
            builder.setMessage(message);
        }

        // Cancel only closes the dialog and does not call the listener.
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {

                if (mOnWarningClickListener != null) {
                    // The full arguments bundle, including ext_title, EXT_MESSAGE,
                    // EXT_TYPE_WARNING and any caller extras, goes to the listener.
                    Bundle bundle = getArguments() == null ? new Bundle() : getArguments();
                    mOnWarningClickListener.onClickPositiveButton(bundle);
                }
                dialog.dismiss();
            }
        });
        return builder.create();
    }

    /**
     * onAttach assigns the listener again when the parent fragment or activity implements the
     * interface, replacing a listener set here before attachment.
     */
    public void setOnWarningClickListener(OnWarningClickListener onWarningClickListener) {
        this.mOnWarningClickListener = onWarningClickListener;
    }

    public interface OnWarningClickListener {

        void onClickNegativeButton(Bundle bundle);

        void onClickPositiveButton(Bundle bundle);
    }
}
