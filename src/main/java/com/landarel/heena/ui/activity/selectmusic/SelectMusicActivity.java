/*
 * Lets the user pick songs from the device list, optionally filtered by a search box, and then
 * creates a playlist, adds to an existing playlist or adds to favorites, depending on intent
 * extras. The ViewModel exposes one displayed list, fed by either the full list or the search
 * result. Its observer hands that list to SelectSongAdapter, which holds the selection and reports
 * changes back through onSelectedSongChanged and onMenuMoreItemClicked. Each change refreshes the
 * "N selected" title and the select-all checkbox. handleEvents dereferences mAdapter, so it relies
 * on initViews having run before it.
 */
package com.landarel.heena.ui.activity.selectmusic;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.landarel.heena.R;
import com.landarel.heena.data.model.MediaDataInfo;
import com.landarel.heena.data.model.PlayListCount;
import com.landarel.heena.databinding.ActivitySelectMusicBinding;
import com.landarel.heena.ui.adapters.BaseViewAdapter;
import com.landarel.heena.ui.adapters.SelectSongAdapter;
import com.landarel.heena.ui.base.BaseActivity;
import com.landarel.heena.utilities.InjectorUtils;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;

public class SelectMusicActivity extends BaseActivity<ActivitySelectMusicBinding, SelectMusicViewModel>
        implements View.OnClickListener, TextWatcher, BaseViewAdapter.MenuMoreClickPresenter<MediaDataInfo>,
        SelectSongAdapter.OnSelectedSongChangeListener {

    /**
     * Intent extra keys read in onOptionsItemSelected; the action code itself is read under the
     * literal key "ext_action".
     */
    public static final String EXT_PLAYLIST_NAME = "ext_playlist_name";
    public static final String EXT_WHICH_PLAYLIST_TO_ADD_SONG = "ext_which_playlist_to_add_song";
    public static final String EXT_PLAYLIST_TO_ADD_SONG = "ext_playlist_to_add_song";

    private SelectSongAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_music;
    }

    @Override
    public void initViews() {
        setSupportActionBar(mBinding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
            actionBar.setDisplayHomeAsUpEnabled(true);
        mAdapter = new SelectSongAdapter(this);
        mBinding.rvResult.setAdapter(mAdapter);
        mBinding.rvResult.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void handleEvents() {
        mAdapter.setClickPresenter(this);
        mAdapter.setOnSelectedSongChangeListener(this);
        mBinding.btnSelectAll.setOnClickListener(this);
        mBinding.searchBox.addTextChangedListener(this);

        // Each new list is given to the adapter together with the current select-all checkbox
        // state; the title and checkbox are then recomputed from the adapter's actual selection.
        mViewModel.getListSongsDisplay().observe(this, new Observer<List<MediaDataInfo>>() {
            @Override
            public void onChanged(List<MediaDataInfo> musicList) {
                SelectSongAdapter adapter = mAdapter;
                if (adapter != null) {
                    adapter.setListData(musicList, mBinding.checkboxSelectAll.isChecked());
                    updateToolbarTitle();
                    onSelectedSongChanged(mAdapter.getSelectedSong());
                }
            }
        });
    }

    /**
     * Takes the count from the adapter, or 0 before it exists; for example, 3 selected items give
     * "3 " followed by the R.string.selected text.
     */
    private void updateToolbarTitle() {
        int selectedCount = 0;
        SelectSongAdapter adapter = mAdapter;
        if (adapter != null)
            selectedCount = adapter.getSelectedItemCount();
        setTitle(String.format(Locale.getDefault(), "%d " + getString(R.string.selected), selectedCount));
    }

    @Override
    public SelectMusicViewModel getViewModel() {
        return ViewModelProviders.of(this,
                new SelectMusicViewModelFactory(InjectorUtils.provideRepository(this)))
                .get(SelectMusicViewModel.class);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Non-empty text hides the select-all button and starts a search. Empty text shows the button
     * again and has the ViewModel repost the full song list, because searchSongs treats "" as a
     * reset.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        String searchName = charSequence != null ? charSequence.toString() : "";
        if (!TextUtils.isEmpty(searchName)) {
            mBinding.btnSelectAll.setVisibility(View.GONE);
            mViewModel.searchSongs(searchName);
        } else {
            mBinding.btnSelectAll.setVisibility(View.VISIBLE);
            mViewModel.searchSongs("");
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_select_all: {
                // Toggles the checkbox first, then applies its new state to the adapter items and
                // refreshes the title.
                mBinding.checkboxSelectAll.setChecked(!mBinding.checkboxSelectAll.isChecked());
                if (mAdapter != null) {
                    mAdapter.selectAll(mBinding.checkboxSelectAll.isChecked());
                    updateToolbarTitle();
                }
            }
            break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a fresh start, songs are loaded from the device only when the repository list has no
        // value or is empty. The search box is then cleared, which also fires onTextChanged with
        // "" and so reposts the full list.
        if (savedInstanceState == null) {
            if (mViewModel.getListSongs().getValue() == null || mViewModel.getListSongs().getValue().isEmpty())
                mViewModel.loadSongs();

            mBinding.searchBox.setText("");
            updateToolbarTitle();
        }
    }

    @Override
    public void onMenuMoreItemClicked(MediaDataInfo menuItem, int unusedId) {
        updateToolbarTitle();
        mBinding.checkboxSelectAll.setChecked(mAdapter.getSelectedItemCount() == mAdapter.getItemCount());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_select_song, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.action_finish: {
                Intent intent = getIntent();
                if (intent != null) {
                    // Missing extras default to -1, which matches no branch, so the screen just
                    // closes. Action 0 creates a playlist named by EXT_PLAYLIST_NAME. Action 1
                    // with target 0 adds the songs to the PlayListCount passed as a Serializable
                    // extra, skipping it if the extra is absent or of another type. Target 1 adds
                    // to favorites only if something is selected.
                    int actionId = intent.getIntExtra("ext_action", -1);
                    List<MediaDataInfo> selectedSong = mAdapter.getSelectedSong();
                    String playListName = intent.getStringExtra(EXT_PLAYLIST_NAME);
                    if (actionId == 0)
                        mViewModel.createPlaylist(playListName, selectedSong);
                    else if (actionId == 1) {
                        int whichPlayList = intent.getIntExtra(EXT_WHICH_PLAYLIST_TO_ADD_SONG, -1);
                        if (whichPlayList == 0) {
                            Serializable object = intent.getSerializableExtra(EXT_PLAYLIST_TO_ADD_SONG);
                            PlayListCount playListCount = object instanceof PlayListCount ? (PlayListCount) object : null;
                            if (playListCount != null)
                                mViewModel.addMusicToPlayList(playListCount, selectedSong);
                        } else if (whichPlayList == 1) {
                            if (selectedSong != null && !selectedSong.isEmpty())
                                mViewModel.addMusicToFavorite(selectedSong);
                        }
                    }
                }
                // The screen closes whether or not any action was carried out.
                finish();
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onSelectedSongChanged(List<MediaDataInfo> selectedMusic) {
        // A null list counts as 0. Select-all is checked only when the adapter is non-empty and
        // fully selected: 5 of 5 checks it, while 4 of 5 or 0 of 0 leaves it unchecked.
        int selectedCount = selectedMusic == null ? 0 : selectedMusic.size();
        setTitle(String.format(Locale.getDefault(), "%d " + getString(R.string.selected), selectedCount));
        if (mAdapter != null)
            mBinding.checkboxSelectAll.setChecked(mAdapter.getItemCount() > 0
                    && mAdapter.getSelectedItemCount() == mAdapter.getItemCount());
    }
}
