/*
 * Shows the videos kept in the private folder in one of three layouts: list, full list and grid.
 * Each layout is fed by its own copy of the observed display list. On every change of that list,
 * the list and full-list copies are rebuilt with banner AdViews placed every fifth slot, and a
 * chain then loads those banners one after another. The grid adapter is built only when its native
 * ads load or fail. viewType decides which adapter the action mode, selection, saved state and
 * banner code work with. Delete and unlock requests store the chosen videos in the ViewModel and
 * show a WarningDialog, and the work happens only in onClickPositiveButton.
 */
package com.landarel.heena.ui.activity.privatevideos;

import android.content.Intent;
import android.os.Bundle;
import android.os.FileObserver;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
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
import com.facebook.ads.NativeAdsManager;
import com.landarel.heena.R;
import com.landarel.heena.ads.AdManager;
import com.landarel.heena.ads.CommonMethods;
import com.landarel.heena.data.local.FileMonitor;
import com.landarel.heena.data.model.MediaDataInfo;
import com.landarel.heena.databinding.ActivityPrivateVideosBinding;
import com.landarel.heena.eventbus.EventBusManager;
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
import com.landarel.heena.ui.dialogs.MusicQueueBottomSheetDialog;
import com.landarel.heena.ui.dialogs.OnBottomSheetDialogListener;
import com.landarel.heena.ui.dialogs.PrivateVideoBottomSheetMenuMoreDialog;
import com.landarel.heena.ui.dialogs.SortDialog;
import com.landarel.heena.ui.dialogs.WarningDialog;
import com.landarel.heena.ui.dialogs.videoqueue.VideoQueueBottomSheetDialog;
import com.landarel.heena.utilities.Constants;
import com.landarel.heena.utilities.InjectorUtils;
import com.landarel.heena.utilities.SettingsHelper;
import com.landarel.heena.utilities.Utils;

import java.util.ArrayList;
import java.util.List;

public class PrivateVideosActivity extends BaseActivity<ActivityPrivateVideosBinding, PrivateVideosViewModel>
        implements OnVideoItemSelectListener
        , LongClickPresenter<MediaDataInfo>
        , FileMonitor.OnEventChangeListener
        , MenuMoreClickPresenter<MediaDataInfo>
        , OnBottomSheetDialogListener
        , WarningDialog.OnWarningClickListener
        , OnVideoItemClickListener
        , SortDialog.OnSortSelectionListener
        , MiniMediaPlayingView.OnOpenVideoQueueListener
        , MiniMediaPlayingView.OnOpenMusicQueueListener {

    public static final int ITEMS_PER_AD = 5;
    /**
     * Saved-state keys for the current adapter: whether it was in selection mode, and which
     * positions were checked. They are written in onSaveInstanceState and read back in
     * onRestoreInstanceState.
     */
    private static final String KEY_IS_SELECTION_MODE = "key_is_selection_mode";
    private static final String KEY_ITEMS_SELECTED_INDEX = "key_items_selected_index";
    /**
     * Watches Constants.PATH_PRIVATE from onCreate until onDestroy, so that files leaving the
     * folder trigger a reload.
     */
    private FileMonitor mFileMonitor;

    /**
     * Adapter for view type 1. It shows recyclerViewItems, which holds banner AdViews between the
     * videos.
     */
    public FullListVideoAdapter mFullListVideoAdapter;
    /**
     * True while the full-list banner chain may still be started from index 0. loadBannerAd(0)
     * clears it, and onChanged sets it again for each new list.
     */
    public boolean mFullListVideoAdapterchack = true;
    /**
     * Adapter for view type 2. It stays null until the native ads manager in initViews reports
     * success or failure, which is why every use of it is null-checked.
     */
    public GridVideoAdapter mGridVideoAdapter;
    public boolean mGridVideoAdapterchack = true;
    /**
     * Adapter for view type 0. It shows recyclerViewItems2, which holds banner AdViews between the
     * videos.
     */
    public ListVideoAdapter mListVideoAdapter;
    /**
     * Plays the same role as mFullListVideoAdapterchack, for the list chain in loadBannerAds.
     */
    public boolean mListVideoAdapterchack = true;
    /**
     * Current layout: 0 list, 1 full list, 2 grid. It is read from SettingsHelper in onCreate and
     * written back each time the user cycles it.
     */
    int viewType = 0;


    /**
     * The open contextual action bar, or null when none is shown. startActionMode checks the null
     * so that it never opens a second mode, and onDestroyActionMode resets it.
     */
    protected ActionMode mActionMode;
    protected ActionMode.Callback mActionModeCallback;
    /**
     * Kept from onCreateOptionsMenu so that the view-type toggle, item 0, can change its icon
     * later.
     */
    private Menu mMenu;
    private RecyclerView recyclerView;
    /**
     * Display list for the full list: videos with banner AdViews at indexes 0, 5, 10 and so on.
     */
    private List<Object> recyclerViewItems = new ArrayList<>();
    /**
     * Display list for the list adapter, with the same banner spacing as recyclerViewItems.
     */
    private List<Object> recyclerViewItems2 = new ArrayList<>();
    /**
     * Videos only, with no banners, for the grid adapter.
     */
    private List<Object> recyclerViewItemsgrid = new ArrayList<>();



    /**
     * Add banner ads to the list items array.
     */
    private void addBannerAds() {
        // Loop through the items array and place a new banner ad in every ITEMS_PER_AD
        // items.
        for (int i = 0; i <= recyclerViewItems.size(); i += 5) {

            // Each insertion grows the list, so the bound is checked again on every pass. With 4
            // videos the list is 5 long after the ad at 0, so i = 5 still passes and a second ad
            // goes at the end: ad, v1..v4, ad. With 3 videos only the ad at 0 is added. An empty
            // list still gets one ad at index 0.
            AdView mAdView = new AdView(this,com.landarel.heena.ads.AdCommon.adsModel.getBanner(), AdSize.BANNER_HEIGHT_50);
            recyclerViewItems.add(i, mAdView);
        }
    }
    private void addBannerAds2() {
        // Unlike addBannerAds, an empty list stays empty here, so the list layout gets no lone
        // banner when there are no videos.
        if (recyclerViewItems2.isEmpty()) {
            return;
        }
        // Loop through the items array and place a new banner ad in every ITEMS_PER_AD
        // items.
        for (int i = 0; i <= recyclerViewItems2.size(); i += 5) {

            AdView mAdView = new AdView(this,com.landarel.heena.ads.AdCommon.adsModel.getBanner(), AdSize.BANNER_HEIGHT_50);
            recyclerViewItems2.add(i, mAdView);
        }
    }




    /**
     * Builds the single callback used by every action mode. Each step acts on whichever adapter
     * viewType selects at the moment it runs.
     */
    private ActionMode.Callback getActionModeCallback() {
        return new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                MenuInflater menuInflater = mode.getMenuInflater();
                if (menuInflater != null) {
                    menuInflater.inflate(R.menu.menu_private_videos_selection, menu);
                }
                // Turns on checkable rows in the adapter shown now. If that adapter is null, only
                // the menu appears.
                switch (viewType) {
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
                    case 0:
                        if (mListVideoAdapter != null) {
                            mListVideoAdapter.setSelectionMode(true);
                        }
                        break;
                }
                return true;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                // Returning false tells the framework that the menu was not changed.
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                // The selection is read before any finish call, because finishing runs
                // onDestroyActionMode, which clears the adapter's selections.
                List<MediaDataInfo> listInfoSelected = null;
                switch (viewType) {
                    case 1:
                        if (mFullListVideoAdapter != null) {
                            listInfoSelected = mFullListVideoAdapter.getSelectedItems();
                        }
                        break;
                    case 2:
                        if (mGridVideoAdapter != null) {
                            listInfoSelected = mGridVideoAdapter.getSelectedItems();
                        }
                        break;
                    case 0:
                        if (mListVideoAdapter != null) {
                            listInfoSelected = mListVideoAdapter.getSelectedItems();
                        }
                        break;
                }
                // The toast appears for any menu item when nothing is checked. For delete, unlock
                // and properties the mode then stays open, so the user can still pick videos.
                if (listInfoSelected == null || listInfoSelected.isEmpty()) {
                    Toast.makeText(PrivateVideosActivity.this, getString(R.string.no_video_selected), Toast.LENGTH_SHORT).show();
                }
                switch (item.getItemId()) {
                    case R.id.action_delete:
                        if (listInfoSelected != null && !listInfoSelected.isEmpty()) {
                            // This only stores the list and shows the warning; the delete itself
                            // waits for onClickPositiveButton.
                            showDialogDelete(listInfoSelected);
                            if (mActionMode != null) {
                                mActionMode.finish();
                            }
                        }
                        break;
                    case R.id.action_folder_lock_open:
                        if (listInfoSelected != null && !listInfoSelected.isEmpty()) {
                            showDialogUnLockVideo(listInfoSelected);
                            if (mActionMode != null) {
                                mActionMode.finish();
                            }
                        }
                        break;

                    case R.id.action_properties:
                        if (listInfoSelected != null && !listInfoSelected.isEmpty()) {
                            showDetailDialog(listInfoSelected);
                            if (mActionMode != null) {
                                mActionMode.finish();
                            }
                        }
                        break;
                    // Any other menu item just closes the mode.
                    default:
                        if (mActionMode != null) {
                            mActionMode.finish();
                        }
                        break;
                }
                return true;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
                // Cleared first so that startActionMode can open a new mode later.
                mActionMode = null;
                switch (viewType) {
                    case 1:
                        if (mFullListVideoAdapter != null) {
                            // Selections are cleared before selection mode is turned off, so no
                            // row stays marked when the mode opens again.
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
                    case 0:
                        if (mListVideoAdapter != null) {
                            mListVideoAdapter.clearSelections(false);
                            mListVideoAdapter.setSelectionMode(false);
                        }
                        break;
                }
            }
        };
    }

    private void initData() {
        // Called from onCreate only on a fresh start. After recreation the retained ViewModel
        // still holds its data.
        mViewModel.loadData();
    }

    /**
     * Loads the full-list banners one at a time. The AdView at index is loaded, and its load or
     * error callback moves on to index + 5, the next banner slot. With 9 videos the ads sit at 0,
     * 5 and 10 in a list 12 long, so the chain loads 0, then 5, then 10, and stops when it reaches
     * 15.
     */
    private  void loadBannerAd(int index) {
        if (index == 0) {
            // The chain may start from index 0 only once for each list built in onChanged. Any later
            // call with 0 returns at once, and a chain whose list was rebuilt stops, so the
            // onChanged and view-type calls cannot run two chains side by side.
            if (!mFullListVideoAdapterchack) {
                return;
            }
            mFullListVideoAdapterchack = false;
        }
        // An index past the end means the chain has handled the last banner.
        if (index >= recyclerViewItems.size()) {
            return;
        }

        final Object item = recyclerViewItems.get(index);
        // Every slot the chain visits must be a banner. This holds as long as the list keeps the
        // spacing built by addBannerAds.
        if (!(item instanceof AdView)) {
            throw new ClassCastException("Expected item at index " + index + " to be a banner ad"
                    + " ad.");
        }

        final AdView adView = (AdView) item;

        // Set a listener to know when the ad has loaded or failed to load.
        AdListener adListener =
                new AdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // The contains check ends a chain whose list onChanged rebuilt, because
                        // the old AdView is no longer in it.
                        if (recyclerViewItems.contains(adView)) {
                            loadBannerAd(index + 5);
                        }
                        // Ad failed to load, load the next ad.
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        if (recyclerViewItems.contains(adView)) {
                            loadBannerAd(index + 5);
                        }
                        // Ad loaded, load the next ad.
                    }

                    @Override
                    public void onAdClicked(Ad ad) {}

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Ad impression logged.
                    }
                };

        // Loading is asynchronous, so the next step of the chain runs only from the listener
        // above.
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build());

    }
    /**
     * Same chain as loadBannerAd, for recyclerViewItems2, with its index-0 start guarded by
     * mListVideoAdapterchack.
     */
    private  void loadBannerAds(int index) {
        if (index == 0) {
            if (!mListVideoAdapterchack) {
                return;
            }
            mListVideoAdapterchack = false;
        }
        if (index >= recyclerViewItems2.size()) {
            return;
        }

        final Object item = recyclerViewItems2.get(index);
        if (!(item instanceof AdView)) {
            throw new ClassCastException("Expected item at index " + index + " to be a banner ad"
                    + " ad.");
        }

        final AdView adView = (AdView) item;

        // Set a listener to know when the ad has loaded or failed to load.
        AdListener adListener =
                new AdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // As in loadBannerAd, a rebuilt list stops this chain at the first
                        // callback whose AdView is gone.
                        if (recyclerViewItems2.contains(adView)) {
                            loadBannerAds(index + 5);
                        }
                        // Ad failed to load, load the next ad.
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        if (recyclerViewItems2.contains(adView)) {
                            loadBannerAds(index + 5);
                        }
                        // Ad loaded, load the next ad.
                    }

                    @Override
                    public void onAdClicked(Ad ad) {}

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Ad impression logged.
                    }
                };

        adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build());

    }


    private void showSortDialog() {
        // The picker opens preset to the saved sort type, and the choice comes back through
        // onSortSelected.
        SortDialog.newInstance(SettingsHelper.getSortTypeListVideo(), null)
                .show(getSupportFragmentManager(), "SortDialog");
    }

    /**
     * Sets the title from the current adapter's count; for example, three checked rows give "3
     * Selected". Does nothing when no mode is open.
     */
    private void updateActionModeTitle() {
        if (mActionMode != null) {
            StringBuilder builder = new StringBuilder();
            switch (viewType) {
                case 1:
                    if (mFullListVideoAdapter != null) {
                        builder.append(mFullListVideoAdapter.getSelectedItemCount()).append(" Selected");
                        mActionMode.setTitle(builder.toString());
                    }
                    break;
                case 2:
                    if (mGridVideoAdapter != null) {
                        builder.append(mGridVideoAdapter.getSelectedItemCount()).append(" Selected");
                        mActionMode.setTitle(builder.toString());
                    }
                    break;
                case 0:
                    if (mListVideoAdapter != null) {
                        builder.append(mListVideoAdapter.getSelectedItemCount()).append(" Selected");
                        mActionMode.setTitle(builder.toString());
                    }
                    break;
            }
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_private_videos;
    }

    @Override
    public PrivateVideosViewModel getViewModel() {
        // The factory hands the repository to the ViewModel. ViewModelProviders returns the same
        // instance for this activity across configuration changes, which is why onCreate can skip
        // initData after recreation.
        PrivateVideosViewModelFactory factory
                = new PrivateVideosViewModelFactory(InjectorUtils.provideRepository(this));
        return ViewModelProviders.of(this, factory).get(PrivateVideosViewModel.class);
    }

    @Override
    public void handleEvents() {
        // The list and full-list adapters are used here without null checks, so this must run
        // after initViews has created them. The grid adapter is wired in the native-ad callbacks
        // instead, because it may not exist yet.
        mActionModeCallback = getActionModeCallback();
        mListVideoAdapter.setOnListVideoItemSelectListener(this);
        mListVideoAdapter.setLongClickPresenter(this);
        mListVideoAdapter.setMenuMoreClickPresenter(this);
        mListVideoAdapter.setOnListVideoItemClickListener(this);

        mFullListVideoAdapter.setOnVideoItemSelectListener(this);
        mFullListVideoAdapter.setLongClickPresenter(this);
        mFullListVideoAdapter.setMenuMoreClickPresenter(this);
        mFullListVideoAdapter.setOnListVideoItemClickListener(this);

        mBinding.miniMediaPlayingView.setOnOpenMusicQueueListener(this);
        mBinding.miniMediaPlayingView.setOnOpenVideoQueueListener(this);
        mViewModel.getListVideosInPrivateFolderToDisplay().observe(this, new Observer<List<MediaDataInfo>>() {
            @Override
            public void onChanged(List<MediaDataInfo> mediaDataInfos) {
                // Old banners are destroyed while the lists still hold them; after clear they
                // could no longer be reached from here.
                CommonMethods.destroyBannerAds(recyclerViewItems);
                CommonMethods.destroyBannerAds(recyclerViewItems2);
                recyclerViewItems.clear();
                // All three copies start from the same videos; only the two linear copies then get
                // banners.
                recyclerViewItems.addAll(mediaDataInfos);
                recyclerViewItems2.clear();
                recyclerViewItems2.addAll(mediaDataInfos);
                recyclerViewItemsgrid.clear();
                recyclerViewItemsgrid.addAll(mediaDataInfos);
                addBannerAds();
                addBannerAds2();

                // Adapters that do not exist yet are skipped; the grid picks up
                // recyclerViewItemsgrid when its adapter is created.
                if (mListVideoAdapter != null) {
                    mListVideoAdapter.setListData(recyclerViewItems2);
                }
                if (mFullListVideoAdapter != null) {
                    mFullListVideoAdapter.setListData(recyclerViewItems);
                }
                if (mGridVideoAdapter != null) {
                    mGridVideoAdapter.setListData(recyclerViewItemsgrid);
                }



                // The flags are set again after the rebuild so that one new chain can start. Only
                // the chain for the current view type starts now; the other starts when the user
                // switches to that layout. The grid has no chain.
                mFullListVideoAdapterchack = true;
                mListVideoAdapterchack = true;
                if (viewType== 0){
                    loadBannerAds(0);
                }
                else if (viewType== 1){
                    loadBannerAd(0);
                }




            }
        });
    }




    @Override
    public void initViews() {
        // The toolbar is installed before the title is set, so setTitle shows on it.
        setSupportActionBar(mBinding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        setTitle(R.string.private_videos);
        mListVideoAdapter = new ListVideoAdapter(this);
        mListVideoAdapter.setDarkTheme(true);
        mBinding.listRecyclerView.setAdapter(mListVideoAdapter);
        mBinding.listRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.listRecyclerView.setEmptyView(mBinding.txtEmptyView);
        
        // Requests up to three native ads. The grid adapter is created in whichever callback
        // fires, so mGridVideoAdapter is null until then.
        NativeAdsManager mNativeAdsManager = new NativeAdsManager(this, com.landarel.heena.ads.AdCommon.adsModel.getNative_id(), 3);
        

        mNativeAdsManager.loadAds();
        mNativeAdsManager.setListener(new NativeAdsManager.Listener() {
            @Override
            public void onAdError(AdError error) {
                Log.e("aaaaaaaaa","aa"+error.getErrorMessage());
                // Mode 0 without the manager builds a grid with no native ads.
                mGridVideoAdapter = new GridVideoAdapter(0, PrivateVideosActivity.this);
                mGridVideoAdapter.setDarkTheme(true);
                mBinding.gridRecyclerView.setAdapter(mGridVideoAdapter);
                mBinding.gridRecyclerView.setLayoutManager(new GridLayoutManager(PrivateVideosActivity.this, 2));
                mGridVideoAdapter.setOnVideoItemSelectListener(PrivateVideosActivity.this);
                mGridVideoAdapter.setLongClickPresenter(PrivateVideosActivity.this);
                mGridVideoAdapter.setMenuMoreClickPresenter(PrivateVideosActivity.this);
                mGridVideoAdapter.setOnListVideoItemClickListener(PrivateVideosActivity.this);
                // If the videos arrived before this callback, they are handed over now; otherwise
                // onChanged hands them over later.
                if (!recyclerViewItemsgrid.isEmpty()) {
                    mGridVideoAdapter.setListData(recyclerViewItemsgrid);
                }
            }

            @Override
            public void onAdsLoaded() {
                Log.e("aaaaaaaaa","onAdsLoaded");
                if (PrivateVideosActivity.this == null) return;
                // Mode 1 with the manager lets the grid place native ads.
                mGridVideoAdapter = new GridVideoAdapter(mNativeAdsManager, 1,  PrivateVideosActivity.this);
                mGridVideoAdapter.setDarkTheme(true);
                mBinding.gridRecyclerView.setAdapter(mGridVideoAdapter);
                mBinding.gridRecyclerView.setLayoutManager(new GridLayoutManager(PrivateVideosActivity.this, 2));
                mGridVideoAdapter.setOnVideoItemSelectListener(PrivateVideosActivity.this);
                mGridVideoAdapter.setLongClickPresenter(PrivateVideosActivity.this);
                mGridVideoAdapter.setMenuMoreClickPresenter(PrivateVideosActivity.this);
                mGridVideoAdapter.setOnListVideoItemClickListener(PrivateVideosActivity.this);
                if (!recyclerViewItemsgrid.isEmpty()) {
                    mGridVideoAdapter.setListData(recyclerViewItemsgrid);
                }
            }
        });
        
        
        
        
        
        mFullListVideoAdapter = new FullListVideoAdapter(this);
        mFullListVideoAdapter.setDarkTheme(true);
        mBinding.fullListRecyclerView.setAdapter(mFullListVideoAdapter);
        mBinding.fullListRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    }

    /**
     * Shows an interstitial through AdManager when the screen opens; nothing runs after it closes.
     */
    public  void loadAdsFull() {


        com.landarel.heena.ads.AdManager.getInstance().showAds(PrivateVideosActivity.this, new AdManager.OnClose() {
            @Override
            public void onclick() {

            }
        });




    }


    public void loadAdsFullBeforePlayVideo(MediaDataInfo info) {
        AdManager.getInstance().showAds(this, new AdManager.OnClose() {
            @Override
            public void onclick() {
                // The player is opened from the ad's close callback rather than right away.
                openVideoToPlay(info);

            }
        });

    }



    @Override
    public void onAction(int action) {
    }

    @Override
    public void onAction(int action, MediaDataInfo data) {
        switch (action) {
            case 1:
                if (data != null) {
                    List<MediaDataInfo> listVideos = new ArrayList<>();
                    listVideos.add(data);
                    showDialogDelete(listVideos);
                }
                break;
            case 3:
                if (data != null) {
                    List<MediaDataInfo> listVideos = new ArrayList<>();
                    listVideos.add(data);
                    showDetailDialog(listVideos);
                }
                break;
            case 14:
                if (data != null) {
                    List<MediaDataInfo> listVideos = new ArrayList<>();
                    listVideos.add(data);
                    showDialogUnLockVideo(listVideos);
                }
                break;
        }
    }

    @Override
    public void onAction(int action, Bundle bundle) {
        
    }

    @Override
    public void onBackPressed() {

        AdManager.getInstance().showAds(PrivateVideosActivity.this, new AdManager.OnClose() {
            @Override
            public void onclick() {
                finish();

            }
        });

    }

    @Override
    public void onClickNegativeButton(Bundle bundle) {
    }

    @Override
    public void onClickPositiveButton(Bundle bundle) {
        if (bundle != null) {
            int action = bundle.getInt("ext_type_warning", -1);
            if (action == 0) {
                List<MediaDataInfo> listSelected = mViewModel.getListVideoToDelete();
                if (listSelected != null && !listSelected.isEmpty()) {
                    mViewModel.deleteVideos(listSelected);
                }
            } else if (action == 4) {
                List<MediaDataInfo> listSelected = mViewModel.getListVideoToUnlocks();
                if (listSelected != null && !listSelected.isEmpty()) {
                    mViewModel.unlockVideosFromPrivateFolder(listSelected);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // mBinding and mViewModel are used right after this call, so the base class must have set
        // them up by then.
        super.onCreate(savedInstanceState);

        viewType = SettingsHelper.getViewTypeListVideo();
        // The flipper child index is the view type itself, so the saved layout shows before any
        // data arrives.
        mBinding.contentViewFlipper.setDisplayedChild(viewType);

        if (savedInstanceState == null) {
            // With a saved state the ViewModel already holds the list, so it is not loaded again.
            initData();
        }
        // The listener is set before watching starts, so the first event already has a receiver;
        // onDestroy undoes both steps.
        mFileMonitor = new FileMonitor(Constants.PATH_PRIVATE);
        mFileMonitor.setOnEventChangeListener(this);
        mFileMonitor.startWatching();

        mBinding.miniMediaPlayingView.onActivityCreate();
        loadAdsFull();
        // A separate banner in the layout's adView container, apart from the banners placed in the
        // lists.
        new com.landarel.heena.ads.CommonMethods(PrivateVideosActivity.this).BannerAd(this, (LinearLayout) findViewById(R.id.adView));


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_private_videos, menu);
        mMenu = menu;
        // Item 0 is the view-type toggle, and its icon shows the current layout.
        MenuItem item = mMenu.getItem(0);
        if (item != null) {
            switch (viewType) {
                case 1:
                    item.setIcon(ContextCompat.getDrawable(this, R.drawable.ic_full_list_white));
                    break;
                case 2:
                    item.setIcon(ContextCompat.getDrawable(this, R.drawable.ic_view_grid_white));
                    break;
                case 0:
                    item.setIcon(ContextCompat.getDrawable(this, R.drawable.ic_view_list_white));
                    break;
            }
        }
        return true;
    }

    @Override
    public void onDestroy() {
        if (mFileMonitor != null) {
            // The listener is detached first, so a late event can no longer call refresh on the
            // ViewModel of a finishing activity.
            mFileMonitor.setOnEventChangeListener(null);
            mFileMonitor.stopWatching();
        }

        // Only the two linear lists hold banner AdViews; the grid list has none.
        CommonMethods.destroyBannerAds(recyclerViewItems);
        CommonMethods.destroyBannerAds(recyclerViewItems2);
        mBinding.miniMediaPlayingView.onActivityDestroy();
        super.onDestroy();
    }

    @Override
    public void onEventChanged(int event, String path) {
        // Reload when a file leaves the private folder
        if (event == FileObserver.MOVED_FROM || event == FileObserver.DELETE) {
            mViewModel.refresh();
        }
    }

    @Override
    public void onItemLongClicked(MediaDataInfo data, int position) {
        if (data != null) {
            switch (viewType) {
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
                case 0:
                    if (mListVideoAdapter == null || mListVideoAdapter.isSelectionMode()) {
                        return;
                    }
                    startActionMode();
                    mListVideoAdapter.toggleSelection(position);
                    break;
                // An unknown view type opens no mode and leaves the title alone.
                default:
                    return;
            }
            updateActionModeTitle();
        }
    }

    @Override
    public void onMenuMoreItemClicked(MediaDataInfo data, int positionItemClicked) {
        // Opens the per-video bottom sheet for the tapped video; a null video opens nothing.
        if (data != null) {
            PrivateVideoBottomSheetMenuMoreDialog.newInstance(data)
                    .show(getSupportFragmentManager(), "PrivateVideoBottomSheetMenuMoreDialog");
        }
    }

    @Override
    public void onOpenMusicQueue() {
        new MusicQueueBottomSheetDialog()
                .show(getSupportFragmentManager(), "MusicQueueBottomSheetDialog");
    }

    @Override
    public void onOpenVideoQueue() {
        new VideoQueueBottomSheetDialog()
                .show(getSupportFragmentManager(), "VideoQueueBottomSheetDialog");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow closes the screen directly, without the interstitial that
                // onBackPressed shows.
                finish();
                return true;
            case R.id.action_modify_pin:
                Intent intent = new Intent(this, SetEnterPinActivity.class);
                intent.putExtra("ext_action", 0);
                startActivity(intent);
                return true;
            case R.id.action_select:
                // Starts selection with nothing checked; does nothing if a mode is already open.
                startActionMode();
                return true;
            case R.id.action_sort:
                showSortDialog();
                return true;
            case R.id.action_view_type:
                if (mMenu != null) {
                    MenuItem menuItem = mMenu.getItem(0);
                    if (menuItem != null) {
                        // Cycles 0, 1, 2, 0. Each new value is saved in SettingsHelper, so
                        // onCreate restores it next time.
                        viewType = (viewType + 1) % 3;
                        mBinding.contentViewFlipper.setDisplayedChild(viewType);
                        switch (viewType) {
                            case 1:
                                menuItem.setIcon(ContextCompat.getDrawable(this, R.drawable.ic_full_list_white));
                                SettingsHelper.setViewTypeListVideo(1);
                                // Starts the full-list banner chain the first time this view is
                                // shown for the current list. Later calls return at once because
                                // of the flag.
                                loadBannerAd(0);
                                break;
                            // The grid has no banner chain, since its list holds no AdViews.
                            case 2:
                                menuItem.setIcon(ContextCompat.getDrawable(this, R.drawable.ic_view_grid_white));
                                SettingsHelper.setViewTypeListVideo(2);
                                break;
                            case 0:
                                menuItem.setIcon(ContextCompat.getDrawable(this, R.drawable.ic_view_list_white));
                                SettingsHelper.setViewTypeListVideo(0);
                                // Starts the list banner chain if it has not run yet for the
                                // current list.
                                loadBannerAds(0);
                                break;
                        }
                    }
                }
                return  true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // Runs after onCreate, so viewType already holds the saved setting and selects the same
        // adapter the state was saved from. The mode is opened before the positions are applied,
        // so the adapter is in selection mode when it receives them. If the grid adapter does not
        // exist yet, its saved positions are skipped.
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            boolean isSelectionMode = savedInstanceState.getBoolean(KEY_IS_SELECTION_MODE);
            ArrayList<Integer> listSelected = savedInstanceState.getIntegerArrayList(KEY_ITEMS_SELECTED_INDEX);
            if (isSelectionMode) {
                startActionMode();
                switch (viewType) {
                    case 1:
                        if (mFullListVideoAdapter != null) {
                            mFullListVideoAdapter.setSelectedItems(listSelected);
                        }
                        break;
                    case 2:
                        if (mGridVideoAdapter != null) {
                            mGridVideoAdapter.setSelectedItems(listSelected);
                        }
                        break;
                    case 0:
                        if (mListVideoAdapter != null) {
                            mListVideoAdapter.setSelectedItems(listSelected);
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
        mBinding.miniMediaPlayingView.onActivityResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves only the state of the adapter for the current view type. With a null adapter
        // nothing is stored, and restore then reads selection mode as false.
        super.onSaveInstanceState(outState);
        List<Integer> listSelectedIndex = null;
        switch (viewType) {
            case 1:
                if (mFullListVideoAdapter == null) {
                    return;
                }
                outState.putBoolean(KEY_IS_SELECTION_MODE, mFullListVideoAdapter.isSelectionMode());
                listSelectedIndex = mFullListVideoAdapter.getSelectedPositions();
                break;
            case 2:
                if (mGridVideoAdapter == null) {
                    return;
                }
                outState.putBoolean(KEY_IS_SELECTION_MODE, mGridVideoAdapter.isSelectionMode());
                listSelectedIndex = mGridVideoAdapter.getSelectedPositions();
                break;
            case 0:
                if (mListVideoAdapter == null) {
                    return;
                }
                outState.putBoolean(KEY_IS_SELECTION_MODE, mListVideoAdapter.isSelectionMode());
                listSelectedIndex = mListVideoAdapter.getSelectedPositions();
                break;
            default:
                return;
        }
        outState.putIntegerArrayList(KEY_ITEMS_SELECTED_INDEX, (ArrayList<Integer>) listSelectedIndex);
    }

    @Override
    public void onSortSelected(int sortType) {
        // The choice is saved first, then the ViewModel sorts the full private-folder list with
        // it.
        SettingsHelper.setSortTypeListVideo(sortType);
        mViewModel.sortListVideo(mViewModel.getListVideosInPrivateFolder().getValue(), sortType);
    }

    @Override
    public void onStart() {
        super.onStart();
        mBinding.miniMediaPlayingView.onActivityStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mBinding.miniMediaPlayingView.onActivityStop();
    }



    @Override
    public void onVideoItemClicked(MediaDataInfo data) {

        // Every tap on a video goes through the interstitial before playback.
        loadAdsFullBeforePlayVideo(data);

    }

    @Override
    public void onVideoItemSelected() {
        // Called as rows are checked or unchecked, to keep the count in the title current.
        updateActionModeTitle();
    }

    public void openVideoToPlay(MediaDataInfo data) {
        // The player's queue is the full list from the ViewModel, which has no banner entries, and
        // the tapped video is passed as "item_to_play". After the player starts, music playback is
        // asked to close through the event bus.
        if (data != null) {
            VideoSourceManager.getInstance().setListCurrentData(mViewModel.getListVideosInPrivateFolder().getValue());
            Intent intent = new Intent(this, VideoPlayerActivity.class);
            intent.putExtra("item_to_play", data);
            intent.putExtra("ext_bucket_display_name", getString(R.string.private_videos));
            startActivity(intent);

            EventBusManager.getInstance().sendMessageRequestCloseMusic();
        }
    }

    public void showDetailDialog(List<MediaDataInfo> listSelected) {
        if (listSelected != null && !listSelected.isEmpty()) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            DialogFragment dialogFragment;
            // Several videos get a summary built from the count and the summed size, skipping null
            // entries: three videos of 10, 20 and 30 MB give "3 videos" and the display string for
            // 60 MB. A single video gets DetailDialog mode 0 with the video itself.
            if (listSelected.size() > 1) {
                String bucketName = listSelected.size() + " videos";
                long totalSize = 0;
                for (MediaDataInfo data : listSelected) {
                    if (data != null) {
                        totalSize += data.getSize();
                    }
                }
                dialogFragment = DetailDialog.newInstance(1, null,
                        bucketName, Utils.getSizeDisplayString(this, totalSize));
            } else {
                dialogFragment = DetailDialog.newInstance(0, listSelected.get(0),
                        "", "");
            }
            dialogFragment.show(supportFragmentManager, "DetailDialog");
        }
    }

    public void showDialogDelete(List<MediaDataInfo> listSelected) {
        if (listSelected != null && !listSelected.isEmpty()) {
            DialogFragment warningDialog = WarningDialog.newInstance(
                    0,
                    getString(R.string.title_delete_videos_warning),
                    getString(R.string.message_delete_videos_warning),
                    null);
            // The list is stored in the ViewModel before the dialog shows, so
            // onClickPositiveButton can read it even after the activity is recreated.
            mViewModel.setListVideoToDelete(listSelected);
            warningDialog.show(getSupportFragmentManager(), "WarningDialog");
        }
    }

    public void showDialogUnLockVideo(List<MediaDataInfo> listSelected) {
        if (listSelected != null && !listSelected.isEmpty()) {
            DialogFragment warningDialog = WarningDialog.newInstance(
                    4,
                    getString(R.string.title_unlock_video_warning),
                    getString(R.string.message_unlock_video_warning),
                    null);
            // Same storage as in showDialogDelete, read back by onClickPositiveButton under type
            // 4.
            mViewModel.setListVideoToUnlocks(listSelected);
            warningDialog.show(getSupportFragmentManager(), "WarningDialog");
        }
    }

    public void startActionMode() {
        // Opens a mode only when none is open and handleEvents has already built the callback.
        if (mActionMode == null && mActionModeCallback != null) {
            mActionMode = startSupportActionMode(mActionModeCallback);
            updateActionModeTitle();
        }

    }
}
