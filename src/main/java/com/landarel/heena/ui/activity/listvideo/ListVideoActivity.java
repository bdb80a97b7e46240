/*
 * Shows the videos of one folder, passed in the launching intent, in one of three switchable
 * layouts (a plain list, a full list and a grid) and lets the user play, select, share, delete,
 * rename, lock or inspect them. A ViewModel loads the folder, and each change to its observed list
 * copies the videos into three backing lists, inserts banner AdView rows into the two list layouts
 * at fixed spacings and starts a chain that loads those banners one after another. The grid
 * adapter is built only once a native-ad request succeeds or fails, so every grid path checks it
 * for null. Multi-selection runs through a support ActionMode whose callback acts on whichever
 * adapter the view field picks, and delete and lock go through a warning dialog whose positive
 * button acts on lists parked in the ViewModel. A MediaStore content observer asks the ViewModel
 * to refresh when device videos change.
 */
package com.landarel.heena.ui.activity.listvideo;

import android.content.Intent;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.view.ActionMode;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdsManager;
import com.landarel.heena.AppManager;
import com.landarel.heena.R;
import com.landarel.heena.ads.AdCommon;
import com.landarel.heena.ads.AdManager;
import com.landarel.heena.ads.CommonMethods;
import com.landarel.heena.data.model.MediaDataInfo;
import com.landarel.heena.databinding.ActivityListVideoBinding;
import com.landarel.heena.service.media.MediaBrowserHelper;
import com.landarel.heena.service.media.MediaPlaybackService;
import com.landarel.heena.service.video.VideoSourceManager;
import com.landarel.heena.ui.activity.setenterpin.SetEnterPinActivity;
import com.landarel.heena.ui.activity.videoplayer.VideoPlayerActivity;
import com.landarel.heena.ui.adapters.FullListVideoAdapter;
import com.landarel.heena.ui.adapters.GridVideoAdapter;
import com.landarel.heena.ui.adapters.ListVideoAdapter;
import com.landarel.heena.ui.adapters.OnVideoItemClickListener;
import com.landarel.heena.ui.adapters.OnVideoItemSelectListener;
import com.landarel.heena.ui.adapters.interfaces.LongClickPresenter;
import com.landarel.heena.ui.adapters.interfaces.MenuMoreClickPresenter;
import com.landarel.heena.ui.base.BaseActivity;
import com.landarel.heena.ui.components.MiniMediaPlayingView;
import com.landarel.heena.ui.dialogs.DetailDialog;
import com.landarel.heena.ui.dialogs.InputNameDialog;
import com.landarel.heena.ui.dialogs.MusicQueueBottomSheetDialog;
import com.landarel.heena.ui.dialogs.OnBottomSheetDialogListener;
import com.landarel.heena.ui.dialogs.OnDialogListener;
import com.landarel.heena.ui.dialogs.SortDialog;
import com.landarel.heena.ui.dialogs.VideoMenuMoreDialog;
import com.landarel.heena.ui.dialogs.WarningDialog;
import com.landarel.heena.ui.dialogs.videoqueue.VideoQueueBottomSheetDialog;
import com.landarel.heena.utilities.InjectorUtils;
import com.landarel.heena.utilities.SettingsHelper;
import com.landarel.heena.utilities.ShareUtils;
import com.landarel.heena.utilities.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Implements the callbacks of its adapters, dialogs and mini player view, so each of them reports
 * back to this activity, which routes the event by an action code or by the layout currently
 * shown.
 */
public class ListVideoActivity extends BaseActivity<ActivityListVideoBinding, ListVideoViewModel>
        implements OnVideoItemSelectListener, SortDialog.OnSortSelectionListener,
        OnVideoItemClickListener, LongClickPresenter<MediaDataInfo>, MenuMoreClickPresenter<MediaDataInfo>,
        OnBottomSheetDialogListener, WarningDialog.OnWarningClickListener, OnDialogListener,
        MiniMediaPlayingView.OnOpenMusicQueueListener, MiniMediaPlayingView.OnOpenVideoQueueListener {
    /**
     * Spacing of banner rows in recyclerViewItems, the full-list data: one AdView every 11
     * positions, starting at 0.
     */
    public static final int ITEMS_PER_AD1 = 11;
    /**
     * Spacing of banner rows in recyclerViewItems2, the list-view data: one AdView every 7
     * positions, starting at 0.
     */
    public static final int ITEMS_PER_AD2 = 7;
    public static int ITEMS_PER_AD_COUNTER;


    /**
     * Bundle keys under which onSaveInstanceState stores whether selection mode was on and which
     * positions were selected; onRestoreInstanceState reads them back.
     */
    private static final String KEY_IS_SELECTION_MODE = "key_is_selection_mode";
    private static final String KEY_ITEMS_SELECTED = "key_items_selected";

    /**
     * Connects to MediaPlaybackService between onStart and onStop; openVideoToPlay uses its
     * controller to send a command to the service.
     */
    private MediaBrowserHelper mMediaBrowserHelper;
    /**
     * One adapter per layout; the view field decides which one selection, titles and saved state
     * act on. The grid adapter stays null until the native-ad request in initViews finishes.
     */
    public ListVideoAdapter mListVideoAdapter;
    public FullListVideoAdapter mFullListVideoAdapter;
    public GridVideoAdapter mGridVideoAdapter;

    /**
     * Non-null only while the selection mode is open; startActionMode checks it so a second mode
     * is never stacked, and onDestroyActionMode clears it.
     */
    protected ActionMode mActionMode;
    protected ActionMode.Callback mActionModeCallback;
    /**
     * Watches the external video MediaStore URI and its descendants, registered in onCreate and
     * unregistered in onDestroy. new Handler() binds to the looper of the thread building the
     * activity, so onChange runs there.
     */
    private ContentObserver mFileObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            // The one-argument form forwards to the two-argument one, so both callback forms end
            // in the same refresh.
            this.onChange(selfChange, null);
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            // Asks the ViewModel to reload; the rebuilt list comes back through the observer set
            // in handleEvents.
            mViewModel.refresh();
        }
    };

    /**
     * Kept from onCreateOptionsMenu so the view-type item at index 0 can get a new icon when the
     * layout cycles.
     */
    private Menu mMenu;
    private RecyclerView recyclerView;

    /**
     * Start guard for the loadBannerAd chain over recyclerViewItems: true means a call with index
     * 0 may start it. onChanged sets it back to true after rebuilding the list.
     */
    public boolean mFullListVideoAdapterchack = true;

    public boolean mGridVideoAdapterchack = true;

    /**
     * Same start guard for the loadBannerAds chain over recyclerViewItems2.
     */
    public boolean mListVideoAdapterchack = true;
    /**
     * Current layout: 0 list, 1 full list, 2 grid. It is also the ViewFlipper child index and the
     * value stored through SettingsHelper.setViewTypeListVideo.
     */
    int view = 0;
    int oldanInt = 20;
    /**
     * Full-list data: the folder's videos with AdView rows inserted by addBannerAds. Elements are
     * MediaDataInfo or AdView, hence Object.
     */
    private List<Object> recyclerViewItems = new ArrayList<>();
    /**
     * List-view data: the same videos with AdView rows every ITEMS_PER_AD2 positions, added by
     * addBannerAds2.
     */
    private List<Object> recyclerViewItems2 = new ArrayList<>();
    /**
     * Grid data: the videos only, with no banner rows; the grid's ads come from the
     * NativeAdsManager given to its adapter.
     */
    private List<Object> recyclerViewItemsgrid = new ArrayList<>();

    /**
     * Inserts a banner AdView at 0, 11, 22 and so on while the index is within the growing list,
     * so an ad can also land at the very end. With 20 videos: inserting at 0 gives 21 items, at 11
     * gives 22, at 22 (equal to the size, so appended) gives 23, then 33 exceeds 23 and the loop
     * stops.
     */
    private void addBannerAds() {
        // An empty folder gets no banner row, so the empty view can show.
        if (recyclerViewItems.isEmpty()) {
            return;
        }
        // Loop through the items array and place a new banner ad in every ith position in
        // the items List.
        for (int i = 0; i <= recyclerViewItems.size(); i += ITEMS_PER_AD1) {
            // Each row gets its own AdView built with the banner placement id from
            // AdCommon.adsModel; it is only created here and is loaded later by loadBannerAd.
            final AdView adView = new AdView(this, AdCommon.adsModel.getBanner(), AdSize.BANNER_HEIGHT_50);
            recyclerViewItems.add(i, adView);

        }
    }

    /**
     * Same insertion for recyclerViewItems2 with a step of 7. With 10 videos: inserting at 0 gives
     * 11 items, at 7 gives 12, then 14 exceeds 12, so the rows read ad, six videos, ad, four
     * videos.
     */
    private void addBannerAds2() {
        if (recyclerViewItems2.isEmpty()) {
            return;
        }
        // Loop through the items array and place a new banner ad in every ith position in
        // the items List.
        for (int i = 0; i <= recyclerViewItems2.size(); i += ITEMS_PER_AD2) {
            final AdView adView = new AdView(this, AdCommon.adsModel.getBanner(), AdSize.BANNER_HEIGHT_50);
            recyclerViewItems2.add(i, adView);

        }
    }

    /**
     * Builds the callback for the selection action mode. Every branch keys off view, so the
     * adapter acted on is the one of the layout currently shown.
     */
    private ActionMode.Callback getActionModeCallback() {
        return new ActionMode.Callback() {
            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                // Taken from the shown layout's adapter; a null adapter ends the click with a
                // toast and leaves the mode open.
                List<MediaDataInfo> selectedVideos = null;
                switch (view) {
                    case 0:
                        if (mListVideoAdapter != null) {
                            selectedVideos = mListVideoAdapter.getSelectedItems();

                        } else {
                            Toast.makeText(ListVideoActivity.this, getString(R.string.no_video_selected), Toast.LENGTH_SHORT).show();
                            return true;
                        }
                        break;
                    case 1:
                        if (mFullListVideoAdapter != null) {
                            selectedVideos = mFullListVideoAdapter.getSelectedItems();

                        } else {
                            Toast.makeText(ListVideoActivity.this, getString(R.string.no_video_selected), Toast.LENGTH_SHORT).show();
                            return true;
                        }
                        break;
                    case 2:
                        if (mGridVideoAdapter != null) {
                            selectedVideos = mGridVideoAdapter.getSelectedItems();

                        } else {
                            Toast.makeText(ListVideoActivity.this, getString(R.string.no_video_selected), Toast.LENGTH_SHORT).show();
                            return true;
                        }

                        break;
                }

                // An empty selection only shows the toast here; the action cases below then return
                // without finishing the mode, so the user can still pick items.
                if (selectedVideos == null || selectedVideos.isEmpty()) {
                    Toast.makeText(ListVideoActivity.this, getString(R.string.no_video_selected), Toast.LENGTH_SHORT).show();
                }

                switch (item.getItemId()) {
                    case R.id.action_share:
                        if (selectedVideos != null && !selectedVideos.isEmpty()) {
                            // Shares all selected files in one call with the video MIME wildcard.
                            ShareUtils.shareFiles(ListVideoActivity.this, selectedVideos, "video/*");
                        } else {
                            return true;
                        }
                        break;
                    case R.id.action_properties:
                        // Properties reads the selection again from the active adapter and shows
                        // one dialog, for one item or as a summary of several. It returns without
                        // finishing the mode, so the selection stays on screen.
                        switch (view) {
                            case 0:

                                if (mListVideoAdapter != null) {
                                    selectedVideos = mListVideoAdapter.getSelectedItems();

                                } else {
                                    return true;
                                }
                                break;
                            case 1:
                                if (mFullListVideoAdapter != null) {
                                    selectedVideos = mFullListVideoAdapter.getSelectedItems();

                                } else {
                                    return true;
                                }
                                break;
                            case 2:
                                if (mGridVideoAdapter != null) {
                                    selectedVideos = mGridVideoAdapter.getSelectedItems();

                                } else {
                                    return true;
                                }
                                break;
                        }
                        showDetailDialog(selectedVideos);

                        return true;

                    case R.id.action_delete:
                        if (selectedVideos != null && !selectedVideos.isEmpty()) {
                            // The cast requires getSelectedItems to return an ArrayList at
                            // runtime. The list is parked in the ViewModel until the warning
                            // dialog is confirmed.
                            showDialogDeleteVideos((ArrayList<MediaDataInfo>) selectedVideos);
                        } else {
                            return true;
                        }
                        break;
                    case R.id.action_folder_lock:
                        if (selectedVideos != null && !selectedVideos.isEmpty()) {
                            // Same flow as delete but with warning type 1; the confirmation is
                            // handled in onClickPositiveButton.
                            showDialogLockVideos((ArrayList<MediaDataInfo>) selectedVideos);
                        } else {
                            return true;
                        }
                        break;
                }

                // Share, delete, lock and any other item end the mode here, which runs
                // onDestroyActionMode and drops the selection.
                if (mActionMode != null) {
                    mActionMode.finish();
                }
                return true;
            }

            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                // Inflates the selection menu and switches the active adapter into selection mode;
                // returning true lets the mode open.
                MenuInflater menuInflater = mode.getMenuInflater();
                if (menuInflater != null) {
                    menuInflater.inflate(R.menu.menu_list_video_selection, menu);
                }
                switch (view) {
                    case 0:
                        if (mListVideoAdapter != null) {
                            mListVideoAdapter.setSelectionMode(true);
                        }

                        break;
                    case 1:
                        if (mFullListVideoAdapter != null) {
                            mFullListVideoAdapter.setSelectionMode(true);
                        }

                        break;
                    case 2:

                        if (mGridVideoAdapter != null) {
                            mGridVideoAdapter.setSelectionMode(true);

                        }
                        break;
                }

                return true;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
                // Cleared first so startActionMode can open a new mode later; then the active
                // adapter drops its selections and leaves selection mode.
                mActionMode = null;
                switch (view) {
                    case 0:
                        if (mListVideoAdapter != null) {
                            mListVideoAdapter.clearSelections(false);
                            mListVideoAdapter.setSelectionMode(false);
                        }

                        break;
                    case 1:
                        if (mFullListVideoAdapter != null) {
                            mFullListVideoAdapter.clearSelections(false);
                            mFullListVideoAdapter.setSelectionMode(false);
                        }

                        break;
                    case 2:
                        if (mGridVideoAdapter != null) {
                            mGridVideoAdapter.clearSelections(false);
                            mGridVideoAdapter.setSelectionMode(false);

                        }
                        break;
                }


            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                // Returning false tells the framework the menu was not changed, so nothing is
                // updated on each prepare.
                return false;
            }
        };
    }

    /**
     * Set when the grid adapter is built in the native-ad callbacks, always with one column.
     */
    private GridLayoutManager gridLayoutManager;

    /**
     * Reads the folder the launching screen put under "ext_current_folder" and asks the ViewModel
     * to load its videos; the result arrives through the observer in handleEvents.
     */
    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            Log.i("TAG", "initData:");

            MediaDataInfo currentFolder = (MediaDataInfo) intent.getSerializableExtra("ext_current_folder");
            mViewModel.loadVideoInFolder(currentFolder);
        }
    }

    /**
     * Loads the banners of recyclerViewItems one at a time: the success or error callback of each
     * load starts the next at index + 11, until the index passes the end of the list. Indexes 0,
     * 11, 22 match where addBannerAds put AdViews.
     */
    private void loadBannerAd(int index) {
        if (index == 0) {

            // Only the first call with index 0 starts the chain. The flag is set back to true
            // only when onChanged rebuilds the list, so other later starts with 0 return at once.
            if (!mFullListVideoAdapterchack) return;

            mFullListVideoAdapterchack = false;

        }

        // Ends the chain, and also covers an empty list, which has no banner rows.
        if (index >= recyclerViewItems.size()) {
            return;
        }

        Object item = recyclerViewItems.get(index);
        // The index steps match addBannerAds only while both use ITEMS_PER_AD1; a MediaDataInfo
        // found at the index throws here.
        if (!(item instanceof AdView)) {
            throw new ClassCastException("Expected item at index " + index + " to be a banner ad ad.");
        }

        final AdView adView = (AdView) item;

        // Set the AdListener.
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(
                new AdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // A chain whose list was rebuilt stops here; the new list has its own.
                        if (recyclerViewItems.contains(adView)) {
                            loadBannerAd(index + ITEMS_PER_AD1);
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // The ad was loaded successfully. Now the next banner ad can be loaded.
                        if (recyclerViewItems.contains(adView)) {
                            loadBannerAd(index + ITEMS_PER_AD1);
                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }
                }).build());

    }

    /**
     * Loads banner ads.
     */
    private void loadBannerAds(int index) {
        // Same chain for recyclerViewItems2, stepping by ITEMS_PER_AD2 through 0, 7, 14, which are
        // where addBannerAds2 placed AdViews.
        if (index == 0) {

            // Only the first call with index 0 starts the chain. The flag is set back to true
            // only when onChanged rebuilds the list, so other later starts with 0 return at once.
            if (!mListVideoAdapterchack) return;

            mListVideoAdapterchack = false;

        }

        if (index >= recyclerViewItems2.size()) {
            return;
        }

        Object item = recyclerViewItems2.get(index);
        if (!(item instanceof AdView)) {
            throw new ClassCastException("Expected item at index " + index + " to be a banner ad ad.");
        }

        final AdView adView = (AdView) item;

        // Set the AdListener.
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(
                new AdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // The next load starts only while this AdView is still in the current
                        // list; after onChanged rebuilds the list, the old chain stops and the one
                        // started by onChanged carries on.
                        if (recyclerViewItems2.contains(adView)) {
                            loadBannerAds(index + ITEMS_PER_AD2);
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // The ad was loaded successfully. Now the next banner ad can be loaded.
                        if (recyclerViewItems2.contains(adView)) {
                            loadBannerAds(index + ITEMS_PER_AD2);
                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }
                }).build());

    }

    /**
     * Opens the sort dialog with the saved sort type preselected; the choice returns through
     * onSortSelected.
     */
    private void showSortDialog() {
        SortDialog.newInstance(SettingsHelper.getSortTypeListVideo(), null)
                .show(getSupportFragmentManager(), "SortDialog");
    }

    /**
     * Sets the mode title to the active adapter's selected count followed by the R.string.selected
     * text, formatted in the default locale. With no open mode, a null adapter or an unknown view
     * the title stays as it was.
     */
    private void updateActionModeTitle() {
        if (mActionMode != null) {
            String title = null;
            switch (view) {
                case 0:
                    if (mListVideoAdapter != null) {
                        title = String.format(Locale.getDefault(), "%d %s",
                                mListVideoAdapter.getSelectedItemCount(), getString(R.string.selected));
                    } else {
                        return;
                    }
                    break;
                case 1:
                    if (mFullListVideoAdapter != null) {
                        title = String.format(Locale.getDefault(), "%d %s",
                                mFullListVideoAdapter.getSelectedItemCount(), getString(R.string.selected));
                    } else {
                        return;
                    }
                    break;
                case 2:
                    if (mGridVideoAdapter != null) {
                        title = String.format(Locale.getDefault(), "%d %s",
                                mGridVideoAdapter.getSelectedItemCount(), getString(R.string.selected));
                    } else {
                        return;
                    }
                    break;
                default:
                    return;
            }

            mActionMode.setTitle(title);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list_video;
    }

    /**
     * ViewModelProviders.of returns the same ViewModel for this activity across configuration
     * changes; the factory supplies the repository the ViewModel is built with.
     */
    @Override
    public ListVideoViewModel getViewModel() {
        ListVideoViewModelFactory factory = new ListVideoViewModelFactory(InjectorUtils.provideRepository(this));
        return ViewModelProviders.of(this, factory).get(ListVideoViewModel.class);
    }

    /**
     * Wires listeners on the list and full-list adapters, which must already exist from initViews;
     * the grid adapter gets its listeners where it is built, in the native-ad callbacks.
     */
    @Override
    public void handleEvents() {
        mBinding.miniMediaPlayingView.setOnOpenMusicQueueListener(this);
        mBinding.miniMediaPlayingView.setOnOpenVideoQueueListener(this);
        mActionModeCallback = getActionModeCallback();
        mListVideoAdapter.setOnListVideoItemSelectListener(this);
        mListVideoAdapter.setOnListVideoItemClickListener(this);
        mListVideoAdapter.setLongClickPresenter(this);
        mListVideoAdapter.setMenuMoreClickPresenter(this);
        mFullListVideoAdapter.setOnVideoItemSelectListener(this);
        mFullListVideoAdapter.setOnListVideoItemClickListener(this);
        mFullListVideoAdapter.setLongClickPresenter(this);
        mFullListVideoAdapter.setMenuMoreClickPresenter(this);
        // Each emission rebuilds all three backing lists from scratch: banner rows are reinserted,
        // the guards reset and the data handed to the adapters. Only the shown layout starts its
        // banner chain; the other list layout starts its own when the user switches to it.
        mViewModel.getVideosInFolderToDisplay().observe(this, new Observer<List<MediaDataInfo>>() {
            @Override
            public void onChanged(List<MediaDataInfo> mediaDataInfos) {
                // Old banners are destroyed and then removed by clear, so any pending callback of
                // theirs fails the contains check and ends its chain.
                CommonMethods.destroyBannerAds(recyclerViewItems);
                CommonMethods.destroyBannerAds(recyclerViewItems2);
                mFullListVideoAdapterchack = true;
                mListVideoAdapterchack = true;
                recyclerViewItems.clear();
                recyclerViewItems.addAll(mediaDataInfos);
                recyclerViewItems2.clear();
                recyclerViewItems2.addAll(mediaDataInfos);
                addBannerAds();
                addBannerAds2();
                mFullListVideoAdapter.setListData(recyclerViewItems);
                mListVideoAdapter.setListData(recyclerViewItems2);
                recyclerViewItemsgrid.clear();
                recyclerViewItemsgrid.addAll(mediaDataInfos);
                // Grid data is set here only when the grid is shown and its adapter exists;
                // otherwise the view-type toggle or the native-ad callback sets it later.
                switch (view) {
                    case 0:
                        loadBannerAds(0);
                        break;
                    case 1:
                        loadBannerAd(0);
                        break;
                    case 2:
                        if (mGridVideoAdapter != null) {
                            mGridVideoAdapter.setListData(recyclerViewItemsgrid);
                        }
                        break;
                }


            }
        });
    }

    @Override
    public void initViews() {
        // The list and full-list adapters are built here synchronously; handleEvents uses them
        // without null checks, so it relies on this having run first.
        mListVideoAdapter = new ListVideoAdapter(this);
        mBinding.listRecyclerView.setAdapter(mListVideoAdapter);
        mBinding.listRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.listRecyclerView.setEmptyView(mBinding.emptyVideoView);
        final NativeAdsManager mNativeAdsManager;
        // Requests up to 3 native ads for the grid. Both outcomes build the grid adapter, with the
        // manager after a successful load and without it after an error, so the grid shows either
        // way.
        mNativeAdsManager = new NativeAdsManager(this, AdCommon.adsModel.getNative_id(), 3);
        mNativeAdsManager.loadAds();
        mNativeAdsManager.setListener(new NativeAdsManager.Listener() {
            @Override
            public void onAdsLoaded() {

                Log.e("aaaaaaaaa", "onAdsLoaded" + recyclerViewItemsgrid.size());
                if (ListVideoActivity.this == null) return;
                mGridVideoAdapter = new GridVideoAdapter(mNativeAdsManager, 1, ListVideoActivity.this);
                mBinding.gridRecyclerView.setAdapter(mGridVideoAdapter);
                gridLayoutManager = new GridLayoutManager(ListVideoActivity.this, 1);
                mBinding.gridRecyclerView.setLayoutManager(gridLayoutManager);
                mBinding.gridRecyclerView.setEmptyView(mBinding.emptyVideoView);
                mGridVideoAdapter.setOnVideoItemSelectListener(ListVideoActivity.this);
                mGridVideoAdapter.setOnListVideoItemClickListener(ListVideoActivity.this);
                mGridVideoAdapter.setLongClickPresenter(ListVideoActivity.this);
                mGridVideoAdapter.setMenuMoreClickPresenter(ListVideoActivity.this);
                // Data is set only if the grid is the current layout; otherwise the view-type
                // toggle sets it when the grid is chosen.
                if (view == 2) {
                    mGridVideoAdapter.setListData(recyclerViewItemsgrid);
                }
            }

            @Override
            public void onAdError(AdError adError) {
                Log.e("aaaaaaaaa", "aa" + adError.getErrorMessage());
                // The error path builds the adapter with no ads manager and 0 as its first
                // argument; the rest of the setup repeats the success path.
                mGridVideoAdapter = new GridVideoAdapter(0, ListVideoActivity.this);
                mBinding.gridRecyclerView.setAdapter(mGridVideoAdapter);
                gridLayoutManager = new GridLayoutManager(ListVideoActivity.this, 1);
                mBinding.gridRecyclerView.setLayoutManager(gridLayoutManager);
                mBinding.gridRecyclerView.setEmptyView(mBinding.emptyVideoView);
                mGridVideoAdapter.setOnVideoItemSelectListener(ListVideoActivity.this);
                mGridVideoAdapter.setOnListVideoItemClickListener(ListVideoActivity.this);
                mGridVideoAdapter.setLongClickPresenter(ListVideoActivity.this);
                mGridVideoAdapter.setMenuMoreClickPresenter(ListVideoActivity.this);
                if (view == 2) {
                    mGridVideoAdapter.setListData(recyclerViewItemsgrid);
                }
            }
        });


        mFullListVideoAdapter = new FullListVideoAdapter(this);
        mBinding.fullListRecyclerView.setAdapter(mFullListVideoAdapter);
        mBinding.fullListRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.fullListRecyclerView.setEmptyView(mBinding.emptyVideoView);
        setSupportActionBar(mBinding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The saved layout choice decides the first ViewFlipper child shown and is what onChanged
        // and the menu use to pick adapters.
        view = SettingsHelper.getViewTypeListVideo();
        mBinding.contentViewFlipper.setDisplayedChild(view);
    }

    /**
     * Plays the item, first showing an ad through AdManager when its counter() returns true; in
     * that case playback starts only from the ad's close callback.
     */
    public void loadAdsFull(MediaDataInfo data) {
        if (AdManager.getInstance().counter()) {
            AdManager.getInstance().showAds(ListVideoActivity.this, new AdManager.OnClose() {
                @Override
                public void onclick() {
                    openVideoToPlay(data);
                }
            });
        } else {
            openVideoToPlay(data);
        }
    }

    /**
     * Action codes without an argument are ignored here.
     */
    @Override
    public void onAction(int action) {

    }

    @Override
    public void onAction(int action, Bundle argument) {
        // Defers to the interface's default method for actions carrying a Bundle.
        OnBottomSheetDialogListener.super.onAction(action, argument);
    }

    /**
     * Handles choices from the per-video menu dialog; the action number selects the operation and
     * a null argument does nothing. Delete, share and lock wrap the single video in a list so they
     * reuse the multi-select paths.
     */
    @Override
    public void onAction(int action, MediaDataInfo argument) {
        switch (action) {
            // delete
            case 1:
                if (argument != null) {
                    ArrayList<MediaDataInfo> listVideoToDelete = new ArrayList<>();
                    listVideoToDelete.add(argument);
                    showDialogDeleteVideos(listVideoToDelete);
                }
                break;
            // share
            case 2:
                if (argument != null) {
                    ArrayList<MediaDataInfo> listVideoToShare = new ArrayList<>();
                    listVideoToShare.add(argument);
                    ShareUtils.shareFiles(this, listVideoToShare, "video/*");
                }
                break;
            // properties
            case 3:
                if (argument == null) return;
                DialogFragment propertiesDialog = DetailDialog.newInstance(0,
                        argument, "", "");
                propertiesDialog.show(getSupportFragmentManager(), "DetailDialog");
                break;
            // rename
            case 7:
                if (argument == null) return;
                // The item and its current title travel in the bundle given to the name dialog;
                // onDialogAction reads "ext_item" back with the new name.
                Bundle bundle = new Bundle();
                bundle.putSerializable("ext_item", argument);
                bundle.putString("ext_old_name", argument.getTitle());
                DialogFragment inputNameDialog = InputNameDialog.newInstance(0,
                        bundle, getString(R.string.rename));
                inputNameDialog.show(getSupportFragmentManager(), "InputNameDialog");
                break;
            // lock in private folder
            case 6:
                if (argument != null) {
                    ArrayList<MediaDataInfo> listVideoToLock = new ArrayList<>();
                    listVideoToLock.add(argument);
                    showDialogLockVideos(listVideoToLock);
                }
                break;
            // open store page
            case 8:
                Utils.openPlayStoreApp(this, "com.landarel.effectvideo");
                break;
        }
    }

    /**
     * Back shows an ad through AdManager and closes the activity only from its close callback; the
     * Up button routes here too.
     */
    @Override
    public void onBackPressed() {
        AdManager.getInstance().showAds(this, new AdManager.OnClose() {
            @Override
            public void onclick() {
                finish();
            }
        });

    }

    @Override
    public void onClickNegativeButton(Bundle params) {

    }

    /**
     * The values 0 and 1 match the warning types used by showDialogDeleteVideos and
     * showDialogLockVideos; -1 for a missing key matches neither, so nothing happens. Both
     * branches act on lists parked in the ViewModel before the dialog was shown.
     */
    @Override
    public void onClickPositiveButton(Bundle params) {
        if (params != null) {
            int typeWarning = params.getInt("ext_type_warning", -1);
            if (typeWarning == 0) {
                List<MediaDataInfo> listVideoToDelete = mViewModel.getListVideoToDelete();
                if (listVideoToDelete != null && !listVideoToDelete.isEmpty()) {
                    mViewModel.deleteVideos(listVideoToDelete);
                }
            } else if (typeWarning == 1) {
                String passcode = SettingsHelper.getPrivateVideoFolderPassword();
                List<MediaDataInfo> listVideoToLockInPrivate = mViewModel.getListVideoToLockInPrivate();
                if (listVideoToLockInPrivate != null && !listVideoToLockInPrivate.isEmpty()) {
                    // Without a saved private-folder passcode the videos are handed to AppManager
                    // and the PIN screen opens with action 2; otherwise they go to the private
                    // folder at once.
                    if (TextUtils.isEmpty(passcode)) {
                        AppManager.getInstance().setListVideoToLockInPrivate(listVideoToLockInPrivate);
                        Intent intent = new Intent(this, SetEnterPinActivity.class);
                        intent.putExtra("ext_action", 2);
                        startActivity(intent);
                    } else {
                        mViewModel.lockVideosInPrivateFolder(listVideoToLockInPrivate);
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate; the steps after that call use mBinding and mViewModel,
        // which must be ready by then.
        mMediaBrowserHelper = new MediaBrowserHelper(this, MediaPlaybackService.class);
        super.onCreate(savedInstanceState);
        try {
            // A registration failure is only logged, and the screen then works without live
            // refreshes.
            getContentResolver().registerContentObserver(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, mFileObserver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On recreation the ViewModel from ViewModelProviders still holds the loaded folder, so
        // loading happens only on a fresh start.
        if (savedInstanceState == null)
            initData();

        mBinding.miniMediaPlayingView.onActivityCreate();
        // Fills the R.id.ll_ads layout with a native banner through CommonMethods.
        CommonMethods commonMethods = new CommonMethods(this);
        commonMethods.googleNativeBannerAd(this, (NativeAdLayout) findViewById(R.id.ll_ads));
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item 0 of the menu is the view-type toggle; its icon shows the current layout, and mMenu
        // is kept for onOptionsItemSelected. An unknown view value leaves the default icon.
        getMenuInflater().inflate(R.menu.menu_list_video, menu);
        mMenu = menu;
        MenuItem viewTypeItem = menu.getItem(0);
        if (viewTypeItem != null) {
            int iconId = 0;
            switch (view) {
                case 0:
                    iconId = R.drawable.ic_view_list_black;
                    break;
                case 1:
                    iconId = R.drawable.ic_full_list_black;
                    break;
                case 2:
                    iconId = R.drawable.ic_view_grid_black;
                    break;
                default:
                    return true;
            }
            viewTypeItem.setIcon(ContextCompat.getDrawable(this, iconId));
        }

        return true;
    }

    /**
     * Unregisters the media observer, destroys the banner AdViews in both list data sets and stops
     * the mini player view before the base class tears down.
     */
    @Override
    public void onDestroy() {
        try {
            getContentResolver().unregisterContentObserver(mFileObserver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        CommonMethods.destroyBannerAds(recyclerViewItems);
        CommonMethods.destroyBannerAds(recyclerViewItems2);
        mBinding.miniMediaPlayingView.onActivityDestroy();
        super.onDestroy();
    }

    /**
     * Action 0 is the rename result: the dialog returns the bundle built in onAction case 7 plus
     * the typed name, and the ViewModel renames the item.
     */
    @Override
    public void onDialogAction(int action, Bundle params) {
        if (action == 0) {
            if (params != null) {
                String newName = params.getString("ext_name_input");
                MediaDataInfo item = (MediaDataInfo) params.getSerializable("ext_item");
                mViewModel.renameVideo(item, newName, null);
            }
        }
    }

    /**
     * A long press starts selection only when the shown layout's adapter exists and is not already
     * selecting. The mode opens first because onCreateActionMode turns selection mode on; then the
     * pressed position is toggled and the title shows the new count.
     */
    @Override
    public void onItemLongClicked(MediaDataInfo item, int position) {

        switch (view) {
            case 0:

                if (mListVideoAdapter == null || mListVideoAdapter.isSelectionMode()) {
                    return;
                }
                startActionMode();
                mListVideoAdapter.toggleSelection(position);

                break;
            case 1:
                if (mFullListVideoAdapter == null || mFullListVideoAdapter.isSelectionMode()) {
                    return;
                }
                startActionMode();
                mFullListVideoAdapter.toggleSelection(position);

                break;
            case 2:

                if (mGridVideoAdapter == null || mGridVideoAdapter.isSelectionMode()) {
                    return;
                }
                startActionMode();
                mGridVideoAdapter.toggleSelection(position);

                break;
            default:
                return;
        }
        updateActionModeTitle();
    }


    /**
     * Opens the per-video menu; its choices come back through onAction with a MediaDataInfo
     * argument.
     */
    @Override
    public void onMenuMoreItemClicked(MediaDataInfo item, int position) {
        if (item != null) {
            VideoMenuMoreDialog videoMenuMoreDialog = VideoMenuMoreDialog.newInstance(item);
            videoMenuMoreDialog.show(getSupportFragmentManager(), "VideoMenuMoreDialog");
        }
    }

    /**
     * Callbacks from the mini player view that open the music or video queue as bottom sheets.
     */
    @Override
    public void onOpenMusicQueue() {
        MusicQueueBottomSheetDialog musicQueueBottomSheetDialog = new MusicQueueBottomSheetDialog();
        musicQueueBottomSheetDialog.show(getSupportFragmentManager(), "MusicQueueBottomSheetDialog");
    }

    @Override
    public void onOpenVideoQueue() {
        VideoQueueBottomSheetDialog videoQueueBottomSheetDialog = new VideoQueueBottomSheetDialog();
        videoQueueBottomSheetDialog.show(getSupportFragmentManager(), "VideoQueueBottomSheetDialog");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Selection can also start from the menu, with no item pre-selected.
            case R.id.action_select:
                startActionMode();
                break;
            case R.id.action_sort:
                showSortDialog();
                break;

            case R.id.action_view_type:
                if (mMenu != null) {
                    MenuItem viewTypeItem = mMenu.getItem(0);
                    if (viewTypeItem != null) {
                        // Cycles 0, 1, 2 and back to 0, shows the matching ViewFlipper child and
                        // saves the choice so initViews restores it on the next start.
                        view = (view + 1) % 3;
                        mBinding.contentViewFlipper.setDisplayedChild(view);
                        switch (view) {
                            case 0:
                                viewTypeItem.setIcon(ContextCompat.getDrawable(this, R.drawable.ic_view_list_black));
                                SettingsHelper.setViewTypeListVideo(0);
                                // Starting the chain again returns at once if it has already run
                                // for the current list.
                                loadBannerAds(0);
                                break;
                            case 1:
                                viewTypeItem.setIcon(ContextCompat.getDrawable(this, R.drawable.ic_full_list_black));
                                SettingsHelper.setViewTypeListVideo(1);
                                loadBannerAd(0);
                                break;
                            case 2:
                                viewTypeItem.setIcon(ContextCompat.getDrawable(this, R.drawable.ic_view_grid_black));
                                SettingsHelper.setViewTypeListVideo(2);
                                // If the grid adapter does not exist yet, the native-ad callback
                                // sets the data once it finishes, since view is then 2.
                                if (mGridVideoAdapter != null) {
                                    mGridVideoAdapter.setListData(recyclerViewItemsgrid);
                                }
                                break;
                        }
                    }
                }

                break;
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * Restores selection only if selection mode was saved as on: it opens the mode, then reapplies
     * the saved positions on the current layout's adapter. When the state was saved with a null
     * adapter no keys were written and getBoolean defaults to false, so nothing is restored.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            boolean isSelectionMode = savedInstanceState.getBoolean(KEY_IS_SELECTION_MODE);
            ArrayList<Integer> selectedPositions = savedInstanceState.getIntegerArrayList(KEY_ITEMS_SELECTED);
            if (isSelectionMode) {
                startActionMode();
                switch (view) {
                    case 0:
                        if (mListVideoAdapter != null) {
                            mListVideoAdapter.setSelectedItems(selectedPositions);

                        }

                        break;
                    case 1:
                        if (mFullListVideoAdapter != null) {
                            mFullListVideoAdapter.setSelectedItems(selectedPositions);

                        }

                        break;
                    case 2:

                        if (mGridVideoAdapter != null) {
                            mGridVideoAdapter.setSelectedItems(selectedPositions);

                        }
                        break;
                }

                updateActionModeTitle();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title comes from the ViewModel's folder and is set only when non-empty; otherwise
        // the current title stays.
        if (!TextUtils.isEmpty(mViewModel.getCurrentFolderTitle())) {
            setTitle(mViewModel.getCurrentFolderTitle());
        }
        mBinding.miniMediaPlayingView.onActivityResume();
    }

    /**
     * Saves whether the current layout's adapter is in selection mode and its selected positions;
     * a null adapter or an unknown view saves nothing. The cast requires getSelectedPositions to
     * return an ArrayList.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        List<Integer> selectedPositions = null;
        switch (view) {
            case 0:
                if (mListVideoAdapter != null) {
                    outState.putBoolean(KEY_IS_SELECTION_MODE, mListVideoAdapter.isSelectionMode());
                    selectedPositions = mListVideoAdapter.getSelectedPositions();

                } else {
                    return;
                }
                break;
            case 1:
                if (mFullListVideoAdapter != null) {
                    outState.putBoolean(KEY_IS_SELECTION_MODE, mFullListVideoAdapter.isSelectionMode());
                    selectedPositions = mFullListVideoAdapter.getSelectedPositions();

                } else {
                    return;
                }
                break;
            case 2:

                if (mGridVideoAdapter != null) {
                    outState.putBoolean(KEY_IS_SELECTION_MODE, mGridVideoAdapter.isSelectionMode());
                    selectedPositions = mGridVideoAdapter.getSelectedPositions();

                } else {
                    return;
                }
                break;
            default:
                return;
        }

        outState.putIntegerArrayList(KEY_ITEMS_SELECTED, (ArrayList<Integer>) selectedPositions);
    }

    /**
     * Saves the choice, then re-sorts the ViewModel's current folder list, getVideosInFolder
     * rather than the display list, with it.
     */
    @Override
    public void onSortSelected(int sortType) {
        SettingsHelper.setSortTypeListVideo(sortType);
        mViewModel.sortListVideo(mViewModel.getVideosInFolder().getValue(), sortType);
    }

    /**
     * The media browser connects in onStart and disconnects in onStop, and the mini player view
     * follows the same lifecycle calls.
     */
    @Override
    public void onStart() {
        super.onStart();
        mMediaBrowserHelper.onStart();
        mBinding.miniMediaPlayingView.onActivityStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mMediaBrowserHelper.onStop();
        mBinding.miniMediaPlayingView.onActivityStop();
    }

    /**
     * Clicks go through loadAdsFull so an ad may be shown before playback.
     */
    @Override
    public void onVideoItemClicked(MediaDataInfo item) {

        loadAdsFull(item);
    }

    /**
     * Adapters call this when a selection changes, so the mode title follows the count.
     */
    @Override
    public void onVideoItemSelected() {
        updateActionModeTitle();
    }

    /**
     * Opens the player for one item: the displayed folder list goes to VideoSourceManager, the
     * item and bucket name go in the intent, and request code 1 is used. Afterwards a custom
     * command is sent to the playback service through the media controller when one is connected.
     */
    public void openVideoToPlay(MediaDataInfo item) {
        if (item != null) {
            // Stays empty only without a launching intent; getStringExtra returns null when the
            // extra is missing.
            String bucketName = "";
            Intent currentIntent = getIntent();
            if (currentIntent != null) {
                bucketName = currentIntent.getStringExtra("ext_bucket_display_name");
            }
            VideoSourceManager.getInstance().setListCurrentData(mViewModel.getVideosInFolderToDisplay().getValue());
            Intent intent = new Intent(this, VideoPlayerActivity.class);
            intent.putExtra("item_to_play", item);
            intent.putExtra("ext_bucket_display_name", bucketName);
            startActivityForResult(intent, 1);
            if (mMediaBrowserHelper != null && mMediaBrowserHelper.getMediaController() != null) {
                mMediaBrowserHelper.getMediaController().sendCommand("com.landarel.heena.command.stop_music",
                        null, null);
            }
        }
    }

    /**
     * For several videos the dialog gets type 1, a count label and the summed size, skipping null
     * entries; three videos of 10, 20 and 5 MB give "3 videos" and 35 MB formatted by
     * Utils.getSizeDisplayString. A single video gets type 0 and the item itself.
     */
    public void showDetailDialog(List<MediaDataInfo> selectedVideos) {
        if (selectedVideos == null || selectedVideos.isEmpty()) return;

        FragmentManager fragmentManager = getSupportFragmentManager();
        DialogFragment propertiesDialog;
        if (selectedVideos.size() > 1) {
            String itemsCount = selectedVideos.size() + " videos";
            long totalSize = 0;
            for (MediaDataInfo item : selectedVideos) {
                if (item != null) {
                    totalSize += item.getSize();
                }
            }
            propertiesDialog = DetailDialog.newInstance(1, null,
                    itemsCount, Utils.getSizeDisplayString(this, totalSize));
        } else {
            propertiesDialog = DetailDialog.newInstance(0, selectedVideos.get(0),
                    "", "");
        }
        propertiesDialog.show(fragmentManager, "DetailDialog");
    }

    /**
     * Parks the list in the ViewModel before showing the warning so onClickPositiveButton, with
     * type 0, can find it later; a null or empty list shows nothing.
     */
    public void showDialogDeleteVideos(ArrayList<MediaDataInfo> listVideoToDelete) {
        if (listVideoToDelete != null && !listVideoToDelete.isEmpty()) {
            DialogFragment warningDialog = WarningDialog.newInstance(0,
                    getString(R.string.title_delete_videos_warning), getString(R.string.message_delete_videos_warning),
                    null);
            mViewModel.setListVideoToDelete(listVideoToDelete);
            warningDialog.show(getSupportFragmentManager(), "WarningDialog");
        }
    }

    /**
     * Same as delete but with warning type 1, leading to the private-folder lock path.
     */
    public void showDialogLockVideos(ArrayList<MediaDataInfo> listVideoToLock) {
        if (listVideoToLock != null && !listVideoToLock.isEmpty()) {
            DialogFragment warningDialog = WarningDialog.newInstance(1,
                    getString(R.string.title_lock_video_warning), getString(R.string.message_lock_video_warning),
                    null);
            mViewModel.setListVideoToLockInPrivate(listVideoToLock);
            warningDialog.show(getSupportFragmentManager(), "WarningDialog");
        }
    }

    /**
     * Opens at most one mode at a time, and does nothing before handleEvents has set the callback.
     * The title is set right away from the current selection.
     */
    public void startActionMode() {
        if (mActionMode == null && mActionModeCallback != null) {
            mActionMode = startSupportActionMode(mActionModeCallback);
            updateActionModeTitle();
        }
    }


}
