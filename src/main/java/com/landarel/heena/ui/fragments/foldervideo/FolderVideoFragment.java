/*
 * Shows the device's video folders in a list with a banner ad every ITEMS_PER_AD rows, and routes
 * user actions on those folders. Folder lists arrive from FolderVideoViewModel's LiveData; each
 * update rebuilds recyclerViewItems, a mixed list of MediaDataInfo and AdView objects, and starts
 * a chain that loads the ads one after another. Row taps, long presses and a per-row menu lead to
 * opening a folder, a multi-select action mode, or a WarningDialog; the folders a dialog concerns
 * are stored in the view model first and read back in onClickPositiveButton. A ContentObserver on
 * the MediaStore video table refreshes the list when videos change, and an EventBus subscription,
 * live between onStart and onStop, starts background playback in VideoService.
 */
package com.landarel.heena.ui.fragments.foldervideo;

import android.content.ActivityNotFoundException;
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

import androidx.appcompat.view.ActionMode;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.landarel.heena.AppManager;
import com.landarel.heena.R;
import com.landarel.heena.ads.AdCommon;
import com.landarel.heena.ads.AdManager;
import com.landarel.heena.ads.CommonMethods;
import com.landarel.heena.data.model.MediaDataInfo;
import com.landarel.heena.databinding.FragmentFolderVideoBinding;
import com.landarel.heena.eventbus.VideosToPlayShuffleBackgroundHolder;
import com.landarel.heena.service.video.VideoService;
import com.landarel.heena.service.video.VideoSourceManager;
import com.landarel.heena.ui.activity.listvideo.ListVideoActivity;
import com.landarel.heena.ui.activity.searchvideo.SearchVideoActivity;
import com.landarel.heena.ui.activity.setenterpin.SetEnterPinActivity;
import com.landarel.heena.ui.activity.settings.SettingsActivity;
import com.landarel.heena.ui.adapters.FolderVideoAdapter;
import com.landarel.heena.ui.base.BaseFragment;
import com.landarel.heena.ui.dialogs.FolderVideoMenuMoreDialog;
import com.landarel.heena.ui.dialogs.InputNameDialog;
import com.landarel.heena.ui.dialogs.OnBottomSheetDialogListener;
import com.landarel.heena.ui.dialogs.OnDialogListener;
import com.landarel.heena.ui.dialogs.WarningDialog;
import com.landarel.heena.utilities.InjectorUtils;
import com.landarel.heena.utilities.SettingsHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * mViewModel, mBinding, mActionMode and mSwipeRefreshLayout are not declared here and come from
 * BaseFragment; the adapter and the dialogs call back into this class through the listener
 * interfaces it implements.
 */
public class FolderVideoFragment extends BaseFragment<FragmentFolderVideoBinding, FolderVideoViewModel> implements
        FolderVideoAdapter.OnFolderVideoItemClickListener, FolderVideoAdapter.OnFolderVideoItemSelectListener,
        FolderVideoAdapter.LongClickPresenter<MediaDataInfo>,
        FolderVideoAdapter.MenuMoreClickPresenter<MediaDataInfo>,
        OnBottomSheetDialogListener, OnDialogListener, WarningDialog.OnWarningClickListener {

    /**
     * Stride between ads that counts the ad's own slot, so eight folders sit between two
     * consecutive ads.
     */
    public static final int ITEMS_PER_AD = 9;


    private RecyclerView recyclerView;
    /**
     * Backing list for the adapter, holding MediaDataInfo folders and AdView banners; it is
     * cleared and refilled in place on each update, and this same instance is handed to the
     * adapter.
     */
    private List<Object> recyclerViewItems = new ArrayList<>();


    public FolderVideoAdapter mFolderVideoAdapter;
    /**
     * Handler() binds the callbacks to the looper of the thread that constructs the fragment. It
     * is registered in onCreate with notifyForDescendants true, so a change to any single video
     * URI under the external video table also fires it.
     */
    private ContentObserver mFileObserver = new ContentObserver(new Handler()) {

        @Override
        public void onChange(boolean selfChange) {
            // Funnels the one-argument callback into the Uri variant so both paths trigger the
            // same refresh; the Uri itself is not used.
            this.onChange(selfChange, null);
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            // Any change reloads the whole folder list rather than patching one entry.
            mViewModel.refresh();
        }
    };

    /**
     * Inserts one AdView at index 0, ITEMS_PER_AD, 2*ITEMS_PER_AD and so on. The bound is re-read
     * each pass and grows with every insert. With 18 folders, ads land at 0, 9 and 18, leaving 21
     * items. An empty list gets no ad, so the empty view can show.
     */
    private void addBannerAds() {
        if (recyclerViewItems.isEmpty()) {
            return;
        }
        // Loop through the items array and place a new banner ad in every ith position in
        // the items List.
        for (int i = 0; i <= recyclerViewItems.size(); i += ITEMS_PER_AD) {
            final AdView adView = new AdView(getActivity(), AdCommon.adsModel.getBanner(), AdSize.BANNER_HEIGHT_50);
            recyclerViewItems.add(i, adView);
        }
    }

    /**
     * Loads the banner at index and, from either the error or the loaded callback, moves on to
     * index + ITEMS_PER_AD, so only one ad loads at a time and a failure does not stop the rest.
     * With 21 items it loads 0, 9 and 18; then 27 is past the end and the chain stops. It relies
     * on addBannerAds having placed an AdView at every multiple of ITEMS_PER_AD; any other object
     * there throws ClassCastException.
     */
    private void loadBannerAd(final int index) {

        if (index >= recyclerViewItems.size()) {
            return;
        }

        Object item = recyclerViewItems.get(index);
        if (!(item instanceof AdView)) {
            throw new ClassCastException("Expected item at index " + index + " to be a banner ad"
                    + " ad.");
        }

        final AdView adView = (AdView) item;

        // Set an AdListener on the AdView to wait for the previous banner ad
        // to finish loading before loading the next ad in the items list.
        AdListener adListener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // The previous banner ad failed to load, call this method again to
                // load the next ad in the items list.
                loadBannerAd(index + ITEMS_PER_AD);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The previous banner ad loaded successfully, call this method again to
                // load the next ad in the items list.
                loadBannerAd(index + ITEMS_PER_AD);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        // Load a banner ad.
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build());
    }

    private void loadBannerAds() {
        loadBannerAd(0);
    }

    /**
     * Shows or hides every item of the menu except the one passed as exception, matched by
     * reference; a null exception affects all items.
     */
    private void setItemsVisibility(Menu menu, MenuItem exception, boolean visible) {
        for (int i = 0; i < menu.size(); ++i) {
            MenuItem item = menu.getItem(i);
            if (item != exception) item.setVisible(visible);
        }
    }

    @Override
    public ActionMode.Callback getActionModeCallback() {
        // Callback for the multi-select action bar. Creating it turns on the adapter's selection
        // mode; destroying it clears the selection and turns the mode off again.
        return new ActionMode.Callback() {

            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                MenuInflater inflater = mode.getMenuInflater();
                if (inflater != null) {
                    inflater.inflate(R.menu.menu_folder_video_selection, menu);
                }
                if (mFolderVideoAdapter != null) {
                    mFolderVideoAdapter.setSelectionMode(true);
                }
                return true;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                // false tells the framework the menu was not changed here.
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {

                ArrayList<MediaDataInfo> itemSelected;
                // A failed cast or call is logged and then treated like an empty selection.
                try {
                    itemSelected = (ArrayList<MediaDataInfo>) mFolderVideoAdapter.getSelectedItems();
                } catch (Exception e) {
                    e.printStackTrace();
                    itemSelected = null;
                }

                // The toast appears for any item when nothing is selected, and the switch below
                // then leaves the action mode open for the three folder actions.
                if (itemSelected == null || itemSelected.isEmpty()) {
                    Toast.makeText(getContext(), getString(R.string.no_folder_selected), Toast.LENGTH_SHORT).show();
                }

                switch (item.getItemId()) {
                    case R.id.action_folder_lock:
                        if (itemSelected != null && !itemSelected.isEmpty()) {
                            showDialogLockVideoFolders(itemSelected);

                            // The dialog has already stored the selection in the view model, which
                            // matters because finishing runs onDestroyActionMode, and that clears
                            // the adapter's selection.
                            if (mActionMode != null) {
                                mActionMode.finish();
                            }
                        }
                        break;
                    case R.id.action_hide_from_scan_list:
                        if (itemSelected != null && !itemSelected.isEmpty()) {
                            showDialogHideFromScan(itemSelected);

                            if (mActionMode != null) {
                                mActionMode.finish();
                            }
                        }
                        break;
                    case R.id.action_delete:
                        if (itemSelected != null && !itemSelected.isEmpty()) {
                            showDialogDeleteFolderVideos(itemSelected);

                            if (mActionMode != null) {
                                mActionMode.finish();
                            }
                        }
                        break;
                    default:
                        // Any other item just closes the selection mode.
                        if (mActionMode != null) {
                            mActionMode.finish();
                        }
                        break;
                }
                // Returning true marks every item as handled.
                return true;

            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
                // Cleared so updateActionModeTitle and the item handlers stop using a finished
                // mode.
                mActionMode = null;
                if (mFolderVideoAdapter != null) {
                    mFolderVideoAdapter.clearSelections(false);
                    mFolderVideoAdapter.setSelectionMode(false);
                }
            }
        };
    }

    @Override
    public ArrayList<Integer> getItemsSelected() {
        // Returns null before initViews has created the adapter; otherwise it returns the
        // adapter's selected positions cast to ArrayList.
        if (mFolderVideoAdapter == null) {
            return null;
        }
        return (ArrayList<Integer>) mFolderVideoAdapter.getSelectedPositions();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_folder_video;
    }

    @Override
    public FolderVideoViewModel getViewModel() {
        // ViewModelProviders.of(this, ...) scopes the view model to this fragment, so repeated
        // calls and configuration changes return the same instance, and the factory is used only
        // when none exists yet.
        FolderVideoViewModelFactory factory = new FolderVideoViewModelFactory(InjectorUtils.provideRepository(getContext()));
        return ViewModelProviders.of(this, factory).get(FolderVideoViewModel.class);
    }

    @Override
    public void handleEvents() {
        // Needs the adapter from initViews, which must therefore run first.
        mFolderVideoAdapter.setOnFolderVideoItemClickListener(this);
        mFolderVideoAdapter.setOnFolderVideoItemSelectListener(this);
        mFolderVideoAdapter.setLongClickPresenter(this);
        mFolderVideoAdapter.setMenuMoreClickPresenter(this);


        // Observed with the view lifecycle owner, so the observer is removed along with the view
        // while the fragment itself lives on.
        mViewModel.getFolderVideosToDisplay().observe(getViewLifecycleOwner(), new Observer<List<MediaDataInfo>>() {
            @Override
            public void onChanged(List<MediaDataInfo> mediaDataInfos) {
                // Old banners are released before clear drops the list's references to them.
                CommonMethods.destroyBannerAds(recyclerViewItems);
                recyclerViewItems.clear();
                hideLoadingIndicator();
                recyclerViewItems.addAll(mediaDataInfos);
                // Ads are inserted after the folders so their positions follow the stride, and
                // loading starts only once every AdView is in place.
                addBannerAds();
                // Load banner ads.
                loadBannerAds();
                // The adapter receives the shared list object itself.
                mFolderVideoAdapter.setListMediaDataInfo(recyclerViewItems);

            }
        });
    }

    @Override
    public void initViews() {
        setHasOptionsMenu(true);
        mFolderVideoAdapter = new FolderVideoAdapter(getContext());
        mBinding.folderVideoRecyclerView.setAdapter(mFolderVideoAdapter);
        mBinding.folderVideoRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // addBannerAds adds nothing to an empty folder list, so in that case the adapter gets no
        // rows at all.
        mBinding.folderVideoRecyclerView.setEmptyView(mBinding.emptyFolderVideoView);
        // Hands the refresh layout to the base class field.
        mSwipeRefreshLayout = mBinding.refreshLayout;

    }

    @Override
    public boolean isDataEmpty() {
        // Checks the view model's full folder list, not the displayed list, and treats null as
        // empty.
        return mViewModel.getFolderVideos().getValue() == null || mViewModel.getFolderVideos().getValue().isEmpty();
    }

    @Override
    public boolean isSelectionMode() {
        return mFolderVideoAdapter != null && mFolderVideoAdapter.isSelectionMode();
    }

    @Override
    public void onAction(int action) {

    }

    @Override
    public void onAction(int action, Bundle data) {
        OnBottomSheetDialogListener.super.onAction(action, data);
    }

    /**
     * Action codes: 4 loads the folder for background playback, 1 deletes, 6 locks, 5 hides from
     * scan and 7 renames. The single-item actions wrap the folder in a one-element list so they
     * can reuse the multi-select dialogs.
     */
    @Override
    public void onAction(int action, MediaDataInfo item) {
        switch (action) {
            case 4:
                if (item != null) {
                    mViewModel.loadVideosInFolderToPlayBackground(item);
                }
                break;
            case 1:
                if (item != null) {
                    ArrayList<MediaDataInfo> itemSelected = new ArrayList<>();
                    itemSelected.add(item);
                    showDialogDeleteFolderVideos(itemSelected);
                }
                break;
            case 6:
                if (item != null) {
                    ArrayList<MediaDataInfo> itemSelected = new ArrayList<>();
                    itemSelected.add(item);
                    showDialogLockVideoFolders(itemSelected);
                }
                break;
            case 5:
                if (item != null) {
                    ArrayList<MediaDataInfo> itemSelected = new ArrayList<>();
                    itemSelected.add(item);
                    showDialogHideFromScan(itemSelected);
                }
                break;
            case 7:
                if (item != null) {
                    // The rename dialog gets id 0 and the folder under "ext_item"; onDialogAction
                    // reads that same key back together with the entered text.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("ext_item", item);
                    bundle.putString("ext_old_name", item.getBucketDisplayName());
                    InputNameDialog inputNameDialog = InputNameDialog.newInstance(0, bundle, getString(R.string.rename));
                    inputNameDialog.show(getChildFragmentManager(), "InputNameDialog");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10 triggers an app-local broadcast, which reaches only receivers registered
        // with LocalBroadcastManager in this process.
        if (requestCode == 10) {
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent("com.landarel.heena.broadcast_action.video_equalizer"));
        }
    }

    @Override
    public void onClickNegativeButton(Bundle data) {

    }

    /**
     * Types 0, 1 and 2 are the ids the show-dialog methods pass to WarningDialog.newInstance for
     * delete, lock and hide; a missing key yields -1 and does nothing. Each branch reads the
     * folder list that its show-dialog method stored in the view model, which outlives a
     * configuration change while the dialog is open.
     */
    @Override
    public void onClickPositiveButton(Bundle data) {
        if (data != null) {
            int type = data.getInt("ext_type_warning", -1);
            if (type == 0) {
                List<MediaDataInfo> listFolderToDelete = mViewModel.getListFolderToDelete();
                if (listFolderToDelete != null && !listFolderToDelete.isEmpty()) {
                    mViewModel.deleteFolders(listFolderToDelete);
                }
            } else if (type == 1) {
                String currentPIN = SettingsHelper.getPrivateVideoFolderPassword();
                List<MediaDataInfo> listFolderToLockPrivate = mViewModel.getListFolderToLockPrivate();
                if (listFolderToLockPrivate != null && !listFolderToLockPrivate.isEmpty()) {
                    // TextUtils.isEmpty covers both null and empty. With no PIN set, the folders
                    // wait in the AppManager singleton while SetEnterPinActivity runs with
                    // ext_action 1; with a PIN set, they are locked at once.
                    if (TextUtils.isEmpty(currentPIN)) {
                        AppManager.getInstance().setListFolderVideoToLockInPrivate(listFolderToLockPrivate);
                        Intent intent = new Intent(getContext(), SetEnterPinActivity.class);
                        intent.putExtra("ext_action", 1);
                        startActivity(intent);
                    } else {
                        mViewModel.lockVideosInPrivateFolder(listFolderToLockPrivate);
                    }
                }
            } else if (type == 2) {
                List<MediaDataInfo> listFolderToHideFromScan = mViewModel.getListFolderToHideFromScan();
                if (listFolderToHideFromScan != null && !listFolderToHideFromScan.isEmpty()) {
                    mViewModel.hideVideoFoldersFromScans(listFolderToHideFromScan);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // A registration failure is logged, and the fragment carries on without automatic
            // refresh.
            getContext().getContentResolver().registerContentObserver(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, mFileObserver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_folder_video, menu);
    }

    @Override
    public void onDestroy() {
        // Ads still held in the list are released before the observer registered in onCreate is
        // removed.
        CommonMethods.destroyBannerAds(recyclerViewItems);

        try {
            getContext().getContentResolver().unregisterContentObserver(mFileObserver);
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroy();
    }

    @Override
    public void onDialogAction(int dialogId, Bundle data) {
        // Only the rename dialog, id 0, is handled; the folder comes back deserialized from the
        // bundle under the key set in onAction.
        if (dialogId == 0 && data != null) {
            String oldName = data.getString("ext_name_input");
            mViewModel.renameFolder((MediaDataInfo) data.getSerializable("ext_item"), oldName, null);

        }
    }

    @Override
    public void onFolderVideoItemClicked(MediaDataInfo mediaDataInfo) {
        if (mediaDataInfo != null) {
            // When AdManager's counter() returns true, the folder opens only from the close
            // callback of the shown ad; otherwise it opens at once. Both paths send the folder and
            // its display name.
            if (AdManager.getInstance().counter()) {
                AdManager.getInstance().showAds(getActivity(), new AdManager.OnClose() {
                    @Override
                    public void onclick() {
                        Intent intent = new Intent(getContext(), ListVideoActivity.class);
                        intent.putExtra("ext_current_folder", mediaDataInfo);
                        intent.putExtra("ext_bucket_display_name", mediaDataInfo.getBucketDisplayName());
                        startActivity(intent);
                    }
                });
            } else {
                Intent intent = new Intent(getContext(), ListVideoActivity.class);
                intent.putExtra("ext_current_folder", mediaDataInfo);
                intent.putExtra("ext_bucket_display_name", mediaDataInfo.getBucketDisplayName());
                startActivity(intent);
            }

        }
    }

    @Override
    public void onFolderVideoItemSelect() {
        updateActionModeTitle();
    }

    @Override
    public void onItemLongClicked(MediaDataInfo item, int position) {
        // A long press does nothing while selection mode is already on; otherwise it opens the
        // action mode and makes the pressed row its first selection.
        if (mFolderVideoAdapter == null || mFolderVideoAdapter.isSelectionMode()) {
            return;
        }
        startActionMode();
        mFolderVideoAdapter.toggleSelection(position);
        updateActionModeTitle();
    }

    @Override
    public void onMenuMoreItemClicked(MediaDataInfo item, int position) {
        if (item != null) {
            FolderVideoMenuMoreDialog dialogMenuMore = FolderVideoMenuMoreDialog.newInstance(item);
            dialogMenuMore.show(getChildFragmentManager(), "FolderVideoMenuMoreDialog");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_folder_lock:
                // Unlike the lock flow in onClickPositiveButton, this opens the PIN screen without
                // an ext_action extra.
                Intent intent = new Intent(getContext(), SetEnterPinActivity.class);
                startActivity(intent);
                return true;
            case R.id.action_refresh:
                mViewModel.refresh();
                return true;
            case R.id.action_search:
                startActivity(new Intent(getContext(), SearchVideoActivity.class));
                // Zero for both animations makes the search screen appear without a transition.
                requireActivity().overridePendingTransition(0, 0);
                return true;
            case R.id.action_select:
                startActionMode();
                return true;
            case R.id.action_settings:
                Intent intentSettings = new Intent(getContext(), SettingsActivity.class);
                if (getActivity() != null) {
                    // Started through the host activity with request code 11, so the result goes
                    // to the activity rather than to onActivityResult here.
                    getActivity().startActivityForResult(intentSettings, 11);
                }
                return true;
            case R.id.action_privacy:
                try {
                    // If no app can open the privacy link directly, the same intent is retried
                    // through a system chooser.
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy)));
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy)));
                    startActivity(Intent.createChooser(i, null));
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            // Set on each resume so the title is restored when returning from another screen.
            getActivity().setTitle(R.string.video);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only while started, so holder events posted while the fragment is stopped
        // never reach it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. Ignores a null or empty list; otherwise it sets repeat mode 1 and
     * background play in settings, gives the list to the VideoSourceManager singleton, and asks
     * VideoService through action 7 to start at position 0 and play when ready.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideosToPlayShuffleBackground(VideosToPlayShuffleBackgroundHolder holder) {
        if (holder != null && holder.getVideosToPlayShuffleBackground() != null && !holder.getVideosToPlayShuffleBackground().isEmpty()) {
            SettingsHelper.setVideoRepeatMode(1);
            SettingsHelper.setBackgroundPlay(true);
            VideoSourceManager.getInstance().setListCurrentData(holder.getVideosToPlayShuffleBackground());
            Intent intent = new Intent(getContext(), VideoService.class);
            intent.putExtra("ext_action", 7);
            intent.putExtra("ext_video_path", "");
            intent.putExtra("ext_position", 0);
            intent.putExtra("ext_play_when_ready", true);
            if (getContext() != null) {
                getContext().startService(intent);
            }
        }
    }

    @Override
    public void setSelectionItems(List<Integer> positions) {
        if (mFolderVideoAdapter != null) {
            mFolderVideoAdapter.setSelectedItems(positions);
            updateActionModeTitle();
        }
    }

    /**
     * Each show-dialog method stores the folders in the view model before showing the dialog, so
     * onClickPositiveButton can find them; a null or empty list shows nothing.
     */
    public void showDialogDeleteFolderVideos(ArrayList<MediaDataInfo> itemSelected) {
        if (itemSelected == null || itemSelected.isEmpty()) {
            return;
        }
        DialogFragment dialog = WarningDialog.newInstance(0, getString(R.string.title_delete_folder_video_warning), getString(R.string.message_delete_folder_video_warning), null);
        mViewModel.setListFolderToDelete(itemSelected);
        dialog.show(getChildFragmentManager(), "WarningDialog");
    }

    /**
     * Dialog id 2 selects the hide-from-scan branch in onClickPositiveButton.
     */
    public void showDialogHideFromScan(ArrayList<MediaDataInfo> itemSelected) {
        if (itemSelected == null || itemSelected.isEmpty()) {
            return;
        }
        DialogFragment dialog = WarningDialog.newInstance(2, getString(R.string.title_hide_folder_from_scan_list), getString(R.string.message_hide_folder_from_scan_list), null);
        mViewModel.setListFolderToHideFromScan(itemSelected);
        dialog.show(getChildFragmentManager(), "WarningDialog");
    }

    /**
     * Dialog id 1 selects the lock branch, which may first route through PIN setup.
     */
    public void showDialogLockVideoFolders(ArrayList<MediaDataInfo> itemSelected) {
        if (itemSelected == null || itemSelected.isEmpty()) {
            return;
        }
        DialogFragment dialog = WarningDialog.newInstance(1, getString(R.string.title_lock_video_warning), getString(R.string.message_lock_video_warning), null);
        mViewModel.setListFolderToLockPrivate(itemSelected);
        dialog.show(getChildFragmentManager(), "WarningDialog");
    }

    @Override
    public void updateActionModeTitle() {
        if (mActionMode != null && mFolderVideoAdapter != null) {
            // With three rows selected the title reads "3 Selected".
            mActionMode.setTitle(mFolderVideoAdapter.getSelectedItemCount() + " Selected");
        }
    }


}
