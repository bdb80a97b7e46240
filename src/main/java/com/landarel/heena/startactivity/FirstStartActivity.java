/*
 * Shows the first start screen with a native ad and a banner ad loaded through CommonMethods.
 * Tapping the start image asks AdManager to show an ad and opens SecondStartActivity from its
 * close callback.
 */
package com.landarel.heena.startactivity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.NativeAdLayout;
import com.landarel.heena.R;
import com.landarel.heena.ads.AdManager;
import com.landarel.heena.ads.CommonMethods;

public class FirstStartActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_start);
        NativeAdLayout ads_rl = findViewById(R.id.ads_rl);
        CommonMethods   commonMethods = new CommonMethods(this);
        commonMethods.refreshAd(ads_rl, this);
        commonMethods.BannerAd(this, findViewById(R.id.adView));

        ((ImageView) findViewById(R.id.ivstart)).setOnClickListener(view -> AdManager.getInstance().showAds(FirstStartActivity.this, new AdManager.OnClose() {
            @Override
            public void onclick() {
                // The next screen is started only when AdManager calls this close callback, never
                // directly from the click, so navigation always waits on AdManager first.
                startActivity(new Intent(FirstStartActivity.this, SecondStartActivity.class));
            }
        }));
    }

}
