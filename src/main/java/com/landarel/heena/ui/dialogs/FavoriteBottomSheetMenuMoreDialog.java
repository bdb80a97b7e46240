/*
 * Bottom sheet offering four playback actions for the favorites list, titled with a fixed string.
 * Each button click becomes an int action code, which is passed to the parent fragment if it
 * implements OnBottomSheetDialogListener, and then the sheet is dismissed. The listener is looked
 * up once in onAttach, so callbacks arrive only when the sheet is shown from a child fragment
 * manager of that parent.
 */
package com.landarel.heena.ui.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.landarel.heena.R;
import com.landarel.heena.data.model.PlayListCount;
import com.landarel.heena.databinding.BottomSheetFavoriteMenuMoreBinding;

public class FavoriteBottomSheetMenuMoreDialog extends RoundedBottomSheetDialog implements View.OnClickListener {

    public static final String TAG = "FavoriteBottomSheetMenuMoreDialog";

    private BottomSheetFavoriteMenuMoreBinding mBinding;
    private OnBottomSheetDialogListener mOnBottomSheetDialogListener;


    public static FavoriteBottomSheetMenuMoreDialog newInstance(PlayListCount playListCount) {
        FavoriteBottomSheetMenuMoreDialog fragment = new FavoriteBottomSheetMenuMoreDialog();
        // With a null item, the fragment gets no arguments at all.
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

        // Only the parent fragment is checked; if the sheet is hosted directly by an activity,
        // clicks still dismiss it but report nothing.
        if (getParentFragment() instanceof OnBottomSheetDialogListener) {
            mOnBottomSheetDialogListener = (OnBottomSheetDialogListener) getParentFragment();
        }
    }

    @Override
    public void onClick(View v) {
        int actionId = -1;
        // Codes 15 to 18 are what the listener receives; any other view id leaves the code at -1.
        switch (v.getId()) {
            case R.id.btn_shuffle_all:
                actionId = 15;
                break;
            case R.id.btn_play_next:
                actionId = 16;
                break;
            case R.id.btn_add_to_queue:
                actionId = 17;
                break;
            case R.id.btn_add_to_playlist:
                actionId = 18;
                break;
        }

        if (mOnBottomSheetDialogListener != null) {
            mOnBottomSheetDialogListener.onAction(actionId);
        }
        // Dismisses after every click, whether or not a listener was found.
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = (BottomSheetFavoriteMenuMoreBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_favorite_menu_more, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Listeners are attached here because the binding exists only after onCreateView.
        mBinding.btnShuffleAll.setOnClickListener(this);
        mBinding.btnPlayNext.setOnClickListener(this);
        mBinding.btnAddToQueue.setOnClickListener(this);
        mBinding.btnAddToPlaylist.setOnClickListener(this);


        mBinding.txtTitle.setText(R.string.my_favorites);

    }
}
