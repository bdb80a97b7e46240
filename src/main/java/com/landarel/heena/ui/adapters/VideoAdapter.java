/*
 * Shows a list of MediaDataInfo in a RecyclerView, filling each inflated row with its title, a
 * formatted duration and a Glide thumbnail loaded from the media path. The whole list is swapped
 * in through setListMediaDataInfo, which redraws every row.
 */
package com.landarel.heena.ui.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.landarel.heena.R;
import com.landarel.heena.data.model.MediaDataInfo;
import com.landarel.heena.databinding.ItemVideoBinding;
import com.landarel.heena.utilities.Utils;

import java.util.ArrayList;
import java.util.List;

public class VideoAdapter extends BaseViewAdapter<MediaDataInfo, VideoViewHolder> {
    public VideoAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_video;
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {
        MediaDataInfo mediaDataInfo = mListData.get(position);

        if (mediaDataInfo != null) {
            holder.getBinding().txtTitle.setText(mediaDataInfo.getTitle());
            holder.getBinding().txtDuration.setText(Utils.getDurationDisplayString(mContext, mediaDataInfo.getDuration()));
            // If loading the path fails, Glide shows the launcher icon instead of a thumbnail.
            Glide.with(mContext).load(mediaDataInfo.getPath()).error(R.mipmap.ic_launcher).into(holder.getBinding().imgThumb);
        }
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemVideoBinding binding = DataBindingUtil.inflate(mLayoutInflater, getLayoutRes(), parent, false);
        return new VideoViewHolder(binding);
    }

    /**
     * A null list becomes an empty one, so the adapter never holds null; the given list itself is
     * kept, so later changes to it appear only after another notify call.
     */
    public void setListMediaDataInfo(List<MediaDataInfo> mediaDataInfos) {
        this.mListData = mediaDataInfos == null ? new ArrayList<MediaDataInfo>() : mediaDataInfos;
        notifyDataSetChanged();
    }
}
