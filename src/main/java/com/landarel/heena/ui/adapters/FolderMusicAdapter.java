/*
 * Binds folder entries into rows that show the folder name and a song count. Taps, long presses
 * and the more icon are routed the same way as in the playlist adapter. In selection mode a
 * checkbox takes the place of the more icon, and a tap toggles the selection before the folder
 * select listener runs; otherwise a tap goes to the presenter.
 */
package com.landarel.heena.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.landarel.heena.R;
import com.landarel.heena.data.model.MediaDataInfo;
import com.landarel.heena.databinding.ItemFolderMusicBinding;

import java.util.Locale;

public class FolderMusicAdapter extends BaseViewAdapter<MediaDataInfo, FolderMusicViewHolder> {
    /**
     * Told after each tap in selection mode, with the folder entry and its bound position.
     */
    private OnFolderMusicItemSelectListener mOnFolderMusicItemSelectListener;

    @Override
    public int getLayoutRes() {
        return R.layout.item_folder_music;
    }

    public FolderMusicAdapter(Context context) {
        super(context);
    }


    @Override
    public void onBindViewHolder(FolderMusicViewHolder holder, int position) {
        MediaDataInfo info = mListData.get(position);
        // A null entry returns early, so a recycled row keeps its old content.
        if (info == null)return;
        if (!mIsSelectionMode){
            // Here the checkbox is GONE, while in selection mode the more icon becomes INVISIBLE
            // and keeps its space.
            holder.getBinding().checkboxSelect.setVisibility(View.GONE);
            holder.getBinding().imgMenuMore.setVisibility(View.VISIBLE);
        }else {
            boolean isChecked = mSelectedPositions.get(position, false);
            holder.getBinding().imgMenuMore.setVisibility(View.INVISIBLE);
            holder.getBinding().checkboxSelect.setVisibility(View.VISIBLE);
            holder.getBinding().checkboxSelect.setChecked(isChecked);
        }
        holder.getBinding().txtTitle.setText(info.getBucketDisplayName());
        // Only counts above one use the plural string, so 0 and 1 both get the singular word;
        // Locale.ENGLISH keeps the digits ASCII, so 12 becomes "12 " followed by the songs string.
        if (info.getNumberOfItems() > 1) {
            holder.getBinding().txtNumberOfItems.setText(String.format(Locale.ENGLISH, "%d %s", info.getNumberOfItems(), mContext.getResources().getString(R.string.songs)));
        }else {
            holder.getBinding().txtNumberOfItems.setText(String.format(Locale.ENGLISH, "%d %s", info.getNumberOfItems(), mContext.getResources().getString(R.string.song)));
        }
        // The position comes from bind time; in selection mode toggleSelection runs before the
        // listener receives the folder and its position.
        holder.getBinding().getRoot().setOnClickListener(view -> {
            if (mIsSelectionMode){
                toggleSelection(position);
                if (mOnFolderMusicItemSelectListener != null){
                    mOnFolderMusicItemSelectListener.onFolderMusicItemSelect(info,position);
                }
            }else {
                if (mPresenter != null) {
                    mPresenter.onItemClicked(info);
                }
            }
        });
        // Always returns true, which consumes the long press whether or not a presenter is set.
        holder.getBinding().getRoot().setOnLongClickListener(v -> {
            if (mLongClickPresenter == null) return true;
            mLongClickPresenter.onItemLongClicked(info, position);
            return true;
        });
        holder.getBinding().imgMenuMore.setOnClickListener(v -> {
            if (mMenuMoreClickPresenter == null) return;
            mMenuMoreClickPresenter.onMenuMoreItemClicked(info, position);
        });
    }

    @Override
    public FolderMusicViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new FolderMusicViewHolder(DataBindingUtil.inflate(mLayoutInflater, getLayoutRes(), viewGroup, false));
    }

    public void setOnFolderMusicItemSelectListener(OnFolderMusicItemSelectListener mOnFolderMusicItemSelectListener) {
        this.mOnFolderMusicItemSelectListener = mOnFolderMusicItemSelectListener;
    }

    /**
     * Callback for a row whose selection was just toggled in selection mode.
     */
    public interface OnFolderMusicItemSelectListener{
        void onFolderMusicItemSelect(MediaDataInfo info, int position);
    }
}
