/*
 * Shows a scrolling list of videos fetched from an Airtable table, with Facebook native ads passed
 * to WallCategoryAdepter once they load, plus shortcut buttons to other screens. onCreate runs
 * Asy_kathalist: its onStart shows a spinner and clears records, and its onEnd copies the fetched
 * VideoDatum rows into both records and adepterrecord and then requests native ads. Either ad
 * outcome creates the adapter once over adepterrecord, in mode 1 with the ads manager on success
 * or mode 0 on error. Every navigation, including opening a video, goes through AdManager.showAds
 * and starts the target only from its close callback.
 */
package com.landarel.heena.player.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdsManager;
import com.landarel.heena.R;
import com.landarel.heena.ads.AdCommon;
import com.landarel.heena.ads.AdManager;
import com.landarel.heena.ads.CommonMethods;
import com.landarel.heena.game.GameActivity;
import com.landarel.heena.player.adepter.WallCategoryAdepter;
import com.landarel.heena.player.model.VideoDatum;
import com.landarel.heena.player.util.Asy_kathalist;
import com.landarel.heena.player.util.Constant;
import com.landarel.heena.player.util.EndlessRecyclerViewScrollListener;
import com.landarel.heena.simpleimagegallery.MainActivityGAllary;
import com.landarel.heena.statussaver.activity.StorieSaverrrActivity;
import com.landarel.heena.ui.activity.main.MainActivity;
import com.landarel.heena.ui.components.RatingBar;
import com.landarel.heena.utilities.RateUtils;
import com.landarel.heena.utilities.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class VideolistActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Built lazily on the first showDialogRate call and reused on every later one.
     */
    public AlertDialog mRatingDialog;
    private NativeAdsManager mNativeAdsManager;
    private AlertDialog mExitDialog, mThankyou;
    private WallCategoryAdepter adapter_recent;
    /**
     * records keeps the latest fetched batch; adepterrecord is the list the adapter displays,
     * shared by reference, so it is mutated in place and then notified.
     */
    private List<Object> records, adepterrecord;
    private String offset;
    /**
     * mostPlaye_avi is the spinner shown while the first fetch runs; loadmore is the footer shown
     * during a scroll-triggered load.
     */
    private RelativeLayout mostPlaye_avi, loadmore;
    private LinearLayoutManager layoutManager;
    private CommonMethods commonMethods;
    private RecyclerView gridView;
    /**
     * Gate that allows only one load-more at a time: onLoadMore clears it, and loadNativeAds sets
     * it again when the delayed append finishes.
     */
    private boolean isload = true;

    /**
     * Builds a new exit dialog on every call, with a native ad loaded into its ads_rl. "no" only
     * dismisses it, "rate" dismisses it and opens the rating dialog, and "yes" dismisses it and
     * opens the thank-you dialog.
     */
    private void buildAlertMessageCloseApp() {
        int max = 2;
        Random r = new Random(System.currentTimeMillis());
        int i1 = r.nextInt(max - 0);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View vv = LayoutInflater.from(this).inflate(R.layout.exit_layoutnew, null, false);
        final NativeAdLayout ads_rl = vv.findViewById(R.id.ads_rl);
        commonMethods.refreshAd(ads_rl, VideolistActivity.this);

        builder.setView(vv);
        mExitDialog = builder.create();
        TextView no = vv.findViewById(R.id.no);
        // The lambdas read mExitDialog at click time, after create() has assigned it, so they
        // dismiss this dialog instance.
        no.setOnClickListener(view -> mExitDialog.dismiss());
        TextView rate = vv.findViewById(R.id.rate);
        rate.setOnClickListener(view -> {
            mExitDialog.dismiss();
            showDialogRate();
        });

        TextView yes = vv.findViewById(R.id.yes);
        yes.setOnClickListener(view -> {
            mExitDialog.dismiss();
            mThankyoudiloge();

        });
        mExitDialog.show();
    }

    @Override
    public void onBackPressed() {
        // super is never called, so back alone never closes this screen; leaving goes through the
        // exit dialog and then the thank-you dialog's finishAffinity.
        buildAlertMessageCloseApp();
    }

    /**
     * Ends a load-more by hiding the footer and appending the whole records batch to adepterrecord
     * again, which repeats the last fetched rows. It then refreshes the entire adapter and reopens
     * the isload gate.
     */
    private void loadNativeAds() {
        if (loadmore.getVisibility() != View.GONE) {
            loadmore.setVisibility(View.GONE);

        }
        adepterrecord.addAll(records);
        adapter_recent.notifyDataSetChanged();
        isload = true;
    }

    private void loadfacebookNativeAds() {
        Log.e("aaaaaaaaa", "loadfacebookNativeAds");

        // Requests up to four native ads for the placement id held in AdCommon.adsModel.
        mNativeAdsManager = new NativeAdsManager(this, AdCommon.adsModel.getNative_id(), 4);
        mNativeAdsManager.loadAds();

        mNativeAdsManager.setListener(new NativeAdsManager.Listener() {
            @Override
            public void onAdError(AdError error) {
                Log.e("aaaaaaaaa", "aa" + error.getErrorMessage());
                setAdapterTowall();
            }

            @Override
            public void onAdsLoaded() {
                Log.e("aaaaaaaaa", "onAdsLoaded");
                if (VideolistActivity.this == null) {
                    return;
                }
                setAdapterTowallfacebook();
            }


        });

    }

    /**
     * Shows a thank-you dialog with its own native ad. Its "rate" view calls finishAffinity, which
     * finishes this activity and those below it in the same task, and then dismisses the dialog.
     */
    private void mThankyoudiloge() {
        int max = 2;
        Random r = new Random(System.currentTimeMillis());
        int i1 = r.nextInt(max - 0);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View vv = LayoutInflater.from(this).inflate(R.layout.thank_layoutnew, null, false);
        final NativeAdLayout ads_rl = vv.findViewById(R.id.ads_rl);
        commonMethods.refreshAd(ads_rl, VideolistActivity.this);
        builder.setView(vv);
        mThankyou = builder.create();
        TextView rate = vv.findViewById(R.id.rate);
        rate.setOnClickListener(view -> {
            finishAffinity();
            mThankyou.dismiss();
        });
        mThankyou.show();
    }

    /**
     * The intent starts only when AdManager invokes onclick, so if that callback never fires,
     * nothing opens.
     */
    private void open(Intent intent) {
        AdManager.getInstance().showAds(this, new AdManager.OnClose() {
            @Override
            public void onclick() {
                startActivity(intent);
            }
        });
    }

    /**
     * Creates and attaches the adapter only once, in mode 0 without ads; on later calls it only
     * hides the footer.
     */
    private void setAdapterTowall() {
        if (loadmore.getVisibility() != View.GONE) {
            loadmore.setVisibility(View.GONE);
        }
        if (adapter_recent == null) {
            adapter_recent = new WallCategoryAdepter(0, VideolistActivity.this, adepterrecord, new WallCategoryAdepter.RecycleviewClickLisetenerview() {
                @Override
                public void onitem(VideoDatum VideoDatum, int position) {
                    Log.e("efrsgrefg ", "fgsss");
                    Intent mainIntent = new Intent(VideolistActivity.this, DownloadPlayActivity.class);
                    // Sent under "list_as_string", the same key DownloadPlayActivity reads back as
                    // the video URI.
                    mainIntent.putExtra("list_as_string", VideoDatum.getVideoUrl());
                    open(mainIntent);
                }
            });
            gridView.setAdapter(adapter_recent);

        }
    }

    /**
     * Same as setAdapterTowall, except the adapter receives the loaded ads manager and mode 1.
     */
    private void setAdapterTowallfacebook() {
        if (loadmore.getVisibility() != View.GONE) {
            loadmore.setVisibility(View.GONE);
        }
        if (adapter_recent == null) {
            adapter_recent = new WallCategoryAdepter(mNativeAdsManager, 1, VideolistActivity.this, adepterrecord, new WallCategoryAdepter.RecycleviewClickLisetenerview() {
                @Override
                public void onitem(VideoDatum VideoDatum, int position) {
                    Log.e("efrsgrefg ", "fgsss");
                    Intent mainIntent = new Intent(VideolistActivity.this, DownloadPlayActivity.class);
                    mainIntent.putExtra("list_as_string", VideoDatum.getVideoUrl());
                    open(mainIntent);
                }
            });
            gridView.setAdapter(adapter_recent);

        }
    }

    /**
     * Reuses one rating dialog. Changing the rating saves the star count, increments the shown
     * count, records action 1 and a timestamp, and dismisses the dialog. Only a rating of 5 or
     * more then opens the store page for com.landarel.heena.
     */
    private void showDialogRate() {

        if (mRatingDialog == null) {
            AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);

            View view = LayoutInflater.from(this).inflate(R.layout.dialog_rating_app, null, false);
            AppCompatImageView handImage = view.findViewById(R.id.imageHand);
            // The cast requires imageHand's drawable to be an AnimationDrawable; setVisible(true,
            // true) restarts it from its first frame before start().
            AnimationDrawable mAnimationHand = (AnimationDrawable) handImage.getDrawable();
            mAnimationHand.setCallback(handImage);
            mAnimationHand.setVisible(true, true);
            mAnimationHand.start();
            RatingBar mRatingBar = view.findViewById(R.id.ratingBar);
            mRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {

                    RateUtils.saveNumberStarRate((int) rating);
                    RateUtils.saveNumberOfTimeShowedRate((RateUtils.getNumberOfTimeShowedRate() + 1));
                    RateUtils.saveRateAction(1);
                    RateUtils.saveTimeShowedRateDialog();
                    if (mRatingDialog != null) {
                        mRatingDialog.dismiss();
                    }

                    if (rating >= 5) {
                        Utils.openPlayStoreApp(VideolistActivity.this, "com.landarel.heena");
                    }

                }
            });
            mBuilder.setView(view);
            if (mRatingDialog != null) {
                if (mRatingDialog.getWindow() != null) {
                    mRatingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                }
            }
            // Runs only when the user cancels, for example with back or an outside tap; the
            // dismiss() in the rating listener does not trigger it, so action 1 is not overwritten
            // with 0.
            mBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    RateUtils.saveRateAction(0);
                    RateUtils.saveTimeShowedRateDialog();
                }
            });
            mRatingDialog = mBuilder.create();
        }
        mRatingDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_videolist);
        commonMethods = new CommonMethods(VideolistActivity.this);
        gridView = findViewById(R.id.lview);
        mostPlaye_avi = findViewById(R.id.mostPlaye_avi);
        loadmore = findViewById(R.id.loadmore);
        // The list's own size does not change with its contents, which lets RecyclerView skip
        // relayout of the view when items change.
        gridView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        gridView.setLayoutManager(layoutManager);
        // With nested scrolling off, the list does not pass its scrolls to a scrolling parent.
        gridView.setNestedScrollingEnabled(false);
        adepterrecord = new ArrayList<>();
        records = new ArrayList<>();
        // All five shortcuts go to onClick; lilroom has no case there, so tapping it does nothing.
        findViewById(R.id.lilplayer).setOnClickListener(this);
        findViewById(R.id.lilgalary).setOnClickListener(this);
        findViewById(R.id.lilroom).setOnClickListener(this);
        findViewById(R.id.lilgame).setOnClickListener(this);
        findViewById(R.id.lilstatus).setOnClickListener(this);

        // onLoadMore fires as the user nears the end of the list. The isload gate drops repeated
        // triggers until the two-second delayed append has run.
        gridView.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                if (isload) {
                    isload = false;

                    if (loadmore.getVisibility() != View.VISIBLE) {
                        loadmore.setVisibility(View.VISIBLE);

                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadNativeAds();
                        }
                    }, 2000);
                }
            }
        });
        // Rows are sorted by the ID field. Constant.Api is sent as the api_key query parameter.
        // The system property heena.airtable.base points the list at another host (a local stand-in).
        final String url = System.getProperty("heena.airtable.base", "https://api.airtable.com") + "/v0/YOUR_AIRTABLE_BASE_ID/roomvideo?api_key=" + Constant.Api + "&sort%5B0%5D%5Bfield%5D=ID";
        // onEnd ignores result and error and adds feedsdata directly, so it needs a non-null list
        // even when the fetch fails.
        Asy_kathalist task = new Asy_kathalist(url, new Asy_kathalist.Listener_Played() {
            @Override
            public void onEnd(String result, ArrayList<VideoDatum> feedsdata, String error) {
                if (mostPlaye_avi.getVisibility() != View.GONE) {
                    mostPlaye_avi.setVisibility(View.GONE);
                }

                // Both lists receive the batch: adepterrecord fills the first screen, and records
                // is kept to be appended again on each load-more.
                records.addAll(feedsdata);
                adepterrecord.addAll(feedsdata);
                // Ads are requested only after the data arrives, so the adapter is created over a
                // list that is already filled.
                loadfacebookNativeAds();
            }

            @Override
            public void onStart() {
                if (mostPlaye_avi.getVisibility() != View.VISIBLE) {
                    mostPlaye_avi.setVisibility(View.VISIBLE);
                }
                // Only records is cleared here; adepterrecord keeps its rows, so running the task
                // again would add to what is already displayed.
                records.clear();

            }
        });
        task.execute();
    }

    @Override
    public void onClick(View view) {
        // Maps the tapped view's id to a target screen; any unmatched id returns before an ad is
        // shown.
        Intent idea = null;
        switch (view.getId()) {

            case R.id.lilplayer:
                idea = new Intent(this, MainActivity.class);
                break;
            case R.id.lilstatus:
                idea = new Intent(this, StorieSaverrrActivity.class);
                break;
            case R.id.lilgalary:
                idea = new Intent(this, MainActivityGAllary.class);
                break;
            case R.id.lilgame:
                idea = new Intent(this, GameActivity.class);

                break;
            default:
                return;
        }

        // The chosen screen opens only after AdManager's close callback fires.
        open(idea);
    }

}
