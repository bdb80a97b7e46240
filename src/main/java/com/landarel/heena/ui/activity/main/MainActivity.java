/*
 * Runs the app's main screen. A frame swaps between the video-folder, music and playlist fragments
 * from a bottom bar, a mini player is bound to a media playback service, and tiles open other
 * activities behind a full-screen ad. onCreate builds the MediaBrowserHelper and hands it to
 * MainViewModel. The start, stop and destroy callbacks then forward to the helper and the mini
 * player in matching pairs. Back press does not close the screen directly: it opens an exit dialog
 * that leads to a rating dialog or a thank-you dialog, each carrying a native ad.
 */
package com.landarel.heena.ui.activity.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.facebook.ads.NativeAdLayout;
import com.landarel.heena.R;
import com.landarel.heena.ads.AdManager;
import com.landarel.heena.ads.CommonMethods;
import com.landarel.heena.databinding.ActivityMainBinding;
import com.landarel.heena.game.GameActivity;
import com.landarel.heena.player.activity.VideolistActivity;
import com.landarel.heena.service.media.MediaBrowserHelper;
import com.landarel.heena.service.media.MediaPlaybackService;
import com.landarel.heena.simpleimagegallery.MainActivityGAllary;
import com.landarel.heena.statussaver.activity.StorieSaverrrActivity;
import com.landarel.heena.ui.base.BaseActivity;
import com.landarel.heena.ui.components.HighSecureBottomNavigation;
import com.landarel.heena.ui.components.MiniMediaPlayingView;
import com.landarel.heena.ui.components.RatingBar;
import com.landarel.heena.ui.dialogs.MusicQueueBottomSheetDialog;
import com.landarel.heena.ui.dialogs.videoqueue.VideoQueueBottomSheetDialog;
import com.landarel.heena.ui.fragments.foldervideo.FolderVideoFragment;
import com.landarel.heena.ui.fragments.playlist.PlayListFragment;
import com.landarel.heena.ui.fragments.tabmusic.TabMusicFragment;
import com.landarel.heena.utilities.RateUtils;
import com.landarel.heena.utilities.Utils;

import java.util.Random;

public class MainActivity extends BaseActivity<ActivityMainBinding, MainViewModel>
        implements MiniMediaPlayingView.OnOpenMusicQueueListener, MiniMediaPlayingView.OnOpenVideoQueueListener, View.OnClickListener {

    private MediaBrowserHelper mMediaBrowserHelper;
    private CommonMethods commonMethods;
    /**
     * Rebuilt on every back press, so it always holds the most recently created exit dialog.
     */
    private androidx.appcompat.app.AlertDialog mExitDialog;
    private androidx.appcompat.app.AlertDialog mThankyou;
    /**
     * Built once on first use by showDialogRate and then reused, so its listeners and animation
     * are set up only once.
     */
    public androidx.appcompat.app.AlertDialog mRatingDialog;

    /**
     * Inflates a fresh exit dialog with a native ad each time. "No" just closes it, "rate" swaps
     * it for the rating dialog, and "yes" swaps it for the thank-you dialog.
     */
    private void buildAlertMessageCloseApp() {
        int k = new Random(System.currentTimeMillis()).nextInt(2);
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        final View customLayout = LayoutInflater.from(this).inflate(R.layout.exit_layoutnew, null, false);
        NativeAdLayout adView = customLayout.findViewById(R.id.ads_rl);
        // commonMethods must already exist; it is created in onCreate, which always runs before
        // any back press can reach here.
        commonMethods.refreshAd(adView, MainActivity.this);

        builder.setView(customLayout);
        // The dialog is stored in the field before the buttons are wired, because each click
        // lambda reads mExitDialog when clicked to dismiss it.
        mExitDialog = builder.create();

        customLayout.findViewById(R.id.no).setOnClickListener(view -> mExitDialog.dismiss());
        customLayout.findViewById(R.id.rate).setOnClickListener(view -> {
            mExitDialog.dismiss();
            showDialogRate();
        });
        customLayout.findViewById(R.id.yes).setOnClickListener(view -> {
                    mExitDialog.dismiss();
                    mThankyoudiloge();
                }

        );
        mExitDialog.show();
    }

    /**
     * Does nothing for a null fragment or when the container already shows a fragment of the same
     * class. Otherwise it replaces the container's content without a back-stack entry, so Back
     * still goes to onBackPressed rather than to the previous tab.
     */
    private void loadFragment(Fragment fragment) {
        if (fragment != null) {
            Fragment oldFragment = getSupportFragmentManager().findFragmentById(R.id.frame_container);
            // Fragments are matched by simple class name, so choosing the music tab while music is
            // shown does not recreate it.
            if ((oldFragment != null) && (TextUtils.equals(oldFragment.getClass().getSimpleName(),
                    fragment.getClass().getSimpleName()))) {
                return;
            }
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
            // A full-screen ad is requested only when entering the music tab from the video tab or
            // from an empty container. Example: video then music shows an ad, but playlist then
            // music does not.
            if ((oldFragment == null
                    || TextUtils.equals(FolderVideoFragment.class.getSimpleName(), oldFragment.getClass().getSimpleName()))
                    && (TextUtils.equals(TabMusicFragment.class.getSimpleName(), fragment.getClass().getSimpleName()))) {
                loadAdsFull();
            }
            // The commit does not wait for the ad, because loadAdsFull passes a callback that does
            // nothing.
            transaction.commit();
        }
    }


    /**
     * The thank-you dialog has one wired button. It calls finishAffinity, which closes this
     * activity and every activity below it in the task, so this is the only path in this screen
     * that exits the app.
     */
    private void mThankyoudiloge() {

        int k = new Random(System.currentTimeMillis()).nextInt(2);
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        final View customLayout = LayoutInflater.from(this).inflate(R.layout.thank_layoutnew, null, false);
        NativeAdLayout adView = customLayout.findViewById(R.id.ads_rl);
        commonMethods.refreshAd(adView, MainActivity.this);
        builder.setView(customLayout);
        mThankyou = builder.create();
        customLayout.findViewById(R.id.rate).setOnClickListener(view -> {
            finishAffinity();
            mThankyou.dismiss();
        });

        mThankyou.show();
    }

    /**
     * Delays the launch until AdManager calls back into onclick; if that callback is never called,
     * the target activity never opens.
     */
    private void open(Intent intent) {

        AdManager.getInstance().showAds(MainActivity.this, new AdManager.OnClose() {
            @Override
            public void onclick() {
                startActivity(intent);
            }
        });

    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public void handleEvents() {
        mBinding.miniMediaPlayingView.setOnOpenMusicQueueListener(this);
        mBinding.miniMediaPlayingView.setOnOpenVideoQueueListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public MainViewModel getViewModel() {
        // ViewModelProviders.of(this) returns the same MainViewModel instance across configuration
        // changes, so the observers it holds outlive a rotation.
        return ViewModelProviders.of(this).get(MainViewModel.class);
    }

    @Override
    public void onOpenMusicQueue() {
        MusicQueueBottomSheetDialog dialog = new MusicQueueBottomSheetDialog();
        dialog.show(getSupportFragmentManager(), "MusicQueueBottomSheetDialog");
    }

    @Override
    public void onOpenVideoQueue() {
        VideoQueueBottomSheetDialog dialog = new VideoQueueBottomSheetDialog();
        dialog.show(getSupportFragmentManager(), "VideoQueueBottomSheetDialog");
    }

    /**
     * super.onBackPressed is not called, so Back never finishes the activity by itself; the exit
     * dialog decides.
     */
    @Override
    public void onBackPressed() {
        buildAlertMessageCloseApp();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate so the field is already set while the base class runs its
        // setup; mBinding and mViewModel are used only after that call.
        mMediaBrowserHelper = new MediaBrowserHelper(this, MediaPlaybackService.class);
        super.onCreate(savedInstanceState);

        // On recreation the fragment manager restores the previous fragment itself, so the default
        // video tab is loaded only on a first launch.
        if (savedInstanceState == null) {
            loadFragment(new FolderVideoFragment());
        }

        setSupportActionBar(mBinding.toolbar);
        // Hands the helper to the view model, which subscribes to its playback state and
        // now-playing streams.
        mViewModel.setMediaBrowserHelper(mMediaBrowserHelper);
        mBinding.miniMediaPlayingView.onActivityCreate();

        // The dialogs use this instance for their native ads, so it must be created here before
        // any of them can be shown.
        commonMethods = new CommonMethods(MainActivity.this);
        commonMethods.googleNativeBannerAd(MainActivity.this, mBinding.adView);

        // lilplayer is registered too, but onClick has no branch for its id and returns without
        // opening anything.
        findViewById(R.id.lilplayer).setOnClickListener(this);
        findViewById(R.id.lilgalary).setOnClickListener(this);
        findViewById(R.id.lilroom).setOnClickListener(this);
        findViewById(R.id.lilgame).setOnClickListener(this);
        findViewById(R.id.lilstatus).setOnClickListener(this);
        // The video / music / playlist bar switches the screen in frame_container.
        ((HighSecureBottomNavigation) findViewById(R.id.bottom_navigation)).setOnNavigationItemSelectedListener(
                (itemId, userAction) -> loadFragment(itemId == R.id.btn_music ? new TabMusicFragment()
                        : itemId == R.id.btn_playlist ? new PlayListFragment() : new FolderVideoFragment()));


    }

    @Override
    public void onStart() {
        super.onStart();
        // The helper connects on start and disconnects on stop, matching the activity's visible
        // lifetime.
        mMediaBrowserHelper.onStart();
        mBinding.miniMediaPlayingView.onActivityStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mBinding.miniMediaPlayingView.onActivityResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        mMediaBrowserHelper.onStop();
        mBinding.miniMediaPlayingView.onActivityStop();
    }

    @Override
    public void onDestroy() {
        // The mini player is torn down before super.onDestroy, while the binding and its views are
        // still in place.
        mBinding.miniMediaPlayingView.onActivityDestroy();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The screen is recreated only for request code 11 when the returned intent carries
        // extra_setting_action equal to 0; a missing extra reads as -1 and is ignored.
        if (requestCode == 11 && data != null) {
            if (data.getIntExtra("extra_setting_action", -1) == 0) {
                recreate();
            }
        }
    }

    /**
     * Shows a full-screen ad with an empty close callback, so nothing runs after it; loadFragment
     * uses this when switching to music.
     */
    public void loadAdsFull() {
        AdManager.getInstance().showAds(MainActivity.this, new AdManager.OnClose() {
            @Override
            public void onclick() {

            }
        });
    }


    /**
     * The dialog is built lazily on the first call. Later calls only reshow it, keeping the same
     * rating bar and listeners.
     */
    private void showDialogRate() {
        if (mRatingDialog == null) {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
            View layoutRating = LayoutInflater.from(this).inflate(R.layout.dialog_rating_app, null, false);

            AppCompatImageView imageHand = layoutRating.findViewById(R.id.imageHand);

            // The cast requires imageHand's drawable to be an AnimationDrawable; any other
            // drawable throws ClassCastException here.
            AnimationDrawable animationDrawable = (AnimationDrawable) imageHand.getDrawable();
            animationDrawable.setCallback(imageHand);
            animationDrawable.setVisible(true, true);
            animationDrawable.start();

            // RATE APP
            RatingBar ratingBar = layoutRating.findViewById(R.id.ratingBar);
            ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                    // Each rating saves the star count truncated to an int, increments the shown
                    // counter, marks the action as rated (1) and stamps the time. Example: 4.5
                    // stars saves 4 and stays in the app, while 5 stars also opens the store page.
                    RateUtils.saveNumberStarRate((int) rating);
                    int numberOfTimeShowedRate = RateUtils.getNumberOfTimeShowedRate() + 1;
                    RateUtils.saveNumberOfTimeShowedRate(numberOfTimeShowedRate);
                    RateUtils.saveRateAction(1);
                    RateUtils.saveTimeShowedRateDialog();
                    if (mRatingDialog != null) {
                        mRatingDialog.dismiss();
                    }
                    if (rating >= 5) {
                        // rate on store
                        Utils.openPlayStoreApp(MainActivity.this, "com.landarel.heena");
                    }
                }
            });

            builder.setView(layoutRating);

            if (mRatingDialog != null && mRatingDialog.getWindow() != null) {
                mRatingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            }
            // Record that the dialog was dismissed without rating
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    RateUtils.saveRateAction(0);
                    RateUtils.saveTimeShowedRateDialog();
                }
            });
            mRatingDialog = builder.create();
        }
        mRatingDialog.show();
    }

    @Override
    public void onClick(View view) {
        // Maps four tile ids to target activities; any other id, including lilplayer, returns
        // before an ad or intent is started.
        int id = view.getId();
        Intent intent;
        if (id == R.id.lilgalary) {
            intent = new Intent(this, MainActivityGAllary.class);
        } else if (id == R.id.lilroom) {
            intent = new Intent(this, VideolistActivity.class);
        } else if (id == R.id.lilgame) {
            intent = new Intent(this, GameActivity.class);
        } else if (id == R.id.lilstatus) {
            intent = new Intent(this, StorieSaverrrActivity.class);
        } else {
            return;
        }
        open(intent);
    }
}
