/*
 * Shows the device's music folders in a list fed by the view model's LiveData and lets the user
 * act on one folder through a per-item menu dialog or on several through a contextual action mode.
 * Any action that needs a choice or a confirmation first stores the chosen folders in the view
 * model and then opens a dialog; the matching callback (onAction with a bundle, onDialogAction,
 * onClickPositiveButton) reads that stored list back, so the store must happen before the dialog
 * is shown. A ContentObserver on external audio media triggers a view model refresh for as long as
 * the fragment exists. A MediaBrowserHelper created in onCreate follows the fragment's start and
 * stop and is handed to the queue, play-next and shuffle calls.
 */
package com.landarel.heena.ui.fragments.foldermusic;

import android.content.Intent;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ActionMode;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.landarel.heena.AppManager;
import com.landarel.heena.R;
import com.landarel.heena.data.model.MediaDataInfo;
import com.landarel.heena.data.model.PlayListCount;
import com.landarel.heena.databinding.FragmentFolderMusicBinding;
import com.landarel.heena.listener.OnDeleteMusicListener;
import com.landarel.heena.service.media.MediaBrowserHelper;
import com.landarel.heena.service.media.MediaPlaybackService;
import com.landarel.heena.ui.activity.listmusic.ListMusicActivity;
import com.landarel.heena.ui.adapters.BaseViewAdapter;
import com.landarel.heena.ui.adapters.FolderMusicAdapter;
import com.landarel.heena.ui.base.BaseFragment;
import com.landarel.heena.ui.dialogs.FolderMusicMenuMoreDialog;
import com.landarel.heena.ui.dialogs.InputNameDialog;
import com.landarel.heena.ui.dialogs.OnBottomSheetDialogListener;
import com.landarel.heena.ui.dialogs.OnDialogListener;
import com.landarel.heena.ui.dialogs.WarningDialog;
import com.landarel.heena.ui.dialogs.playlist.PlaylistBottomSheetDialog;
import com.landarel.heena.utilities.InjectorUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FolderMusicFragment extends BaseFragment<FragmentFolderMusicBinding, FolderMusicViewModel>
        implements BaseViewAdapter.Presenter<MediaDataInfo>, BaseViewAdapter.MenuMoreClickPresenter<MediaDataInfo>,
        OnBottomSheetDialogListener, WarningDialog.OnWarningClickListener, FolderMusicAdapter.OnFolderMusicItemSelectListener, BaseViewAdapter.LongClickPresenter<MediaDataInfo>,
        OnDialogListener, OnDeleteMusicListener {
    /**
     * Created in initViews, so anything that can run before that checks it for null.
     */
    public FolderMusicAdapter mFolderMusicAdapter;
    /**
     * Created in onCreate, so it exists before onStart forwards to it.
     */
    public MediaBrowserHelper mMediaBrowserHelper;


    @Override
    public ActionMode.Callback getActionModeCallback() {
        // Builds the callback for the multi-select action mode: creating it switches the adapter
        // into selection mode, and destroying it clears the selection.
        return new ActionMode.Callback() {
            @SuppressWarnings("unchecked")
            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                if (mFolderMusicAdapter == null) {
                    Toast.makeText(getContext(), getString(R.string.no_folder_selected), Toast.LENGTH_SHORT).show();
                    return false;
                }
                ArrayList<MediaDataInfo> items;
                // The adapter's selection is cast to ArrayList. Any exception here is printed and
                // the selection is treated as absent.
                try {
                    items = (ArrayList<MediaDataInfo>) mFolderMusicAdapter.getSelectedItems();

                } catch (Exception e) {
                    e.printStackTrace();
                    items = null;
                }
                // The toast only warns. Each branch below returns early on an empty selection
                // without finishing the action mode, so the user stays in selection mode.
                if (items == null || items.isEmpty()) {
                    Toast.makeText(getContext(), getString(R.string.no_folder_selected), Toast.LENGTH_SHORT).show();
                }
                switch (item.getItemId()) {
                    case R.id.action_add_to_playlist:
                        if (items == null || items.isEmpty()) return true;
                        // The list is handed off before finish() runs onDestroyActionMode, which
                        // clears the adapter's selection.
                        showBottomDialogPlayList(items);
                        if (mActionMode == null) return true;
                        mActionMode.finish();
                        return true;
                    case R.id.action_add_to_queue:
                        if (items == null || items.isEmpty()) return true;
                        mViewModel.addFolderMusicToQueue(items, mMediaBrowserHelper);
                        if (mActionMode == null) return true;
                        mActionMode.finish();
                        return true;
                    case R.id.action_play_next:
                        if (items == null || items.isEmpty()) return true;
                        mViewModel.playNextFolderMusic(items, mMediaBrowserHelper);
                        if (mActionMode == null) return true;
                        mActionMode.finish();
                        return true;
                    case R.id.action_delete:
                        if (items == null || items.isEmpty()) return true;
                        showDialogDelete(items);
                        if (mActionMode == null) return true;
                        mActionMode.finish();
                        return true;
                    case R.id.action_hide_from_scan_list:
                        if (items == null || items.isEmpty()) return true;
                        showDialogHideFromScan(items);
                        if (mActionMode == null) return true;
                        mActionMode.finish();
                        return true;
                    case R.id.action_share:
                        return true;
                    default:
                        break;
                }
                // Menu ids not matched above fall through to here and just close the action mode.
                if (mActionMode == null) return true;
                mActionMode.finish();
                return true;
            }

            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {

                MenuInflater inflater = mode.getMenuInflater();
                if (inflater != null)
                    inflater.inflate(R.menu.menu_folder_music_selection, menu);
                if (mFolderMusicAdapter != null)
                    mFolderMusicAdapter.setSelectionMode(true);
                return true;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
                // Resetting the field lets onPause, updateActionModeTitle and the item-click
                // branches see that no action mode is active.
                mActionMode = null;
                if (mFolderMusicAdapter != null) {
                    mFolderMusicAdapter.clearSelections(false);
                    mFolderMusicAdapter.setSelectionMode(false);
                }
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                // Returning false tells the framework the menu was not changed, so it is not
                // redrawn on prepare.
                return false;
            }
        };

    }

    @Override
    public ArrayList<Integer> getItemsSelected() {
        // Positions of the selected rows, or null when the adapter has not been created yet.
        if (mFolderMusicAdapter == null) return null;
        return (ArrayList<Integer>) mFolderMusicAdapter.getSelectedPositions();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_folder_music;
    }

    @Override
    public FolderMusicViewModel getViewModel() {
        // The factory supplies the repository. ViewModelProviders.of(this) scopes the view model
        // to this fragment, so the stored pending lists belong to this fragment's instance.
        FolderMusicViewModelFactory factory = new FolderMusicViewModelFactory(InjectorUtils.provideRepository(getContext()));
        return ViewModelProviders.of(this, factory).get(FolderMusicViewModel.class);
    }

    @Override
    public void handleEvents() {
        // Registers this fragment for item clicks, menu-more clicks, selection changes and long
        // clicks.
        if (mFolderMusicAdapter != null) {
            mFolderMusicAdapter.setPresenter(this);
            mFolderMusicAdapter.setMenuMoreClickPresenter(this);
            mFolderMusicAdapter.setOnFolderMusicItemSelectListener(this);
            mFolderMusicAdapter.setLongClickPresenter(this);
        }
        // The observer is tied to the view lifecycle, so it stops delivering when the view is
        // destroyed. onChanged dereferences the adapter directly and assumes initViews has already
        // run.
        mViewModel.getFolderMusicToDisplay().observe(getViewLifecycleOwner(), new Observer<List<MediaDataInfo>>() {
            @Override
            public void onChanged(List<MediaDataInfo> folderMusics) {
                hideLoadingIndicator();
                mFolderMusicAdapter.setListData(folderMusics);
            }
        });
    }

    @Override
    public void initViews() {
        mFolderMusicAdapter = new FolderMusicAdapter(getContext());
        mBinding.folderMusicRecyclerView.setAdapter(mFolderMusicAdapter);
        mBinding.folderMusicRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The empty view is shown by the recycler view whenever the adapter has no rows.
        mBinding.folderMusicRecyclerView.setEmptyView(mBinding.emptyMusicVideoView);
        // Hands the layout to the base class through its shared field.
        mSwipeRefreshLayout = mBinding.swipeRefreshLayout;
    }

    @Override
    public boolean isDataEmpty() {
        // Counts as empty both before the LiveData holds its first value and when that value is an
        // empty list.
        return (mViewModel.getFolderMusicToDisplay().getValue() == null || mViewModel.getFolderMusicToDisplay().getValue()
                .isEmpty());

    }

    @Override
    public boolean isSelectionMode() {
        // False when the adapter does not exist yet.
        return mFolderMusicAdapter != null && mFolderMusicAdapter.isSelectionMode();

    }

    @Override
    public void onAction(int action) {
    }

    @Override
    public void onAction(int action, Bundle bundle) {
        // Results from the playlist bottom sheet. Every case works on the list stored by
        // showBottomDialogPlayList.
        List<MediaDataInfo> listMediaToAddToPlayList = mViewModel.getListFolderMusicToAddToPlayList();
        switch (action) {
            case 11:
                if (bundle != null) {
                    try {
                        // The picked playlist arrives as a Serializable under "extra_item_pick". A
                        // missing value or a failed cast leaves the pick ignored.
                        PlayListCount playListCount = (PlayListCount) bundle.getSerializable("extra_item_pick");
                        if (playListCount != null)
                            mViewModel.addFolderMusicToPlayList(playListCount, listMediaToAddToPlayList);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 12:
                if (listMediaToAddToPlayList != null && !listMediaToAddToPlayList.isEmpty())
                    mViewModel.addFolderMusicToFavorite(listMediaToAddToPlayList);
                break;
            case 13:
                if (listMediaToAddToPlayList != null && !listMediaToAddToPlayList.isEmpty()) {
                    // Asks for a new playlist name. The entered name is handled in onDialogAction
                    // case 1, which reads the same stored list again.
                    InputNameDialog dialog = InputNameDialog.newInstance(1
                            , null, getString(R.string.create_playlist));
                    dialog.show(getChildFragmentManager(), "InputNameDialog");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onAction(int action, MediaDataInfo mediaDataInfo) {
        // Actions from the single-folder menu dialog. Most cases wrap the folder in a one-element
        // list so that they take the same paths as a multi-selection.
        switch (action) {
            case 0:
                if (mediaDataInfo != null) {
                    ArrayList<MediaDataInfo> list = new ArrayList<>();
                    list.add(mediaDataInfo);
                    showBottomDialogPlayList(list);
                }
                break;
            case 9:
                if (mediaDataInfo != null) {
                    ArrayList<MediaDataInfo> list = new ArrayList<>();
                    list.add(mediaDataInfo);
                    mViewModel.playNextFolderMusic(list, mMediaBrowserHelper);
                }
                break;
            case 10:
                if (mediaDataInfo != null) {
                    ArrayList<MediaDataInfo> list = new ArrayList<>();
                    list.add(mediaDataInfo);
                    mViewModel.addFolderMusicToQueue(list, mMediaBrowserHelper);
                }
                break;
            case 1:
                if (mediaDataInfo != null) {
                    ArrayList<MediaDataInfo> list = new ArrayList<>();
                    list.add(mediaDataInfo);
                    showDialogDelete(list);
                }
                break;
            case 4:
                if (mediaDataInfo != null) {
                    // Shuffle takes the folder itself rather than a list.
                    mViewModel.shuffleFolderMusic(mediaDataInfo, mMediaBrowserHelper);
                }
                break;
            case 5:
                if (mediaDataInfo != null) {
                    ArrayList<MediaDataInfo> list = new ArrayList<>();
                    list.add(mediaDataInfo);
                    showDialogHideFromScan(list);
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClickNegativeButton(Bundle bundle) {

    }

    @Override
    public void onClickPositiveButton(Bundle bundle) {
        if (bundle != null) {
            // The type matches the one passed to WarningDialog.newInstance: 0 is the delete
            // confirmation and 2 is the hide-from-scan one. A missing key yields -1, which does
            // nothing.
            int type = bundle.getInt("ext_type_warning", -1);
            if (type == 0) {
                List<MediaDataInfo> listMediaToDelete = mViewModel.getListFolderMusicToDelete();
                if (listMediaToDelete == null || listMediaToDelete.isEmpty())
                    return;
                // The list is also put in the AppManager singleton before deletion starts. This
                // fragment is passed as the OnDeleteMusicListener, whose completion callback is
                // empty.
                AppManager.getInstance().setListFolderMusicToDelete(listMediaToDelete);
                mViewModel.deleteMusicFolders(listMediaToDelete, this);
            }else {
                if (type == 2) {
                    List<MediaDataInfo> listMediaHideFromScan = mViewModel.getListFolderMusicToHideFromScan();
                    if (listMediaHideFromScan == null || listMediaHideFromScan.isEmpty()) return;
                    mViewModel.hideMusicFoldersFromScans(listMediaHideFromScan);
                }
            }
        }

    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment, and
     * change callbacks are delivered there.
     */
    private ContentObserver mFileObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            // Forwards the older one-argument callback so that both callback forms end in a single
            // refresh. The uri is ignored.
            onChange(selfChange, null);
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            mViewModel.refresh();
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        mMediaBrowserHelper = new MediaBrowserHelper(getContext(),
                MediaPlaybackService.class);
        try {
            // notifyForDescendants is true, so a change to any item under the external audio URI
            // triggers a refresh. Registration failures are printed and otherwise ignored.
            getContext().getContentResolver().registerContentObserver(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, true, mFileObserver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDeleteMusicCompleted() {
    }

    @Override
    public void onDestroy() {
        try {
            // Pairs with the registration in onCreate, so the observer stops calling into the view
            // model once the fragment is destroyed.
            getContext().getContentResolver().unregisterContentObserver(mFileObserver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onDialogAction(int action, Bundle data) {
        // Case 1 carries the name typed into the InputNameDialog opened from onAction case 13.
        switch (action) {
            case 1:
                if (data != null) {
                    String playListName = data.getString("ext_name_input");
                    List<MediaDataInfo> listMediaToAddToPlayList = mViewModel.getListFolderMusicToAddToPlayList();
                    // Null, empty and whitespace-only names are dropped without feedback.
                    if (TextUtils.isEmpty(playListName) || TextUtils.isEmpty(playListName.trim())) {
                        return;
                    }
                    // The name is trimmed, so "  Road  " becomes "Road". When the callback reports
                    // that the name already exists, a warning dialog is shown.
                    mViewModel.createPlayListAndAddFolderMusicToPlayList(playListName.trim(), listMediaToAddToPlayList, (playListNameOut, isNameExisted) -> {
                        if (isNameExisted)
                            showAlertWarning();
                    });
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onFolderMusicItemSelect(MediaDataInfo folderMusic, int position) {
        // Called after each selection toggle so the title shows the current count.
        updateActionModeTitle();
    }

    @Override
    public void onItemClicked(MediaDataInfo item) {
        if (item != null) {
            // The folder object itself is passed as the "ext_current_folder" extra for
            // ListMusicActivity to read.
            Intent intent = new Intent(getContext(), ListMusicActivity.class);
            intent.putExtra("ext_current_folder", item);
            startActivity(intent);
        }
    }

    @Override
    public void onItemLongClicked(MediaDataInfo album, int position) {
        // A long click only starts selection when selection mode is not already active. The
        // pressed row becomes the first selected item.
        if (mFolderMusicAdapter == null || mFolderMusicAdapter.isSelectionMode()) return;
        startActionMode();
        mFolderMusicAdapter.toggleSelection(position);
        updateActionModeTitle();
    }

    @Override
    public void onMenuMoreItemClicked(MediaDataInfo item, int position) {
        if (item != null) {
            FolderMusicMenuMoreDialog menuDialog = FolderMusicMenuMoreDialog.newInstance(item);
            menuDialog.show(getChildFragmentManager(), "FolderMusicMenuMoreDialog");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // A null activity also skips finishing the action mode.
        if (getActivity() == null || getActivity().isChangingConfigurations()) {
            // we do not finish action mode when the activity is disappearing due to rotation.
            return;
        }
        // Otherwise, leaving the screen ends the action mode, which also clears the selection
        // through onDestroyActionMode.
        if (mActionMode != null)
            mActionMode.finish();
    }

    public void onRefresh() {
        // Reloads through the view model, the same path the content observer uses.
        mViewModel.refresh();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The start and stop calls mirror the fragment's own start and stop.
        if (mMediaBrowserHelper != null)
            mMediaBrowserHelper.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mMediaBrowserHelper != null)
            mMediaBrowserHelper.onStop();
    }

    public void openSelectMode() {
        startActionMode();
    }

    @Override
    public void setSelectionItems(List<Integer> items) {
        // Applies a list of row positions to the adapter and then updates the count in the title.
        if (mFolderMusicAdapter == null) return;
        mFolderMusicAdapter.setSelectedItems(items);
        updateActionModeTitle();
    }

    @Override
    public void updateActionModeTitle() {
        if (mActionMode == null || mFolderMusicAdapter == null) {
            return;
        }
        // With three rows selected, the title becomes "3 " followed by the localized "selected"
        // string.
        String title = String.format(Locale.getDefault(), "%d " + getString(R.string.selected), mFolderMusicAdapter.getSelectedItemCount());
        mActionMode.setTitle(title);
    }

    private void showAlertWarning() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
        dialogBuilder.setTitle(R.string.attention);
        dialogBuilder.setMessage(R.string.message_warning_play_list_name_existed);
        // Not cancelable, so only the OK button closes it.
        dialogBuilder.setCancelable(false);
        dialogBuilder.setPositiveButton(R.string.ok, (dialog, which) -> dialog.dismiss());
        dialogBuilder.create().show();
    }

    public void showBottomDialogPlayList(ArrayList<MediaDataInfo> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        // Stored for the bottom sheet's results, which come back through onAction(int, Bundle).
        mViewModel.setListFolderMusicToAddToPlayList(items);
        PlaylistBottomSheetDialog dialog = PlaylistBottomSheetDialog.newInstance(null);
        dialog.show(getChildFragmentManager(), "PlaylistSheetDialog");
    }

    public void showDialogDelete(ArrayList<MediaDataInfo> items) {
        if (items == null || items.isEmpty())
            return;
        // Stored for onClickPositiveButton. Warning type 0 routes the confirmation to the delete
        // branch.
        mViewModel.setListFolderMusicToDelete(items);
        WarningDialog warningDialog = WarningDialog.newInstance(0,
                getString(R.string.title_delete_folder_music_warning), getString(R.string.message_delete_folder_music_warning),
                null);
        warningDialog.show(getChildFragmentManager(), "WarningDialog");
    }

    public void showDialogHideFromScan(ArrayList<MediaDataInfo> items) {
        if (items == null || items.isEmpty())
            return;
        // Stored for onClickPositiveButton. Warning type 2 routes the confirmation to the
        // hide-from-scan branch.
        mViewModel.setListFolderMusicToHideFromScan(items);
        WarningDialog warningDialog = WarningDialog.newInstance(2,
                getString(R.string.title_hide_folder_from_scan_list), getString(R.string.message_hide_folder_from_scan_list),
                null);
        warningDialog.show(getChildFragmentManager(), "WarningDialog");
    }
}
