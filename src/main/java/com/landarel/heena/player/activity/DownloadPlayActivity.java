/*
 * Plays a single video whose URI string arrives in the launching intent's "list_as_string" extra.
 * onCreate wires the back icon to finish(), loads a banner ad into adView, and then schedules the
 * playback setup. The loading layout stays visible until the player reports it is prepared, and
 * only then does playback start.
 */
package com.landarel.heena.player.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.landarel.heena.R;
import com.landarel.heena.ads.CommonMethods;

public class DownloadPlayActivity extends AppCompatActivity {
    private String carListAsString;
    private VideoView videoView;
    private ImageView iv_back;
    private LinearLayout loadingLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_play);
        Intent _intent = getIntent();
        // Null when the extra is absent, in which case Uri.parse throws a NullPointerException
        // inside the delayed runnable.
        carListAsString = _intent.getStringExtra("list_as_string");
        iv_back = (ImageView) findViewById(R.id.iv_back);

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        videoView = (VideoView) findViewById(R.id.videoView);
        loadingLayout = (LinearLayout) findViewById(R.id.dfgj);
        CommonMethods commonMethods = new CommonMethods(this);
        LinearLayout adView = findViewById(R.id.adView);
        commonMethods.BannerAd(this,adView);

        // Handler() binds to the main looper here, so the runnable runs on the UI thread about 500
        // ms after onCreate, once the layout and ad request are already set up.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Uri uri = Uri.parse(carListAsString);
                videoView.setVideoURI(uri);
                videoView.requestFocus();
                // Preparation is asynchronous, so hiding the loader and starting playback wait for
                // this callback rather than following setVideoURI directly.
                videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        Log.e("rtgrg",""+carListAsString);
                        loadingLayout.setVisibility(View.GONE);
                        // Start playback
                        videoView.start();
                    }
                });

            }
        },500);

    }
}
