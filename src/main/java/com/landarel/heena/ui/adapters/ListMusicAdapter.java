/*
 * Shows music items as rows and marks the one that is playing now. onMediaMetadaChanged finds that
 * row by matching the metadata's media URI against each item's path and stores it in
 * mSelectedIndex. onPlaybackStateChanged stores whether playback is running in mIsPlaying.
 * onBindViewHolder reads both fields, so every update only records state and then asks the
 * RecyclerView to rebind the affected rows. Selection mode, the checked positions and the click
 * presenters are fields inherited from BaseViewAdapter, read here at bind time and when a row is
 * tapped.
 */
package com.landarel.heena.ui.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.landarel.heena.R;
import com.landarel.heena.data.model.MediaDataInfo;
import com.landarel.heena.databinding.ItemListMusicBinding;
import com.landarel.heena.service.media.MediaSourceManager;
import com.landarel.heena.utilities.MediaHelper;
import com.landarel.heena.utilities.Utils;

public class ListMusicAdapter extends BaseViewAdapter<MediaDataInfo, ListMusicViewHolder> {
    /**
     * Called after a tap in selection mode has toggled the row, so the listener sees the new
     * checked state.
     */
    private MusicAdapter.OnMusicItemSelectListener mOnMusicItemSelectListener;
    /**
     * Adapter position whose item path matches the current media URI, or NO_POSITION when nothing
     * matches. Only this row shows the vumeter and a bold title.
     */
    private int mSelectedIndex = RecyclerView.NO_POSITION;
    /**
     * Last value from onPlaybackStateChanged. It is applied to the vumeter in every bound row, but
     * the vumeter is only visible on the mSelectedIndex row.
     */
    private boolean mIsPlaying;

    public ListMusicAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_list_music;
    }

    @Override
    public void onBindViewHolder(@NonNull ListMusicViewHolder holder, final int position) {
        final MediaDataInfo mediaDataInfo = mListData.get(position);
        if (mediaDataInfo != null) {
            // In normal mode the checkbox is INVISIBLE rather than GONE, so it keeps its space and
            // the row layout does not shift when selection mode is switched.
            if (!mIsSelectionMode) {
                holder.getBinding().checkboxSelect.setVisibility(View.INVISIBLE);
                holder.getBinding().imgMenuMore.setVisibility(View.VISIBLE);
            } else {
                // Positions missing from the sparse array count as unchecked.
                boolean isSelected = mSelectedPositions.get(position, false);
                holder.getBinding().imgMenuMore.setVisibility(View.INVISIBLE);
                holder.getBinding().checkboxSelect.setVisibility(View.VISIBLE);
                holder.getBinding().checkboxSelect.setChecked(isSelected);
            }
            // Both the vumeter and the bold title follow mSelectedIndex, so a notifyItemChanged on
            // the old and new index is enough to move the highlight.
            holder.getBinding().vumeterView.setVisibility(position == mSelectedIndex ? View.VISIBLE : View.GONE);
            holder.getBinding().txtTitle.setTypeface(null, position == mSelectedIndex ? Typeface.BOLD : Typeface.NORMAL);
            holder.getBinding().txtTitle.setText(mediaDataInfo.getTitle());
            holder.getBinding().txtArtist.setText(mediaDataInfo.getArtist());
            holder.getBinding().txtDuration.setText(Utils.getDurationDisplayString(mContext, mediaDataInfo.getDuration()));
            // This must run on every bind, because a recycled holder would otherwise keep the
            // animation state of the row it showed before.
            if (mIsPlaying) {
                holder.getBinding().vumeterView.startAnimation(true);
            } else {
                holder.getBinding().vumeterView.stopAnimation(true);
            }

            // The position is captured when the row is bound. A tap uses it for toggleSelection
            // and for the listener, not the holder's current adapter position.
            holder.getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mIsSelectionMode) {
                        toggleSelection(position);
                        if (mOnMusicItemSelectListener != null) {
                            mOnMusicItemSelectListener.onMusicItemSelect(mediaDataInfo, position);
                        }
                    } else {
                        if (mPresenter != null) {
                            mPresenter.onItemClicked(mediaDataInfo);
                        }
                    }
                }
            });

            holder.getBinding().getRoot().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // The long click always returns true, so the event is consumed and no normal
                    // click follows, even when no presenter is set.
                    if (mLongClickPresenter == null) {
                        return true;
                    }
                    mLongClickPresenter.onItemLongClicked(mediaDataInfo, position);

                    return true;
                }
            });

            holder.getBinding().imgMenuMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mMenuMoreClickPresenter == null) {
                        return;
                    }
                    mMenuMoreClickPresenter.onMenuMoreItemClicked(mediaDataInfo, position);
                }
            });
        }
    }

    @NonNull
    @Override
    public ListMusicViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ItemListMusicBinding dataBinding = DataBindingUtil.inflate(mLayoutInflater,
                getLayoutRes(),
                viewGroup,
                false);
        return new ListMusicViewHolder(dataBinding);
    }

    /**
     * Scans mListData in order and stops at the first item whose path equals the media URI. For
     * example, if the old index is 3 and the match is at 7, rows 3 and 7 are rebound. With no
     * match, row 3 is rebound and then the whole list is refreshed.
     */
    public void onMediaMetadaChanged(MediaMetadataCompat metadata) {
        if (metadata == null)
            return;

        String mediaId = metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI);
        // A null or empty URI returns early and leaves the current highlight in place.
        if (TextUtils.isEmpty(mediaId)) {
            return;
        }

        int oldIndex = mSelectedIndex;
        // The index is reset before the search so that a miss leaves NO_POSITION and not the stale
        // row.
        mSelectedIndex = RecyclerView.NO_POSITION;

        for (int i = 0; i < mListData.size(); i++) {
            MediaDataInfo mediaDataInfo = mListData.get(i);
            if (mediaDataInfo == null) {
                continue;
            }
            if (mediaId.equals(mediaDataInfo.getPath())) {
                mSelectedIndex = i;
                break;
            }
        }

        // Rebinds the previous row so it loses its bold title and vumeter.
        if (oldIndex != RecyclerView.NO_POSITION) {
            notifyItemChanged(oldIndex);
        }

        if (mSelectedIndex != RecyclerView.NO_POSITION) {
            notifyItemChanged(mSelectedIndex);
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Records whether playback is running. The highlight is cleared when there is no current media
     * source, when the source has size 0, or when the state is STATE_NONE.
     */
    public void onPlaybackStateChanged(PlaybackStateCompat state) {
        if (state == null) {
            return;
        }

        mIsPlaying = MediaHelper.isPlaying(state);
        // This holds the item count of the current media source, not a position. It is 0 when
        // there is no source.
        int index = MediaSourceManager.getInstance().getCurrentMediaSource() != null ? MediaSourceManager.getInstance().getCurrentMediaSource().getSize() : 0;
        if (index == 0 || state.getState() == PlaybackStateCompat.STATE_NONE) {
            int oldIndex = mSelectedIndex;
            mSelectedIndex = RecyclerView.NO_POSITION;
            if (oldIndex != RecyclerView.NO_POSITION) {
                notifyItemChanged(oldIndex);
            }
        }

        // Skipped when the highlight was just cleared. Otherwise it rebinds the playing row so its
        // vumeter starts or stops with the new mIsPlaying.
        if (mSelectedIndex != RecyclerView.NO_POSITION) {
            notifyItemChanged(mSelectedIndex);
        }
    }

    public void setOnMusicItemSelectListener(MusicAdapter.OnMusicItemSelectListener onMusicItemSelectListener) {
        mOnMusicItemSelectListener = onMusicItemSelectListener;
    }
}
