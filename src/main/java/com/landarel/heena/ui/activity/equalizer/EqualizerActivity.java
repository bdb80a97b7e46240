/*
 * Lets the user shape playback sound with a five-band equalizer, a bass boost dial and a
 * virtualizer dial, and saves those choices through SettingsHelper. The three audio effects attach
 * to an audio session id that arrives by two routes. One is a command sent to the playback service
 * whenever the browser helper reports a connection. The other is a VideoSessionIdHolder event on
 * the EventBus, after onResume posts a session id request. Each new id rebuilds the effects and
 * feeds them the current view values through the three setUp methods, and the on/off switch gates
 * both the controls and the effects.
 */
package com.landarel.heena.ui.activity.equalizer;

import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.Virtualizer;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.view.View;
import android.widget.CompoundButton;

import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.landarel.heena.R;
import com.landarel.heena.data.model.EqualizerModel;
import com.landarel.heena.databinding.ActivityEqualizerBinding;
import com.landarel.heena.eventbus.EventBusManager;
import com.landarel.heena.eventbus.VideoSessionIdHolder;
import com.landarel.heena.service.media.MediaBrowserHelper;
import com.landarel.heena.service.media.MediaPlaybackService;
import com.landarel.heena.ui.adapters.BaseViewAdapter;
import com.landarel.heena.ui.adapters.EqualizerAdapter;
import com.landarel.heena.ui.base.BaseActivity;
import com.landarel.heena.ui.components.PhysicControlButton;
import com.landarel.heena.ui.components.ScrollableLinearLayoutManager;
import com.landarel.heena.ui.components.VerticalSeekBar;
import com.landarel.heena.utilities.EqualizerUtils;
import com.landarel.heena.utilities.SettingsHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EqualizerActivity extends BaseActivity<ActivityEqualizerBinding, EqualizerViewModel> implements
        BaseViewAdapter.Presenter<EqualizerModel>,
        View.OnClickListener,
        VerticalSeekBar.OnVerticalSeekBarChangeListener,
        PhysicControlButton.OnProgressChangeListener {
    /**
     * Live effects for the current session; they stay null until a valid session id arrives, so
     * every use checks for null first.
     */
    public Equalizer mEqualizer;
    public BassBoost mBassBoost;
    public Virtualizer mVirtualizer;
    EqualizerAdapter mEqualizerAdapter;
    public ScrollableLinearLayoutManager mScrollableLinearLayoutManager;

    private MediaBrowserHelper mMediaBrowserHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_equalizer;
    }

    @Override
    public EqualizerViewModel getViewModel() {
        return ViewModelProviders.of(this).get(EqualizerViewModel.class);
    }

    /**
     * Pushes the saved preset into the band view, highlights it in the list and restores both dial
     * positions; the setUp methods read these view values, so this has to run before them.
     */
    private void initData() {
        EqualizerModel equalizerModel = SettingsHelper.getEqualizerData(this);
        if (mEqualizerAdapter != null) {
            mEqualizerAdapter.setSelectedData(equalizerModel);
        }
        mBinding.equalizerView.setEqualizerData(equalizerModel);
        mBinding.btnBassBooster.setProgress(SettingsHelper.getBassBooster());
        mBinding.btnVirtualizer.setProgress(SettingsHelper.getVirtualizer());
    }

    @Override
    public void handleEvents() {
        if (mEqualizerAdapter != null) {
            mEqualizerAdapter.setPresenter(this);
        }
        // The switch drives the controls, list scrolling, the stored flag and the live effects
        // together, so the screen and the audio never disagree.
        mBinding.btnOnOffEqualizer.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mBinding.btnBassBooster.setEnable(isChecked);
                mBinding.btnVirtualizer.setEnable(isChecked);
                mBinding.equalizerView.setEnable(isChecked);
                if (mEqualizerAdapter != null) {
                    mEqualizerAdapter.setEnable(isChecked);
                }
                mBinding.rvEqualizer.setEnabled(isChecked);
                if (mScrollableLinearLayoutManager != null) {
                    mScrollableLinearLayoutManager.setScrollEnabled(isChecked);
                }

                SettingsHelper.setHasEqualizer(isChecked);

                // Effect calls can throw at runtime (for example IllegalStateException); errors
                // are only logged, so the UI still reflects the toggle.
                try {
                    if (mEqualizer != null) {
                        mEqualizer.setEnabled(isChecked);
                    }
                    if (mBassBoost != null) {
                        mBassBoost.setEnabled(isChecked);
                    }
                    if (mVirtualizer != null) {
                        mVirtualizer.setEnabled(isChecked);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        if (mMediaBrowserHelper != null) {
            // Fires on every connection change; each true value requests the session id again, so
            // a reconnect rebuilds the effects.
            mMediaBrowserHelper.isConnected().observe(this, new Observer() {
                @Override
                public final void onChanged(Object o) {
                    // Once connected to the service, ask it for the audio session id
                    Boolean isConnected = (Boolean) o;
                    if (isConnected != null && isConnected && mMediaBrowserHelper.getMediaController() != null) {
                        // The Handler binds the reply to the current thread's looper, so
                        // initEqualizer and its view reads run on that thread.
                        mMediaBrowserHelper.getMediaController().sendCommand("com.landarel.heena.command.get_audio_session_id", null, new ResultReceiver(new Handler()) {
                            @Override
                            public void onReceiveResult(int resultCode, Bundle resultData) {
                                // A reply with no bundle is ignored; a bundle without the key
                                // makes getInt return 0, which passes the -1 check in
                                // initEqualizer.
                                if (resultData != null)
                                    initEqualizer(resultData.getInt("extra_audio_session_id"));
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * A value of -1 leaves the existing effects untouched; otherwise the old effects are released
     * before new ones are created on the same session.
     */
    public void initEqualizer(int audioSessionId) {
        if (audioSessionId != -1) {
            if (mEqualizer != null) {
                mEqualizer.release();
                mEqualizer = null;
            }
            if (mBassBoost != null) {
                mBassBoost.release();
                mBassBoost = null;
            }
            if (mVirtualizer != null) {
                mVirtualizer.release();
                mVirtualizer = null;
            }
            try {
                // All three effects use priority 0; if a later constructor throws, the earlier
                // effects stay assigned, the later ones stay null, and setup is skipped.
                mEqualizer = new Equalizer(0, audioSessionId);
                mBassBoost = new BassBoost(0, audioSessionId);
                mVirtualizer = new Virtualizer(0, audioSessionId);

                // Enabled state follows the switch as it is now, not the stored flag, so a session
                // that arrives after a toggle matches the screen.
                mEqualizer.setEnabled(mBinding.btnOnOffEqualizer.isChecked());
                mBassBoost.setEnabled(mBinding.btnOnOffEqualizer.isChecked());
                mVirtualizer.setEnabled(mBinding.btnOnOffEqualizer.isChecked());

                setUpEqualizer();
                setUpBassBoost();
                setUpVirtualizer();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void initViews() {
        // Set first because the enable calls below read the switch.
        mBinding.btnOnOffEqualizer.setChecked(SettingsHelper.hasEqualizer());

        mEqualizerAdapter = new EqualizerAdapter(this);
        mScrollableLinearLayoutManager = new ScrollableLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mBinding.rvEqualizer.setLayoutManager(mScrollableLinearLayoutManager);
        mBinding.rvEqualizer.setAdapter(mEqualizerAdapter);
        mEqualizerAdapter.setListData(EqualizerUtils.getListEqualizerData(this));

        mBinding.equalizerView.setupWithNestedScrollView(mBinding.scrollView);
        mBinding.btnBassBooster.setEnable(mBinding.btnOnOffEqualizer.isChecked());
        mBinding.btnVirtualizer.setEnable(mBinding.btnOnOffEqualizer.isChecked());
        mBinding.equalizerView.setEnable(mBinding.btnOnOffEqualizer.isChecked());

        mEqualizerAdapter.setEnable(mBinding.btnOnOffEqualizer.isChecked());
        mScrollableLinearLayoutManager.setScrollEnabled(mBinding.btnOnOffEqualizer.isChecked());

        mBinding.btnBack.setOnClickListener(this);
        mBinding.equalizerView.setOnVerticalSeekBarChangeListener(this);
        mBinding.btnBassBooster.setOnProgressChangeListener(this);
        mBinding.btnVirtualizer.setOnProgressChangeListener(this);
        mBinding.miniMediaPlayingView.setEnableCloseVideo(false);
        mBinding.miniMediaPlayingView.setEnableCloseMusic(false);
        mBinding.miniMediaPlayingView.setEnableShowQueueVideo(false);
        mBinding.miniMediaPlayingView.setEnableShowQueueMusic(false);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_back) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate so the field is already set if the base class calls
        // handleEvents during its onCreate; handleEvents skips the connection observer when this
        // field is null.
        mMediaBrowserHelper = new MediaBrowserHelper(this, MediaPlaybackService.class);
        super.onCreate(savedInstanceState);
        // Restores saved values into the views before the setUp calls read them.
        initData();

        setUpEqualizer();
        setUpBassBoost();
        setUpVirtualizer();
        mBinding.miniMediaPlayingView.onActivityCreate();
    }

    @Override
    public void onDestroy() {
        // Released without nulling, since the activity is ending.
        if (mEqualizer != null) {
            mEqualizer.release();
        }
        if (mBassBoost != null) {
            mBassBoost.release();
        }
        if (mVirtualizer != null) {
            mVirtualizer.release();
        }
        mBinding.miniMediaPlayingView.onActivityDestroy();
        super.onDestroy();
    }

    @Override
    public void onItemClicked(EqualizerModel equalizerModel) {
        if (equalizerModel != null) {
            mBinding.equalizerView.setEqualizerData(equalizerModel);
            setUpEqualizer();
            SettingsHelper.setEqualizerData(equalizerModel);
        }
    }

    /**
     * Delivered on the main thread, and only between onStart and onStop while registered; events
     * sent while the activity is stopped are missed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageVideoSessionId(VideoSessionIdHolder videoSessionIdHolder) {
        if (videoSessionIdHolder != null) {
            initEqualizer(videoSessionIdHolder.getAudioSessionId());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onProgressChanged(PhysicControlButton v, int progress) {
        int id = v.getId();
        if (id == R.id.btn_bass_booster) {
            setUpBassBoost();
        } else if (id == R.id.btn_virtualizer) {
            setUpVirtualizer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the session id is asked for again each time the screen returns.
        setUpPlayer();
        mBinding.miniMediaPlayingView.onActivityResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop; registering twice without that pairing would make
        // EventBus throw.
        EventBus.getDefault().register(this);
        mBinding.miniMediaPlayingView.onActivityStart();
        mMediaBrowserHelper.onStart();
    }

    @Override
    public void onStartTrack(VerticalSeekBar verticalSeekBar) {

    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        mBinding.miniMediaPlayingView.onActivityStop();
        mMediaBrowserHelper.onStop();
    }

    @Override
    public void onStopTrack(PhysicControlButton v) {
        int id = v.getId();
        if (id == R.id.btn_bass_booster) {
            SettingsHelper.setBassBooster(v.getProgress());
        } else if (id == R.id.btn_virtualizer) {
            SettingsHelper.setVirtualizer(v.getProgress());
        }
    }

    @Override
    public void onStopTrack(VerticalSeekBar verticalSeekBar) {
        if (mEqualizerAdapter != null) {
            EqualizerModel equalizerModel = mEqualizerAdapter.getCustomData();
            EqualizerModel model = mBinding.equalizerView.getEqualizerModel();

            if (model != null && equalizerModel != null) {
                equalizerModel.setFrequency1(model.getFrequency1());
                equalizerModel.setFrequency2(model.getFrequency2());
                equalizerModel.setFrequency3(model.getFrequency3());
                equalizerModel.setFrequency4(model.getFrequency4());
                equalizerModel.setFrequency5(model.getFrequency5());

                mEqualizerAdapter.updateData(equalizerModel);
                mEqualizerAdapter.setSelectedData(equalizerModel);

                SettingsHelper.setCustomEqualizerData(equalizerModel);
                if (mEqualizerAdapter != null) {
                    SettingsHelper.setEqualizerData(mEqualizerAdapter.getSelectedData());
                }

                setUpEqualizer();
            }
        }
    }

    @Override
    public void onVerticalSeekBarChanged(VerticalSeekBar verticalSeekBar, float progress, float value, boolean isTrackingTouch) {

    }

    /**
     * Bands 0 to 4 take frequency1 to frequency5, cast to short as band levels; an index or level
     * the device rejects throws and is logged, and the bands set before it stay applied.
     */
    private void setUpEqualizer() {
        if (mEqualizer != null) {
            EqualizerModel model = mBinding.equalizerView.getEqualizerModel();
            if (model != null)
                try {
                    mEqualizer.setBandLevel((short) 0, (short) model.getFrequency1());
                    mEqualizer.setBandLevel((short) 1, (short) model.getFrequency2());
                    mEqualizer.setBandLevel((short) 2, (short) model.getFrequency3());
                    mEqualizer.setBandLevel((short) 3, (short) model.getFrequency4());
                    mEqualizer.setBandLevel((short) 4, (short) model.getFrequency5());
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }

    private void setUpBassBoost() {
        if (mBassBoost != null) {
            try {
                int progress = mBinding.btnBassBooster.getProgress();
                // Settings are parsed from the current properties string so the other fields keep
                // their values; only strength changes. Progress is scaled by 1000/100, so 50 gives
                // 500.
                BassBoost.Settings settings = new BassBoost.Settings(mBassBoost.getProperties().toString());
                settings.strength = (short) (int) ((float) progress * 1.0F * 1000.0F / 100.0F);
                mBassBoost.setProperties(settings);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void setUpVirtualizer() {
        if (mVirtualizer != null) {
            try {
                // Progress is multiplied by 10, so 75 gives a strength of 750.
                mVirtualizer.setStrength((short) (mBinding.btnVirtualizer.getProgress() * 10));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Posts a session id request on the event bus; VideoSessionIdHolder events are handled in
     * onMessageVideoSessionId.
     */
    private void setUpPlayer() {
        EventBusManager.getInstance().sendMessageRequestVideoSessionId();
    }
}
