/*
 * Binds MediaDataInfo rows into the item_music layout, showing title, artist and album art. Each
 * row switches between a normal look and a selection look, following the inherited selection-mode
 * flag. In selection mode a row click toggles selection and reports it to the select listener;
 * otherwise it goes to the inherited click presenter. Long clicks and the menu button go to their
 * own presenters.
 */
package com.landarel.heena.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.landarel.heena.R;
import com.landarel.heena.data.model.MediaDataInfo;

import java.util.ArrayList;
import java.util.List;

public class MusicAdapter extends BaseViewAdapter<MediaDataInfo, MusicViewHolder> {

    /**
     * Optional and may stay null; it is only called for clicks made in selection mode.
     */
    private OnMusicItemSelectListener mOnMusicItemSelectListener;

    public MusicAdapter(Context context) {
        super(context);
    }

    public interface OnMusicItemSelectListener {
        void onMusicItemSelect(MediaDataInfo mediaDataInfo, int position);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_music;
    }

    @Override
    public void onBindViewHolder(@NonNull MusicViewHolder holder, int position) {
        MediaDataInfo mediaDataInfo = mListData.get(position);
        if (mediaDataInfo != null) {
            // In selection mode the menu icon is INVISIBLE rather than GONE, so it keeps its space
            // and the text does not shift when the checkbox appears. A position with no entry in
            // the selected positions reads as unchecked.
            if (!mIsSelectionMode) {
                holder.getBinding().checkboxSelect.setVisibility(View.GONE);
                holder.getBinding().imgMenuMore.setVisibility(View.VISIBLE);
            } else {
                boolean isSelected = mSelectedPositions.get(position, false);
                holder.getBinding().imgMenuMore.setVisibility(View.INVISIBLE);
                holder.getBinding().checkboxSelect.setVisibility(View.VISIBLE);
                holder.getBinding().checkboxSelect.setChecked(isSelected);
            }
            holder.getBinding().txtTitle.setText(mediaDataInfo.getTitle());
            holder.getBinding().txtDuration.setText(mediaDataInfo.getArtist());
            // An album resource of -1 means the item has none, so the default music icon becomes
            // the placeholder.
            Glide.with(mContext)
                    .load(mediaDataInfo.getAlbumArtPath())
                    .placeholder(mediaDataInfo.getAlbumRes() != -1 ? mediaDataInfo.getAlbumRes() : R.drawable.ic_default_music)
                    .into(holder.getBinding().imgThumb);

            holder.getBinding().getRoot().setOnClickListener(v -> {
                if (mIsSelectionMode) {
                    // Selection is toggled before the listener is called, so the listener runs
                    // after the change.
                    toggleSelection(position);
                    if (mOnMusicItemSelectListener != null) {
                        mOnMusicItemSelectListener.onMusicItemSelect(mediaDataInfo, position);
                    }
                } else {
                    if (mPresenter != null) {
                        mPresenter.onItemClicked(mediaDataInfo);
                    }
                }
            });
            // Returning true even with no presenter consumes the long press, so the plain click
            // listener does not fire as well.
            holder.getBinding().getRoot().setOnLongClickListener(v -> {
                if (mLongClickPresenter == null) {
                    return true;
                }
                mLongClickPresenter.onItemLongClicked(mediaDataInfo, position);
                return true;
            });
            holder.getBinding().imgMenuMore.setOnClickListener(v -> {
                if (mMenuMoreClickPresenter != null) {
                    mMenuMoreClickPresenter.onMenuMoreItemClicked(mediaDataInfo, position);
                }
            });
        }
    }

    @NonNull
    @Override
    public MusicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MusicViewHolder(DataBindingUtil.inflate(mLayoutInflater, getLayoutRes(), parent, false));
    }

    /**
     * A null list is replaced by an empty one. A non-null list is stored as given rather than
     * copied, so the caller's later changes to it appear on the next redraw.
     */
    public void setListMediaDataInfo(List<MediaDataInfo> mediaDataInfoList) {
        if (mediaDataInfoList != null) {
            mListData = mediaDataInfoList;
        } else {
            mListData = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    public void setOnMusicItemSelectListener(OnMusicItemSelectListener onMusicItemSelectListener) {
        this.mOnMusicItemSelectListener = onMusicItemSelectListener;
    }
}
