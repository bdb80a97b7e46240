/*
 * Sets up process-wide state when the app starts and tracks whether it is in the foreground.
 * attachBaseContext initializes SpManager with the package id. It then hands the framework a
 * context wrapped by LanguageUtils for the stored language, and installs MultiDex after that.
 * onCreate creates the AppManager and VideoSourceManager singletons and provides the database. It
 * registers this App as listener of an AppLifecycleObserver on the process lifecycle, then
 * initializes OneSignal and the ad SDKs. The observer's onEnterForeground and onEnterBackground
 * callbacks set the static flag that isForeground reports.
 */
package com.landarel.heena;

import android.app.Application;
import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.onesignal.OneSignal;
import com.landarel.heena.ads.AdManager;
import com.landarel.heena.service.video.VideoSourceManager;
import com.landarel.heena.utilities.InjectorUtils;
import com.landarel.heena.utilities.LanguageUtils;
import com.landarel.heena.utilities.RateUtils;
import com.landarel.heena.utilities.SpManager;

import androidx.multidex.MultiDex;

public class App extends Application implements AppLifecycleObserver.OnAppLifecycleEventListener {

    private static final String ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID";

    /**
     * Starts false, so isForeground reports false until the first ON_START reaches
     * onEnterForeground.
     */
    private static boolean sIsForeground;

    public static boolean isForeground() {
        return sIsForeground;
    }

    private synchronized void setAppIsForeground(boolean isForeground) {
        sIsForeground = isForeground;
    }

    @Override
    public void attachBaseContext(Context base) {
        // Runs before super.attachBaseContext, so it is given the raw base context rather than
        // this Application.
        SpManager.getInstance().init(base, BuildConfig.APPLICATION_ID);
        String code = LanguageUtils.getLanguageLocal(base, LanguageUtils.getLanguageValueDisplay(base));
        // The framework keeps the context returned by LanguageUtils.onAttach as this Application's
        // base context, not base itself.
        super.attachBaseContext(LanguageUtils.onAttach(base, code));
        MultiDex.install(this);
    }


    @Override
    public void onCreate() {
        super.onCreate();

        AppManager.getInstance();
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        VideoSourceManager.getInstance();

        InjectorUtils.provideDatabase(this);

        try {
            // Adds the lifecycle observer to handle application state changes.
            AppLifecycleObserver appLifecycleObserver = new AppLifecycleObserver();
            // The listener is set before addObserver because registering can deliver catch-up
            // events, such as ON_START, at once, and those must reach App.
            appLifecycleObserver.setOnAppLifecycleEventListener(this);
            ProcessLifecycleOwner.get().getLifecycle().addObserver(appLifecycleObserver);
        } catch (Exception e) {
            // Registration failures are only printed and startup goes on, and the foreground flag
            // then stays false.
            e.printStackTrace();
        }

        RateUtils.saveFirstTimeUseAppIfNeed();
        // Enable verbose OneSignal logging to debug issues if needed.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);

        // OneSignal Initialization
        OneSignal.initWithContext(this);
        // The app id is set only after initWithContext has received this context.
        OneSignal.setAppId(ONESIGNAL_APP_ID);

        // add test devide ads facebook
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");

        AudienceNetworkAds.initialize(this);

        // to load ads
        AdManager.getInstance().initAds(this);


    }

    @Override
    public void onEnterBackground() {
        setAppIsForeground(false);
    }

    @Override
    public void onEnterForeground() {
        setAppIsForeground(true);
    }
}
