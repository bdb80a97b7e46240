/*
 * Binds media entries into playlist rows and tracks one highlighted row, whose title is selected
 * and bold and whose level meter is shown. selectItem sets the highlight by matching a path.
 * onPlaybackStateChanged sets the shared playing flag that every row's meter follows, and it
 * clears the highlight when the current source is empty or playback has no state. Each row shows a
 * checkbox or a more button depending on the inherited selection mode, and a tap goes either to
 * the select listener or to the presenter.
 */
package com.landarel.heena.ui.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.landarel.heena.R;
import com.landarel.heena.data.model.MediaDataInfo;
import com.landarel.heena.databinding.ItemDetailPlaylistBinding;
import com.landarel.heena.service.media.MediaSourceManager;
import com.landarel.heena.utilities.MediaHelper;
import com.landarel.heena.utilities.Utils;

public class DetailPlayListAdapter extends BaseViewAdapter<MediaDataInfo, DetailPlayListViewHolder> {
    private MusicAdapter.OnMusicItemSelectListener mOnMusicItemSelectListener;
    /**
     * Index into mListData of the highlighted row, or -1 for none; selectItem sets it and
     * onPlaybackStateChanged can reset it.
     */
    private int mSelectedItemIndex = -1;
    /**
     * Last playing flag from onPlaybackStateChanged; each row starts or stops its meter animation
     * from it when bound.
     */
    private boolean mIsPlaying;

    @Override
    public int getLayoutRes() {
        return R.layout.item_detail_playlist;
    }

    public DetailPlayListAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(DetailPlayListViewHolder holder, final int position) {
        final MediaDataInfo mediaDataInfo = mListData.get(position);
        // A null entry returns early, so a recycled row keeps whatever it showed before.
        if (mediaDataInfo == null) return;
        // Outside selection mode the checkbox is INVISIBLE rather than GONE, so it still holds its
        // space in the row.
        if (!mIsSelectionMode) {
            holder.getBinding().checkbox.setVisibility(View.INVISIBLE);
            holder.getBinding().btnMore.setVisibility(View.VISIBLE);
        }else {
            boolean isChecked = mSelectedPositions.get(position, false);
            holder.getBinding().checkbox.setVisibility(View.VISIBLE);
            holder.getBinding().checkbox.setChecked(isChecked);
            holder.getBinding().btnMore.setVisibility(View.INVISIBLE);
        }
        holder.getBinding().txtDuration.setText(Utils.getDurationDisplayString(mContext,mediaDataInfo.getDuration()));
        holder.getBinding().txtDisplayName.setText(mediaDataInfo.getDisplayName());
        holder.getBinding().txtArtist.setText(mediaDataInfo.getArtist());
        // Three cues follow one test against mSelectedItemIndex: the title's selected state, a
        // bold typeface and a visible meter.
        holder.getBinding().txtDisplayName.setSelected(position == mSelectedItemIndex);
        holder.getBinding().txtDisplayName.setTypeface(null, position == mSelectedItemIndex ? Typeface.BOLD : Typeface.NORMAL);
        holder.getBinding().vumeterView.setVisibility(position != mSelectedItemIndex ? View.GONE: View.VISIBLE);
        if (mIsPlaying) {
            holder.getBinding().vumeterView.startAnimation(true);
        } else {
            holder.getBinding().vumeterView.stopAnimation(true);
        }
        // The lambda keeps the position from bind time; in selection mode the inherited
        // toggleSelection runs before the select listener is told, otherwise the presenter
        // receives the item.
        holder.getBinding().getRoot().setOnClickListener(v -> {
            if (mIsSelectionMode){
                toggleSelection(position);
                if (mOnMusicItemSelectListener != null){
                    mOnMusicItemSelectListener.onMusicItemSelect(mediaDataInfo, position);
                }
            }else {
                if (mPresenter != null) {
                    mPresenter.onItemClicked(mediaDataInfo);
                }
            }
        });
        // Returns true even with no presenter, so the long press is always consumed.
        holder.getBinding().getRoot().setOnLongClickListener(v -> {
            if (mLongClickPresenter == null) return true;
            mLongClickPresenter.onItemLongClicked(mediaDataInfo, position);
            return true;
        });
        holder.getBinding().btnMore.setOnClickListener(v -> {
            if (mMenuMoreClickPresenter == null) return;
            mMenuMoreClickPresenter.onMenuMoreItemClicked(mediaDataInfo, position);
        });
    }

    @Override
    public DetailPlayListViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new DetailPlayListViewHolder(DataBindingUtil.inflate(mLayoutInflater,getLayoutRes(),viewGroup,false));
    }

    public void onPlaybackStateChanged(PlaybackStateCompat playbackStateCompat){
       if (playbackStateCompat == null) return;
       mIsPlaying = MediaHelper.isPlaying(playbackStateCompat);
        // count stays 0 when there is no current media source.
        int count = 0;
        if (MediaSourceManager.getInstance().getCurrentMediaSource() != null){
            count = MediaSourceManager.getInstance().getCurrentMediaSource().getSize();
        }
        // An empty source or STATE_NONE drops the highlight; the old index is saved first so that
        // row can be redrawn in its normal look.
        if (count == 0 || playbackStateCompat.getState() == PlaybackStateCompat.STATE_NONE){
            int position = mSelectedItemIndex;
            mSelectedItemIndex = -1;
            if (position != -1){
                notifyItemChanged(position);
            }
        }
        // Redraws the still-highlighted row so its meter picks up the new playing flag; this is
        // skipped after the reset above.
        if (mSelectedItemIndex != -1){
            notifyItemChanged(mSelectedItemIndex);
        }
    }

    /**
     * Moves the highlight to the first row whose path equals the given item's path, skipping null
     * entries and empty paths. For example, moving from row 3 to a match at row 5 redraws rows 3
     * and 5; with no match the index becomes -1, row 3 is redrawn and the whole list is refreshed.
     */
    public void selectItem(MediaDataInfo mediaDataInfo){
        if (mediaDataInfo == null) return;
        int position = mSelectedItemIndex;
        mSelectedItemIndex = -1;
        for (int i = 0; i < mListData.size(); i++) {
            MediaDataInfo mediaInfo = mListData.get(i);
            if (mediaInfo == null || TextUtils.isEmpty(mediaInfo.getPath())) continue;
            if (mediaInfo.getPath().equals(mediaDataInfo.getPath())) {
                mSelectedItemIndex = i;
                break;
            }
        }
        if (position != -1){
            notifyItemChanged(position);
        }
        if (mSelectedItemIndex != -1){
            notifyItemChanged(mSelectedItemIndex);
        }else {
            notifyDataSetChanged();
        }
    }

    /**
     * This listener is told after each tap in selection mode.
     */
    public void setOnMusicItemSelectListener(MusicAdapter.OnMusicItemSelectListener mOnMusicItemSelectListener) {
        this.mOnMusicItemSelectListener = mOnMusicItemSelectListener;
    }
}
