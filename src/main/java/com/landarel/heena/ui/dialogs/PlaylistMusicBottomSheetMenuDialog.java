/*
 * Bottom sheet of actions for one track inside a playlist: play next, add to queue, add to
 * playlist, remove from the playlist, share and properties. The track's MediaDataInfo travels in
 * the arguments under "ext_item". It supplies the title and goes back to the listener, still
 * inside the Bundle, with the tapped action code. The listener is the parent fragment when that
 * implements OnBottomSheetDialogListener, otherwise the activity, so the sheet can report to
 * either kind of host.
 */
package com.landarel.heena.ui.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.landarel.heena.R;
import com.landarel.heena.data.model.MediaDataInfo;
import com.landarel.heena.databinding.BottomSheetPlayListMusicMenuBinding;

public class PlaylistMusicBottomSheetMenuDialog extends RoundedBottomSheetDialog implements View.OnClickListener {
    public static final String TAG = "PlaylistMusicBottomSheetMenuDialog";
    // Data binding
    private BottomSheetPlayListMusicMenuBinding mBinding;
    private OnBottomSheetDialogListener mOnBottomSheetDialogListener;

    /**
     * A null item leaves the arguments unset; the title then stays as laid out, and the listener
     * receives an empty Bundle.
     */
    public static PlaylistMusicBottomSheetMenuDialog newInstance(MediaDataInfo mediaDataInfo) {
        PlaylistMusicBottomSheetMenuDialog fragment = new PlaylistMusicBottomSheetMenuDialog();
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
        // The parent fragment is checked first, so it wins over an activity that also implements
        // the interface.
        if (getParentFragment() instanceof OnBottomSheetDialogListener) {
            mOnBottomSheetDialogListener = (OnBottomSheetDialogListener) getParentFragment();
        } else if (getActivity() instanceof OnBottomSheetDialogListener) {
            mOnBottomSheetDialogListener = (OnBottomSheetDialogListener) getActivity();
        }
    }

    @Override
    public void onClick(View v) {
        // -1 reaches the listener for any view id not matched below.
        int action = -1;
        switch (v.getId()) {
            case R.id.btn_share:
                action = OnBottomSheetDialogListener.ACTION_SHARE;
                break;

            case R.id.btn_properties:
                action = OnBottomSheetDialogListener.ACTION_PROPERTIES;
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

            case R.id.btn_remove:
                action = OnBottomSheetDialogListener.ACTION_REMOVE_FROM_PLAY_LIST;
                break;

            default:
                break;
        }
        if (mOnBottomSheetDialogListener != null) {
            // The whole arguments Bundle is passed rather than the unpacked item, so the listener
            // reads "ext_item" itself. It gets an empty Bundle when none was set.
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
        BottomSheetPlayListMusicMenuBinding bottomSheetPlayListMusicMenuBinding = (BottomSheetPlayListMusicMenuBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_play_list_music_menu, container, false);
        mBinding = bottomSheetPlayListMusicMenuBinding;
        return bottomSheetPlayListMusicMenuBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.btnPlayNext.setOnClickListener(this);
        mBinding.btnAddToQueue.setOnClickListener(this);
        mBinding.btnAddToPlaylist.setOnClickListener(this);
        mBinding.btnRemove.setOnClickListener(this);
        mBinding.btnShare.setOnClickListener(this);
        mBinding.btnProperties.setOnClickListener(this);

        if (getArguments() != null) {
            try {
                // Read or cast errors are caught and printed, so a bad argument only leaves the
                // title unset.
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
