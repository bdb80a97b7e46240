/*
 * Shows a splash layout for three seconds, then routes onward. If storage write permission is
 * granted, it shows an ad through AdManager and opens FirstStartActivity once the ad closes;
 * otherwise it opens permition. Back presses are ignored while it waits.
 */
package com.landarel.heena.ui.activity.splash;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.landarel.heena.R;
import com.landarel.heena.ads.AdManager;
import com.landarel.heena.startactivity.FirstStartActivity;
import com.landarel.heena.ui.activity.permission.permition;
import com.landarel.heena.utilities.Utils;

public class SplashActivity extends AppCompatActivity {

    private Handler mHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_scr);
        mHandler = new Handler();

        mHandler.postDelayed(this::routeToAppropriatePage, 3000);
    }

    @Override
    public void onDestroy() {
        // Drops the pending delayed route so that a destroyed activity does not start another
        // screen.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

    }

    public void routeToAppropriatePage() {
        if (Utils.isPermissionGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // Navigation waits for the ad's close callback, so this screen stays until that
            // callback fires.
            AdManager.getInstance().showAds(this, new AdManager.OnClose() {
                @Override
                public void onclick() {
                    Intent mIntent = new Intent(SplashActivity.this,
                            FirstStartActivity.class);
                    startActivity(mIntent);
                    finish();
                }
            });
        } else {
            Intent mIntent = new Intent(this, permition.class);
            startActivity(mIntent);
            finish();

        }
    }


}
