/*
 * Lists the device's images from MediaStore, newest first, and shows them in a three-column grid.
 * onCreate queries the IDs synchronously, turns each into a content URI and hands the list to
 * GalleryAdapter. The adapter inflates one thumbnail view per holder and has Glide load each row's
 * URI into it.
 */
package com.landarel.heena.simpleimagegallery;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.landarel.heena.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Simple image gallery: the device's images from MediaStore, newest first, in a three-column grid.
 */
public class MainActivityGAllary extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.grid_thumbs);
        RecyclerView grid = findViewById(R.id.grid_thumbs);
        grid.setLayoutManager(new GridLayoutManager(this, 3));
        List<Uri> images = new ArrayList<>();
        Uri collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Fetches only the _ID column and sorts by DATE_ADDED descending. The try-with-resources
        // block closes the cursor.
        try (Cursor cursor = getContentResolver().query(collection, new String[]{MediaStore.Images.Media._ID},
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            // A null cursor skips the loop, leaving an empty grid.
            while (cursor != null && cursor.moveToNext()) {
                // Appends the row's id to the collection URI. For example, id 42 becomes the
                // collection URI followed by /42.
                images.add(ContentUris.withAppendedId(collection, cursor.getLong(0)));
            }
        }
        grid.setAdapter(new GalleryAdapter(images));
    }

    static class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ThumbHolder> {
        /**
         * The list is fixed at construction, and getItemCount reads its size.
         */
        private List<Uri> images;

        GalleryAdapter(List<Uri> images) {
            this.images = images;
        }

        @Override
        public int getItemCount() {
            return images.size();
        }

        @Override
        public void onBindViewHolder(ThumbHolder holder, int position) {
            // Glide replaces any earlier load on a recycled ImageView, so a holder shows only its
            // current position's image.
            Glide.with(holder.thumb).load(images.get(position)).into(holder.thumb);
        }

        @Override
        public ThumbHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Passes parent so the item gets layout params, but does not attach it, because the
            // RecyclerView adds the item itself.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_thumb, parent, false);
            return new ThumbHolder(itemView);
        }

        static class ThumbHolder extends RecyclerView.ViewHolder {
            ImageView thumb;

            ThumbHolder(View view) {
                super(view);
                // Looks up the ImageView once per holder, and each bind reuses it.
                thumb = view.findViewById(R.id.grid_thumb);
            }
        }
    }
}
