/*
 * Shows a bottom-sheet menu of actions for one video folder and reports the chosen action to a
 * parent fragment. The folder item travels from newInstance through the fragment arguments under
 * "ext_item". It is read back twice: once to show the folder's bucket name as the title, and once
 * on each click to hand it, with a numeric action code, to the listener captured in onAttach. Each
 * button click dismisses the sheet, whether or not a listener is attached.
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
import com.landarel.heena.databinding.BottomSheetFolderVideoMenuMoreBinding;

/**
 * Dialog menu more của item folder video.
 */
public class FolderVideoMenuMoreDialog extends RoundedBottomSheetDialog implements View.OnClickListener {
    public static final String TAG = "FolderVideoMenuMoreDialog";
    /**
     * Set only when the parent fragment implements the interface; the host activity is not checked
     * here, so a sheet shown directly from an activity gets no callback.
     */
    private OnBottomSheetDialogListener mOnBottomSheetDialogListener;
    private BottomSheetFolderVideoMenuMoreBinding mBinding;

    public FolderVideoMenuMoreDialog() {
    }

    /**
     * A null item leaves the dialog without arguments, so the title keeps its layout text and
     * onClick passes a null item to the listener.
     */
    public static FolderVideoMenuMoreDialog newInstance(MediaDataInfo item) {
        FolderVideoMenuMoreDialog dialog = new FolderVideoMenuMoreDialog();
        if (item != null) {
            Bundle args = new Bundle();
            args.putSerializable("ext_item", item);
            dialog.setArguments(args);
        }
        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getParentFragment() instanceof OnBottomSheetDialogListener)
            mOnBottomSheetDialogListener = (OnBottomSheetDialogListener) getParentFragment();
    }

    @Override
    public void onClick(View v) {
        // Stays -1 for any view id not matched below, and -1 is still passed to the listener.
        int action = -1;

        switch (v.getId()) {
            case R.id.btn_shuffle_all:
                action = 4;
                break;
            case R.id.btn_hide_scan:
                action = 5;
                break;
            case R.id.btn_lock_private:
                action = 6;
                break;
            case R.id.btn_rename:
                action = 7;
                break;
            case R.id.btn_delete:
                action = 1;
                break;
            case R.id.btn_share:
                action = 2;
                break;
        }

        // The item is re-read from the arguments on each click rather than cached, so the value
        // survives the fragment being recreated.
        if (mOnBottomSheetDialogListener != null) {
            MediaDataInfo item = null;
            if (getArguments() != null)
                item = (MediaDataInfo) getArguments().getSerializable("ext_item");
            mOnBottomSheetDialogListener.onAction(action, item);
        }
        // Runs even without a listener, so a tap always closes the sheet.
        dismiss();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_folder_video_menu_more, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are wired here rather than in onCreateView because mBinding is only assigned
        // once inflation has finished.
        mBinding.btnShuffleAll.setOnClickListener(this);
        mBinding.btnHideScan.setOnClickListener(this);
        mBinding.btnLockPrivate.setOnClickListener(this);
        mBinding.btnRename.setOnClickListener(this);
        mBinding.btnDelete.setOnClickListener(this);
        mBinding.btnShare.setOnClickListener(this);

        // Set folder video name
        if (getArguments() != null) {
            MediaDataInfo item = (MediaDataInfo) getArguments().getSerializable("ext_item");
            if (item != null)
                mBinding.txtTitle.setText(item.getBucketDisplayName());
        }
    }
}
