/*
 * Plays one saved video inside a pager page, showing the model's bitmap as a placeholder until the
 * video is ready. onCreateView inflates the page, keeps the VideoView and placeholder, and loads
 * the bitmap through Glide. setUserVisibleHint starts looping playback 500 ms after the page
 * becomes visible and pauses and stops it 500 ms after it is hidden. onPause also stops playback.
 * The host DisplayActivity comes in through the constructor and is used as the Glide context and
 * to change the window pixel format.
 */
package com.landarel.heena.statussaver.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.landarel.heena.R;
import com.landarel.heena.statussaver.models.VideosModel;

import java.io.ByteArrayOutputStream;

public class DownloadPlayFragment extends Fragment {

    /**
     * Root view, set in onCreateView; the delayed visibility task checks it because the hint can
     * arrive before the view exists.
     */
    private View view;
    VideosModel videoDatum;
    private ImageView holderimage;
    private VideoView videoView;
    private DisplayActivity downloadPlayActivity;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // If the view is still null after 500 ms, playback is skipped, and nothing else in
            // this class starts it until the hint turns true again.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (view != null) {
                        PlayVideo();
                    }
                }
            }, 500);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The null check covers a hide hint that arrives before onCreateView has found
                    // the VideoView.
                    if (videoView != null) {
                        if (videoView.isPlaying()) {
                            videoView.pause();
                        }
                        videoView.stopPlayback();
                    }
                }
            }, 500);
        }
    }


    /**
     * Stores the model and host directly in fields; newInstance only forwards to this constructor.
     */
    public DownloadPlayFragment(VideosModel videoDatum, DisplayActivity downloadPlayActivity) {
        this.videoDatum = videoDatum;
        this.downloadPlayActivity = downloadPlayActivity;
    }

    /**
     * Sets the URI from the model's path and registers a prepared listener; the video starts only
     * once the player is prepared. Any exception, such as a null VideoView, is printed and
     * swallowed.
     */
    private void PlayVideo() {
        try {
            ((Activity) downloadPlayActivity).getWindow().setFormat(
                    PixelFormat.TRANSLUCENT);
            Uri video = Uri.parse(videoDatum.getVideoPath());
            videoView.setVideoURI(video);
            videoView.requestFocus();
            videoView
                    .setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @SuppressLint("NewApi")
                        public void onPrepared(MediaPlayer mp) {
                            // Looping replays the clip on its own. The placeholder is hidden only
                            // here, so it stays on screen until the player is ready.
                            mp.setLooping(true);
                            holderimage.setVisibility(View.GONE);
                            videoView.start();
                        }
                    });
        } catch (Exception exception) {

            System.out.println("Video Play Error :" + exception.toString());
        }

    }

    public static DownloadPlayFragment newInstance(VideosModel videoDatum, DisplayActivity downloadPlayActivity) {
        return new DownloadPlayFragment(videoDatum, downloadPlayActivity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.pager_item, container, false);

        videoView = (VideoView) view.findViewById(R.id.videoplayer);
        holderimage = (ImageView) view.findViewById(R.id.ivholder);


        // The bitmap is turned into PNG bytes so Glide can load it. PNG is lossless, so the
        // quality value of 100 does not change the output. A null bitmap would throw here.
        Bitmap bitmap = videoDatum.getBitmap();

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);

        Glide.with(downloadPlayActivity).load(bos.toByteArray()).into(holderimage);


        return view;
    }


    @Override
    public void onDestroy() {
        Log.e("aaabbbccc", "1onDestroy");
        super.onDestroy();
        Log.e("aaabbbccc", "2onDestroy");
    }

    @Override
    public void onPause() {
        Log.e("aaabbbccc", "1onPause");
        // Stops playback on every pause, even if the hint never hid the page. This needs videoView
        // to be set, which happens in onCreateView.
        if (videoView.isPlaying()) {
            videoView.pause();
        }
        videoView.stopPlayback();
        super.onPause();
        Log.e("aaabbbccc", "2onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

}
