/*
 * Shows a bottom-sheet menu of actions for one music item and forwards the chosen action code with
 * that item to a listener. The item is stored as a Serializable argument by newInstance. The
 * listener is resolved in onAttach from the parent fragment or the host activity. The item's
 * display name becomes the sheet title once the view exists. Every click maps the button id to a
 * code, notifies the listener if present, then dismisses.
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
import com.landarel.heena.databinding.BottomSheetMusicMenuMoreBinding;

/**
 * Dialog menu more của item music.
 */
public class MusicBottomSheetMenuMoreDialog extends RoundedBottomSheetDialog
        implements View.OnClickListener {
    public static final String TAG = "MusicBottomSheetMenuMoreDialog";

    private OnBottomSheetDialogListener mOnBottomSheetDialogListener;
    private BottomSheetMusicMenuMoreBinding mBinding;

    public MusicBottomSheetMenuMoreDialog() {
    }

    /**
     * A null item produces no arguments at all, so the title stays as laid out and clicks report a
     * null item.
     */
    public static MusicBottomSheetMenuMoreDialog newInstance(MediaDataInfo item) {
        MusicBottomSheetMenuMoreDialog dialog = new MusicBottomSheetMenuMoreDialog();
        if (item != null) {
            Bundle args = new Bundle();
            args.putSerializable("ext_item", item);
            dialog.setArguments(args);
        }

        return dialog;
    }

    /**
     * Checks the parent fragment first and the activity second. If neither implements the
     * interface, the listener stays null and clicks only dismiss the sheet.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Object parent = null;
        if (getParentFragment() instanceof OnBottomSheetDialogListener) {
            parent = getParentFragment();
        } else if (getActivity() instanceof OnBottomSheetDialogListener) {
            parent = getActivity();
        } else {
            return;
        }
        mOnBottomSheetDialogListener = (OnBottomSheetDialogListener) parent;
    }

    @Override
    public void onClick(View v) {
        // Unmatched ids keep -1, which is still sent to the listener.
        int action = -1;

        switch (v.getId()) {
            case R.id.btn_add_to_playlist:
                action = 0;
                break;
            case R.id.btn_add_to_queue:
                action = 10;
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
            case R.id.btn_properties:
                action = 3;
                break;
            case R.id.btn_play_next:
                action = 9;
                break;
        }

        // The item is re-read from the arguments on each click, so it survives recreation of the
        // fragment.
        if (mOnBottomSheetDialogListener != null) {
            MediaDataInfo item = null;
            if (getArguments() != null) {
                item = (MediaDataInfo) getArguments().getSerializable("ext_item");
            }
            mOnBottomSheetDialogListener.onAction(action, item);
        }
        // Called whether or not a listener exists.
        dismiss();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_music_menu_more, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Safe to use mBinding here because onCreateView assigned it before this callback.
        mBinding.btnPlayNext.setOnClickListener(this);
        mBinding.btnAddToQueue.setOnClickListener(this);

        mBinding.btnAddToPlaylist.setOnClickListener(this);
        mBinding.btnRename.setOnClickListener(this);
        mBinding.btnDelete.setOnClickListener(this);
        mBinding.btnShare.setOnClickListener(this);
        mBinding.btnProperties.setOnClickListener(this);

        if (getArguments() != null) {
            // An exception while reading or casting the argument is caught and printed, leaving
            // the title as laid out instead of crashing the sheet.
            try {
                MediaDataInfo item = (MediaDataInfo) getArguments().getSerializable("ext_item");
                if (item != null)
                    mBinding.txtTitle.setText(item.getDisplayName());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
