/*
 * Builds the images tab each time its view is created. It scans the statuses folder for image
 * files, newest first, wraps each as an ImagesModel and shows them three per row in a
 * StatusAdapter. Because the scan runs in onCreateView, a recreated view picks up new statuses.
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
import com.landarel.heena.statussaver.models.ImagesModel;
import com.landarel.heena.statussaver.util.ItemOffsetDecoration;

import java.io.File;
import java.util.ArrayList;

/**
 * "Images" tab: the image files of the statuses folder in a three-column grid.
 */
public class ImagesFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.grid_thumbs, container, false);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.addItemDecoration(new ItemOffsetDecoration(4));
        ArrayList<ImagesModel> images = new ArrayList<>();
        // The extensions are lower case to match statusFiles, which compares them against
        // lower-cased names.
        for (File file : StorieSaverrrTabPager.statusFiles(".jpg", ".jpeg", ".png", ".webp")) {
            ImagesModel image = new ImagesModel();
            image.setImageName(file.getName());
            image.setImagePath(file.getAbsolutePath());
            images.add(image);
        }
        // A null listener is fine here, because StatusAdapter calls it only from taps on
        // VideosModel items.
        recyclerView.setAdapter(new StatusAdapter(images, null));
        return recyclerView;
    }
}
