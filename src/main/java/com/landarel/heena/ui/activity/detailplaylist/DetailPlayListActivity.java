/*
 * Shows the songs of one user playlist, or of the favorites list when no playlist arrives in the
 * launch intent, and lets the user play, remove, share, queue or inspect them. onCreate picks the
 * mode by whether a PlayListCount is present, stores it in the ViewModel and starts a load. The
 * ViewModel's LiveData then feeds the observers set up in handleEvents, which push lists into
 * DetailPlayListAdapter and refresh the header title, song count and artwork. Single-song actions
 * arrive as numbered codes through onAction from bottom sheets, while multi-song actions run
 * through a support ActionMode whose selection lives in the adapter. Tapping a song hands the
 * whole shown list to MediaSourceManager and plays it through the MediaBrowserHelper, whose
 * connection follows onStart and onStop.
 */
package com.landarel.heena.ui.activity.detailplaylist;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.landarel.heena.R;
import com.landarel.heena.data.model.MediaDataInfo;
import com.landarel.heena.data.model.PlayListCount;
import com.landarel.heena.databinding.ActivityDetailPlayListBinding;
import com.landarel.heena.eventbus.EventBusManager;
import com.landarel.heena.listener.OnCreatePlayListListener;
import com.landarel.heena.listener.OnRemoveSongFromPlayListListener;
import com.landarel.heena.service.media.MediaBrowserHelper;
import com.landarel.heena.service.media.MediaPlaybackService;
import com.landarel.heena.service.media.MediaSourceManager;
import com.landarel.heena.ui.activity.selectmusic.SelectMusicActivity;
import com.landarel.heena.ui.adapters.BaseViewAdapter;
import com.landarel.heena.ui.adapters.DetailPlayListAdapter;
import com.landarel.heena.ui.adapters.MusicAdapter;
import com.landarel.heena.ui.base.BaseActivity;
import com.landarel.heena.ui.components.MiniMediaPlayingView;
import com.landarel.heena.ui.dialogs.DetailDialog;
import com.landarel.heena.ui.dialogs.InputNameDialog;
import com.landarel.heena.ui.dialogs.MusicQueueBottomSheetDialog;
import com.landarel.heena.ui.dialogs.OnBottomSheetDialogListener;
import com.landarel.heena.ui.dialogs.OnDialogListener;
import com.landarel.heena.ui.dialogs.PlaylistMusicBottomSheetMenuDialog;
import com.landarel.heena.ui.dialogs.playlist.PlaylistBottomSheetDialog;
import com.landarel.heena.ui.dialogs.videoqueue.VideoQueueBottomSheetDialog;
import com.landarel.heena.utilities.InjectorUtils;
import com.landarel.heena.utilities.ShareUtils;
import com.landarel.heena.utilities.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Implements several listener interfaces so dialogs, the adapter and the mini player call back
 * into this activity directly; each override below is one of those entry points.
 */
public class DetailPlayListActivity extends BaseActivity<ActivityDetailPlayListBinding, DetailPlayListViewModel>
        implements View.OnClickListener, MusicAdapter.OnMusicItemSelectListener,
        OnBottomSheetDialogListener,
        OnDialogListener,
        MiniMediaPlayingView.OnOpenVideoQueueListener,
        MiniMediaPlayingView.OnOpenMusicQueueListener,
        BaseViewAdapter.MenuMoreClickPresenter<MediaDataInfo> {
    /**
     * Intent extra key for a Serializable PlayListCount; when the extra is missing or holds
     * another type, the screen runs in favorites mode.
     */
    public static final String EXT_PLAY_LIST_ITEM = "ext_play_list_item";

    public DetailPlayListAdapter mDetailPlayListAdapter;
    private LinearLayoutManager mPlayListLayoutManager;
    /**
     * Built in onCreate before super.onCreate and handed to the ViewModel; it is connected in
     * onStart and disconnected in onStop.
     */
    public MediaBrowserHelper mMediaBrowserHelper;

    /**
     * Playlist being shown, or null for favorites; the songs observer writes the loaded size back
     * into it with setCount, so this object also carries the count shown in the header.
     */
    public PlayListCount mPlayListCount;

    @Override
    public void onStart() {
        super.onStart();
        if (mMediaBrowserHelper != null) {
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
    public int getLayoutId() {
        return R.layout.activity_detail_play_list;
    }

    @Override
    public DetailPlayListViewModel getViewModel() {
        // The factory is built on every call, but ViewModelProviders only uses it when no
        // ViewModel exists yet for this activity, so a recreated activity gets the same instance
        // and its LiveData.
        DetailPlayListViewModelFactory factory = new DetailPlayListViewModelFactory(InjectorUtils.provideRepository(this));
        return ViewModelProviders.of(this, factory).get(DetailPlayListViewModel.class);
    }

    @Override
    public void handleEvents() {
        mBinding.btnBack.setOnClickListener(this);
        mBinding.btnSelectAll.setOnClickListener(this);
        mBinding.btnMenuMore.setOnClickListener(this);

        mBinding.miniMediaPlayingView.setOnOpenVideoQueueListener(this);
        mBinding.miniMediaPlayingView.setOnOpenMusicQueueListener(this);

        // The null check lets this run even if the adapter was not created; in that case no click,
        // long-click or row menu listeners are attached.
        if (mDetailPlayListAdapter != null) {
            mDetailPlayListAdapter.setPresenter(new BaseViewAdapter.Presenter<MediaDataInfo>() {
                @Override
                public void onItemClicked(MediaDataInfo item) {
                    if (item != null) {
                        // Asks any open video to close before audio starts, then sets the current
                        // list from the source that matches the mode so playback steps through
                        // this screen's songs; the id is passed as its decimal string, e.g. id 42
                        // becomes "42".
                        EventBusManager.getInstance().sendMessageRequestCloseVideo();

                        if (mPlayListCount != null) {
                            MediaSourceManager.getInstance().setListCurrentData(mViewModel.getSongsInPlayList().getValue());
                        } else {
                            MediaSourceManager.getInstance().setListCurrentData(mViewModel.getSongsInFavorite().getValue());
                        }
                        mViewModel.playFromMediaId(mMediaBrowserHelper, String.valueOf(item.getId()));
                    }
                }
            });

            mDetailPlayListAdapter.setLongClickPresenter(new BaseViewAdapter.LongClickPresenter<MediaDataInfo>() {
                @Override
                public void onItemLongClicked(MediaDataInfo item, int position) {
                    if (mDetailPlayListAdapter != null) {
                        // Long-press only enters selection; while selection mode is on, further
                        // long-presses are ignored. The pressed row is toggled after
                        // startActionMode, so the title update that follows counts it and shows 1.
                        if (!mDetailPlayListAdapter.isSelectionMode()) {
                            startActionMode();
                            mDetailPlayListAdapter.toggleSelection(position);
                            updateActionModeTitle();
                        }
                    }
                }
            });

            mDetailPlayListAdapter.setOnMusicItemSelectListener(this);
            mDetailPlayListAdapter.setMenuMoreClickPresenter(this);
        }

        // Replaces the adapter data and then reselects the playing item so its highlight survives
        // the new list; a null list counts as zero songs.
        mViewModel.getSongsInPlayList().observe(this, new Observer<List<MediaDataInfo>>() {
            @Override
            public void onChanged(List<MediaDataInfo> items) {
                if (mDetailPlayListAdapter != null) {
                    mDetailPlayListAdapter.setListData(items);
                    mDetailPlayListAdapter.selectItem(mViewModel.getMediaMetaData().getValue());
                }
                if (mPlayListCount != null) {
                    // Mutates the shared PlayListCount so the header follows additions and
                    // removals, e.g. removing 2 of 5 songs reloads 3 and the header shows 3.
                    mPlayListCount.setCount(items == null ? 0 : items.size());
                    updateInforPlayList(mPlayListCount);
                }
            }
        });

        mViewModel.getSongsInFavorite().observe(this, new Observer<List<MediaDataInfo>>() {
            @Override
            public void onChanged(List<MediaDataInfo> items) {
                // Both song LiveData are observed in every mode; this check keeps favorites
                // updates from replacing the list while a playlist is shown, and
                // updateInforFavorite applies the same check to the header.
                if (mDetailPlayListAdapter != null && mViewModel.getPlayListCount() == null) {
                    mDetailPlayListAdapter.setListData(items);
                    mDetailPlayListAdapter.selectItem(mViewModel.getMediaMetaData().getValue());
                }
                updateInforFavorite(items);
            }
        });

        mViewModel.getMediaBtnRes().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer resId) {
                if (resId != null) {
                    resId.intValue();
                }
            }
        });

        mViewModel.getMediaMetaData().observe(this, new Observer<MediaDataInfo>() {
            @Override
            public void onChanged(MediaDataInfo item) {
                // A null item leaves the previous highlight in place.
                if (item != null && mDetailPlayListAdapter != null) {
                    mDetailPlayListAdapter.selectItem(item);
                }
            }
        });

        mViewModel.getPlaybackState().observe(this, new Observer<PlaybackStateCompat>() {
            @Override
            public void onChanged(PlaybackStateCompat playbackStateCompat) {
                if (playbackStateCompat != null && mDetailPlayListAdapter != null) {
                    mDetailPlayListAdapter.onPlaybackStateChanged(playbackStateCompat);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        mBinding.miniMediaPlayingView.onActivityResume();
    }

    @Override
    public void onDestroy() {
        // The mini player is notified before the base class teardown, mirroring onActivityCreate
        // in onCreate.
        mBinding.miniMediaPlayingView.onActivityDestroy();

        super.onDestroy();
    }

    @Override
    public void initViews() {
        mDetailPlayListAdapter = new DetailPlayListAdapter(this);
        mBinding.rvPlayList.setAdapter(mDetailPlayListAdapter);

        mPlayListLayoutManager = new LinearLayoutManager(this);
        mBinding.rvPlayList.setLayoutManager(mPlayListLayoutManager);

        mBinding.rvPlayList.setEmptyView(mBinding.emptyMusicView);
    }

    @Override
    public void onAction(int idAction) {

    }

    /**
     * Per-song codes read the song from the "ext_item" extra and wrap it in a one-item list so
     * they reuse the multi-song helpers; a missing song makes them do nothing. Codes 11, 12 and 13
     * instead use the list stored by showBottomDialogPlayList. Codes are 0 add to playlist, 2
     * share, 3 details, 19 remove, 9 play next, 10 queue, 11 add to picked playlist, 13 create
     * playlist and 12 add to favorites; any other code has no effect.
     */
    @Override
    public void onAction(int idActionOption, Bundle args) {
        List<MediaDataInfo> listMusics = mViewModel.getListMusicToAddToPlayList();
        MediaDataInfo mediaDataInfo = null;
        if (args != null) {
            mediaDataInfo = (MediaDataInfo) args.getSerializable("ext_item");
        }
        switch (idActionOption) {
            case 0:
                if (mediaDataInfo != null) {
                    ArrayList<MediaDataInfo> list = new ArrayList<>();
                    list.add(mediaDataInfo);
                    showBottomDialogPlayList(list);
                }
                break;
            case 2:
                if (mediaDataInfo != null) {
                    ArrayList<MediaDataInfo> list = new ArrayList<>();
                    list.add(mediaDataInfo);
                    shareAudio(list);
                }
                break;
            case 3:
                if (mediaDataInfo != null) {
                    ArrayList<MediaDataInfo> list = new ArrayList<>();
                    list.add(mediaDataInfo);
                    showDetailDialog(list);
                }
                break;
            case 19:
                if (mediaDataInfo != null) {
                    ArrayList<MediaDataInfo> list = new ArrayList<>();
                    list.add(mediaDataInfo);
                    // Removal targets the playlist or favorites by mode, and the list is reloaded
                    // only in the completion callback so the observer receives the post-removal
                    // data.
                    if (mPlayListCount != null) {
                        mViewModel.removeSongsInPlayList(mPlayListCount, list, new OnRemoveSongFromPlayListListener() {
                            @Override
                            public void onRemoveFinished() {
                                mViewModel.loadSongsInPlayList(mPlayListCount);
                            }
                        });
                    } else {
                        mViewModel.removeSongsInFavorite(list, new OnRemoveSongFromPlayListListener() {
                            @Override
                            public void onRemoveFinished() {
                                mViewModel.loadSongsInFavorite();
                            }
                        });
                    }
                }
                break;
            case 9:
                if (mediaDataInfo != null) {
                    ArrayList<MediaDataInfo> infos = new ArrayList<>();
                    infos.add(mediaDataInfo);
                    mViewModel.playNextMusics(infos, mMediaBrowserHelper);
                }
                break;
            case 10:
                if (mediaDataInfo != null) {
                    ArrayList<MediaDataInfo> infos = new ArrayList<>();
                    infos.add(mediaDataInfo);
                    mViewModel.addMusicToQueue(infos, mMediaBrowserHelper);
                }
                break;
            case 11:
                if (args != null) {
                    try {
                        // The picked playlist comes back as a Serializable; a value of another
                        // type throws ClassCastException, which is caught and printed, so the
                        // action is dropped.
                        PlayListCount playListCount = (PlayListCount) args.getSerializable("extra_item_pick");
                        if (playListCount != null) {
                            mViewModel.addMusicToPlayList(playListCount, listMusics);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 13:
                // The name dialog is opened with action 1, and its answer returns through
                // onDialogAction, which creates the playlist and adds the stored songs; nothing
                // opens when no songs are stored.
                if (listMusics != null && !listMusics.isEmpty()) {
                    InputNameDialog.newInstance(1, null, getString(R.string.create_playlist))
                            .show(getSupportFragmentManager(), "InputNameDialog");
                }
                break;
            case 12:
                if (listMusics != null && !listMusics.isEmpty()) {
                    mViewModel.addMusicToFavorite(listMusics);
                }
                break;
        }
    }

    @Override
    public void onAction(int idAction, MediaDataInfo item) {
        // Defers to the interface's default behavior for the item-based overload.
        OnBottomSheetDialogListener.super.onAction(idAction, item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 13 is the song picker started from the popup menu; the list is reloaded whatever
        // the result code, so a cancelled pick just refetches the same songs.
        switch (requestCode) {
            case 13:
                if (mViewModel.getPlayListCount() != null) {
                    mViewModel.loadSongsInPlayList(mViewModel.getPlayListCount());
                } else {
                    mViewModel.loadSongsInFavorite();
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_menu_more:
                showPopupMenu(mBinding.btnMenuMore);
                break;
            case R.id.btn_select_all:
                // Flips the checkbox first and then applies its new state to every row, so one
                // button both selects and clears all, e.g. tapping with 2 of 5 selected selects
                // all 5.
                mBinding.checkboxSelectAll.setChecked(!mBinding.checkboxSelectAll.isChecked());
                if (mDetailPlayListAdapter != null) {
                    mDetailPlayListAdapter.selectAll(mBinding.checkboxSelectAll.isChecked());
                    updateActionModeTitle();
                }
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The helper is built before super.onCreate so it already exists during base class setup;
        // mViewModel is only read after super.onCreate returns.
        mMediaBrowserHelper = new MediaBrowserHelper(this, MediaPlaybackService.class);
        super.onCreate(savedInstanceState);
        mViewModel.setMediaBrowserHelper(mMediaBrowserHelper);
        // On recreation the playlist comes back from the ViewModel, which outlives configuration
        // changes, and no reload is issued because its LiveData still holds the last list. If the
        // ViewModel holds no playlist, as after process death or in favorites mode, the intent is
        // read and the list is loaded again.
        if (savedInstanceState != null && mViewModel.getPlayListCount() != null) {
            mPlayListCount = mViewModel.getPlayListCount();
        } else if (getIntent() != null) {
            Serializable serializable = getIntent().getSerializableExtra(EXT_PLAY_LIST_ITEM);
            // instanceof rejects both a missing extra and a value of another type, which leaves
            // mPlayListCount null and selects favorites mode.
            if (serializable instanceof PlayListCount) {
                mPlayListCount = (PlayListCount) serializable;
                mViewModel.setPlayListCount(mPlayListCount);
            }

            if (mPlayListCount != null) {
                mViewModel.loadSongsInPlayList(mPlayListCount);
            } else {
                mViewModel.loadSongsInFavorite();
            }
        }

        // Draws the header at once from the passed-in playlist and its stored count, before the
        // load finishes; the songs observer later overwrites the count.
        if (mPlayListCount != null) {
            updateInforPlayList(mPlayListCount);
        }

        // The callback is assigned last, so startActionMode does nothing until onCreate has run
        // this far.
        mActionModeCallback = getActionModeCallback();

        mBinding.miniMediaPlayingView.onActivityCreate();
    }

    private void updateInforPlayList(PlayListCount playListCount) {
        if (playListCount != null) {
            mBinding.txtPlaylistTitle.setText(playListCount.getPlayListTitle());
            int count = playListCount.getCount();
            // The noun follows count > 1, so 3 gives "3" with the songs string, while 1 and 0 both
            // use the singular song string.
            mBinding.txtNumberOfSongs.setText(count > 1 ? String.format(Locale.ENGLISH, "%d %s", count, getString(R.string.songs)) : String.format(Locale.ENGLISH, "%d %s", count, getString(R.string.song)));

            // The listener swaps visibility between the loaded thumbnail and the default image;
            // returning false in both callbacks lets Glide still apply the result or error to
            // imgThumb.
            RequestBuilder<Drawable> builder = Glide.with(this).load(playListCount.getArtPath());
            builder.listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    mBinding.imgThumb.setVisibility(View.INVISIBLE);
                    mBinding.imgThumbDefault.setVisibility(View.VISIBLE);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    mBinding.imgThumb.setVisibility(View.VISIBLE);
                    mBinding.imgThumbDefault.setVisibility(View.INVISIBLE);
                    return false;
                }
            });
            builder.into(mBinding.imgThumb);
        }
    }

    private void updateInforFavorite(List<MediaDataInfo> listData) {
        // Skipped while a playlist is set, so favorites updates never overwrite the playlist
        // header; a null list shows zero.
        if (mViewModel.getPlayListCount() == null) {
            int count = listData == null ? 0 : listData.size();
            mBinding.txtPlaylistTitle.setText(getString(R.string.my_favorites));
            mBinding.txtNumberOfSongs.setText(count > 1 ? String.format(Locale.ENGLISH, "%d %s", count, getString(R.string.songs)) : String.format(Locale.ENGLISH, "%d %s", count, getString(R.string.song)));
        }
    }

    private void showPopupMenu(View mBtnMenuMore) {
        PopupMenu popupMenu = new PopupMenu(this, mBtnMenuMore);
        MenuInflater inflater = popupMenu.getMenuInflater();
        inflater.inflate(R.menu.popup_menu_detail_playlist, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                if (menuItem.getItemId() == R.id.action_select) {
                    // Select starts the action mode only when the adapter has at least one row.
                    if (mDetailPlayListAdapter != null && mDetailPlayListAdapter.getItemCount() > 0) {
                        startActionMode();
                    }
                } else {
                    if (menuItem.getItemId() == R.id.action_add_song_to_playlist) {
                        Intent intent = new Intent(DetailPlayListActivity.this, SelectMusicActivity.class);
                        // Extras tell SelectMusicActivity the target: 1 for favorites alone, or 0
                        // together with the PlayListCount itself; request 13 is matched in
                        // onActivityResult to reload.
                        intent.putExtra("ext_action", 1);

                        if (mViewModel.getPlayListCount() == null) {
                            intent.putExtra("ext_which_playlist_to_add_song", 1);
                        } else {
                            intent.putExtra("ext_which_playlist_to_add_song", 0);
                            intent.putExtra("ext_playlist_to_add_song", mViewModel.getPlayListCount());
                        }

                        startActivityForResult(intent, 13);
                    }
                }
                // Returns true for every item, marking the click handled even for ids not matched
                // here.
                return true;
            }
        });
        popupMenu.show();
    }

    /**
     * Non-null only while an action mode is showing; onDestroyActionMode resets it, which is what
     * lets startActionMode open a new one.
     */
    public ActionMode mActionMode;
    private ActionMode.Callback mActionModeCallback;

    private ActionMode.Callback getActionModeCallback() {
        return new ActionMode.Callback() {

            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                // Inflate a menu resource providing context menu items
                MenuInflater inflater = mode.getMenuInflater();
                if (inflater != null) {
                    inflater.inflate(R.menu.popup_menu_detail_playlist_selection, menu);
                }

                if (mDetailPlayListAdapter != null) {
                    // Selection mode on the adapter and the visible select-all button last as long
                    // as the action mode; onDestroyActionMode undoes both.
                    mDetailPlayListAdapter.setSelectionMode(true);
                }
                mBinding.btnSelectAll.setVisibility(View.VISIBLE);
                return true;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                // Returning false tells the framework the menu needs no update.
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                ArrayList<MediaDataInfo> listMediaDataInfos = null;
                try {
                    // If getSelectedItems returns a List that is not an ArrayList, the cast fails
                    // and is caught, and the click behaves like an empty selection with the toast.
                    listMediaDataInfos = (ArrayList<MediaDataInfo>) mDetailPlayListAdapter.getSelectedItems();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // After the toast for an empty selection, every case below except default skips
                // its work, so the mode stays open for the user to pick songs.
                if (listMediaDataInfos == null || listMediaDataInfos.isEmpty()) {
                    Toast.makeText(DetailPlayListActivity.this, getString(R.string.no_song_selected), Toast.LENGTH_SHORT).show();
                }

                switch (item.getItemId()) {
                    case R.id.action_add_to_queue:
                        if (listMediaDataInfos != null && !listMediaDataInfos.isEmpty()) {
                            mViewModel.addMusicToQueue(listMediaDataInfos, mMediaBrowserHelper);
                            if (mActionMode != null) {
                                mActionMode.finish();
                            }
                        }
                        break;
                    case R.id.action_add_to_playlist:
                        if (listMediaDataInfos != null && !listMediaDataInfos.isEmpty()) {
                            showBottomDialogPlayList(listMediaDataInfos);
                            if (mActionMode != null) {
                                mActionMode.finish();
                            }
                        }
                        break;
                    case R.id.action_share:
                        if (listMediaDataInfos != null && !listMediaDataInfos.isEmpty()) {
                            shareAudio(listMediaDataInfos);
                            if (mActionMode != null) {
                                mActionMode.finish();
                            }
                        }
                        break;
                    case R.id.action_remove:
                        if (listMediaDataInfos != null && !listMediaDataInfos.isEmpty()) {
                            if (mPlayListCount != null) {
                                mViewModel.removeSongsInPlayList(mPlayListCount, listMediaDataInfos, new OnRemoveSongFromPlayListListener() {
                                    @Override
                                    public void onRemoveFinished() {
                                        mViewModel.loadSongsInPlayList(mPlayListCount);
                                    }
                                });
                            } else {
                                mViewModel.removeSongsInFavorite(listMediaDataInfos, new OnRemoveSongFromPlayListListener() {
                                    @Override
                                    public void onRemoveFinished() {
                                        mViewModel.loadSongsInFavorite();
                                    }
                                });
                            }

                            // The mode is finished right after the removal is requested; the list
                            // refreshes later, when the removal callback reloads it.
                            if (mActionMode != null) {
                                mActionMode.finish();
                            }
                        }
                        break;
                    case R.id.action_properties:
                        if (listMediaDataInfos != null && !listMediaDataInfos.isEmpty()) {
                            // Unlike the other actions, properties leaves the action mode open, so
                            // the selection survives the dialog.
                            showDetailDialog(listMediaDataInfos);
                        }
                        break;
                    default:
                        // Unmatched ids close the mode.
                        if (mActionMode != null) {
                            mActionMode.finish();
                        }
                        break;
                }
                return true;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
                // Resetting here covers every way the mode ends, including back and the finish
                // calls above; the adapter's selection is cleared before selection mode is turned
                // off.
                mActionMode = null;

                mBinding.checkboxSelectAll.setChecked(false);
                mBinding.btnSelectAll.setVisibility(View.INVISIBLE);
                if (mDetailPlayListAdapter != null) {
                    mDetailPlayListAdapter.clearSelections(false);
                    mDetailPlayListAdapter.setSelectionMode(false);
                }
            }
        };
    }

    public void startActionMode() {
        // Guarded so a repeated long-press or menu tap never starts a second mode, and so nothing
        // starts before onCreate assigns the callback.
        if (mActionMode == null && mActionModeCallback != null) {
            mActionMode = startSupportActionMode(mActionModeCallback);
            updateActionModeTitle();
        }
    }

    public void updateActionModeTitle() {
        if (mActionMode != null) {
            int selectedItemCount = 0;
            if (mDetailPlayListAdapter != null) {
                selectedItemCount = mDetailPlayListAdapter.getSelectedItemCount();
            }
            // Title is the selected count followed by the selected string, e.g. 3 rows give "3 "
            // and that text; with no adapter the count stays 0.
            mActionMode.setTitle(String.format(Locale.getDefault(), "%d " + getString(R.string.selected), selectedItemCount));
        }
    }

    @Override
    public void onMusicItemSelect(MediaDataInfo item, int position) {
        updateActionModeTitle();
        // The select-all checkbox mirrors whether every row is selected, e.g. 5 of 5 checks it and
        // 4 of 5 clears it; an empty list gives 0 of 0, which checks it.
        mBinding.checkboxSelectAll.setChecked(mDetailPlayListAdapter.getSelectedItemCount() == mDetailPlayListAdapter.getItemCount());
    }

    public void showBottomDialogPlayList(List<MediaDataInfo> list) {
        if (list != null) {
            if (!list.isEmpty()) {
                // Stores the songs in the ViewModel before showing the sheet, because onAction
                // codes 11, 12 and 13 read this stored list; null or empty lists open nothing.
                mViewModel.setListMusicToAddToPlayList(list);
                PlaylistBottomSheetDialog bs = PlaylistBottomSheetDialog.newInstance(null);
                bs.show(getSupportFragmentManager(), "PlaylistSheetDialog");
            }
        }
    }

    public void shareAudio(List<MediaDataInfo> list) {
        if (list != null && !list.isEmpty()) {
            // Null or empty lists are ignored rather than starting an empty share.
            ShareUtils.shareFiles(this, list, "audio/*");
        }
    }

    @Override
    public void onDialogAction(int actionId, Bundle args) {
        // Action 1 matches the name dialog opened by onAction code 13. The name is trimmed and
        // rejected when empty or only whitespace, e.g. "  Road  " becomes "Road" while "   " does
        // nothing; a name the ViewModel reports as existing brings up the warning.
        if (actionId == 1) {
            if (args != null) {
                String name = args.getString("ext_name_input");
                List<MediaDataInfo> listMusics = mViewModel.getListMusicToAddToPlayList();
                if (!(TextUtils.isEmpty(name) || TextUtils.isEmpty(name.trim()))) {
                    mViewModel.createPlayListAndAddMusicToPlayList(name.trim(), listMusics, new OnCreatePlayListListener() {
                        @Override
                        public void onPlayListNameExisted(String message, boolean isExisted) {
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
        // Non-cancelable warning whose OK button only dismisses it.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.attention)
                .setMessage(R.string.message_warning_play_list_name_existed)
                .setCancelable(false)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).create();
        dialog.show();
    }

    public void showDetailDialog(List<MediaDataInfo> list) {
        if (list != null && !list.isEmpty()) {
            FragmentManager fm = getSupportFragmentManager();
            DialogFragment dialogFragment;
            // Several songs show a summary: the title is the count with the songs string, and the
            // size sums the non-null entries, e.g. 1000 and 2500 bytes total 3500 before Utils
            // formats it. One song opens mode 0 with the item itself and empty name and size
            // strings.
            if (list.size() > 1) {
                String name = list.size() + " " + getString(R.string.songs);
                long size = 0;
                for (MediaDataInfo mediaDataInfo : list) {
                    if (mediaDataInfo != null) {
                        size += mediaDataInfo.getSize();
                    }
                }
                String sizeStr = Utils.getSizeDisplayString(this, size);
                dialogFragment = DetailDialog.newInstance(1, null, name, sizeStr);
            } else {
                dialogFragment = DetailDialog.newInstance(0, list.get(0), "", "");
            }
            dialogFragment.show(fm, "DetailDialog");
        }
    }

    @Override
    public void onOpenVideoQueue() {
        // A new sheet is created each time the mini player asks for the queue.
        VideoQueueBottomSheetDialog bottomSheetDialog = new VideoQueueBottomSheetDialog();
        bottomSheetDialog.show(getSupportFragmentManager(), "VideoQueueBottomSheetDialog");
    }

    @Override
    public void onOpenMusicQueue() {
        MusicQueueBottomSheetDialog bottomSheetDialog = new MusicQueueBottomSheetDialog();
        bottomSheetDialog.show(getSupportFragmentManager(), "MusicQueueBottomSheetDialog");
    }

    @Override
    public void onMenuMoreItemClicked(MediaDataInfo item, int position) {
        if (item != null) {
            // Opens the per-song sheet for this row; a null item opens nothing.
            PlaylistMusicBottomSheetMenuDialog bottomSheetMenuDialog = PlaylistMusicBottomSheetMenuDialog.newInstance(item);
            bottomSheetMenuDialog.show(getSupportFragmentManager(), "PlaylistMusicBottomSheetMenuDialog");
        }
    }

    /** Body of the media-button observer in handleEvents, called by DetailPlayListEventObserver. */
    static void onMediaButtonResChanged(Integer resId) {
        if (resId != null) {
            resId.intValue();
        }
    }
}
