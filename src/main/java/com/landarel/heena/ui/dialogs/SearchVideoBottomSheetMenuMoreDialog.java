/*
 * Bottom sheet of actions for a video found by search: lock as private, delete, share and
 * properties. newInstance stores the MediaDataInfo under "ext_item". That item gives the title and
 * is passed back with the action code through the MediaDataInfo overload of onAction. The listener
 * is the parent fragment if it implements the interface, otherwise the activity.
 */
package com.landarel.heena.ui.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.landarel.heena.R;
import com.landarel.heena.data.model.MediaDataInfo;
import com.landarel.heena.databinding.BottomSheetSearchVideoMenuMoreBinding;

public class SearchVideoBottomSheetMenuMoreDialog extends RoundedBottomSheetDialog implements View.OnClickListener {
    public static final String TAG = "SearchVideoBottomSheetMenuMoreDialog";
    private BottomSheetSearchVideoMenuMoreBinding mBinding;
    private OnBottomSheetDialogListener mOnBottomSheetDialogListener;

    /**
     * Without an item no arguments are set, so the title stays as laid out and taps report a null
     * item.
     */
    public static SearchVideoBottomSheetMenuMoreDialog newInstance(MediaDataInfo mediaDataInfo) {
        SearchVideoBottomSheetMenuMoreDialog fragment = new SearchVideoBottomSheetMenuMoreDialog();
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
        // The parent fragment takes priority over the activity when both implement the listener.
        if (getParentFragment() instanceof OnBottomSheetDialogListener) {
            mOnBottomSheetDialogListener = (OnBottomSheetDialogListener) getParentFragment();
        } else if (getActivity() instanceof OnBottomSheetDialogListener) {
            mOnBottomSheetDialogListener = (OnBottomSheetDialogListener) getActivity();
        }
    }

    @Override
    public void onClick(View v) {
        // -1 is reported for any view id not matched below.
        int action = -1;
        switch (v.getId()) {
            case R.id.btn_lock_private:
                action = OnBottomSheetDialogListener.ACTION_LOCK_PRIVATE;
                break;

            case R.id.btn_delete:
                action = OnBottomSheetDialogListener.ACTION_DELETE;
                break;

            case R.id.btn_share:
                action = OnBottomSheetDialogListener.ACTION_SHARE;
                break;

            case R.id.btn_properties:
                action = OnBottomSheetDialogListener.ACTION_PROPERTIES;
                break;

            default:
                break;
        }
        if (mOnBottomSheetDialogListener != null) {
            // Stays null when there are no arguments; the listener is called either way.
            MediaDataInfo mediaDataInfo = null;
            if (getArguments() != null) {
                mediaDataInfo = (MediaDataInfo) getArguments().getSerializable("ext_item");
            }
            mOnBottomSheetDialogListener.onAction(action, mediaDataInfo);
        }
        // Every tap closes the sheet, whether or not a listener was found.
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BottomSheetSearchVideoMenuMoreBinding bottomSheetSearchVideoMenuMoreBinding = (BottomSheetSearchVideoMenuMoreBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_search_video_menu_more, container, false);
        mBinding = bottomSheetSearchVideoMenuMoreBinding;
        return bottomSheetSearchVideoMenuMoreBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.btnLockPrivate.setOnClickListener(this);
        mBinding.btnDelete.setOnClickListener(this);
        mBinding.btnShare.setOnClickListener(this);
        mBinding.btnProperties.setOnClickListener(this);

        if (getArguments() != null) {
            try {
                // Read failures are printed and leave the title unchanged.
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
