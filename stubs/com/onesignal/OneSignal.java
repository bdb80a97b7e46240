package com.onesignal;

import android.content.Context;

/**
 * Stand-in for the OneSignal push SDK's entry class (the push service is not rebuilt): keeps the
 * log levels, context and app id that App hands it and contacts no server.
 */
public class OneSignal {

    private static LOG_LEVEL sLogLevel = LOG_LEVEL.NONE;
    private static LOG_LEVEL sVisualLogLevel = LOG_LEVEL.NONE;
    private static Context sAppContext;
    private static String sAppId;

    /**
     * Sets the logcat and on-screen log levels.
     */
    public static void setLogLevel(LOG_LEVEL logLevel, LOG_LEVEL visualLogLevel) {
        sLogLevel = logLevel;
        sVisualLogLevel = visualLogLevel;
    }

    /**
     * Initialises the SDK with the application context.
     */
    public static void initWithContext(Context context) {
        sAppContext = context.getApplicationContext();
    }

    /**
     * Sets the OneSignal app id.
     */
    public static void setAppId(String appId) {
        sAppId = appId;
    }

    /**
     * Log levels.
     */
    public enum LOG_LEVEL {
        NONE, VERBOSE
    }
}
