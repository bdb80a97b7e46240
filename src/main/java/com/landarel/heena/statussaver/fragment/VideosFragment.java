/*
 * Builds the videos tab the same way as the images tab, but with video extensions and VideosModel
 * items. The adapter's tap callback starts, from this fragment, the DisplayActivity Intent the
 * adapter builds.
 */
package com.landarel.heena.statussaver.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landarel.heena.R;
import com.landarel.heena.statussaver.adapter.StatusAdapter;
import com.landarel.heena.statussaver.adapter.StorieSaverrrTabPager;
import com.landarel.heena.statussaver.models.VideosModel;
import com.landarel.heena.statussaver.util.ItemOffsetDecoration;

import java.io.File;
import java.util.ArrayList;

/**
 * "Videos" tab: the video files of the statuses folder; a tap plays one in DisplayActivity.
 */
public class VideosFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.grid_thumbs, container, false);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.addItemDecoration(new ItemOffsetDecoration(4));
        ArrayList<VideosModel> videos = new ArrayList<>();
        // Only these three lower-case extensions are listed; the files come newest first, as
        // statusFiles sorts them.
        for (File file : StorieSaverrrTabPager.statusFiles(".mp4", ".3gp", ".mkv")) {
            VideosModel video = new VideosModel();
            video.setVideoName(file.getName());
            // The absolute path is what both the Glide thumbnail and DisplayActivity load the
            // video from.
            video.setVideoPath(file.getAbsolutePath());
            videos.add(video);
        }
        // StatusAdapter builds the Intent with the tapped video's name and path; this lambda only
        // launches it.
        recyclerView.setAdapter(new StatusAdapter(videos, intent -> startActivity(intent)));
        return recyclerView;
    }
}
