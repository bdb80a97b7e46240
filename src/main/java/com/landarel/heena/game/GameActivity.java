/*
 * Shows a three-column grid of game and quiz tiles, plus navigation to other screens, and sends
 * every tap through an interstitial ad before anything opens. onCreate builds the tile list and
 * hands it to GameAdepter with a callback. It also wires the navigation views to onClick, and both
 * paths end in open, which starts the intent only from the AdManager close callback. Back press
 * never leaves directly: it opens an exit dialog that leads to dismissal, the rating dialog, or a
 * thank-you dialog whose button closes the task. The exit and thank-you dialogs both use
 * commonMethods to load a native ad, so they depend on onCreate having created it first.
 */
package com.landarel.heena.game;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAdLayout;
import com.landarel.heena.R;
import com.landarel.heena.ads.AdManager;
import com.landarel.heena.ads.CommonMethods;
import com.landarel.heena.game.adepter.GameAdepter;
import com.landarel.heena.game.model.Gamemodel;
import com.landarel.heena.player.activity.VideolistActivity;
import com.landarel.heena.simpleimagegallery.MainActivityGAllary;
import com.landarel.heena.statussaver.activity.StorieSaverrrActivity;
import com.landarel.heena.ui.activity.main.MainActivity;
import com.landarel.heena.ui.components.RatingBar;
import com.landarel.heena.utilities.RateUtils;
import com.landarel.heena.utilities.Utils;

import java.util.ArrayList;
import java.util.Random;

/**
 * Implements View.OnClickListener so the five navigation views can share one handler, onClick,
 * instead of each having its own anonymous listener.
 */
public class GameActivity extends AppCompatActivity implements View.OnClickListener {
    private RecyclerView rvApplist;
    /**
     * Backing list for the grid, filled in onCreate with 80 entries (two identical blocks of 40)
     * before setadepter reads it.
     */
    ArrayList<Gamemodel> add;
    /**
     * Null until onCreate assigns it; the exit and thank-you dialogs call refreshAd on it, so
     * neither dialog may be built before onCreate.
     */
    private CommonMethods commonMethods;
    /**
     * Both dialogs are rebuilt on every call. Their button listeners read these fields at click
     * time, so each listener dismisses the newest instance.
     */
    private AlertDialog mExitDialog, mThankyou;
    /**
     * Built lazily on the first showDialogRate call and then reused; the rating listener reads
     * this field to dismiss the dialog after a star is chosen.
     */
    public AlertDialog mRatingDialog;



    @Override
    public void onBackPressed() {
        // Does not call super, so back press does not finish the activity here; the exit dialog
        // decides what happens next.
        buildAlertMessageCloseApp();
    }
    /**
     * Inflates a fresh exit dialog each time. It loads a native ad into it and offers three
     * buttons: no dismisses, rate switches to the rating dialog, yes switches to the thank-you
     * dialog.
     */
    private void buildAlertMessageCloseApp() {
        Random random = new Random(System.currentTimeMillis());
        int randomCloseLayout = random.nextInt(2);
        AlertDialog.Builder builder;

        Context context;
        View dialogView;

        builder = new AlertDialog.Builder(GameActivity.this);


        context = GameActivity.this;
        // Inflated with no parent; the builder takes the view as the dialog's whole content
        // through setView.
        dialogView = LayoutInflater.from(context).inflate(R.layout.exit_layoutnew, null, false);
        NativeAdLayout adsRL = (NativeAdLayout) dialogView.findViewById(R.id.ads_rl);
        // The ad is requested into the ads_rl slot before the dialog is shown, so it can fill
        // while the dialog is open.
        commonMethods.refreshAd(adsRL, this);

        builder.setView(dialogView);
        // The field is assigned here, before show, so the listeners below have a non-null dialog
        // to dismiss.
        mExitDialog = builder.create();

        (((TextView) dialogView.findViewById(R.id.no))).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                mExitDialog.dismiss();
            }
        });
        (((TextView) dialogView.findViewById(R.id.rate))).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Dismisses the exit dialog first, so only the rating dialog remains on screen.
                mExitDialog.dismiss();
                showDialogRate();

            }
        });

        (((TextView) dialogView.findViewById(R.id.yes))).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Dismisses the exit dialog first, so it is not left behind the thank-you dialog.
                mExitDialog.dismiss();
                mThankyoudiloge();

            }
        });

        mExitDialog.show();
    }

    /**
     * Builds the last dialog of the exit flow, again with a native ad slot; its one button closes
     * the app.
     */
    private void mThankyoudiloge() {
        Random random = new Random(System.currentTimeMillis());
        int randomCloseLayout = random.nextInt(2);
        AlertDialog.Builder builder;

        Context context;
        View dialogView;

        builder = new AlertDialog.Builder(GameActivity.this);
        context = GameActivity.this;
        dialogView = LayoutInflater.from(context).inflate(R.layout.thank_layoutnew, null, false);


        NativeAdLayout adsRL = (NativeAdLayout) dialogView.findViewById(R.id.ads_rl);

        commonMethods.refreshAd(adsRL, this);


        builder.setView(dialogView);
        mThankyou = builder.create();

        (((TextView) dialogView.findViewById(R.id.rate))).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // finishAffinity only asks the system to finish this activity and the ones below
                // it in the task with the same affinity, so the dismiss on the next line still
                // runs.
                finishAffinity();
                mThankyou.dismiss();
            }
        });

        mThankyou.show();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout must supply viewmore, ll_ads, rvApplist and the five lil* ids; without them,
        // findViewById returns null and the listener calls in this method throw.
        setContentView(R.layout.activity_game);
        RelativeLayout viewmore = findViewById(R.id.viewmore);
        NativeAdLayout ll_ads = findViewById(R.id.ll_ads);
        // Created before anything else in this class can use it; the back-press dialogs rely on
        // this.
        commonMethods = new CommonMethods(this);
        commonMethods.googleNativeBannerAd(this,ll_ads);



        // The banner opens its fixed link through open, so it also shows the interstitial first.
        viewmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "https://your-qureka-id.win.qureka.com";

                Uri address = Uri.parse(url);
                Intent openlink = new Intent(Intent.ACTION_VIEW, address);
                // This catch only covers what open throws right away. If startActivity fails
                // later, inside the ad callback, open's own catch shows the toast.
                try {
                    open(openlink);
                } catch (ActivityNotFoundException
                        anfe) {
                    Toast.makeText(GameActivity.this, " unable to find market app",
                                    Toast.LENGTH_LONG)
                            .show();
                }
            }
        });

        rvApplist = findViewById(R.id.rvApplist);
        // setHasFixedSize tells RecyclerView that changes to the adapter's content never change
        // the view's own size, so it can skip re-measuring.
        rvApplist.setHasFixedSize(true);
        // With 3 columns, 80 entries give 27 rows, and the last row holds 2 tiles (26 × 3 = 78,
        // plus 2). Because game and quiz entries alternate and the column count is odd, the
        // pattern flips each row: row 1 is game, quiz, game; row 2 is quiz, game, quiz.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);

        rvApplist.setLayoutManager(gridLayoutManager);

        // Game entries alternate with quiz links; the whole set is added twice.
        add = new ArrayList<Gamemodel>();
        // Each entry takes a title, a drawable resource, a link string and a display string. Game
        // titles come from string resources; quiz tiles use the literal title "Win Coins" and
        // cycle through the ic_qureka1 to ic_qureka7 drawables.
        add.add(new Gamemodel(getString(R.string.txt_game1), R.drawable.catch_pult, "https://www.gamezop.com/?id=YOUR_GAMEZOP_ID", "1.27M plays"));
        add.add(new Gamemodel("Win Coins", R.drawable.ic_qureka1,"https://your-qureka-id.win.qureka.com", "Win 6.7 lakh"));
        add.add(new Gamemodel(getString(R.string.txt_game2), R.drawable.salazer, "https://www.gamezop.com/?id=YOUR_GAMEZOP_ID", "3.8M Plays"));
        add.add(new Gamemodel("Win Coins", R.drawable.ic_qureka2, "https://your-qureka-id.win.qureka.com", "Win 10 lakh"));
        add.add(new Gamemodel(getString(R.string.txt_game3), R.drawable.jellyslice, "https://www.gamezop.com/?id=YOUR_GAMEZOP_ID", "3.9K Plays"));
        add.add(new Gamemodel("Win Coins", R.drawable.ic_qureka3, "https://your-qureka-id.win.qureka.com", "Win 10k plays"));
        add.add(new Gamemodel(getString(R.string.txt_game4), R.drawable.shititup, "https://www.gamezop.com/?id=YOUR_GAMEZOP_ID", "14k Plays"));
        add.add(new Gamemodel("Win Coins", R.drawable.ic_qureka4, "https://your-qureka-id.win.qureka.com", "Win 6.2 lakh"));
        add.add(new Gamemodel(getString(R.string.txt_game5), R.drawable.pandalove, "https://www.gamezop.com/?id=YOUR_GAMEZOP_ID", "696K Plays"));
        add.add(new Gamemodel("Win Coins", R.drawable.ic_qureka5, "https://your-qureka-id.win.qureka.com", "Win 3.2k"));
        add.add(new Gamemodel(getString(R.string.txt_game6), R.drawable.colorchase, "https://www.gamezop.com/?id=YOUR_GAMEZOP_ID", "2.2M Plays"));
        add.add(new Gamemodel("Win Coins", R.drawable.ic_qureka6, "https://your-qureka-id.win.qureka.com", "Win 50k"));
        add.add(new Gamemodel(getString(R.string.txt_game7), R.drawable.dodgy, "https://www.gamezop.com/?id=YOUR_GAMEZOP_ID", "898K Plays"));


        add.add(new Gamemodel("Win Coins", R.drawable.ic_qureka7, "https://your-qureka-id.win.qureka.com", "Win 1.2 lakh"));
        add.add(new Gamemodel(getString(R.string.txt_game8), R.drawable.escape_run, "https://www.gamezop.com/?id=YOUR_GAMEZOP_ID", "589 K Plays"));
        add.add(new Gamemodel("Win Coins", R.drawable.ic_qureka1, "https://your-qureka-id.win.qureka.com", "Win 1 lakh"));
        add.add(new Gamemodel(getString(R.string.txt_game9), R.drawable.jomjomjump, "https://www.gamezop.com/?id=YOUR_GAMEZOP_ID", "1.8M Plays"));
        add.add(new Gamemodel("Win Coins", R.drawable.ic_qureka2, "https://your-qureka-id.win.qureka.com", "Win 90k"));
        add.add(new Gamemodel(getString(R.string.txt_game10), R.drawable.ic_towerloot, "https://www.gamezop.com/?id=YOUR_GAMEZOP_ID", "1.17M plays"));
        add.add(new Gamemodel("Win Coins", R.drawable.ic_qureka3, "https://your-qureka-id.win.qureka.com", "Win 30k"));
        add.add(new Gamemodel(getString(R.string.txt_game11), R.drawable.ic_groovyski, "https://www.gamezop.com/?id=YOUR_GAMEZOP_ID", "2.8M Plays"));
        add.add(new Gamemodel("Win Coins", R.drawable.ic_qureka4, "https://your-qureka-id.win.qureka.com", "Win 75k"));
        add.add(new Gamemodel(getString(R.string.txt_game12), R.drawable.ic_flexisnake, "https://www.gamezop.com/?id=YOUR_GAMEZOP_ID", "3.1K Plays"));

        add.add(new Gamemodel("Win Coins", R.drawable.ic_qureka5, "https://your-qureka-id.win.qureka.com", "Win 90k"));
        add.add(new Gamemodel(getString(R.string.txt_game13), R.drawable.ic_greedygnomes, "https://www.gamezop.com/?id=YOUR_GAMEZOP_ID", "19k Plays"));
        add.add(new Gamemodel("Win Coins", R.drawable.ic_qureka6, "https://your-qureka-id.win.qureka.com", "Win 5.6 lakh"));
        add.add(new Gamemodel(getString(R.string.txt_game14), R.drawable.ic_evilwyrm, "https://www.gamezop.com/?id=YOUR_GAMEZOP_ID", "623K Plays"));
        add.add(new Gamemodel("Win Coins", R.drawable.ic_qureka7, "https://your-qureka-id.win.qureka.com", "Win 30k"));

        add.add(new Gamemodel(getString(R.string.txt_game15), R.drawable.ic_basketballmaster, "https://www.gamezop.com/?id=YOUR_GAMEZOP_ID", "2.6M Plays"));
        add.add(new Gamemodel("Win Coins", R.drawable.ic_qureka1, "https://your-qureka-id.win.qureka.com", "Win 10 lakhs"));
        add.add(new Gamemodel(getString(R.string.txt_game16), R.drawable.ic_ropeninja, "https://www.gamezop.com/?id=YOUR_GAMEZOP_ID", "398K Plays"));
        add.add(new Gamemodel("Win Coins", R.drawable.ic_qureka2, "https://your-qureka-id.win.qureka.com", "Win 45 lakhs"));

        add.add(new Gamemodel(getString(R.string.txt_game17), R.drawable.ic_sirbottomtight, "https://www.gamezop.com/?id=YOUR_GAMEZOP_ID", "589 K Plays"));
        add.add(new Gamemodel("Win Coins", R.drawable.ic_qureka3, "https://your-qureka-id.win.qureka.com", "Win 5 lakh"));
        add.add(new Gamemodel(getString(R.string.txt_game18), R.drawable.ic_exoplanetexpress, "https://www.gamezop.com/?id=YOUR_GAMEZOP_ID", "2.8M Plays"));
        add.add(new Gamemodel("Win Coins", R.drawable.ic_qureka4, "https://your-qureka-id.win.qureka.com", "Win 2 lakhs"));

        add.add(new Gamemodel(getString(R.string.txt_game19), R.drawable.ic_alienkindergarten, "https://www.gamezop.com/?id=YOUR_GAMEZOP_ID", "1.37M plays"));
        add.add(new Gamemodel("Win Coins", R.drawable.ic_qureka5, "https://your-qureka-id.win.qureka.com", "Win 1 lakh"));
        add.add(new Gamemodel(getString(R.string.txt_game20), R.drawable.ic_towertwist, "https://www.gamezop.com/?id=YOUR_GAMEZOP_ID", "2.8M Plays"));
        add.add(new Gamemodel("Win Coins", R.drawable.ic_qureka6, "https://your-qureka-id.win.qureka.com", "Win 8 lakh"));




        // This block repeats the one above entry for entry, so each tile sits at index i and again
        // at i + 40; for example, txt_game1 is at 0 and at 40.
        add.add(new Gamemodel(getString(R.string.txt_game1), R.drawable.catch_pult, "https://www.gamezop.com/?id=YOUR_GAMEZOP_ID", "1.27M plays"));
        add.add(new Gamemodel("Win Coins", R.drawable.ic_qureka1,"https://your-qureka-id.win.qureka.com", "Win 6.7 lakh"));
        add.add(new Gamemodel(getString(R.string.txt_game2), R.drawable.salazer, "https://www.gamezop.com/?id=YOUR_GAMEZOP_ID", "3.8M Plays"));
        add.add(new Gamemodel("Win Coins", R.drawable.ic_qureka2, "https://your-qureka-id.win.qureka.com", "Win 10 lakh"));
        add.add(new Gamemodel(getString(R.string.txt_game3), R.drawable.jellyslice, "https://www.gamezop.com/?id=YOUR_GAMEZOP_ID", "3.9K Plays"));
        add.add(new Gamemodel("Win Coins", R.drawable.ic_qureka3, "https://your-qureka-id.win.qureka.com", "Win 10k plays"));
        add.add(new Gamemodel(getString(R.string.txt_game4), R.drawable.shititup, "https://www.gamezop.com/?id=YOUR_GAMEZOP_ID", "14k Plays"));
        add.add(new Gamemodel("Win Coins", R.drawable.ic_qureka4, "https://your-qureka-id.win.qureka.com", "Win 6.2 lakh"));
        add.add(new Gamemodel(getString(R.string.txt_game5), R.drawable.pandalove, "https://www.gamezop.com/?id=YOUR_GAMEZOP_ID", "696K Plays"));
        add.add(new Gamemodel("Win Coins", R.drawable.ic_qureka5, "https://your-qureka-id.win.qureka.com", "Win 3.2k"));
        add.add(new Gamemodel(getString(R.string.txt_game6), R.drawable.colorchase, "https://www.gamezop.com/?id=YOUR_GAMEZOP_ID", "2.2M Plays"));
        add.add(new Gamemodel("Win Coins", R.drawable.ic_qureka6, "https://your-qureka-id.win.qureka.com", "Win 50k"));
        add.add(new Gamemodel(getString(R.string.txt_game7), R.drawable.dodgy, "https://www.gamezop.com/?id=YOUR_GAMEZOP_ID", "898K Plays"));


        add.add(new Gamemodel("Win Coins", R.drawable.ic_qureka7, "https://your-qureka-id.win.qureka.com", "Win 1.2 lakh"));
        add.add(new Gamemodel(getString(R.string.txt_game8), R.drawable.escape_run, "https://www.gamezop.com/?id=YOUR_GAMEZOP_ID", "589 K Plays"));
        add.add(new Gamemodel("Win Coins", R.drawable.ic_qureka1, "https://your-qureka-id.win.qureka.com", "Win 1 lakh"));
        add.add(new Gamemodel(getString(R.string.txt_game9), R.drawable.jomjomjump, "https://www.gamezop.com/?id=YOUR_GAMEZOP_ID", "1.8M Plays"));
        add.add(new Gamemodel("Win Coins", R.drawable.ic_qureka2, "https://your-qureka-id.win.qureka.com", "Win 90k"));
        add.add(new Gamemodel(getString(R.string.txt_game10), R.drawable.ic_towerloot, "https://www.gamezop.com/?id=YOUR_GAMEZOP_ID", "1.17M plays"));
        add.add(new Gamemodel("Win Coins", R.drawable.ic_qureka3, "https://your-qureka-id.win.qureka.com", "Win 30k"));
        add.add(new Gamemodel(getString(R.string.txt_game11), R.drawable.ic_groovyski, "https://www.gamezop.com/?id=YOUR_GAMEZOP_ID", "2.8M Plays"));
        add.add(new Gamemodel("Win Coins", R.drawable.ic_qureka4, "https://your-qureka-id.win.qureka.com", "Win 75k"));
        add.add(new Gamemodel(getString(R.string.txt_game12), R.drawable.ic_flexisnake, "https://www.gamezop.com/?id=YOUR_GAMEZOP_ID", "3.1K Plays"));

        add.add(new Gamemodel("Win Coins", R.drawable.ic_qureka5, "https://your-qureka-id.win.qureka.com", "Win 90k"));
        add.add(new Gamemodel(getString(R.string.txt_game13), R.drawable.ic_greedygnomes, "https://www.gamezop.com/?id=YOUR_GAMEZOP_ID", "19k Plays"));
        add.add(new Gamemodel("Win Coins", R.drawable.ic_qureka6, "https://your-qureka-id.win.qureka.com", "Win 5.6 lakh"));
        add.add(new Gamemodel(getString(R.string.txt_game14), R.drawable.ic_evilwyrm, "https://www.gamezop.com/?id=YOUR_GAMEZOP_ID", "623K Plays"));
        add.add(new Gamemodel("Win Coins", R.drawable.ic_qureka7, "https://your-qureka-id.win.qureka.com", "Win 30k"));

        add.add(new Gamemodel(getString(R.string.txt_game15), R.drawable.ic_basketballmaster, "https://www.gamezop.com/?id=YOUR_GAMEZOP_ID", "2.6M Plays"));
        add.add(new Gamemodel("Win Coins", R.drawable.ic_qureka1, "https://your-qureka-id.win.qureka.com", "Win 10 lakhs"));
        add.add(new Gamemodel(getString(R.string.txt_game16), R.drawable.ic_ropeninja, "https://www.gamezop.com/?id=YOUR_GAMEZOP_ID", "398K Plays"));
        add.add(new Gamemodel("Win Coins", R.drawable.ic_qureka2, "https://your-qureka-id.win.qureka.com", "Win 45 lakhs"));

        add.add(new Gamemodel(getString(R.string.txt_game17), R.drawable.ic_sirbottomtight, "https://www.gamezop.com/?id=YOUR_GAMEZOP_ID", "589 K Plays"));
        add.add(new Gamemodel("Win Coins", R.drawable.ic_qureka3, "https://your-qureka-id.win.qureka.com", "Win 5 lakh"));
        add.add(new Gamemodel(getString(R.string.txt_game18), R.drawable.ic_exoplanetexpress, "https://www.gamezop.com/?id=YOUR_GAMEZOP_ID", "2.8M Plays"));
        add.add(new Gamemodel("Win Coins", R.drawable.ic_qureka4, "https://your-qureka-id.win.qureka.com", "Win 2 lakhs"));

        add.add(new Gamemodel(getString(R.string.txt_game19), R.drawable.ic_alienkindergarten, "https://www.gamezop.com/?id=YOUR_GAMEZOP_ID", "1.37M plays"));
        add.add(new Gamemodel("Win Coins", R.drawable.ic_qureka5, "https://your-qureka-id.win.qureka.com", "Win 1 lakh"));
        add.add(new Gamemodel(getString(R.string.txt_game20), R.drawable.ic_towertwist, "https://www.gamezop.com/?id=YOUR_GAMEZOP_ID", "2.8M Plays"));
        add.add(new Gamemodel("Win Coins", R.drawable.ic_qureka6, "https://your-qureka-id.win.qureka.com", "Win 8 lakh"));








        // Must run after the list is filled, because setadepter attaches an adapter only when the
        // list is not empty.
        setadepter();



        // All five views are registered, but lilgame has no case in onClick, so its clicks fall to
        // default and do nothing.
        findViewById(R.id.lilplayer).setOnClickListener(this);
        findViewById(R.id.lilgalary).setOnClickListener(this);
        findViewById(R.id.lilroom).setOnClickListener(this);
        findViewById(R.id.lilgame).setOnClickListener(this);
        findViewById(R.id.lilstatus).setOnClickListener(this);






    }

    /**
     * Attaches the adapter only when the list has entries; with an empty list the RecyclerView
     * gets no adapter and shows nothing. Each tile tap arrives in onitem as a link string.
     */
    private void setadepter() {
        if (add.size() != 0) {
            GameAdepter detailnewsadepter = new GameAdepter(GameActivity.this, add, new GameAdepter.RecycleviewClickLisetenerview() {
                @Override
                public void onitem(String url) {
                    // Uri.parse does not validate the string. A link that no app can handle fails
                    // only at startActivity, where the catch in open turns it into a toast.
                    Uri address = Uri.parse(url);
                    Intent openlink = new Intent(Intent.ACTION_VIEW, address);
                    try {
                        open(openlink);
                    } catch (ActivityNotFoundException
                            anfe) {
                        Toast.makeText(GameActivity.this, " unable to find market app",
                                        Toast.LENGTH_LONG)
                                .show();
                    }

                }
            });
            rvApplist.setAdapter(detailnewsadepter);

        }
    }

    @Override
    public void onClick(View view) {
        // Every case that reaches open assigns the intent; default returns first, so open never
        // gets an unassigned value.
        Intent intent;
        switch (view.getId()) {
            case R.id.lilplayer:
                 intent = new Intent(GameActivity.this, MainActivity.class);break;
            case R.id.lilroom:
                intent = new Intent(GameActivity.this, VideolistActivity.class);
                break;
            case R.id.lilgalary:
                intent=new Intent(GameActivity.this,MainActivityGAllary.class);
                break;
            case R.id.lilstatus:
                intent=new Intent(GameActivity.this, StorieSaverrrActivity.class);
                break;
            default:
                return;
        }
        // Navigation goes through the same interstitial path as the tiles.
        open(intent);
    }


    // Shows an interstitial first and starts the activity once it is closed.
    private void open(Intent intent) {
        // The intent starts only when AdManager invokes the OnClose callback; the intent is
        // captured by the anonymous class until then.
        AdManager.getInstance().showAds(GameActivity.this, new AdManager.OnClose() {
            @Override
            public void onclick() {
                try {
                    // ActivityNotFoundException is caught here because this call runs inside the
                    // callback, outside the caller's try block.
                    startActivity(intent);
                } catch (ActivityNotFoundException anfe) {
                    Toast.makeText(GameActivity.this, " unable to find market app",
                                    Toast.LENGTH_LONG)
                            .show();
                }
            }
        });
    }

    private void showDialogRate() {
        // Built once and cached. Later calls skip straight to show, so the listeners and animation
        // set up here belong to that first instance.
        if (mRatingDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            Context context = this;
            View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_rating_app, null, false);
            AppCompatImageView mImageHand = dialogView.findViewById(R.id.imageHand);
            // The cast assumes imageHand's drawable is an AnimationDrawable. setCallback ties
            // frame updates to the view, and setVisible(true, true) restarts the animation from
            // its first frame before start runs it.
            AnimationDrawable frameAnimation = (AnimationDrawable) mImageHand.getDrawable();
            frameAnimation.setCallback(mImageHand);
            frameAnimation.setVisible(true, true);
            frameAnimation.start();
            RatingBar ratingBar = dialogView.findViewById(R.id.ratingBar);
            ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                    // The float rating is cast to int before saving; for example, 4.5 is saved as
                    // 4. The show counter goes up by one, the action is saved as 1 and the time is
                    // stamped, and only then is the dialog dismissed. fromUser is not checked, so
                    // any rating change is recorded.
                    RateUtils.saveNumberStarRate((int) rating);
                    RateUtils.saveNumberOfTimeShowedRate(RateUtils.getNumberOfTimeShowedRate() + 1);
                    RateUtils.saveRateAction(1);
                    RateUtils.saveTimeShowedRateDialog();
                    if (mRatingDialog != null) {
                        mRatingDialog.dismiss();
                    }
                    // Only a rating of 5.0 opens the store page for the package
                    // "com.landarel.heena"; 4.5 stores 4 and opens nothing.
                    if (rating >= 5) {
                        Utils.openPlayStoreApp(GameActivity.this, "com.landarel.heena");
                    }
                }
            });
            builder.setView(dialogView);

            // Cancelling by back press or an outside tap saves action 0 and a timestamp but leaves
            // the show counter unchanged, unlike rating.
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    RateUtils.saveRateAction(0);
                    RateUtils.saveTimeShowedRateDialog();
                }
            });

            mRatingDialog = builder.create();
            // A transparent window background lets the inflated layout's own shape show instead of
            // the default dialog frame.
            if (mRatingDialog != null && mRatingDialog.getWindow() != null) {
                mRatingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            }
        }

        // Shows either the instance just built or the cached one.
        mRatingDialog.show();
    }
}
