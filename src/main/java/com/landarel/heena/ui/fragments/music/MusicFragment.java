/*
 * Shows the device's music list in a RecyclerView and lets the user play a song, long-press into a
 * multi-select action mode, and apply actions to one or many songs: add to playlist or favorites,
 * delete, details, share, play next, queue or rename. The list comes from MusicViewModel LiveData
 * observed in handleEvents, and a ContentObserver on the external audio store reloads it on
 * change. Dialogs are shown on the child fragment manager and report back through onAction,
 * onDialogAction and onClickPositiveButton. Before a dialog opens, the songs it acts on are stored
 * in the view model so the later callback can read them. A MediaBrowserHelper made in
 * onViewCreated follows onStart/onStop and is passed to the view model for playback calls.
 */
package com.landarel.heena.ui.fragments.music;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ActionMode;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.landarel.heena.R;
import com.landarel.heena.data.model.MediaDataInfo;
import com.landarel.heena.data.model.PlayListCount;
import com.landarel.heena.databinding.FragmentMusicBinding;
import com.landarel.heena.eventbus.EventBusManager;
import com.landarel.heena.listener.OnDeleteMusicListener;
import com.landarel.heena.service.media.MediaBrowserHelper;
import com.landarel.heena.service.media.MediaPlaybackService;
import com.landarel.heena.service.media.MediaSourceManager;
import com.landarel.heena.ui.adapters.BaseViewAdapter;
import com.landarel.heena.ui.adapters.MusicAdapter;
import com.landarel.heena.ui.base.BaseFragment;
import com.landarel.heena.ui.dialogs.DetailDialog;
import com.landarel.heena.ui.dialogs.InputNameDialog;
import com.landarel.heena.ui.dialogs.MusicBottomSheetMenuMoreDialog;
import com.landarel.heena.ui.dialogs.OnBottomSheetDialogListener;
import com.landarel.heena.ui.dialogs.OnDialogListener;
import com.landarel.heena.ui.dialogs.WarningDialog;
import com.landarel.heena.ui.dialogs.playlist.PlaylistBottomSheetDialog;
import com.landarel.heena.utilities.InjectorUtils;
import com.landarel.heena.utilities.ShareUtils;
import com.landarel.heena.utilities.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MusicFragment extends BaseFragment<FragmentMusicBinding, MusicViewModel>
        implements BaseViewAdapter.Presenter<MediaDataInfo>, MusicAdapter.OnMusicItemSelectListener,
        BaseViewAdapter.LongClickPresenter<MediaDataInfo>, BaseViewAdapter.MenuMoreClickPresenter<MediaDataInfo>,
        OnBottomSheetDialogListener, OnDialogListener, WarningDialog.OnWarningClickListener,
        OnDeleteMusicListener {

    /**
     * Created in initViews, so it is null before that; most methods here check for null before
     * using it.
     */
    public MusicAdapter mMusicAdapter;

    /**
     * Built in onViewCreated, which the fragment lifecycle runs before onStart, so onStart and
     * onStop can forward to it without a null check; it is also passed to the view model for play,
     * queue and playing-state calls.
     */
    public MediaBrowserHelper mMediaBrowserHelper;

    // Reloads the music list whenever the external audio store changes
    private ContentObserver mFileObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            // The one-argument overload forwards to the two-argument one, so both kinds of
            // notification reach the same reload.
            this.onChange(selfChange, null);
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            // The URI is ignored: any change under the watched audio URI triggers a full loadData.
            mViewModel.loadData();
        }
    };

    /**
     * Shown only from the playlist-creation callback when the view model reports that the name
     * already exists; it cannot be cancelled, so only OK closes it.
     */
    private void showAlertWarning() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.attention);
        builder.setMessage(R.string.message_warning_play_list_name_existed);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.ok, (dialog, which) -> dialog.dismiss());
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public ActionMode.Callback getActionModeCallback() {
        // Ties the action mode to the adapter: creating it turns selection mode on, and destroying
        // it clears the selections, turns selection mode off and drops the mActionMode reference.
        return new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                MenuInflater inflater = mode.getMenuInflater();
                if (inflater != null) {
                    inflater.inflate(R.menu.menu_music_selection, menu);
                }

                if (mMusicAdapter != null) {
                    mMusicAdapter.setSelectionMode(true);
                }

                return true;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                // Returning false tells the framework the menu was not changed here.
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                ArrayList<MediaDataInfo> listMusicSelected = null;
                try {
                    // If the adapter is null or returns a List that is not an ArrayList, the
                    // exception is caught and the list stays null, so every action below is
                    // skipped.
                    listMusicSelected = (ArrayList<MediaDataInfo>) mMusicAdapter.getSelectedItems();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The toast does not stop the switch; each case checks the list again, so a known
                // item with no selection returns true and leaves the action mode open.
                if (listMusicSelected == null || listMusicSelected.isEmpty()) {
                    Toast.makeText(getContext(), getString(R.string.no_song_selected),
                            Toast.LENGTH_SHORT).show();
                }
                switch (item.getItemId()) {
                    case R.id.action_add_to_playlist:
                        if (listMusicSelected != null && !listMusicSelected.isEmpty()) {
                            // The sheet's choice arrives later in onAction(int, Bundle), which
                            // reads the songs back from the view model rather than from the
                            // adapter.
                            showBottomDialogPlayList(listMusicSelected);
                            if (mActionMode == null) {
                                return true;
                            }
                            mActionMode.finish();
                        }
                        return true;
                    case R.id.action_delete:
                        if (listMusicSelected != null && !listMusicSelected.isEmpty()) {
                            showDialogDelete(listMusicSelected);

                            if (mActionMode == null) {
                                return true;
                            }
                            mActionMode.finish();
                        }
                        return true;
                    case R.id.action_properties:
                        if (listMusicSelected != null && !listMusicSelected.isEmpty()) {
                            showDetailDialog(listMusicSelected);
                            if (mActionMode == null) {
                                return true;
                            }
                            mActionMode.finish();
                        }
                        return true;
                    case R.id.action_share:
                        if (listMusicSelected != null && !listMusicSelected.isEmpty()) {
                            // Unlike the other actions, share never calls finish() on the action
                            // mode.
                            ShareUtils.shareFiles(getContext(), listMusicSelected, "audio/*");
                        }
                        return true;
                    case R.id.action_play_next:
                        if (listMusicSelected != null && !listMusicSelected.isEmpty()) {
                            mViewModel.playNextMusics(listMusicSelected, mMediaBrowserHelper);
                            if (mActionMode == null) {
                                return true;
                            }
                            mActionMode.finish();
                        }
                        return true;
                    case R.id.action_add_to_queue:
                        if (listMusicSelected != null && !listMusicSelected.isEmpty()) {
                            mViewModel.addMusicToQueue(listMusicSelected, mMediaBrowserHelper);
                            if (mActionMode == null) {
                                return true;
                            }
                            mActionMode.finish();
                        }
                        return true;
                    default:
                }
                // Only item ids not handled above reach this point and close the action mode.
                if (mActionMode != null) {
                    mActionMode.finish();
                }
                return true;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
                // With the reference cleared, updateActionModeTitle and onPause skip the action
                // mode from now on.
                mActionMode = null;
                if (mMusicAdapter != null) {
                    mMusicAdapter.clearSelections(false);
                    mMusicAdapter.setSelectionMode(false);
                }
            }
        };
    }

    @Override
    public ArrayList<Integer> getItemsSelected() {
        // Returns positions rather than items; null when the adapter has not been created yet.
        if (mMusicAdapter == null) {
            return null;
        }
        return (ArrayList<Integer>) mMusicAdapter.getSelectedPositions();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_music;
    }

    @Override
    public MusicViewModel getViewModel() {
        // ViewModelProviders.of(this, ...) scopes the model to this fragment, so the same instance
        // and its stored lists survive configuration changes; the factory is only used when no
        // instance exists yet.
        MusicViewModelFactory factory = new MusicViewModelFactory(InjectorUtils.provideRepository(getContext()));
        return ViewModelProviders.of(this, factory).get(MusicViewModel.class);
    }

    @Override
    public void handleEvents() {
        if (mMusicAdapter != null) {
            mMusicAdapter.setPresenter(this);
            mMusicAdapter.setOnMusicItemSelectListener(this);
            mMusicAdapter.setLongClickPresenter(this);
            mMusicAdapter.setMenuMoreClickPresenter(this);
        }
        // Observed with the view lifecycle owner, so the observer is removed when the view is
        // destroyed; each emission replaces the adapter's whole list.
        mViewModel.getMusicToDisplay().observe(getViewLifecycleOwner(), new Observer<List<MediaDataInfo>>() {
            @Override
            public void onChanged(List<MediaDataInfo> listMedia) {
                mMusicAdapter.setListMediaDataInfo(listMedia);
            }
        });
    }

    @Override
    public void initViews() {
        mMusicAdapter = new MusicAdapter(getContext());
        mBinding.musicRecyclerView.setAdapter(mMusicAdapter);
        mBinding.musicRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Hands the placeholder view to the recycler view to display while the list is empty.
        mBinding.musicRecyclerView.setEmptyView(mBinding.emptyMusicView);
    }

    @Override
    public boolean isDataEmpty() {
        // Checks getMusics, not the getMusicToDisplay list the adapter shows; a null value,
        // meaning nothing loaded yet, counts as empty.
        return mViewModel.getMusics().getValue() == null || mViewModel.getMusics().getValue().isEmpty();
    }

    @Override
    public boolean isSelectionMode() {
        return mMusicAdapter != null && mMusicAdapter.isSelectionMode();
    }

    @Override
    public void onAction(int viewId) {
    }

    @Override
    public void onAction(int viewId, Bundle data) {
        // These are the songs stored by showBottomDialogPlayList; all three actions below work on
        // that stored list.
        List<MediaDataInfo> listMusicSelected = mViewModel.getListMusicToAddToPlayList();
        switch (viewId) {
            case 13:
                if (listMusicSelected != null && !listMusicSelected.isEmpty()) {
                    // Type 1 matches case 1 of onDialogAction, where the typed name becomes a new
                    // playlist for the stored songs.
                    InputNameDialog dialog = InputNameDialog.newInstance(1,
                            null, getString(R.string.create_playlist));
                    dialog.show(getChildFragmentManager(), InputNameDialog.class.getSimpleName());
                }
                break;
            case 12:
                if (listMusicSelected != null && !listMusicSelected.isEmpty()) {
                    mViewModel.addMusicToFavorite(listMusicSelected);
                }
                break;
            case 11:
                if (data != null) {
                    // A missing or wrong-typed "extra_item_pick" value is caught or skipped, and
                    // nothing is added.
                    try {
                        PlayListCount playList = (PlayListCount) data.getSerializable("extra_item_pick");
                        if (playList != null) {
                            mViewModel.addMusicToPlayList(playList, listMusicSelected);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onAction(int viewId, MediaDataInfo data) {
        // Single-song actions: each case wraps the song in a one-element list so it reuses the
        // same multi-song paths as the action mode; a null song does nothing.
        switch (viewId) {
            case 0:
                if (data != null) {
                    ArrayList<MediaDataInfo> listMusicOne = new ArrayList<>();
                    listMusicOne.add(data);
                    showBottomDialogPlayList(listMusicOne);
                }
                break;
            case 1:
                if (data != null) {
                    ArrayList<MediaDataInfo> listMusicOne = new ArrayList<>();
                    listMusicOne.add(data);
                    showDialogDelete(listMusicOne);
                }
                break;
            case 3:
                if (data != null) {
                    ArrayList<MediaDataInfo> listMusicOne = new ArrayList<>();
                    listMusicOne.add(data);
                    showDetailDialog(listMusicOne);
                }
                break;
            case 2:
                if (data != null) {
                    ArrayList<MediaDataInfo> listMusicOne = new ArrayList<>();
                    listMusicOne.add(data);
                    ShareUtils.shareFiles(getContext(), listMusicOne, "audio/*");
                }
                break;
            case 10:
                if (data != null) {
                    ArrayList<MediaDataInfo> listMusicOne = new ArrayList<>();
                    listMusicOne.add(data);
                    mViewModel.addMusicToQueue(listMusicOne, mMediaBrowserHelper);
                }
                break;
            case 9:
                if (data != null) {
                    ArrayList<MediaDataInfo> listMusicOne = new ArrayList<>();
                    listMusicOne.add(data);
                    mViewModel.playNextMusics(listMusicOne, mMediaBrowserHelper);
                }
                break;
            case 7:
                if (data == null) {
                    return;
                }
                // A song the view model reports as playing cannot be renamed; the user gets a
                // toast and no dialog opens.
                if (mViewModel.isSongPlaying(data, mMediaBrowserHelper)) {
                    Toast.makeText(getContext(), R.string.message_can_not_edit_song, Toast.LENGTH_SHORT).show();
                    return;
                }
                Bundle bundle = new Bundle();
                // Case 0 of onDialogAction reads the song back from "ext_item" to rename it.
                bundle.putSerializable("ext_item", data);
                bundle.putString("ext_old_name", data.getTitle());
                // Type 0 routes the dialog's result to case 0 of onDialogAction.
                InputNameDialog dialog = InputNameDialog.newInstance(0,
                        bundle, getString(R.string.rename));
                dialog.show(getChildFragmentManager(), InputNameDialog.class.getSimpleName());
                break;
            default:
                break;
        }
    }

    @Override
    public void onClickNegativeButton(Bundle data) {
    }

    @Override
    public void onClickPositiveButton(Bundle data) {
        // Only warning type 0, the one showDialogDelete opens, deletes anything; a bundle without
        // the key yields -1 and is ignored.
        if (data != null && data.getInt("ext_type_warning", -1) == 0) {
            List<MediaDataInfo> listMusicDelete = mViewModel.getListMusicToDelete();
            if (listMusicDelete != null && !listMusicDelete.isEmpty()) {
                // Passes this fragment as the completion listener; onDeleteMusicCompleted below
                // does nothing.
                mViewModel.deleteMusics(listMusicDelete, this);
            }
        }
    }

    @Override
    public void onDeleteMusicCompleted() {

    }

    @Override
    public void onDestroyView() {
        try {
            // A null context or an observer that was never registered throws here; the exception
            // is caught so super.onDestroyView still runs.
            getContext().getContentResolver().unregisterContentObserver(mFileObserver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }

    @Override
    public void onDialogAction(int action, Bundle data) {
        switch (action) {
            case 0:
                if (data != null) {
                    try {
                        String nameSong = data.getString("ext_name_input");
                        MediaDataInfo mediaDataInfo = (MediaDataInfo) data.getSerializable("ext_item");
                        // An empty or whitespace-only name is ignored. The trimmed name is used.
                        if (mediaDataInfo != null && !TextUtils.isEmpty(nameSong) && !TextUtils.isEmpty(nameSong.trim())) {
                            mViewModel.renameSong(mediaDataInfo, nameSong.trim());
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                break;
            case 1:
                if (data != null) {
                    String namePlayListInput = data.getString("ext_name_input");
                    List<MediaDataInfo> listMusicSelected = mViewModel.getListMusicToAddToPlayList();
                    // A blank or whitespace-only playlist name is ignored; the trimmed name is
                    // used, and the warning appears only when the callback reports that the name
                    // exists.
                    if (!TextUtils.isEmpty(namePlayListInput) && !TextUtils.isEmpty(namePlayListInput.trim())) {
                        mViewModel.createPlayListAndAddMusicToPlayList(namePlayListInput.trim(), listMusicSelected,
                                (name, existed) -> {
                                    if (existed) {
                                        showAlertWarning();
                                    }
                                });
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClicked(MediaDataInfo item) {
        if (item != null) {
            // Sends a request through the event bus to close video before audio playback starts.
            EventBusManager.getInstance().sendMessageRequestCloseVideo();
            // The list from getLiveDataListMusic becomes the current source list, and playback
            // starts from the song's numeric id as a string, so id 42 is requested as "42".
            MediaSourceManager.getInstance().setListCurrentData(mViewModel.getLiveDataListMusic().getValue());
            mViewModel.playFromMediaId(mMediaBrowserHelper, String.valueOf(item.getId()));
        }
    }

    @Override
    public void onItemLongClicked(MediaDataInfo item, int position) {
        // A long press starts selection only when not already selecting, then selects the pressed
        // row, so the title reads "1 " followed by the selected text.
        if (mMusicAdapter != null && !mMusicAdapter.isSelectionMode()) {
            startActionMode();
            mMusicAdapter.toggleSelection(position);
            updateActionModeTitle();
        }
    }

    @Override
    public void onMenuMoreItemClicked(MediaDataInfo item, int position) {
        if (item == null) {
            return;
        }
        // The bottom sheet's choice comes back through onAction(int, MediaDataInfo) with this
        // song.
        MusicBottomSheetMenuMoreDialog dialog = MusicBottomSheetMenuMoreDialog.newInstance(item);
        dialog.show(getChildFragmentManager(), MusicBottomSheetMenuMoreDialog.class.getSimpleName());
    }

    @Override
    public void onMusicItemSelect(MediaDataInfo item, int position) {
        updateActionModeTitle();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The action mode is closed when the fragment truly pauses but kept during a configuration
        // change such as rotation.
        if (getActivity() != null && !getActivity().isChangingConfigurations()) {
            if (mActionMode != null) {
                mActionMode.finish();
            }
        }
    }

    public void onRefresh() {
        mViewModel.refresh();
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
        // requireContext throws if the fragment is not attached, whereas getContext would return
        // null.
        mMediaBrowserHelper = new MediaBrowserHelper(requireContext(),
                MediaPlaybackService.class);
        try {
            // Passing true also reports changes to URIs below the external audio URI, such as a
            // single song's URI.
            getContext().getContentResolver().registerContentObserver(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, true,
                    mFileObserver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openSelectMode() {
        startActionMode();
    }

    @Override
    public void setSelectionItems(List<Integer> selectionItems) {
        if (mMusicAdapter != null) {
            mMusicAdapter.setSelectedItems(selectionItems);
            updateActionModeTitle();
        }
    }

    public void showBottomDialogPlayList(ArrayList<MediaDataInfo> listMusic) {
        // The list is stored in the view model because the sheet's result arrives later in
        // onAction(int, Bundle), which reads it from there.
        if (listMusic == null || listMusic.isEmpty()) {
            return;
        }
        mViewModel.setListMusicToAddToPlayList(listMusic);
        PlaylistBottomSheetDialog dialog = PlaylistBottomSheetDialog.newInstance(null);
        dialog.show(getChildFragmentManager(), "PlaylistSheetDialog");
    }

    public void showDetailDialog(List<MediaDataInfo> listMedia) {
        if (listMedia == null || listMedia.isEmpty()) {
            return;
        }
        FragmentManager childFragmentManager = getChildFragmentManager();
        DialogFragment dialog;
        // Several songs get a summary dialog (type 1): the title is the count plus the songs text,
        // and the size is the sum of all non-null items; three songs of 1, 2 and 3 MB give 6 MB,
        // formatted by Utils. One song gets its own detail dialog (type 0) with empty title and
        // size.
        if (listMedia.size() > 1) {
            String title = listMedia.size() + " " + getString(R.string.songs);
            long totalSize = 0;
            for (MediaDataInfo item : listMedia) {
                if (item == null) {
                    continue;
                }
                totalSize += item.getSize();
            }
            String size = Utils.getSizeDisplayString(getContext(), totalSize);
            dialog = DetailDialog.newInstance(1, null, title, size);
        } else {
            dialog = DetailDialog.newInstance(0, listMedia.get(0), "", "");
        }
        dialog.show(childFragmentManager, DetailDialog.class.getSimpleName());
    }

    public void showDialogDelete(ArrayList<MediaDataInfo> listMusic) {
        if (listMusic == null || listMusic.isEmpty()) {
            return;
        }
        // onClickPositiveButton reads this stored list once the user confirms; the warning's type
        // 0 is the value that check requires.
        mViewModel.setListMusicToDelete(listMusic);
        WarningDialog dialogWarning = WarningDialog.newInstance(0,
                getString(R.string.title_delete_music_warning),
                getString(R.string.message_delete_music_warning), null);
        dialogWarning.show(getChildFragmentManager(), WarningDialog.class.getSimpleName());
    }

    @Override
    public void updateActionModeTitle() {
        if (mActionMode != null && mMusicAdapter != null) {
            // The count fills the %d, so five selected songs give "5 " followed by the selected
            // text.
            mActionMode.setTitle(String.format(
                    Locale.getDefault(), "%d " + getString(R.string.selected),
                    mMusicAdapter.getSelectedItemCount()));
        }
    }
}
