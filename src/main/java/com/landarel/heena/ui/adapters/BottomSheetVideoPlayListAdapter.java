/*
 * Shows a playlist in a bottom sheet, where each row has a name, a duration and a thumbnail loaded
 * by Glide from the media path. The adapter highlights the row that is playing, tracked by
 * mSelectedPosition. updateItemPlayingByPath finds an entry by path, moves the highlight there and
 * returns its index.
 */
package com.landarel.heena.ui.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.landarel.heena.R;
import com.landarel.heena.data.model.MediaDataInfo;
import com.landarel.heena.databinding.ItemBottomSheetVideoPlayListBinding;
import com.landarel.heena.utilities.Utils;

public class BottomSheetVideoPlayListAdapter extends BaseViewAdapter<MediaDataInfo, BottomSheetVideoPlayListViewHolder> {

    private OnItemBottomSheetVideoPlayListClickListener mOnItemBottomSheetVideoPlayListClickListener;
    /**
     * Index of the highlighted row, or -1 when no row is highlighted.
     */
    private int mSelectedPosition = -1;

    public BottomSheetVideoPlayListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_bottom_sheet_video_play_list;
    }

    @Override
    public void onBindViewHolder(@NonNull BottomSheetVideoPlayListViewHolder holder, int position) {
        MediaDataInfo mediaDataInfo = mListData.get(position);
        if (mediaDataInfo != null) {
            if (!TextUtils.isEmpty(mediaDataInfo.getDisplayName())) {
                holder.getBinding().txtDisplayName.setText(mediaDataInfo.getDisplayName());
            } else {
                holder.getBinding().txtDisplayName.setText(mediaDataInfo.getTitle());
            }
            holder.getBinding().txtDuration.setText(Utils.getDurationDisplayString(mContext, mediaDataInfo.getDuration()));
            // The thumbnail is loaded from the media file path, and a default music drawable is
            // shown if loading fails.
            Glide.with(mContext)
                    .load(mediaDataInfo.getPath())
                    .error(R.drawable.ic_default_music)
                    .into(holder.getBinding().imgThumb);

            holder.getBinding().getRoot().setOnClickListener(v -> {
                if (mOnItemBottomSheetVideoPlayListClickListener != null){
                    mOnItemBottomSheetVideoPlayListClickListener.OnItemBottomSheetVideoPlayListClicked(mediaDataInfo);
                }
            });

            // Setting the selected state on both the root and the title lets state-based drawables
            // and colours mark the playing row.
            holder.getBinding().getRoot().setSelected(mSelectedPosition == position);
            holder.getBinding().txtDisplayName.setSelected(mSelectedPosition == position);
        }
    }

    @NonNull
    @Override
    public BottomSheetVideoPlayListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemBottomSheetVideoPlayListBinding binding = DataBindingUtil.inflate(mLayoutInflater, getLayoutRes(), parent, false);
        return new BottomSheetVideoPlayListViewHolder(binding);
    }

    public void setOnItemBottomSheetVideoPlayListClickListener(OnItemBottomSheetVideoPlayListClickListener listener) {
        mOnItemBottomSheetVideoPlayListClickListener = listener;
    }

    /**
     * Returns the index of the first entry whose path equals mediaPath exactly, or -1 for an empty
     * path, an empty list or no match. For example, with the highlight at 2 and a match at 5,
     * mSelectedPosition becomes 5, rows 2 and 5 are rebound, and 5 is returned. A match at the
     * current index returns it without any rebinding.
     */
    public int updateItemPlayingByPath(String mediaPath) {
        if (TextUtils.isEmpty(mediaPath) || mListData.isEmpty()) {
            return -1;
        }
        for (int i = 0; i < mListData.size(); i++) {
            MediaDataInfo mediaDataInfo = mListData.get(i);
            if (mediaDataInfo != null) {
                if (mediaPath.compareTo(mediaDataInfo.getPath()) == 0) {
                    int previousPosition = mSelectedPosition;
                    if(i != previousPosition){
                        mSelectedPosition = i;
                        // The old index may be -1 or lie beyond a list that has since shrunk, so
                        // it is only rebound when it is still in range.
                        if (previousPosition >= 0 && previousPosition < mListData.size()) {
                            notifyItemChanged(previousPosition);
                        }
                        notifyItemChanged(mSelectedPosition);
                    }
                    return mSelectedPosition;
                }
            }
        }
        return -1;
    }

    public interface OnItemBottomSheetVideoPlayListClickListener {
        void OnItemBottomSheetVideoPlayListClicked(MediaDataInfo mediaDataInfo);
    }
}
