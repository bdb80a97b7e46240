package com.onesignal;

import android.content.Context;

/**
 * Stand-in for the OneSignal push SDK's entry class (obfuscated name f2; the push service is not
 * rebuilt): keeps the log levels, context and app id that App hands it and contacts no server.
 */
public class f2 {

    private static x sLogLevel = x.NONE;
    private static x sVisualLogLevel = x.NONE;
    private static Context sAppContext;
    private static String sAppId;

    /**
     * Sets the logcat and on-screen log levels.
     */
    public static void p1(x logLevel, x visualLogLevel) {
        sLogLevel = logLevel;
        sVisualLogLevel = visualLogLevel;
    }

    /**
     * Initialises the SDK with the application context.
     */
    public static void A0(Context context) {
        sAppContext = context.getApplicationContext();
    }

    /**
     * Sets the OneSignal app id.
     */
    public static void m1(String appId) {
        sAppId = appId;
    }

    /**
     * Log levels.
     */
    public enum x {
        NONE, VERBOSE
    }
}
