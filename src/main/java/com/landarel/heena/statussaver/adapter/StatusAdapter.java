/*
 * Shows a thumbnail for each entry of a list whose items are either VideosModel or ImagesModel.
 * For videos only, a tap becomes an Intent for DisplayActivity. That Intent goes to the listener
 * instead of being started here, so the hosting fragment decides how to launch it. Any item that
 * is not a VideosModel is bound as an ImagesModel.
 */
package com.landarel.heena.statussaver.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.landarel.heena.R;
import com.landarel.heena.statussaver.activity.DisplayActivity;
import com.landarel.heena.statussaver.models.ImagesModel;
import com.landarel.heena.statussaver.models.TempVideosModel;
import com.landarel.heena.statussaver.models.VideosModel;
import com.landarel.heena.statussaver.util.RecycleviewClickLisetenerview;

import java.util.List;

/**
 * Grid of status thumbnails over ImagesModel or VideosModel items. A tapped video hands the
 * listener an Intent that opens it in DisplayActivity.
 */
public class StatusAdapter extends RecyclerView.Adapter<StatusAdapter.MyViewHolder> {
    /**
     * Holds VideosModel or ImagesModel entries; onBindViewHolder picks the branch for each item
     * with instanceof.
     */
    private List<?> statusList;
    /**
     * Called only from video taps, so it may be null for a list of images.
     */
    private RecycleviewClickLisetenerview recycleviewClickLisetenerview;

    public StatusAdapter(List<?> statusList, RecycleviewClickLisetenerview recycleviewClickLisetenerview) {
        this.statusList = statusList;
        this.recycleviewClickLisetenerview = recycleviewClickLisetenerview;
    }

    @Override
    public int getItemCount() {
        return statusList.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Object item = statusList.get(position);
        if (item instanceof VideosModel) {
            VideosModel video = (VideosModel) item;
            // Glide is given the video file path and draws a frame of it as the thumbnail.
            Glide.with(holder.thumb).load(video.getVideoPath()).into(holder.thumb);
            holder.thumb.setOnClickListener(view -> {
                // The name and path are copied into a TempVideosModel, the type DisplayActivity
                // casts the EXTRA_STATUS extra back to.
                TempVideosModel status = new TempVideosModel();
                status.setVideoName(video.getVideoName());
                status.setVideoPath(video.getVideoPath());
                Intent intent = new Intent(view.getContext(), DisplayActivity.class);
                intent.putExtra(DisplayActivity.EXTRA_STATUS, status);
                recycleviewClickLisetenerview.onitem(intent);
            });
        } else {
            Glide.with(holder.thumb).load(((ImagesModel) item).getImagePath()).into(holder.thumb);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_thumb, parent, false);
        return new MyViewHolder(itemView);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumb;

        public MyViewHolder(View view) {
            super(view);
            thumb = view.findViewById(R.id.grid_thumb);
        }
    }
}
