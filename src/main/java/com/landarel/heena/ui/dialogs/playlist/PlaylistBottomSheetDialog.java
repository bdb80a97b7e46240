/*
 * Shows a bottom sheet of playlists with their counts, plus a favourites row with a song count,
 * both fed by repository LiveData through a ViewModel. Setup depends on lifecycle order.
 * onCreateView inflates the binding, and onViewCreated creates the ViewModel and the adapter.
 * onActivityCreated then wires clicks and observers, which need all three. Choices go to a
 * listener as action codes with the arguments bundle: 11 for a picked playlist, 12 for favourites,
 * 13 for create. Each choice closes the sheet.
 */
package com.landarel.heena.ui.dialogs.playlist;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.landarel.heena.R;
import com.landarel.heena.data.model.PlayListCount;
import com.landarel.heena.databinding.BottomSheetPlaylistBinding;
import com.landarel.heena.ui.adapters.BaseViewAdapter;
import com.landarel.heena.ui.adapters.PlaylistBottomSheetAdapter;
import com.landarel.heena.ui.dialogs.OnBottomSheetDialogListener;
import com.landarel.heena.ui.dialogs.RoundedBottomSheetDialog;
import com.landarel.heena.utilities.InjectorUtils;

import java.util.List;
import java.util.Locale;

public class PlaylistBottomSheetDialog extends RoundedBottomSheetDialog implements View.OnClickListener, BaseViewAdapter.Presenter<PlayListCount> {
    public static final String TAG = "PlaylistSheetDialog";
    public static final String EXTRA_ACTION = "extra_action";
    public static final String EXTRA_ITEM = "extra_item";
    /**
     * Key under which onItemClicked stores the chosen PlayListCount in the bundle it forwards.
     */
    public static final String EXTRA_ITEM_PICK = "extra_item_pick";
    private BottomSheetPlaylistBinding mBinding;
    private OnBottomSheetDialogListener mOnBottomSheetDialogListener;
    private PlaylistBottomSheetAdapter mAdapter;
    private PlaylistBottomSheetDialogViewModel mViewModel;


    /**
     * Needs mBinding, mAdapter and mViewModel, so it can only run after onCreateView and
     * onViewCreated.
     */
    private void handleEvents() {
        mBinding.btnCreatePlaylist.setOnClickListener(this);
        mBinding.btnFavorite.setOnClickListener(this);

        mAdapter.setPresenter(this);

        // Observers are bound to the view lifecycle, so they stop when the view is destroyed and
        // are added again with the new view.
        mViewModel.getPlaylists().observe(this.getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object playListCounts) {
                if (mAdapter != null) {
                    mAdapter.setListData((List) playListCounts);
                }
            }
        });

        mViewModel.getListFavorite().observe(this.getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object favoriteMusicEntries) {
                List entries = (List) favoriteMusicEntries;
                // A null list counts as 0; for example 3 entries gives "3 " followed by the songs
                // string.
                int size = entries == null ? 0 : entries.size();
                mBinding.txtFavoriteCount.setText(String.format(Locale.getDefault(), "%d " + getString(R.string.songs), size));
            }
        });
    }

    private void initData() {
        Log.i(TAG, "initData: ");
    }

    private void initViews() {
        // The adapter is created here and handed its presenter later in handleEvents.
        mAdapter = new PlaylistBottomSheetAdapter(getContext());
        mBinding.rvPlaylist.setAdapter(mAdapter);
        mBinding.rvPlaylist.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public static PlaylistBottomSheetDialog newInstance(Bundle bundle) {
        PlaylistBottomSheetDialog fragment = new PlaylistBottomSheetDialog();
        // A null bundle is replaced, so the fragment always starts with arguments.
        fragment.setArguments(bundle == null ? new Bundle() : bundle);
        return fragment;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData runs only on first creation, while handleEvents runs every time because each
        // new view needs its listeners and observers.
        if (savedInstanceState == null) {
            initData();
        }
        handleEvents();

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // When both implement the listener, the parent fragment takes priority over the activity.
        if (this.getParentFragment() instanceof OnBottomSheetDialogListener) {
            mOnBottomSheetDialogListener = (OnBottomSheetDialogListener) this.getParentFragment();
        } else if (this.getActivity() instanceof OnBottomSheetDialogListener) {
            mOnBottomSheetDialogListener = (OnBottomSheetDialogListener) this.getActivity();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_create_playlist) {
            if (mOnBottomSheetDialogListener != null) {
                Bundle bundle = getArguments() == null ? new Bundle() : getArguments();
                mOnBottomSheetDialogListener.onAction(13, bundle);
            }

        } else if (id == R.id.btn_favorite) {
            if (mOnBottomSheetDialogListener != null) {
                Bundle bundle = getArguments() == null ? new Bundle() : getArguments();
                mOnBottomSheetDialogListener.onAction(12, bundle);
            }
        } else {
            // Clicks from any other view return without dismissing.
            return;
        }
        dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_playlist, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onItemClicked(PlayListCount playListCount) {
        if (mOnBottomSheetDialogListener != null) {
            // The pick is stored in the arguments bundle itself, so it stays there for later reads
            // of the arguments.
            Bundle extra = this.getArguments() == null ? new Bundle() : this.getArguments();
            extra.putSerializable(EXTRA_ITEM_PICK, playListCount);
            mOnBottomSheetDialogListener.onAction(11, extra);
        }
        dismiss();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The ViewModel is scoped to this fragment, and the factory supplies the repository
        // because the ViewModel's only constructor takes one.
        mViewModel = ViewModelProviders.of(this, new PlaylistBottomSheetDialogViewModelFactory(InjectorUtils.provideRepository(getContext())))
                .get(PlaylistBottomSheetDialogViewModel.class);
        initViews();
    }

}
