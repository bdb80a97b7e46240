/*
 * Hosts two tabs, Images and Videos, over a ViewPager fed by StorieSaverrrTabPager, with a native
 * banner ad and shortcut buttons that open other screens through AdManager. Back, from the
 * hardware key or the toolbar arrow, opens an exit dialog with its own native ad. Its buttons
 * either close it, open the rating dialog, or switch to a thank-you dialog whose button ends the
 * task with finishAffinity. commonMethods is created in onCreate and must exist before any dialog
 * is built, because both ad dialogs call refreshAd on it. The rating dialog is built once and
 * cached, while the exit and thank-you dialogs are rebuilt on each call.
 */
package com.landarel.heena.statussaver.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.NativeAdLayout;
import com.google.android.material.tabs.TabLayout;
import com.landarel.heena.R;
import com.landarel.heena.ads.AdManager;
import com.landarel.heena.ads.CommonMethods;
import com.landarel.heena.game.GameActivity;
import com.landarel.heena.player.activity.VideolistActivity;
import com.landarel.heena.simpleimagegallery.MainActivityGAllary;
import com.landarel.heena.statussaver.adapter.StorieSaverrrTabPager;
import com.landarel.heena.ui.activity.main.MainActivity;
import com.landarel.heena.ui.components.RatingBar;
import com.landarel.heena.utilities.RateUtils;
import com.landarel.heena.utilities.Utils;

import java.util.Random;

public class StorieSaverrrActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Thank-you dialog, replaced by a new instance each time mThankyoudiloge runs.
     */
    private AlertDialog mThankyou;
    /**
     * Exit dialog, rebuilt on every back press; it is kept in a field so the button lambdas can
     * dismiss it.
     */
    private AlertDialog mExitDialog;
    ViewPager mPager;
    TabLayout mTabLayout;
    /**
     * Rating dialog, built on first use and reused afterwards, so its animation and listeners are
     * set up only once.
     */
    public AlertDialog mRatingDialog;
    private CommonMethods commonMethods;


    /**
     * Each call inflates a fresh exit layout and requests a new native ad into it before showing
     * the dialog.
     */
    @SuppressLint("ResourceAsColor")
    private void buildAlertMessageCloseApp() {
        int rnd = new Random(System.currentTimeMillis()).nextInt(2);

        final AlertDialog.Builder alertdialog = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        final View view = inflater.inflate(R.layout.exit_layoutnew, null, false);
        NativeAdLayout ads_rl = view.findViewById(R.id.ads_rl);

        commonMethods.refreshAd(ads_rl, this);
        alertdialog.setView(view);


        // The dialog is created before the buttons are wired, because the lambdas read mExitDialog
        // when clicked.
        mExitDialog = alertdialog.create();


        TextView no = view.findViewById(R.id.no);
        no.setOnClickListener(v -> mExitDialog.dismiss());
        TextView rate = view.findViewById(R.id.rate);
        // Rate swaps the exit dialog for the rating dialog, and the app stays open.
        rate.setOnClickListener(v -> {
            mExitDialog.dismiss();
            showDialogRate();

        });


        TextView yes = view.findViewById(R.id.yes);
        // Yes does not close the app itself; it shows the thank-you dialog, whose button does the
        // closing.
        yes.setOnClickListener(v -> {

            mExitDialog.dismiss();
            mThankyoudiloge();
        });


        mExitDialog.show();


    }

    private void mThankyoudiloge() {
        int rnd = new Random(System.currentTimeMillis()).nextInt(2);

        final AlertDialog.Builder alertdialog = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        final View view = inflater.inflate(R.layout.thank_layoutnew, null, false);
        NativeAdLayout ads_rl = view.findViewById(R.id.ads_rl);
        commonMethods.refreshAd(ads_rl, this);
        alertdialog.setView(view);


        mThankyou = alertdialog.create();


        TextView rate = view.findViewById(R.id.rate);
        // finishAffinity finishes this activity and the ones below it in the task that share its
        // affinity, which closes the app's stack.
        rate.setOnClickListener(v -> {
            finishAffinity();
            mThankyou.dismiss();
        });

        mThankyou.show();


    }

    @Override
    public void onBackPressed() {
        // Super is not called, so back never finishes this screen directly. Leaving goes through
        // the exit and thank-you dialogs.
        buildAlertMessageCloseApp();
    }

    @Override
    public void onClick(View view) {
        // Each shortcut id maps to one target activity, opened through open() so the ad step runs
        // first.
        switch (view.getId()) {

            case R.id.lilgame:
                open(GameActivity.class);
                break;
            case R.id.lilgalary:
                open(MainActivityGAllary.class);
                break;
            case R.id.lilplayer:
                open(MainActivity.class);
                break;
            case R.id.lilroom:
                open(VideolistActivity.class);
                break;

        }

    }


    /**
     * The Intent is built inside the close callback, so the target starts only when AdManager
     * invokes onclick.
     */
    private void open(Class cls) {
        AdManager.getInstance().showAds(this, new AdManager.OnClose() {
            @Override
            public void onclick() {
                startActivity(new Intent(StorieSaverrrActivity.this, cls));
            }
        });

    }

    private void showDialogRate() {
        if (mRatingDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            LayoutInflater inflater = LayoutInflater.from(this);
            @SuppressLint("InflateParams")
            final View view = inflater.inflate(R.layout.dialog_rating_app, null, false);
            AppCompatImageView imageHand = view.findViewById(R.id.imageHand);
            // The hand image's drawable must be an AnimationDrawable, or this cast throws. The
            // callback and setVisible(true, true) let the frames redraw and restart.
            AnimationDrawable frameAnimation = (AnimationDrawable) (imageHand.getDrawable());
            frameAnimation.setCallback(imageHand);
            frameAnimation.setVisible(true, true);
            frameAnimation.start();

            RatingBar ratingBar = view.findViewById(R.id.ratingBar);
            ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                    // Any rating change counts as an answer: it stores the stars, increments the
                    // shown count, saves action 1 and a timestamp, then closes the dialog. For
                    // example, 4.5 is saved as 4 by the int cast and does not open the store.
                    RateUtils.saveNumberStarRate((int) rating);
                    RateUtils.saveNumberOfTimeShowedRate(RateUtils.getNumberOfTimeShowedRate() + 1);
                    RateUtils.saveRateAction(1);
                    RateUtils.saveTimeShowedRateDialog();
                    if (mRatingDialog != null)
                        mRatingDialog.dismiss();

                    // Only a full 5 opens the store page for the fixed package id.
                    if (rating >= 5) {
                        Utils.openPlayStoreApp(StorieSaverrrActivity.this, "com.landarel.heena");
                    }
                }
            });

            builder.setView(view);
            // Cancelling, by back or an outside tap, saves action 0 and the time, but not the
            // stars or the shown count.
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    RateUtils.saveRateAction(0);
                    RateUtils.saveTimeShowedRateDialog();
                }
            });
            mRatingDialog = builder.create();
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            if (mRatingDialog != null && mRatingDialog.getWindow() != null) {
                mRatingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            }
        }
        mRatingDialog.show();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status);
        TextView title = findViewById(R.id.title);
        ImageView iv_back = findViewById(R.id.iv_back);
        title.setText("Recent Stories");

        NativeAdLayout ll_ads = findViewById(R.id.ll_ads);
        // Created before the ad calls and before any dialog, which all depend on it.
        commonMethods = new CommonMethods(this);
        commonMethods.googleNativeBannerAd(this, ll_ads);

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mTabLayout = (TabLayout) findViewById(R.id.tab_layout);

        mPager = (ViewPager) findViewById(R.id.pager);
        mTabLayout=(TabLayout)findViewById(R.id.tab_layout);

        mTabLayout.addTab(mTabLayout.newTab().setText("Images"));
        mTabLayout.addTab(mTabLayout.newTab().setText("Videos"));

        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // The adapter gets the tab count, 2, so the number of pages matches the tabs.
        final StorieSaverrrTabPager adapter = new StorieSaverrrTabPager
                (getSupportFragmentManager(), mTabLayout.getTabCount());

        mPager.setAdapter(adapter);
        // Pager swipes update the selected tab here, and the tab listener below moves the pager on
        // tab taps, keeping both in step.
        mPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // These clicks are handled in onClick above.
        findViewById(R.id.lilplayer).setOnClickListener(this);
        findViewById(R.id.lilgalary).setOnClickListener(this);
        findViewById(R.id.lilroom).setOnClickListener(this);
        findViewById(R.id.lilgame).setOnClickListener(this);
        findViewById(R.id.lilstatus).setOnClickListener(this);


    }
}
