package com.landarel.heena.statussaver.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;

import com.landarel.heena.statussaver.models.TempVideosModel;
import com.landarel.heena.statussaver.models.VideosModel;

/**
 * Plays one status video (extra EXTRA_STATUS, a TempVideosModel) in a DownloadPlayFragment.
 */
public class DisplayActivity extends AppCompatActivity {
    public static final String EXTRA_STATUS = "status";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // DownloadPlayFragment has no empty constructor, so a saved fragment can't be restored:
        // the page is built again from the intent instead.
        super.onCreate(null);
        TempVideosModel status = (TempVideosModel) getIntent().getSerializableExtra(EXTRA_STATUS);
        VideosModel video = new VideosModel();
        video.setVideoName(status.getVideoName());
        video.setVideoPath(status.getVideoPath());
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(status.getVideoPath(), MediaStore.Images.Thumbnails.MINI_KIND);
        if (bitmap == null) {
            // No frame could be read: a plain dark placeholder until playback starts.
            bitmap = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.DKGRAY);
        }
        video.setBitmap(bitmap);
        DownloadPlayFragment fragment = DownloadPlayFragment.newInstance(video, this);
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
        // The fragment starts playback when it is shown to the user.
        fragment.setUserVisibleHint(true);
    }
}
