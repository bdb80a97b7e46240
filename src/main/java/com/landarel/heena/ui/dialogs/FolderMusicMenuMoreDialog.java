/*
 * Bottom sheet of actions for one music item, titled with the item's bucket display name. The item
 * travels in the fragment arguments under "ext_item". Each click maps to an int action code, which
 * is reported together with the item read back from the arguments to the parent fragment when that
 * fragment implements OnBottomSheetDialogListener; the sheet then dismisses itself. The parent is
 * found in onAttach, so the sheet must be shown from that fragment's child fragment manager to
 * report anything.
 */
package com.landarel.heena.ui.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.landarel.heena.R;
import com.landarel.heena.data.model.MediaDataInfo;
import com.landarel.heena.databinding.BottomSheetFolderMusicMenuMoreBinding;

public class FolderMusicMenuMoreDialog extends RoundedBottomSheetDialog implements View.OnClickListener {

    public static final String TAG = "FolderMusicMenuMoreDialog";

    private BottomSheetFolderMusicMenuMoreBinding mBinding;
    private OnBottomSheetDialogListener mOnBottomSheetDialogListener;

    public static FolderMusicMenuMoreDialog newInstance(MediaDataInfo mediaDataInfo) {
        FolderMusicMenuMoreDialog fragment = new FolderMusicMenuMoreDialog();
        // A null item leaves the fragment without arguments, which later yields a null item in
        // callbacks and the layout's default title.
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

        if (getParentFragment() instanceof OnBottomSheetDialogListener) {
            mOnBottomSheetDialogListener = (OnBottomSheetDialogListener) getParentFragment();
        }
    }

    @Override
    public void onClick(View v) {
        int actionId = -1;
        // The codes sent are 0, 1, 2, 4, 5, 9 and 10; an unmatched view id sends -1.
        switch (v.getId()) {
            case R.id.btn_add_to_playlist:
                actionId = 0;
                break;
            case R.id.btn_delete:
                actionId = 1;
                break;
            case R.id.btn_share:
                actionId = 2;
                break;
            case R.id.btn_shuffle_all:
                actionId = 4;
                break;
            case R.id.btn_hide_scan:
                actionId = 5;
                break;
            case R.id.btn_play_next:
                actionId = 9;
                break;
            case R.id.btn_add_to_queue:
                actionId = 10;
                break;
        }

        if (mOnBottomSheetDialogListener != null) {
            // The item is re-read from the arguments at click time, so the callback gets null if
            // the sheet was created with a null item.
            MediaDataInfo mediaDataInfo = null;
            if (getArguments() != null) {
                mediaDataInfo = (MediaDataInfo) getArguments().getSerializable("ext_item");
            }

            mOnBottomSheetDialogListener.onAction(actionId, mediaDataInfo);
        }
        // Dismisses after every click, whether or not a listener was found.
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mBinding = (BottomSheetFolderMusicMenuMoreBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_folder_music_menu_more, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Click handlers are attached here because the binding only exists once onCreateView has
        // run.
        mBinding.btnShuffleAll.setOnClickListener(this);
        mBinding.btnPlayNext.setOnClickListener(this);
        mBinding.btnAddToQueue.setOnClickListener(this);
        mBinding.btnAddToPlaylist.setOnClickListener(this);
        mBinding.btnHideScan.setOnClickListener(this);
        mBinding.btnDelete.setOnClickListener(this);
        mBinding.btnShare.setOnClickListener(this);

        // Without arguments or an item, the title keeps the layout's own text.
        if (getArguments() != null) {
            MediaDataInfo mediaDataInfo = (MediaDataInfo) getArguments().getSerializable("ext_item");
            if (mediaDataInfo != null) {
                mBinding.txtTitle.setText(mediaDataInfo.getBucketDisplayName());
            }
        }
    }
}
