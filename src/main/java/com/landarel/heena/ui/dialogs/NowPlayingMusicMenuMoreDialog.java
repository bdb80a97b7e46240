/*
 * Bottom sheet of extra actions for the track now playing: add to playlist, delete, share and
 * properties. A tap reports only an action code, through the one-argument onAction, to the host
 * activity if it implements OnBottomSheetDialogListener. No item data travels with the code. A
 * MediaBrowserHelper bound to MediaPlaybackService is built once the view exists, then started and
 * stopped alongside the fragment's own onStart and onStop.
 */
package com.landarel.heena.ui.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.landarel.heena.R;
import com.landarel.heena.databinding.BottomSheetNowPlayingMusicMenuMoreBinding;
import com.landarel.heena.service.media.MediaBrowserHelper;
import com.landarel.heena.service.media.MediaPlaybackService;

public class NowPlayingMusicMenuMoreDialog extends RoundedBottomSheetDialog implements View.OnClickListener {
    public static final String TAG = "NowPlayingMusicMenuMoreDialog";
    // Data binding
    private BottomSheetNowPlayingMusicMenuMoreBinding mBinding;
    /**
     * Set in onAttach only when the activity implements the listener; it stays null otherwise, and
     * taps then just close the sheet.
     */
    private OnBottomSheetDialogListener mOnBottomSheetDialogListener;
    /**
     * Created in onViewCreated, which the fragment lifecycle runs before onStart, so onStart and
     * onStop can use it without a null check.
     */
    private MediaBrowserHelper mMediaBrowserHelper;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getActivity() instanceof OnBottomSheetDialogListener) {
            mOnBottomSheetDialogListener = (OnBottomSheetDialogListener) getActivity();
        }
    }

    @Override
    public void onClick(View v) {
        // A view id not matched below leaves -1, and that value is still sent to the listener.
        int action = -1;
        switch (v.getId()) {
            case R.id.btn_share:
                action = OnBottomSheetDialogListener.ACTION_SHARE;
                break;

            case R.id.btn_delete:
                action = OnBottomSheetDialogListener.ACTION_DELETE;
                break;

            case R.id.btn_properties:
                action = OnBottomSheetDialogListener.ACTION_PROPERTIES;
                break;

            case R.id.btn_add_to_playlist:
                action = OnBottomSheetDialogListener.ACTION_ADD_TO_PLAYLIST;
                break;
            default:
                break;
        }

        if (mOnBottomSheetDialogListener != null) {
            mOnBottomSheetDialogListener.onAction(action);
        }
        // Runs whether or not a listener was found, so every tap closes the sheet.
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BottomSheetNowPlayingMusicMenuMoreBinding bottomSheetNowPlayingMusicMenuMoreBinding = (BottomSheetNowPlayingMusicMenuMoreBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_now_playing_music_menu_more, container, false);
        mBinding = bottomSheetNowPlayingMusicMenuMoreBinding;
        return bottomSheetNowPlayingMusicMenuMoreBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        mMediaBrowserHelper.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mMediaBrowserHelper.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.btnAddToPlaylist.setOnClickListener(this);
        mBinding.btnDelete.setOnClickListener(this);
        mBinding.btnShare.setOnClickListener(this);
        mBinding.btnProperties.setOnClickListener(this);

        mMediaBrowserHelper = new MediaBrowserHelper(getContext(), MediaPlaybackService.class);
    }
}
