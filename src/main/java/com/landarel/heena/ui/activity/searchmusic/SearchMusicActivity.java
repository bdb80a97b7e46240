/*
 * Searches the device's audio files from a text box and lets the user play, queue, share, rename,
 * delete or file the matches into playlists. Each change to the search text runs a view model
 * search, and its LiveData result fills the result list; when the box is empty the screen shows
 * the saved keyword history instead. Picking a result saves the keyword, replaces the playback
 * list with the whole result list and starts playback through the media browser helper. Menu
 * choices open dialogs whose answers come back through onDialogAction, onAction(int, Bundle) and
 * onClickPositiveButton, which read the pending song list that was stored in the view model before
 * the dialog opened. A MediaStore observer reruns the current search when audio files change, and
 * lifecycle calls are forwarded to the mini player view and the browser helper.
 */
package com.landarel.heena.ui.activity.searchmusic;

import android.content.DialogInterface;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.landarel.heena.R;
import com.landarel.heena.data.database.SearchMusicHistoryEntry;
import com.landarel.heena.data.model.MediaDataInfo;
import com.landarel.heena.data.model.PlayListCount;
import com.landarel.heena.databinding.ActivitySearchMusicBinding;
import com.landarel.heena.listener.OnCreatePlayListListener;
import com.landarel.heena.listener.OnDeleteMusicListener;
import com.landarel.heena.service.media.MediaBrowserHelper;
import com.landarel.heena.service.media.MediaPlaybackService;
import com.landarel.heena.service.media.MediaSourceManager;
import com.landarel.heena.ui.adapters.BaseViewAdapter;
import com.landarel.heena.ui.adapters.SearchMusicAdapter;
import com.landarel.heena.ui.adapters.SearchMusicHistoryAdapter;
import com.landarel.heena.ui.base.BaseActivity;
import com.landarel.heena.ui.components.MiniMediaPlayingView;
import com.landarel.heena.ui.dialogs.DetailDialog;
import com.landarel.heena.ui.dialogs.InputNameDialog;
import com.landarel.heena.ui.dialogs.MusicBottomSheetMenuMoreDialog;
import com.landarel.heena.ui.dialogs.MusicQueueBottomSheetDialog;
import com.landarel.heena.ui.dialogs.OnBottomSheetDialogListener;
import com.landarel.heena.ui.dialogs.OnDialogListener;
import com.landarel.heena.ui.dialogs.WarningDialog;
import com.landarel.heena.ui.dialogs.playlist.PlaylistBottomSheetDialog;
import com.landarel.heena.ui.dialogs.videoqueue.VideoQueueBottomSheetDialog;
import com.landarel.heena.utilities.InjectorUtils;
import com.landarel.heena.utilities.ShareUtils;
import com.landarel.heena.utilities.Utils;

import java.util.ArrayList;
import java.util.List;

public class SearchMusicActivity extends BaseActivity<ActivitySearchMusicBinding, SearchMusicViewModel>
        implements TextWatcher, View.OnClickListener, OnSearchMusicListener, BaseViewAdapter.Presenter<MediaDataInfo>, BaseViewAdapter.MenuMoreClickPresenter<MediaDataInfo>, OnBottomSheetDialogListener, OnDialogListener, WarningDialog.OnWarningClickListener, OnDeleteMusicListener, MiniMediaPlayingView.OnOpenMusicQueueListener, MiniMediaPlayingView.OnOpenVideoQueueListener {

    /**
     * Bundle key for whether the result layout was visible; onSaveInstanceState writes it and
     * onRestoreInstanceState reads it back.
     */
    private static final String EXT_SHOW_LAYOUT_RESULT = "ext_show_layout_result";

    /**
     * Assigned in initViews; handleEvents calls setPresenter on it without a null check, so it
     * relies on initViews having run first.
     */
    private SearchMusicAdapter mSearchMusicAdapter;
    /**
     * Created before super.onCreate, so it is already non-null in any callback that runs during
     * super.onCreate; onStart and onStop still guard against null.
     */
    private MediaBrowserHelper mMediaBrowserHelper;
    private SearchMusicHistoryAdapter mSearchMusicHistoryAdapter;

    /**
     * Returning false leaves the touch unconsumed, so the list still scrolls and its rows still
     * get clicks after the keyboard is hidden.
     */
    private void hideKeyboardWhenTouchOnView(View view) {
        if (view != null) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    Utils.hideSoftKeyboard(SearchMusicActivity.this);
                    return false;
                }
            });
        }
    }

    // Refreshes the search result when the device's audio media changes
    private ContentObserver mFileObserver = new ContentObserver(new Handler()) {
        // The one-argument overload delegates with a null Uri, so both notification paths run the
        // same refresh.
        @Override
        public void onChange(boolean selfChange) {
            onChange(selfChange, null);
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            // Reruns the search with the current box text, treating a null Editable as an empty
            // string; the Handler was created while the activity was built on the main thread, so
            // this runs there and may touch views.
            mViewModel.refreshListSearchSong(mBinding.edtSearch.getText() == null ? "" : mBinding.edtSearch.getText().toString());
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_music;
    }

    @Override
    public SearchMusicViewModel getViewModel() {
        // The factory supplies the repository; ViewModelProviders returns the same instance for
        // this activity across configuration changes, so pending lists and LiveData survive
        // rotation.
        return ViewModelProviders.of(this, new SearchMusicViewModelFactory(InjectorUtils.provideRepository(this))).get(SearchMusicViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mMediaBrowserHelper = new MediaBrowserHelper(this, MediaPlaybackService.class);
        super.onCreate(savedInstanceState);
        try {
            // notifyForDescendants is true, so changes to single audio item URIs under the
            // collection also fire; a failure is only printed, and the screen then works without
            // live refresh.
            getContentResolver().registerContentObserver(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, true, mFileObserver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mBinding.miniMediaPlayingView.onActivityCreate();
    }

    @Override
    public void onDestroy() {
        try {
            // Mirrors the registration in onCreate; a failure here is printed and ignored so the
            // rest of teardown still runs.
            getContentResolver().unregisterContentObserver(mFileObserver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mBinding.miniMediaPlayingView.onActivityDestroy();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mMediaBrowserHelper != null) {
            // Connects the helper while the screen is visible; onStop disconnects it, so playback
            // calls made from this screen depend on that window.
            mMediaBrowserHelper.onStart();
        }
        mBinding.miniMediaPlayingView.onActivityStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mMediaBrowserHelper != null) {
            mMediaBrowserHelper.onStop();
        }
        mBinding.miniMediaPlayingView.onActivityStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        mBinding.miniMediaPlayingView.onActivityResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the visibility flag is saved; the search text and results are restored by the view
        // itself and the view model.
        outState.putBoolean(EXT_SHOW_LAYOUT_RESULT, mBinding.resultLayout.getVisibility() == View.VISIBLE);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Exactly one of the two layouts ends up visible: a saved true shows results and hides
        // history, and false does the reverse.
        if (savedInstanceState != null) {
            boolean isResultState = savedInstanceState.getBoolean(EXT_SHOW_LAYOUT_RESULT);
            mBinding.resultLayout.setVisibility(isResultState ? View.VISIBLE : View.GONE);
            mBinding.historyLayout.setVisibility(!isResultState ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void handleEvents() {

        // Adding the watcher in a posted runnable delays it until the current main-thread work is
        // done, so text set during that work, such as restored text, does not start a new search;
        // the layouts come from the saved flag instead.
        mBinding.edtSearch.post(new Runnable() {
            @Override
            public void run() {
                mBinding.edtSearch.addTextChangedListener(SearchMusicActivity.this);
            }
        });

        mBinding.miniMediaPlayingView.setOnOpenMusicQueueListener(this);
        mBinding.miniMediaPlayingView.setOnOpenVideoQueueListener(this);

        mBinding.btnClear.setOnClickListener(this);

        hideKeyboardWhenTouchOnView(mBinding.rvResult);

        hideKeyboardWhenTouchOnView(mBinding.rvHistory);

        mSearchMusicAdapter.setPresenter(this);
        mSearchMusicAdapter.setMenuMoreClickPresenter(this);

        // Putting the keyword into the box fires onTextChanged, which switches to the result
        // layout and runs the search.
        mSearchMusicHistoryAdapter.setPresenter(new BaseViewAdapter.Presenter<SearchMusicHistoryEntry>() {
            @Override
            public void onItemClicked(SearchMusicHistoryEntry item) {
                if (item != null) {
                    mBinding.edtSearch.setText(item.getSearchKeyWord());
                }
            }
        });

        // The more button on a history row deletes that keyword; the history observer below then
        // receives the shortened list.
        mSearchMusicHistoryAdapter.setMenuMoreClickPresenter(new BaseViewAdapter.MenuMoreClickPresenter<SearchMusicHistoryEntry>() {
            @Override
            public void onMenuMoreItemClicked(SearchMusicHistoryEntry item, int position) {
                mViewModel.deleteSearchKeyWord(item);
            }
        });

        // Each emitted list is paired with the view model's last searched name so matching text
        // can be highlighted.
        mViewModel.getSearchMusicResult().observe(this, new Observer<List<MediaDataInfo>>() {
            @Override
            public void onChanged(List<MediaDataInfo> listSearch) {
                onSearchMusicFinish(mViewModel.getSearchedName(), listSearch);
            }
        });

        // The history title and divider are hidden when the list is null or empty, so an empty
        // history shows no header.
        mViewModel.getKeyWordSearchMusicHistory().observe(this, new Observer<List<SearchMusicHistoryEntry>>() {
            @Override
            public void onChanged(List<SearchMusicHistoryEntry> data) {
                if (mSearchMusicHistoryAdapter != null) {
                    mSearchMusicHistoryAdapter.setListData(data);
                }
                if (data != null && !data.isEmpty()) {
                    mBinding.txtTitleHistory.setVisibility(View.VISIBLE);
                    mBinding.horizontalDivider.setVisibility(View.VISIBLE);
                } else {
                    mBinding.txtTitleHistory.setVisibility(View.GONE);
                    mBinding.horizontalDivider.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void initViews() {
        setSupportActionBar(mBinding.toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        mSearchMusicAdapter = new SearchMusicAdapter(this);
        mBinding.rvResult.setAdapter(mSearchMusicAdapter);
        mBinding.rvResult.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvResult.setEmptyView(mBinding.emptyViewResult);

        mSearchMusicHistoryAdapter = new SearchMusicHistoryAdapter(this);
        mBinding.rvHistory.setAdapter(mSearchMusicHistoryAdapter);
        mBinding.rvHistory.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                // Passing 0 for both animations closes the screen without a transition.
                overridePendingTransition(0, 0);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any non-empty text, even only spaces, shows the results and searches; clearing the text
        // shows history but leaves the last results in the adapter.
        if (!TextUtils.isEmpty(s)) {
            mBinding.resultLayout.setVisibility(View.VISIBLE);
            mBinding.historyLayout.setVisibility(View.GONE);
            mViewModel.searchMusic(s.toString(), null);
        } else {
            mBinding.resultLayout.setVisibility(View.GONE);
            mBinding.historyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_clear:
                // Setting empty text triggers onTextChanged, which hides the results and shows
                // history again.
                mBinding.edtSearch.setText("");
                break;
        }
    }

    @Override
    public void onSearchMusicFinish(String searchedName, List<MediaDataInfo> listData) {
        if (mSearchMusicAdapter != null) {
            // The highlight is set before the list so it is already in place when the new rows are
            // handed over.
            mSearchMusicAdapter.setHighlightText(searchedName);
            mSearchMusicAdapter.setListData(listData);
        }
    }

    @Override
    public void onItemClicked(MediaDataInfo mediaDataRv) {
        if (mediaDataRv != null) {
            // A keyword is saved to history only when the user plays one of its results, not on
            // every search.
            mViewModel.saveSearchKeyWord(mViewModel.getSearchedName());

            // The whole current result list becomes the playback list, so next and previous move
            // through the search matches; the chosen song is then played by its id as a string.
            MediaSourceManager.getInstance().setListCurrentData(mViewModel.getSearchMusicResult().getValue());

            mViewModel.playFromMediaId(mMediaBrowserHelper, String.valueOf(mediaDataRv.getId()));
        }
    }

    @Override
    public void onMenuMoreItemClicked(MediaDataInfo mediaDataRv, int position) {
        if (mediaDataRv != null) {
            // The menu's choice returns to this activity through onAction(int, MediaDataInfo).
            MusicBottomSheetMenuMoreDialog.newInstance(mediaDataRv)
                    .show(getSupportFragmentManager(), MusicBottomSheetMenuMoreDialog.class.getSimpleName());
        }
    }

    @Override
    public void onAction(int type) {

    }

    @Override
    public void onAction(int type, MediaDataInfo song) {
        // Each case wraps the single song in a list because the helpers take lists; a null song
        // does nothing in every case.
        switch (type) {
            // delete
            case 1: {
                if (song != null) {
                    ArrayList<MediaDataInfo> list = new ArrayList<>();
                    list.add(song);
                    showDialogDelete(list);
                }
                break;
            }
            // add to playlist
            case 0: {
                if (song != null) {
                    ArrayList<MediaDataInfo> listData = new ArrayList<>();
                    listData.add(song);
                    showBottomDialogPlayList(listData);
                }
                break;
            }
            // detail
            case 3: {
                if (song != null) {
                    ArrayList<MediaDataInfo> listData = new ArrayList<>();
                    listData.add(song);
                    showDetailDialog(listData);
                }
                break;
            }
            // share
            case 2: {
                if (song != null) {
                    ArrayList<MediaDataInfo> listData = new ArrayList<>();
                    listData.add(song);
                    ShareUtils.shareFiles(this, listData, "audio/*");
                }
                break;
            }
            // rename
            case 7: {
                // Renaming is refused while the song is playing; otherwise the dialog gets the
                // item and old title and answers with action id 0 in onDialogAction.
                if (song == null) {
                    return;
                } else if (mViewModel.isSongPlaying(song, mMediaBrowserHelper)) {
                    Toast.makeText(this, R.string.message_can_not_edit_song, Toast.LENGTH_SHORT).show();
                } else {
                    Bundle extras = new Bundle();
                    extras.putSerializable("ext_item", song);
                    extras.putString("ext_old_name", song.getTitle());
                    InputNameDialog.newInstance(0, extras, getString(R.string.rename)).show(getSupportFragmentManager(), InputNameDialog.class.getSimpleName());
                }
                break;
            }
            // add to queue
            case 10: {
                if (song != null) {
                    ArrayList<MediaDataInfo> listData = new ArrayList<>();
                    listData.add(song);
                    mViewModel.addMusicToQueue(listData, mMediaBrowserHelper);
                }
                break;
            }
            // play next
            case 9: {
                if (song != null) {
                    ArrayList<MediaDataInfo> listData = new ArrayList<>();
                    listData.add(song);
                    mViewModel.playNextMusics(listData, mMediaBrowserHelper);
                }
                break;
            }
        }
    }

    private void showDetailDialog(List<MediaDataInfo> listData) {
        if (listData != null && !listData.isEmpty()) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            DialogFragment dialogFragment;
            // For several songs the sizes are summed while skipping null entries, so two songs of
            // 3 MB and 5 MB give the subtitle "2 songs" and a displayed size of 8 MB; one song is
            // passed to the dialog directly.
            if (listData.size() > 1) {
                String subTitle = listData.size() + " " + getString(R.string.songs);
                long size = 0;
                for (MediaDataInfo media : listData) {
                    if (media != null) {
                        size += media.getSize();
                    }
                }
                dialogFragment = DetailDialog.newInstance(1, null, subTitle, Utils.getSizeDisplayString(this, size));
            } else {
                dialogFragment = DetailDialog.newInstance(0, listData.get(0), "", "");
            }
            dialogFragment.show(fragmentManager, DetailDialog.class.getSimpleName());
        }
    }

    private void showBottomDialogPlayList(ArrayList<MediaDataInfo> listData) {
        if (listData != null && !listData.isEmpty()) {
            // The list is stored in the view model first, because the sheet's answer arrives later
            // in onAction(int, Bundle), which reads it from there.
            mViewModel.setListMusicToAddToPlayList(listData);
            PlaylistBottomSheetDialog.newInstance(null).show(getSupportFragmentManager(), "PlaylistSheetDialog");
        }
    }

    private void showDialogDelete(ArrayList<MediaDataInfo> listData) {
        if (listData != null && !listData.isEmpty()) {
            // The songs are held in the view model until the user confirms; warning type 0 matches
            // the check in onClickPositiveButton.
            mViewModel.setListMusicToDelete(listData);
            WarningDialog.newInstance(0,
                    getString(R.string.title_delete_music_warning),
                    getString(R.string.message_delete_music_warning), null)
                    .show(getSupportFragmentManager(), WarningDialog.class.getSimpleName());
        }
    }

    @Override
    public void onDialogAction(int actionId, Bundle extras) {
        // 0: rename song, 1: create playlist and add the pending songs
        if (actionId == 0) {
            if (extras != null) {
                try {
                    String newName = extras.getString("ext_name_input");
                    // The cast and lookup sit inside try, so a missing or wrongly typed extra is
                    // printed and the rename is skipped.
                    MediaDataInfo item = (MediaDataInfo) extras.getSerializable("ext_item");
                    // The name must have content after trimming, so "   " is rejected and " Song "
                    // is saved as "Song".
                    if (item != null && !TextUtils.isEmpty(newName) && !TextUtils.isEmpty(newName.trim())) {
                        mViewModel.renameSong(item, newName.trim());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (actionId == 1) {
            if (extras != null) {
                String newName = extras.getString("ext_name_input");
                // This is the same pending list stored by showBottomDialogPlayList before the
                // create-playlist dialog opened.
                List<MediaDataInfo> listData = mViewModel.getListMusicToAddToPlayList();
                if (!TextUtils.isEmpty(newName) && !TextUtils.isEmpty(newName.trim())) {
                    mViewModel.createPlayListAndAddMusicToPlayList(newName.trim(), listData, new OnCreatePlayListListener() {
                        @Override
                        public void onPlayListNameExisted(String playListName, boolean isExisted) {
                            // Only an already existing name shows the warning; a new playlist
                            // needs no further action here.
                            if (isExisted) {
                                showAlertWarning();
                            }
                        }
                    });
                }
            }
        }
    }

    private void showAlertWarning() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(R.string.attention);
        alertDialogBuilder.setMessage(R.string.message_warning_play_list_name_existed);
        // Not cancelable, so only the OK button closes the warning.
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialogBuilder.create().show();
    }

    @Override
    public void onAction(int actionId, Bundle extras) {
        // Read once for all cases; cases 12 and 13 skip a null or empty list, and case 11 passes
        // it on as it is.
        List<MediaDataInfo> listData = mViewModel.getListMusicToAddToPlayList();
        switch (actionId) {
            // add to the picked playlist
            case 11: {
                if (extras != null) {
                    try {
                        // The picked playlist comes back in the extras; a bad cast is printed and
                        // ignored.
                        PlayListCount playListCount = (PlayListCount) extras.getSerializable("extra_item_pick");
                        if (playListCount != null) {
                            mViewModel.addMusicToPlayList(playListCount, listData);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            // add to favorite
            case 12: {
                if (listData != null && !listData.isEmpty()) {
                    mViewModel.addMusicToFavorite(listData);
                }
                break;
            }
            // create playlist and add
            case 13: {
                if (listData != null && !listData.isEmpty()) {
                    // Action id 1 routes the typed name to the playlist branch of onDialogAction.
                    InputNameDialog dialogInputName =
                            InputNameDialog.newInstance(
                                    1, null, getString(R.string.create_playlist));
                    dialogInputName.show(getSupportFragmentManager(), InputNameDialog.class.getSimpleName());
                }
                break;
            }
        }
    }

    @Override
    public void onDeleteMusicCompleted() {

    }

    @Override
    public void onClickPositiveButton(Bundle extras) {
        if (extras != null) {
            // A missing key gives -1, so only an explicit type 0 from showDialogDelete deletes
            // songs.
            int typeWarning = extras.getInt("ext_type_warning", -1);
            if (typeWarning == 0) {
                List<MediaDataInfo> listMusic = mViewModel.getListMusicToDelete();
                if (listMusic != null && !listMusic.isEmpty()) {
                    // This activity is passed as the delete listener, and its
                    // onDeleteMusicCompleted does nothing, so the list is refreshed by the
                    // MediaStore observer.
                    mViewModel.deleteMusics(listMusic, this);
                }
            }
        }
    }

    @Override
    public void onClickNegativeButton(Bundle extras) {

    }

    @Override
    public void onOpenMusicQueue() {
        // A new sheet is built and shown each time the mini player asks for the music queue.
        MusicQueueBottomSheetDialog musicQueueBottomSheetDialog = new MusicQueueBottomSheetDialog();
        musicQueueBottomSheetDialog.show(getSupportFragmentManager(), MusicQueueBottomSheetDialog.class.getSimpleName());
    }

    @Override
    public void onOpenVideoQueue() {
        // The video queue is handled in the same way, with its own fragment tag.
        VideoQueueBottomSheetDialog videoQueueBottomSheetDialog = new VideoQueueBottomSheetDialog();
        videoQueueBottomSheetDialog.show(getSupportFragmentManager(), VideoQueueBottomSheetDialog.class.getSimpleName());
    }
}
