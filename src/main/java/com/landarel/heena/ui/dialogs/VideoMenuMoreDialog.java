/*
 * Shows a bottom sheet of actions for one media item, which newInstance stores as a Serializable
 * argument. onViewCreated wires the six buttons and shows the item's display name as the title. A
 * click maps the button id to an integer action code and passes it with the item to the hosting
 * activity when that activity implements OnBottomSheetDialogListener. The sheet then dismisses
 * itself.
 */
package com.landarel.heena.ui.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.landarel.heena.R;
import com.landarel.heena.data.model.MediaDataInfo;
import com.landarel.heena.databinding.BottomSheetVideoMenuMoreBinding;

public class VideoMenuMoreDialog extends RoundedBottomSheetDialog implements View.OnClickListener {
    public static final String TAG = "VideoMenuMoreDialog";
    private static final String EXT_ITEM = "ext_item";
    private BottomSheetVideoMenuMoreBinding mBinding;
    private OnBottomSheetDialogListener mOnBottomSheetDialogListener;

    /**
     * A null dataInfo leaves the fragment without arguments, so later reads treat the item as
     * null.
     */
    public static VideoMenuMoreDialog newInstance(@Nullable MediaDataInfo dataInfo) {
        VideoMenuMoreDialog fragment = new VideoMenuMoreDialog();
        if (dataInfo != null) {
            Bundle args = new Bundle();
            args.putSerializable(EXT_ITEM, dataInfo);
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Only the activity is checked here, not a parent fragment, so a fragment host does not
        // receive actions.
        if (getActivity() instanceof OnBottomSheetDialogListener) {
            mOnBottomSheetDialogListener = (OnBottomSheetDialogListener) getActivity();
        }
    }

    @Override
    public void onClick(View view) {
        // Action codes: lock private 6, delete 1, share 2, properties 3, rename 7, edit 8; an id
        // matching none of the cases keeps -1.
        int action = -1;
        switch (view.getId()) {
            case R.id.btn_lock_private:
                action = 6;
                break;
            case R.id.btn_delete:
                action = 1;
                break;
            case R.id.btn_share:
                action = 2;
                break;
            case R.id.btn_properties:
                action = 3;
                break;
            case R.id.btn_rename:
                action = 7;
                break;
            case R.id.btn_edit:
                action = 8;
                break;
        }

        if (mOnBottomSheetDialogListener != null) {
            // The item is read again from the arguments on each click, so it survives fragment
            // recreation.
            MediaDataInfo dataInfo = getArguments() != null ? (MediaDataInfo) getArguments().getSerializable(EXT_ITEM) : null;
            mOnBottomSheetDialogListener.onAction(action, dataInfo);

        }
        // Dismisses whether or not a listener was found.
        dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept because onViewCreated needs it to attach click listeners and set the
        // title.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_video_menu_more, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.btnLockPrivate.setOnClickListener(this);
        mBinding.btnDelete.setOnClickListener(this);
        mBinding.btnShare.setOnClickListener(this);
        mBinding.btnRename.setOnClickListener(this);
        mBinding.btnEdit.setOnClickListener(this);
        mBinding.btnProperties.setOnClickListener(this);

        // With no arguments or no item, the title keeps its layout default.
        if (getArguments() != null) {
            MediaDataInfo info = (MediaDataInfo) getArguments().getSerializable(EXT_ITEM);
            if (info != null) {
                mBinding.txtTitle.setText(info.getDisplayName());
            }
        }
    }

}
