/*
 * Shows songs with a checkbox and keeps a separate list of chosen songs, matched to rows by file
 * path rather than by object. A row tap calls toggleSelectionSong, which adds or removes the song,
 * reports the whole selection to OnSelectedSongChangeListener and refreshes the row.
 * onBindViewHolder ticks each checkbox through isSongSelected. selectAll fills or empties the
 * selection in one step, and getSelectedSong returns a copy holding only songs whose files still
 * exist.
 */
package com.landarel.heena.ui.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.landarel.heena.R;
import com.landarel.heena.data.model.MediaDataInfo;
import com.landarel.heena.databinding.ItemSelectSongBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SelectSongAdapter extends BaseViewAdapter<MediaDataInfo, SelectSongViewHolder> {

    /**
     * Chosen songs in tap order; the listener receives this list itself, not a copy.
     */
    private List<MediaDataInfo> mSelectedSong = new ArrayList<>();
    private MenuMoreClickPresenter<MediaDataInfo> mClickPresenter;
    private OnSelectedSongChangeListener mOnSelectedSongChangeListener;

    public SelectSongAdapter(Context context) {
        super(context);
        // The adapter starts in selection mode, which toggleSelectionSong requires before it
        // changes anything.
        mIsSelectionMode = true;
    }

    /**
     * Looks up the song by path, then removes the first match or appends the song, and notifies
     * the listener. A position of -1 refreshes the whole list instead of one row.
     */
    private void toggleSelectionSong(MediaDataInfo mediaDataInfo, int itemPosition) {
        if (mediaDataInfo == null || TextUtils.isEmpty(mediaDataInfo.getPath()) || mSelectedSong == null || !mIsSelectionMode) {
            return;
        }
        boolean isItemInList = false;
        int indexItemInList = 0;
        // If the search throws, the toggle is abandoned, so neither the selection nor the listener
        // changes.
        try {
            for (int i = 0; i < mSelectedSong.size(); i++) {
                MediaDataInfo item = mSelectedSong.get(i);
                if (item == null) continue;
                if (mediaDataInfo.getPath().equals(item.getPath())) {
                    isItemInList = true;
                    indexItemInList = i;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (isItemInList) {
            mSelectedSong.remove(indexItemInList);
        } else {
            mSelectedSong.add(mediaDataInfo);
        }
        if (mOnSelectedSongChangeListener != null) {
            mOnSelectedSongChangeListener.onSelectedSongChanged(mSelectedSong);
        }
        if (itemPosition != -1) {
            notifyItemChanged(itemPosition);
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Linear scan by path; a song with no path always reads as unselected.
     */
    private boolean isSongSelected(MediaDataInfo mediaDataInfo) {
        if (mediaDataInfo == null || TextUtils.isEmpty(mediaDataInfo.getPath())) {
            return false;
        }
        boolean result = false;
        for (int i = 0; i < mSelectedSong.size(); i++) {
            MediaDataInfo item = mSelectedSong.get(i);
            if (item == null) continue;
            if (mediaDataInfo.getPath().equals(item.getPath())) {
                result = true;
                break;
            }
        }
        return result;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_select_song;
    }

    @Override
    public int getSelectedItemCount() {
        return mSelectedSong == null ? 0 : mSelectedSong.size();
    }

    /**
     * Builds a new list on each call, dropping null entries and songs whose path no longer exists
     * on disk, so its size can be smaller than getSelectedItemCount.
     */
    public List<MediaDataInfo> getSelectedSong() {
        List<MediaDataInfo> selectedList = new ArrayList<>();
        for (MediaDataInfo mediaDataInfo : mSelectedSong) {
            if (mediaDataInfo == null) continue;
            try {
                if (new File(mediaDataInfo.getPath()).exists()) {
                    selectedList.add(mediaDataInfo);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return selectedList;
    }

    @Override
    public void onBindViewHolder(SelectSongViewHolder holder, int position) {
        MediaDataInfo mediaDataInfo = mListData.get(position);
        if (mediaDataInfo == null) {
            return;
        }
        holder.getBinding().txtTitle.setText(mediaDataInfo.getTitle());
        holder.getBinding().txtArtist.setText(mediaDataInfo.getArtist());
        // The checkbox is set on every bind so that a recycled row shows this song's state rather
        // than the previous one's.
        holder.getBinding().checkboxSelect.setChecked(isSongSelected(mediaDataInfo));
        holder.getBinding().getRoot().setOnClickListener(view -> toggleSelectionSong(mediaDataInfo, position));
    }

    @Override
    public SelectSongViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectSongViewHolder((ItemSelectSongBinding)
                DataBindingUtil.inflate(mLayoutInflater, getLayoutRes(), parent, false));
    }

    /**
     * Selecting rebuilds the selection from each position up to getItemCount in list order,
     * replacing earlier picks; deselecting clears it. Both cases refresh all rows and then notify
     * the listener.
     */
    @Override
    public void selectAll(boolean selected) {
        if (selected) {
            mSelectedSong.clear();
            for (int i = 0; i < getItemCount(); i++) {
                mSelectedSong.add(mListData.get(i));
            }
        } else {
            if (mSelectedSong == null) {
                return;
            }
            mSelectedSong.clear();
        }
        notifyDataSetChanged();
        if (mOnSelectedSongChangeListener != null) {
            mOnSelectedSongChangeListener.onSelectedSongChanged(mSelectedSong);
        }
    }

    public void setClickPresenter(MenuMoreClickPresenter<MediaDataInfo> clickPresenter) {
        mClickPresenter = clickPresenter;
    }

    @Override
    public void setListData(List<MediaDataInfo> listData) {
        // A null list is replaced by an empty one before the full refresh.
        this.mListData = listData == null ? new ArrayList<>() : listData;
        notifyDataSetChanged();
    }

    public void setListData(List<MediaDataInfo> listData, boolean isSelectionMode) {
        this.mListData = listData == null ? new ArrayList<>() : listData;
        notifyDataSetChanged();
    }

    public void setOnSelectedSongChangeListener(OnSelectedSongChangeListener onSelectedSongChangeListener) {
        mOnSelectedSongChangeListener = onSelectedSongChangeListener;
    }

    /**
     * Receives the selection after each change made by a row tap or by selectAll.
     */
    public interface OnSelectedSongChangeListener {
        void onSelectedSongChanged(List<MediaDataInfo> selectedSong);
    }
}
