/*
 * Shows the audio files of one folder as a list and lets the user play, queue, share, delete,
 * rename, inspect or add them to playlists, either one at a time or through a multi-select action
 * mode. The folder comes in as an intent extra and is loaded into ListMusicViewModel, whose
 * LiveData fills the adapter. The adapter also gets now-playing metadata and playback state from
 * MediaBrowserHelper so it can mark the current track. Actions that open a dialog first store
 * their target songs in the view model, and the dialog's callback reads them back, so those two
 * steps must stay in that order. A ContentObserver on external audio media refreshes the list
 * whenever the media store changes.
 */
package com.landarel.heena.ui.activity.listmusic;

import android.Manifest;
import android.content.Intent;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.landarel.heena.R;
import com.landarel.heena.data.model.MediaDataInfo;
import com.landarel.heena.data.model.PlayListCount;
import com.landarel.heena.databinding.ActivityListMusicBinding;
import com.landarel.heena.eventbus.EventBusManager;
import com.landarel.heena.listener.OnCreatePlayListListener;
import com.landarel.heena.listener.OnDeleteMusicListener;
import com.landarel.heena.service.media.MediaBrowserHelper;
import com.landarel.heena.service.media.MediaPlaybackService;
import com.landarel.heena.service.media.MediaSourceManager;
import com.landarel.heena.ui.adapters.BaseViewAdapter;
import com.landarel.heena.ui.adapters.ListMusicAdapter;
import com.landarel.heena.ui.adapters.MusicAdapter;
import com.landarel.heena.ui.base.BaseActivity;
import com.landarel.heena.ui.components.MiniMediaPlayingView;
import com.landarel.heena.ui.dialogs.DetailDialog;
import com.landarel.heena.ui.dialogs.InputNameDialog;
import com.landarel.heena.ui.dialogs.MusicBottomSheetMenuMoreDialog;
import com.landarel.heena.ui.dialogs.MusicQueueBottomSheetDialog;
import com.landarel.heena.ui.dialogs.OnBottomSheetDialogListener;
import com.landarel.heena.ui.dialogs.OnDialogListener;
import com.landarel.heena.ui.dialogs.SortDialog;
import com.landarel.heena.ui.dialogs.WarningDialog;
import com.landarel.heena.ui.dialogs.playlist.PlaylistBottomSheetDialog;
import com.landarel.heena.ui.dialogs.videoqueue.VideoQueueBottomSheetDialog;
import com.landarel.heena.utilities.InjectorUtils;
import com.landarel.heena.utilities.SettingsHelper;
import com.landarel.heena.utilities.ShareUtils;
import com.landarel.heena.utilities.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Dialogs and bottom sheets call back into this activity with integer action codes, and each
 * interface below maps those codes to view-model work on the current folder's songs.
 */
public class ListMusicActivity extends BaseActivity<ActivityListMusicBinding, ListMusicViewModel>
        implements View.OnClickListener, BaseViewAdapter.Presenter<MediaDataInfo>,
        BaseViewAdapter.MenuMoreClickPresenter<MediaDataInfo>, OnBottomSheetDialogListener
        , BaseViewAdapter.LongClickPresenter<MediaDataInfo>, OnDialogListener, WarningDialog.OnWarningClickListener
        , MusicAdapter.OnMusicItemSelectListener, OnDeleteMusicListener, MiniMediaPlayingView.OnOpenMusicQueueListener
        , MiniMediaPlayingView.OnOpenVideoQueueListener, SortDialog.OnSortSelectionListener {
    /**
     * Created in initViews. Every other use checks it for null first.
     */
    public ListMusicAdapter mMusicAdapter;
    /**
     * Created before super.onCreate, so it is already non-null for anything the base onCreate
     * triggers. handleEvents only subscribes to its LiveData when it is set.
     */
    public MediaBrowserHelper mMediaBrowserHelper;
    /**
     * Non-null only while the selection action mode is on screen. startActionMode sets it and
     * onDestroyActionMode clears it.
     */
    public ActionMode mActionMode;
    private ActionMode.Callback mActionModeCallback;
    /**
     * The Handler is built on the thread that constructs the activity, so onChange is delivered on
     * that thread's looper.
     */
    private ContentObserver mFileObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            // Forwards the older one-argument callback so both callback forms do the same refresh.
            onChange(selfChange, null);
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            // The uri is ignored: any change under the observed media URI reloads the whole folder
            // list.
            mViewModel.refresh();
        }
    };


    /**
     * Returns a new callback on each call. onCreate builds one and reuses it for every action
     * mode.
     */
    public ActionMode.Callback getActionModeCallback() {
        return new ActionMode.Callback() {
            // Called when the action mode is created; startActionMode() was called
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                // Inflate a menu resource providing context menu items
                MenuInflater inflater = mode.getMenuInflater();
                if (inflater != null) {
                    inflater.inflate(R.menu.menu_music_selection, menu);
                }
                if (mMusicAdapter != null) {
                    // Keeps the adapter in selection mode for as long as this action mode lives.
                    // onDestroyActionMode switches it back off.
                    mMusicAdapter.setSelectionMode(true);
                }
                return true;
            }

            // Called each time the action mode is shown. Always called after onCreateActionMode, but
            // may be called multiple times if the mode is invalidated.
            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false; // Return false if nothing is done
            }

            // Called when the user selects a contextual menu item
            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                ArrayList<MediaDataInfo> data = null;
                try {
                    // If the adapter's list is not an ArrayList, the cast throws, the exception is
                    // caught, and data stays null, which is treated the same as an empty
                    // selection.
                    data = (ArrayList<MediaDataInfo>) mMusicAdapter.getSelectedItems();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // Each case below checks the list again, so for the listed actions an empty
                // selection only shows this toast and leaves the mode open.
                if (data == null || data.isEmpty()) {
                    Toast.makeText(ListMusicActivity.this, getString(R.string.no_song_selected), Toast.LENGTH_SHORT).show();
                }
                switch (item.getItemId()) {
                    case R.id.action_add_to_playlist:
                        ArrayList<MediaDataInfo> listMusic = data;
                        if (listMusic != null && !listMusic.isEmpty()) {
                            showBottomDialogPlayList(listMusic);
                            if (mActionMode != null) {
                                // Closing the mode runs onDestroyActionMode, which clears the
                                // selection and resets mActionMode to null.
                                mActionMode.finish();
                            }
                        }
                        return true;
                    case R.id.action_add_to_queue:
                        ArrayList<MediaDataInfo> listMusic1 = data;
                        if (listMusic1 != null && !listMusic1.isEmpty()) {
                            mViewModel.addMusicToQueue(listMusic1, mMediaBrowserHelper);
                            if (mActionMode != null) {
                                mActionMode.finish();
                            }
                        }
                        return true;
                    case R.id.action_delete:
                        ArrayList<MediaDataInfo> listMusic2 = data;
                        if (listMusic2 != null && !listMusic2.isEmpty()) {
                            // Nothing is deleted here. showDialogDelete stores the songs, and the
                            // deletion happens only when onClickPositiveButton gets the
                            // confirmation.
                            showDialogDelete(listMusic2);
                            if (mActionMode != null) {
                                mActionMode.finish();
                            }
                        }
                        return true;
                    case R.id.action_play_next:
                        ArrayList<MediaDataInfo> listMusic3 = data;
                        if (listMusic3 != null && !listMusic3.isEmpty()) {
                            // The view model gets the browser helper so it can send the play-next
                            // request to the playback service.
                            mViewModel.playNextMusics(listMusic3, mMediaBrowserHelper);
                            if (mActionMode != null) {
                                mActionMode.finish();
                            }
                        }
                        return true;
                    case R.id.action_properties:
                        ArrayList<MediaDataInfo> listMusic4 = data;
                        if (listMusic4 != null && !listMusic4.isEmpty()) {
                            showDetailDialog(listMusic4);
                            if (mActionMode != null) {
                                mActionMode.finish();
                            }
                        }
                        return true;
                    case R.id.action_share:
                        ArrayList<MediaDataInfo> listMusic5 = data;
                        if (listMusic5 != null && !listMusic5.isEmpty()) {
                            // The share intent uses the generic audio MIME type for every selected
                            // file.
                            ShareUtils.shareFiles(ListMusicActivity.this, listMusic5, "audio/*");
                            if (mActionMode != null) {
                                mActionMode.finish();
                            }
                        }
                        return true;
                    default:
                        // An unknown menu id just closes the mode.
                        if (mActionMode != null) {
                            mActionMode.finish();
                        }
                        return true;
                }
            }

            // Called when the user exits the action mode
            @Override
            public void onDestroyActionMode(ActionMode mode) {
                // Resetting the field to null lets startActionMode open a new mode later.
                mActionMode = null;
                if (mMusicAdapter != null) {
                    mMusicAdapter.clearSelections(false);
                    mMusicAdapter.setSelectionMode(false);
                }
            }
        };
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list_music;
    }

    @Override
    public ListMusicViewModel getViewModel() {
        // The factory injects the repository. Because ViewModelProvider is keyed on this activity,
        // it returns the same view model across configuration changes.
        ListMusicViewModelFactory factory = new ListMusicViewModelFactory(InjectorUtils.provideRepository(this));
        return new ViewModelProvider(this, factory).get(ListMusicViewModel.class);
    }

    @Override
    public void handleEvents() {
        mBinding.miniMediaPlayingView.setOnOpenMusicQueueListener(this);
        mBinding.miniMediaPlayingView.setOnOpenVideoQueueListener(this);
        mBinding.btnBack.setOnClickListener(this);
        mBinding.btnMenuMore.setOnClickListener(this);
        if (mMusicAdapter != null) {
            mMusicAdapter.setPresenter(this);
            mMusicAdapter.setMenuMoreClickPresenter(this);
            mMusicAdapter.setLongClickPresenter(this);
            mMusicAdapter.setOnMusicItemSelectListener(this);
        }
        // When a new folder list arrives, the adapter gets the data and then the current metadata
        // and playback state again, so the playing row is marked at once instead of waiting for
        // the next change from the media browser.
        mViewModel.getMusicsInFolderToDisplay().observe(this, mediaDataInfos -> {
            if (mMusicAdapter != null) {
                mMusicAdapter.setListData(mediaDataInfos);
                MediaMetadataCompat metadata = null;
                PlaybackStateCompat playbackState = null;

                if (mMediaBrowserHelper != null) {
                    // Either value may still be null if the browser has not emitted yet, and the
                    // adapter then receives null.
                    metadata = mMediaBrowserHelper.nowPlaying().getValue();
                    playbackState = mMediaBrowserHelper.getPlaybackState().getValue();
                }

                mMusicAdapter.onMediaMetadaChanged(metadata);
                mMusicAdapter.onPlaybackStateChanged(playbackState);
                updateDetailFolder(mediaDataInfos);
            }
        });
        if (mMediaBrowserHelper != null) {

            // These observers keep the playing-row highlight in step with later track and state
            // changes.
            mMediaBrowserHelper.nowPlaying().observe(this, mediaMetadataCompat -> {
                if (mMusicAdapter != null) {
                    mMusicAdapter.onMediaMetadaChanged(mediaMetadataCompat);
                }
            });
            mMediaBrowserHelper.getPlaybackState().observe(this, playbackStateCompat -> {
                if (mMusicAdapter != null) {
                    mMusicAdapter.onPlaybackStateChanged(playbackStateCompat);
                }
            });
        }
    }

    @Override
    public void initViews() {
        // Must run before handleEvents, which wires the click presenters only if the adapter
        // already exists.
        mMusicAdapter = new ListMusicAdapter(this);
        mBinding.listMusicRecyclerView.setAdapter(mMusicAdapter);
        mBinding.listMusicRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.listMusicRecyclerView.setEmptyView(mBinding.emptyMusicView);
        setSupportActionBar(mBinding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        Glide.with(this)
                .load(R.drawable.ic_default_thumb_list_music_folder)
                .into(mBinding.imgThumb);
    }

    @Override
    public void onAction(int action) {

    }

    /**
     * Codes from the playlist sheet: 11 adds to the chosen playlist, 12 adds to favorites, 13
     * creates a new playlist. All three work on the songs that showBottomDialogPlayList stored.
     */
    @Override
    public void onAction(int action, Bundle data) {
        // This list is null or empty if no songs were stored before the sheet opened.
        List<MediaDataInfo> listMusic = mViewModel.getListMusicToAddToPlayList();
        switch (action) {
            case 11:
                if (data != null) {
                    try {
                        // The chosen playlist comes in under "extra_item_pick". A wrong type
                        // throws a ClassCastException, which the catch absorbs.
                        PlayListCount playListCount = (PlayListCount) data.getSerializable("extra_item_pick");
                        if (playListCount != null) {
                            mViewModel.addMusicToPlayList(playListCount, listMusic);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }
                break;
            case 12:
                if (listMusic != null && !listMusic.isEmpty()) {
                    mViewModel.addListMusicToFavorite(listMusic);
                }
                break;
            case 13:
                if (listMusic != null && !listMusic.isEmpty()) {
                    // Type 3 sends the entered name to case 3 of onDialogAction, which creates the
                    // playlist and adds these stored songs to it.
                    InputNameDialog inputNameDialog = InputNameDialog.newInstance(3, null
                            , getString(R.string.create_playlist));
                    inputNameDialog.show(getSupportFragmentManager(), "InputNameDialog");
                }
                break;
        }
    }

    /**
     * Codes from the per-item bottom sheet: 0 playlist, 1 delete, 2 share, 3 details, 7 rename, 9
     * play next, 10 queue. Most cases wrap the single item in a one-element list so they can reuse
     * the multi-selection paths.
     */
    @Override
    public void onAction(int action, MediaDataInfo item) {
        switch (action) {
            case 0:
                if (item != null) {
                    ArrayList<MediaDataInfo> listMusic = new ArrayList<>();
                    listMusic.add(item);
                    showBottomDialogPlayList(listMusic);
                }
                break;
            case 1:
                if (item != null) {
                    ArrayList<MediaDataInfo> listMusic = new ArrayList<>();
                    listMusic.add(item);
                    showDialogDelete(listMusic);
                }
                break;
            case 2:
                if (item != null) {
                    ArrayList<MediaDataInfo> listMusic = new ArrayList<>();
                    listMusic.add(item);
                    ShareUtils.shareFiles(this, listMusic, "audio/*");
                }
                break;
            case 3:
                if (item != null) {
                    ArrayList<MediaDataInfo> listMusic = new ArrayList<>();
                    listMusic.add(item);
                    showDetailDialog(listMusic);
                }
                break;
            case 7:
                if (item != null) {
                    // A song that is currently playing can not be renamed
                    if (mViewModel.isSongPlaying(item, mMediaBrowserHelper)) {
                        Toast.makeText(this, R.string.message_can_not_edit_song, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Type 0 sends the result to case 0 of onDialogAction, which reads the item
                    // back under "ext_item" and the new name under "ext_name_input".
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("ext_item", item);
                    bundle.putString("ext_old_name", item.getTitle());
                    InputNameDialog inputNameDialog = InputNameDialog.newInstance(0, bundle
                            , getString(R.string.rename));
                    inputNameDialog.show(getSupportFragmentManager(), "InputNameDialog");
                }
                break;
            case 9:
                if (item != null) {
                    ArrayList<MediaDataInfo> listMusic = new ArrayList<>();
                    listMusic.add(item);
                    mViewModel.playNextMusics(listMusic, mMediaBrowserHelper);
                }
                break;
            case 10:
                if (item != null) {
                    ArrayList<MediaDataInfo> listMusic = new ArrayList<>();
                    listMusic.add(item);
                    mViewModel.addMusicToQueue(listMusic, mMediaBrowserHelper);
                }
                break;
        }
    }


    /**
     * The sheet reports only an action code, so the songs must be stored in the view model first
     * for onAction(int, Bundle) to find them.
     */
    public void showBottomDialogPlayList(List<MediaDataInfo> listMusic) {
        if (listMusic != null && !listMusic.isEmpty()) {
            mViewModel.setListMusicToAddToPlayList(listMusic);
            PlaylistBottomSheetDialog sheetDialog = PlaylistBottomSheetDialog.newInstance(null);
            sheetDialog.show(getSupportFragmentManager(), "PlaylistSheetDialog");
        }
    }

    public void showDetailDialog(List<MediaDataInfo> listMusic) {
        if (listMusic != null && !listMusic.isEmpty()) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            DialogFragment dialogFragment = null;
            // With more than one song, the dialog gets a count and a summed size (type 1). With
            // exactly one, it gets the item itself (type 0). For example, three songs of 2, 3 and
            // 5 MB give "3 " plus the songs string and the display string for 10 MB. Null entries
            // are still counted but add no size.
            if (listMusic.size() > 1) {

                String numberOfItem = listMusic.size() + " " + getString(R.string.songs);

                long totalSize = 0;
                for (MediaDataInfo item : listMusic) {
                    if (item != null) {
                        totalSize += item.getSize();
                    }
                }
                String size = Utils.getSizeDisplayString(this, totalSize);
                dialogFragment = DetailDialog.newInstance(1, null, numberOfItem, size);
            } else {
                dialogFragment = DetailDialog.newInstance(0, listMusic.get(0), "", "");
            }

            // Both branches assign the dialog, so it is never null here.
            dialogFragment.show(fragmentManager, "DetailDialog");
        }
    }

    /**
     * Stores the songs first. The confirmation arrives in onClickPositiveButton, which acts only
     * on warning type 0.
     */
    public void showDialogDelete(List<MediaDataInfo> listMusicToDelete) {
        if (listMusicToDelete != null && !listMusicToDelete.isEmpty()) {
            mViewModel.setListMusicToDelete(listMusicToDelete);
            WarningDialog dialog = WarningDialog.newInstance(0
                    , getString(R.string.title_delete_music_warning)
                    , getString(R.string.message_delete_music_warning)
                    , null);
            dialog.show(getSupportFragmentManager(), "WarningDialog");
        }
    }


    /**
     * The folder is read as a Serializable under "ext_current_folder" and passed to the view model
     * even if it is null.
     */
    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            Log.i("TAG", "initData:");

            MediaDataInfo currentFolder = (MediaDataInfo) intent.getSerializableExtra("ext_current_folder");
            mViewModel.loadMusicInFolder(currentFolder);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            finish();
        } else if (v.getId() == R.id.btn_menu_more) {
            showPopupMenu(mBinding.btnMenuMore);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Built before super.onCreate so that it exists during the base class's creation steps.
        mMediaBrowserHelper = new MediaBrowserHelper(this, MediaPlaybackService.class);
        super.onCreate(savedInstanceState);
        mActionModeCallback = getActionModeCallback();
        // Loads only when storage write permission is granted and only on first creation. After a
        // recreation, the retained view model still holds the earlier data.
        if (Utils.isPermissionGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if (savedInstanceState == null) {
                initData();
            }
        }
        mBinding.miniMediaPlayingView.onActivityCreate();
        try {
            // With notifyForDescendants true, a change to any single track URI under external
            // audio also fires the observer. It is unregistered in onDestroy.
            getContentResolver().registerContentObserver(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    true, mFileObserver);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        mBinding.miniMediaPlayingView.onActivityDestroy();
        try {
            // Matches the registration in onCreate. Any failure is caught and logged.
            getContentResolver().unregisterContentObserver(mFileObserver);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onItemClicked(MediaDataInfo item) {
        if (item != null) {
            // Requests that video playback close before audio starts.
            EventBusManager.getInstance().sendMessageRequestCloseVideo();
            // Gives the whole folder list to MediaSourceManager before playing by id, so the
            // source data is in place when the service plays the clicked track.
            MediaSourceManager.getInstance().setListCurrentData(mViewModel.getListMusicInFolder().getValue());
            mViewModel.playFromMediaId(mMediaBrowserHelper, String.valueOf(item.getId()));
        }

    }

    @Override
    public void onItemLongClicked(MediaDataInfo item, int position) {
        // A long press starts selection only when it is not already on. The pressed row becomes
        // the first selected item, and the title shows the count. In selection mode a long press
        // does nothing here.
        if (item != null && mMusicAdapter != null) {
            if (!mMusicAdapter.isSelectionMode()) {
                startActionMode();
                mMusicAdapter.toggleSelection(position);
                updateActionModeTitle();
            }
        }
    }

    private void startActionMode() {
        // Prevents a second mode while one is open, and does nothing before onCreate has built the
        // callback.
        if (mActionMode == null && mActionModeCallback != null) {
            mActionMode = startSupportActionMode(mActionModeCallback);
            // When started from the menu, the title shows 0 selected until a row is picked.
            updateActionModeTitle();
        }
    }

    @Override
    public void onMenuMoreItemClicked(MediaDataInfo item, int position) {
        if (item != null) {
            MusicBottomSheetMenuMoreDialog dialog = MusicBottomSheetMenuMoreDialog.newInstance(item);
            dialog.show(getSupportFragmentManager(), "MusicBottomSheetMenuMoreDialog");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The browser helper and mini player follow the visible lifetime: they start here and stop
        // in onStop.
        mMediaBrowserHelper.onStart();
        mBinding.miniMediaPlayingView.onActivityStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mMediaBrowserHelper.onStop();
        mBinding.miniMediaPlayingView.onActivityStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hardware volume keys adjust the music stream while this screen is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // The folder is null until loadMusicInFolder has run with a folder, and then the title is
        // left unchanged.
        if (mViewModel.getCurrentFolder() != null) {
            setTitle(mViewModel.getCurrentFolder().getBucketDisplayName());
            mBinding.txtPlaylistTitle.setText(mViewModel.getCurrentFolder().getBucketDisplayName());
        }
        mBinding.miniMediaPlayingView.onActivityResume();
    }

    @Override
    public void onClickPositiveButton(Bundle data) {
        if (data != null) {
            // A missing type gives -1, so only an explicit type 0 triggers deletion.
            int type = data.getInt("ext_type_warning", -1);
            if (type == 0) {
                List<MediaDataInfo> listMusicToDelete = mViewModel.getListMusicToDelete();
                if (listMusicToDelete != null && !listMusicToDelete.isEmpty()) {
                    // The activity is passed as the completion listener, but its
                    // onDeleteMusicCompleted does nothing. The list updates through the
                    // ContentObserver refresh instead.
                    mViewModel.deleteMusics(listMusicToDelete, this);
                }
            }
        }
    }

    @Override
    public void onClickNegativeButton(Bundle data) {

    }

    /**
     * Opened from the toolbar's more button. It offers the same select and sort actions as the
     * options menu.
     */
    private void showPopupMenu(View anchorView) {
        PopupMenu popup = new PopupMenu(this, anchorView);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menu_list_music, popup.getMenu());

        popup.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.action_select:
                    startActionMode();
                    return true;
                case R.id.action_sort:
                    showSortDialog();
                    return true;
            }
            // Any other item is reported as handled without doing anything.
            return true;
        });
        popup.show();
    }

    private void showSortDialog() {
        // The saved sort type is preselected. onSortSelected stores the user's new choice.
        int type = SettingsHelper.getSortTypeListMusic();
        SortDialog sortDialog = SortDialog.newInstance(type, null);
        sortDialog.show(getSupportFragmentManager(), "SortDialog");
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // Uses the same menu resource as the popup, so both offer the same items.
        inflater.inflate(R.menu.menu_list_music, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow closes the screen, the same as btnBack.
            case android.R.id.home:
                finish();
                return true;
            case R.id.action_select:
                startActionMode();
                return true;
            case R.id.action_sort:
                showSortDialog();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onMusicItemSelect(MediaDataInfo item, int position) {
        // Every selection toggle recounts the selected rows for the title.
        updateActionModeTitle();
    }

    private void updateActionModeTitle() {
        if (mActionMode != null && mMusicAdapter != null) {
            int selectedCount = mMusicAdapter.getSelectedItemCount();
            // For example, three selected rows give "3 " followed by the selected string.
            mActionMode.setTitle(String.format(Locale.getDefault(), "%d " + getString(R.string.selected), selectedCount));
        }
    }

    @Override
    public void onDeleteMusicCompleted() {

    }

    @Override
    public void onOpenMusicQueue() {
        MusicQueueBottomSheetDialog sheetDialog = new MusicQueueBottomSheetDialog();
        sheetDialog.show(getSupportFragmentManager(), "MusicQueueBottomSheetDialog");
    }

    /**
     * Action 0 is a rename result and action 3 is a new playlist name, both from InputNameDialog.
     */
    @Override
    public void onDialogAction(int action, Bundle data) {
        switch (action) {
            case 0:
                if (data != null) {
                    try {
                        String newName = data.getString("ext_name_input");
                        MediaDataInfo item = (MediaDataInfo) data.getSerializable("ext_item");
                        // Names that are blank after trimming are rejected. A name like "  Road  "
                        // is saved as "Road".
                        if (item != null && !TextUtils.isEmpty(newName) && !TextUtils.isEmpty(newName.trim())) {
                            mViewModel.renameSong(item, newName.trim());
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                break;
            case 3:
                if (data != null) {
                    String newName = data.getString("ext_name_input");
                    List<MediaDataInfo> listMusicToAddToPlayList = mViewModel.getListMusicToAddToPlayList();
                    if (!TextUtils.isEmpty(newName) && !TextUtils.isEmpty(newName.trim())) {
                        // The listener reports whether the name already existed, and only that
                        // case shows the warning.
                        mViewModel.createPlayListAndAddMusicToPlayList(newName.trim(), listMusicToAddToPlayList, new OnCreatePlayListListener() {
                            @Override
                            public void onPlayListNameExisted(String newName1, boolean existed) {
                                if (existed) {
                                    showAlertWarning();
                                }
                            }
                        });
                    }
                }
                break;
        }
    }

    /**
     * The dialog cannot be cancelled by tapping outside. Its only button just closes it.
     */
    private void showAlertWarning() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.attention);
        builder.setMessage(R.string.message_warning_play_list_name_existed);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.ok, (dialog, which) -> {

        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public void onOpenVideoQueue() {
        VideoQueueBottomSheetDialog sheetDialog = new VideoQueueBottomSheetDialog();
        sheetDialog.show(getSupportFragmentManager(), "VideoQueueBottomSheetDialog");
    }

    @Override
    public void onSortSelected(int sortType) {
        // Saves the sort first so it persists, then re-sorts the current list. That LiveData value
        // is null if nothing has loaded yet.
        SettingsHelper.setSortTypeListMusic(sortType);
        mViewModel.sortListMusic(mViewModel.getListMusicInFolder().getValue(), sortType);

    }

    /**
     * Builds the header line from the song count plus the total duration. A null or empty list
     * gives "0 " with the singular string.
     */
    private void updateDetailFolder(List<MediaDataInfo> data) {
        if (data != null && !data.isEmpty()) {
            String title = null;
            // Exactly one song uses the singular string, and more than one uses the plural.
            if (data.size() > 1) {
                title = String.format(Locale.getDefault(), "%d " + getString(R.string.songs), data.size());
            } else {
                title = String.format(Locale.getDefault(), "%d " + getString(R.string.song), data.size());
            }

            long totalDuration = 0;
            for (MediaDataInfo item : data) {
                if (item != null) {
                    totalDuration += item.getDuration();
                }
            }
            String duration = Utils.getTotalDurationDisplayString(this, totalDuration);
            // If the duration text is empty, the header shows only the count. Otherwise it shows
            // count and duration joined by a comma, such as "2 " plus the songs string, then the
            // duration text.
            if (!TextUtils.isEmpty(duration)) {
                title = String.format(Locale.getDefault(), "%s, %s", title, duration);
            }
            mBinding.txtNumberOfSongs.setText(title);
        } else {
            mBinding.txtNumberOfSongs.setText(String.format(Locale.getDefault(), "%d " + getString(R.string.song), 0));
        }
    }
}
