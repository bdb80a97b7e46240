/*
 * Video search screen. Typing in the search box shows a result list, and clearing it shows the
 * keyword history. Results and history reach the two adapters through LiveData observers on
 * SearchVideoViewModel, and that view model also stores the videos chosen for delete or lock until
 * the warning dialog is confirmed. Per-video actions arrive from a bottom-sheet menu through
 * onAction. Delete and lock run only after the positive button of a WarningDialog. Successful
 * delete and lock events, received over EventBus while the screen is started, rerun the current
 * search.
 */
package com.landarel.heena.ui.activity.searchvideo;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.landarel.heena.R;
import com.landarel.heena.data.database.SearchVideoHistoryEntry;
import com.landarel.heena.data.model.MediaDataInfo;
import com.landarel.heena.databinding.ActivitySearchVideoBinding;
import com.landarel.heena.eventbus.EventBusManager;
import com.landarel.heena.eventbus.MessageNotifyDeleteVideoSuccess;
import com.landarel.heena.eventbus.MessageNotifyLockInPrivateSuccess;
import com.landarel.heena.ui.activity.videoplayer.VideoPlayerActivity;
import com.landarel.heena.ui.adapters.BaseViewAdapter;
import com.landarel.heena.ui.adapters.SearchVideoAdapter;
import com.landarel.heena.ui.adapters.SearchVideoHistoryAdapter;
import com.landarel.heena.ui.base.BaseActivity;
import com.landarel.heena.ui.components.MiniMediaPlayingView;
import com.landarel.heena.ui.dialogs.DetailDialog;
import com.landarel.heena.ui.dialogs.MusicQueueBottomSheetDialog;
import com.landarel.heena.ui.dialogs.OnBottomSheetDialogListener;
import com.landarel.heena.ui.dialogs.SearchVideoBottomSheetMenuMoreDialog;
import com.landarel.heena.ui.dialogs.WarningDialog;
import com.landarel.heena.ui.dialogs.videoqueue.VideoQueueBottomSheetDialog;
import com.landarel.heena.utilities.InjectorUtils;
import com.landarel.heena.utilities.ShareUtils;
import com.landarel.heena.utilities.Utils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class SearchVideoActivity extends BaseActivity<ActivitySearchVideoBinding, SearchVideoViewModel> implements
        TextWatcher, View.OnClickListener, OnSearchVideoListener,
        BaseViewAdapter.Presenter<MediaDataInfo>, BaseViewAdapter.MenuMoreClickPresenter<MediaDataInfo>,
        OnBottomSheetDialogListener, WarningDialog.OnWarningClickListener,
        MiniMediaPlayingView.OnOpenMusicQueueListener, MiniMediaPlayingView.OnOpenVideoQueueListener {

    /**
     * Bundle key that records whether the result layout was showing, so the choice between results
     * and history survives recreation.
     */
    private static final String EXT_SHOW_LAYOUT_RESULT = "ext_show_layout_result";

    private SearchVideoAdapter mSearchVideoAdapter;
    private SearchVideoHistoryAdapter mSearchVideoHistoryAdapter;

    /**
     * The listener returns false, so the touch still reaches the list for scrolling and item
     * clicks. Hiding the keyboard is only a side effect.
     */
    private void hideKeyboardWhenTouchOnView(View view) {
        if (view == null) {
            return;
        }
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Utils.hideSoftKeyboard(SearchVideoActivity.this);
                return false;
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_video;
    }

    /**
     * The factory is built on every call, but ViewModelProviders returns the instance already kept
     * for this activity when there is one. A recreated screen therefore keeps its search state and
     * stored lists.
     */
    @Override
    public SearchVideoViewModel getViewModel() {
        SearchVideoViewModelFactory factory = new SearchVideoViewModelFactory(
                InjectorUtils.provideRepository(this));
        return ViewModelProviders.of(this, factory).get(SearchVideoViewModel.class);
    }

    @Override
    public void initViews() {
        setSupportActionBar(mBinding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        mSearchVideoAdapter = new SearchVideoAdapter(this);
        mBinding.rvResult.setAdapter(mSearchVideoAdapter);
        mBinding.rvResult.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvResult.setEmptyView(mBinding.emptyViewResult);
        mSearchVideoHistoryAdapter = new SearchVideoHistoryAdapter(this);
        mBinding.rvHistory.setAdapter(mSearchVideoHistoryAdapter);
        mBinding.rvHistory.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void handleEvents() {
        // Adding the watcher from a posted runnable delays it until the current main-thread work
        // finishes. Text set earlier in that pass, such as restored input, then does not start a
        // search or switch layouts. onRestoreInstanceState decides the visible layout instead.
        mBinding.edtSearch.post(new Runnable() {
            @Override
            public void run() {
                mBinding.edtSearch.addTextChangedListener(SearchVideoActivity.this);
            }
        });
        mBinding.miniMediaPlayingView.setOnOpenMusicQueueListener(this);
        mBinding.miniMediaPlayingView.setOnOpenVideoQueueListener(this);
        mBinding.btnClear.setOnClickListener(this);
        hideKeyboardWhenTouchOnView(mBinding.rvResult);
        hideKeyboardWhenTouchOnView(mBinding.rvHistory);
        mSearchVideoAdapter.setPresenter(this);
        mSearchVideoAdapter.setMenuMoreClickPresenter(this);
        // Setting the box text fires onTextChanged, so tapping a history entry runs that search
        // and switches to the result layout.
        mSearchVideoHistoryAdapter.setPresenter(new BaseViewAdapter.Presenter<SearchVideoHistoryEntry>() {
            @Override
            public void onItemClicked(SearchVideoHistoryEntry searchVideoHistoryEntry) {
                if (searchVideoHistoryEntry != null) {
                    mBinding.edtSearch.setText(searchVideoHistoryEntry.getSearchKeyWord());
                }
            }
        });
        // The menu button on a history row deletes that keyword. The history observer below then
        // refreshes the list.
        mSearchVideoHistoryAdapter.setMenuMoreClickPresenter(new BaseViewAdapter.MenuMoreClickPresenter<SearchVideoHistoryEntry>() {
            @Override
            public void onMenuMoreItemClicked(SearchVideoHistoryEntry searchVideoHistoryEntry, int position) {
                mViewModel.deleteSearchKeyWord(searchVideoHistoryEntry);
            }
        });
        // The keyword used for the highlight is read from the view model when the data changes,
        // not taken from the box text.
        mViewModel.getSearchVideoResult().observe(this, new Observer<List<MediaDataInfo>>() {
            @Override
            public void onChanged(List<MediaDataInfo> listVideo) {
               onSearchVideoFinish(mViewModel.getSearchedName(), listVideo);
            }
        });
        // A null or empty history hides the title and divider together with the list content.
        mViewModel.getKeyWordSearchVideoHistory().observe(this, new Observer<List<SearchVideoHistoryEntry>>() {
            @Override
            public void onChanged(List<SearchVideoHistoryEntry> listHistory) {
                if (mSearchVideoHistoryAdapter != null) {
                    mSearchVideoHistoryAdapter.setListData(listHistory);
                }
                int visibility;
                if (listHistory != null && !listHistory.isEmpty()) {
                    visibility = View.VISIBLE;
                } else {
                    visibility = View.GONE;
                }
                mBinding.txtTitleHistory.setVisibility(visibility);
                mBinding.horizontalDivider.setVisibility(visibility);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loads the device videos only on a fresh start. After recreation the retained view model
        // already holds its data.
        if (savedInstanceState == null) {
            initData();
        }
        mBinding.miniMediaPlayingView.onActivityCreate();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            // A missing key reads as false, which shows the history layout.
            boolean isShowResultLayout = savedInstanceState.getBoolean(EXT_SHOW_LAYOUT_RESULT);
            mBinding.resultLayout.setVisibility(isShowResultLayout ? View.VISIBLE : View.GONE);
            mBinding.historyLayout.setVisibility(isShowResultLayout ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mBinding.miniMediaPlayingView.onActivityResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves only which layout is visible; restoring it is done by onRestoreInstanceState.
        outState.putBoolean(EXT_SHOW_LAYOUT_RESULT,
                mBinding.resultLayout.getVisibility() == View.VISIBLE);
    }

    @Override
    public void onStart() {
        super.onStart();
        mBinding.miniMediaPlayingView.onActivityStart();
        // Registered only while started, so delete and lock success events posted while the screen
        // is stopped are not received here.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        mBinding.miniMediaPlayingView.onActivityStop();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        mBinding.miniMediaPlayingView.onActivityDestroy();
        super.onDestroy();
    }

    private void initData() {
        mViewModel.loadAllVideoInDevice();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Any non-empty text, spaces included, searches right away on each keystroke. The null
     * listener means the list is filled only by the getSearchVideoResult observer registered in
     * handleEvents.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!TextUtils.isEmpty(s)) {
            mBinding.resultLayout.setVisibility(View.VISIBLE);
            mBinding.historyLayout.setVisibility(View.GONE);
            mViewModel.searchVideo(s.toString(), null);
        } else {
            mBinding.resultLayout.setVisibility(View.GONE);
            mBinding.historyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The up button finishes with no transition animation.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            overridePendingTransition(0, 0);
            return true;
        } else
            return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_clear:
                // Setting empty text goes through onTextChanged, which hides the results and shows
                // the history again.
                mBinding.edtSearch.setText("");
                break;
            default:
                break;
        }
    }

    @Override
    public void onSearchVideoFinish(String searchName, List<MediaDataInfo> listVideo) {
        if (mSearchVideoAdapter != null) {
            mSearchVideoAdapter.setHighlightText(searchName);
            mSearchVideoAdapter.setListData(listVideo);
        }
    }

    @Override
    public void onItemClicked(MediaDataInfo mediaDataInfo) {
        if (mediaDataInfo == null) {
            return;
        }
        // The keyword saved to history is the last one the view model searched with, not the text
        // currently in the box.
        mViewModel.saveSearchKeyWord(mViewModel.getSearchedName());
        Intent intent = new Intent(this, VideoPlayerActivity.class);
        intent.putExtra("item_to_play", mediaDataInfo);
        intent.putExtra("ext_bucket_display_name", mediaDataInfo.getBucketDisplayName());
        intent.putExtra("extra_open_from_searching", true);
        startActivity(intent);
        // The music close request is sent after the player activity is started.
        EventBusManager.getInstance().sendMessageRequestCloseMusic();
    }

    @Override
    public void onMenuMoreItemClicked(MediaDataInfo mediaDataInfo, int position) {
        if (mediaDataInfo == null) {
            return;
        }
        SearchVideoBottomSheetMenuMoreDialog.newInstance(mediaDataInfo).show(getSupportFragmentManager(),
                "SearchVideoBottomSheetMenuMoreDialog");
    }

    private void showDetailDialog(List<MediaDataInfo> listVideo) {
        if (listVideo == null || listVideo.isEmpty()) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        DialogFragment dialog;
        // With more than one video the dialog gets a count and total size instead of one item. For
        // example, sizes 300 and 200 add up to 500, which is passed to Utils.getSizeDisplayString.
        // Null entries are skipped in the sum but still counted.
        if (listVideo.size() > 1) {
            String songNumber = listVideo.size() + " " + getString(R.string.videos);
            long size = 0;
            for (MediaDataInfo mediaDataInfo : listVideo) {
                if (mediaDataInfo != null) {
                    size += mediaDataInfo.getSize();
                }
            }
            String amountTitle = Utils.getSizeDisplayString(this, size);
            // 1: details of several files
            dialog = DetailDialog.newInstance(1, null, songNumber, amountTitle);
        } else {
            // 0: details of one file
            dialog = DetailDialog.newInstance(0, listVideo.get(0), "", "");
        }
        dialog.show(fragmentManager, "DetailDialog");
    }

    private void showDialogDeleteVideos(List<MediaDataInfo> listVideo) {
        if (listVideo == null || listVideo.isEmpty()) {
            return;
        }
        // The list is stored in the view model before the dialog opens. onClickPositiveButton
        // reads it back when warning type 0 is confirmed, and the stored list survives recreation.
        DialogFragment warningDialog = WarningDialog.newInstance(0,
                getString(R.string.title_delete_videos_warning),
                getString(R.string.message_delete_videos_warning), null);
        mViewModel.setListVideoToDelete(listVideo);
        warningDialog.show(getSupportFragmentManager(), "WarningDialog");
    }

    private void showDialogLockVideos(List<MediaDataInfo> listVideo) {
        if (listVideo == null || listVideo.isEmpty()) {
            return;
        }
        // Stores the list to lock in the view model; onClickPositiveButton reads it back under
        // warning type 1.
        DialogFragment warningDialog = WarningDialog.newInstance(1,
                getString(R.string.title_lock_video_warning),
                getString(R.string.message_lock_video_warning), null);
        mViewModel.setListVideoToLockInPrivateFolder(listVideo);
        warningDialog.show(getSupportFragmentManager(), "WarningDialog");
    }

    @Override
    public void onAction(int action) {

    }

    @Override
    public void onAction(int action, MediaDataInfo mediaDataInfo) {
        // 1: delete, 2: share, 3: detail, 6: lock in private folder
        switch (action) {
            case 2:
                if (mediaDataInfo != null) {
                    ArrayList<MediaDataInfo> listVideoToShare = new ArrayList<>();
                    listVideoToShare.add(mediaDataInfo);
                    ShareUtils.shareFiles(this, listVideoToShare, "video/*");
                }
                break;
            case 3:
                if (mediaDataInfo != null) {
                    List<MediaDataInfo> listVideo = new ArrayList<>();
                    listVideo.add(mediaDataInfo);
                    showDetailDialog(listVideo);
                }
                break;
            case 1:
                if (mediaDataInfo != null) {
                    ArrayList<MediaDataInfo> listVideo = new ArrayList<>();
                    listVideo.add(mediaDataInfo);
                    showDialogDeleteVideos(listVideo);
                }
                break;
            case 6:
                if (mediaDataInfo != null) {
                    ArrayList<MediaDataInfo> listVideo = new ArrayList<>();
                    listVideo.add(mediaDataInfo);
                    showDialogLockVideos(listVideo);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClickPositiveButton(Bundle extras) {
        if (extras != null) {
            // A missing type reads as -1 and matches neither branch, so nothing is deleted or
            // locked.
            int type = extras.getInt("ext_type_warning", -1);
            if (type == 0) {
                // Type 0 takes the list stored by showDialogDeleteVideos.
                List<MediaDataInfo> listVideo = mViewModel.getListVideoToDelete();
                if (listVideo != null && !listVideo.isEmpty()) {
                    mViewModel.deleteVideos(listVideo);
                }
            } else if (type == 1) {
                // Type 1 takes the list stored by showDialogLockVideos.
                List<MediaDataInfo> listVideo = mViewModel.getListVideoToLockInPrivateFolder();
                if (listVideo != null && !listVideo.isEmpty()) {
                    mViewModel.lockVideosInPrivateFolder(listVideo);
                }
            }
        }
    }

    @Override
    public void onClickNegativeButton(Bundle extras) {

    }

    @Override
    public void onOpenMusicQueue() {
        MusicQueueBottomSheetDialog musicQueueBottomSheetDialog = new MusicQueueBottomSheetDialog();
        musicQueueBottomSheetDialog.show(getSupportFragmentManager(),
                "MusicQueueBottomSheetDialog");
    }

    @Override
    public void onOpenVideoQueue() {
        VideoQueueBottomSheetDialog videoQueueBottomSheetDialog = new VideoQueueBottomSheetDialog();
        videoQueueBottomSheetDialog.show(getSupportFragmentManager(),
                "VideoQueueBottomSheetDialog");
    }

    /**
     * Runs on the main thread because it reads the search box. Passes an empty string when
     * getText() returns null, so the current keyword is searched again after a lock.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLockInPrivateSuccess(MessageNotifyLockInPrivateSuccess messageNotifyLockInPrivateSuccess) {
        mViewModel.refreshListSearchVideo(mBinding.edtSearch.getText() == null ? "" : mBinding.edtSearch.getText().toString());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteVideoSuccess(MessageNotifyDeleteVideoSuccess messageNotifyDeleteVideoSuccess) {
        // Reruns the current search after a delete, using the same text handling as the lock
        // handler.
        mViewModel.refreshListSearchVideo(mBinding.edtSearch.getText() == null ? "" : mBinding.edtSearch.getText().toString());
    }
}
