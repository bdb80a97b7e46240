/*
 * Bottom sheet of actions for one playlist: shuffle all, play next, add to queue, add to playlist,
 * rename and delete. newInstance stores the PlayListCount under "ext_item", and onViewCreated
 * shows its title. Each tap forwards the action code, together with the arguments Bundle, to the
 * parent fragment. The listener is looked up only on the parent fragment, so the sheet must be
 * shown from that fragment's child fragment manager for taps to be reported.
 */
package com.landarel.heena.ui.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.landarel.heena.R;
import com.landarel.heena.data.model.PlayListCount;
import com.landarel.heena.databinding.BottomSheetPlayListMenuMoreBinding;

public class PlayListBottomSheetMenuMoreDialog extends RoundedBottomSheetDialog implements View.OnClickListener {
    public static final String TAG = "PlayListBottomSheetMenuMoreDialog";
    // Data binding
    private BottomSheetPlayListMenuMoreBinding mBinding;

    private OnBottomSheetDialogListener mOnBottomSheetDialogListener;

    /**
     * With a null playListCount no arguments are set, so the title keeps its layout text and the
     * listener later gets an empty Bundle.
     */
    public static PlayListBottomSheetMenuMoreDialog newInstance(PlayListCount playListCount) {
        PlayListBottomSheetMenuMoreDialog fragment = new PlayListBottomSheetMenuMoreDialog();
        if (playListCount != null) {
            Bundle args = new Bundle();
            args.putSerializable("ext_item", playListCount);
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
        // Any view id not matched below sends -1 to the listener.
        int action = -1;
        switch (v.getId()) {
            case R.id.btn_shuffle_all:
                action = OnBottomSheetDialogListener.ACTION_SHUFFLE_ALL;
                break;

            case R.id.btn_play_next:
                action = OnBottomSheetDialogListener.ACTION_PLAY_NEXT;
                break;

            case R.id.btn_add_to_queue:
                action = OnBottomSheetDialogListener.ACTION_ADD_TO_QUEUE;
                break;

            case R.id.btn_add_to_playlist:
                action = OnBottomSheetDialogListener.ACTION_ADD_TO_PLAYLIST;
                break;

            case R.id.btn_rename:
                action = OnBottomSheetDialogListener.ACTION_RENAME;
                break;

            case R.id.btn_delete:
                action = OnBottomSheetDialogListener.ACTION_DELETE;
                break;

            default:
                break;
        }
        if (mOnBottomSheetDialogListener != null) {
            // The listener gets the same Bundle that holds "ext_item", so it can read the playlist
            // back. When no arguments were set, an empty Bundle is passed instead, so the argument
            // is never null.
            Bundle arguments = getArguments();
            if (arguments == null) {
                arguments = new Bundle();
            }
            mOnBottomSheetDialogListener.onAction(action, arguments);
        }
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BottomSheetPlayListMenuMoreBinding bottomSheetPlayListMenuMoreBinding = (BottomSheetPlayListMenuMoreBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_play_list_menu_more, container, false);
        mBinding = bottomSheetPlayListMenuMoreBinding;
        return bottomSheetPlayListMenuMoreBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.btnShuffleAll.setOnClickListener(this);
        mBinding.btnPlayNext.setOnClickListener(this);
        mBinding.btnAddToQueue.setOnClickListener(this);
        mBinding.btnAddToPlaylist.setOnClickListener(this);
        mBinding.btnRename.setOnClickListener(this);
        mBinding.btnDelete.setOnClickListener(this);

        if (getArguments() != null) {
            try {
                // A failed read or cast is caught and printed, which leaves the title unchanged
                // instead of ending the sheet with an exception.
                PlayListCount playListCount = (PlayListCount) getArguments().getSerializable("ext_item");
                if (playListCount != null) {
                    mBinding.txtTitle.setText(playListCount.getPlayListTitle());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
