/*
 * Bottom sheet of actions for a video in the private area: unlock, delete and properties.
 * newInstance stores the MediaDataInfo under "ext_item", and onViewCreated shows its display name.
 * A tap unpacks the item and hands it, with the action code, to the MediaDataInfo overload of
 * onAction. Only the activity is ever consulted as the listener.
 */
package com.landarel.heena.ui.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.landarel.heena.R;
import com.landarel.heena.data.model.MediaDataInfo;
import com.landarel.heena.databinding.BottomSheetPrivateVideoMenuMoreBinding;

public class PrivateVideoBottomSheetMenuMoreDialog extends RoundedBottomSheetDialog implements View.OnClickListener {
    public static final String TAG = "PrivateVideoBottomSheetMenuMoreDialog";
    private BottomSheetPrivateVideoMenuMoreBinding mBinding;

    private OnBottomSheetDialogListener mOnBottomSheetDialogListener;

    /**
     * Null input leaves the arguments unset, so the title keeps its layout text and taps report a
     * null item.
     */
    public static PrivateVideoBottomSheetMenuMoreDialog newInstance(MediaDataInfo mediaDataInfo) {
        PrivateVideoBottomSheetMenuMoreDialog fragment = new PrivateVideoBottomSheetMenuMoreDialog();
        if (mediaDataInfo != null) {
            Bundle args = new Bundle();
            args.putSerializable("ext_item", mediaDataInfo);
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getActivity() instanceof OnBottomSheetDialogListener) {
            mOnBottomSheetDialogListener = (OnBottomSheetDialogListener) getActivity();
        }
    }

    @Override
    public void onClick(View v) {
        // -1 is sent for any view id not matched below.
        int action = -1;
        switch (v.getId()) {
            case R.id.btn_delete:
                action = OnBottomSheetDialogListener.ACTION_DELETE;
                break;

            case R.id.btn_properties:
                action = OnBottomSheetDialogListener.ACTION_PROPERTIES;
                break;

            case R.id.btn_unlock:
                action = OnBottomSheetDialogListener.ACTION_UNLOCK;
                break;

            default:
                break;
        }
        if (mOnBottomSheetDialogListener != null) {
            // Stays null when there are no arguments or the read throws; the listener is still
            // called, with null.
            MediaDataInfo mediaDataInfo = null;
            if (getArguments() != null) {
                try {
                    mediaDataInfo = (MediaDataInfo) getArguments().getSerializable("ext_item");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            mOnBottomSheetDialogListener.onAction(action, mediaDataInfo);
        }
        // Closes the sheet on every tap, whether or not a listener was found.
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BottomSheetPrivateVideoMenuMoreBinding bottomSheetPrivateVideoMenuMoreBinding = (BottomSheetPrivateVideoMenuMoreBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_private_video_menu_more, container, false);
        mBinding = bottomSheetPrivateVideoMenuMoreBinding;
        return bottomSheetPrivateVideoMenuMoreBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.btnUnlock.setOnClickListener(this);
        mBinding.btnDelete.setOnClickListener(this);
        mBinding.btnProperties.setOnClickListener(this);

        if (getArguments() != null) {
            try {
                // Errors reading the item are printed and only leave the title unset.
                MediaDataInfo mediaDataInfo = (MediaDataInfo) getArguments().getSerializable("ext_item");
                if (mediaDataInfo != null) {
                    mBinding.txtTitle.setText(mediaDataInfo.getDisplayName());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
