/*
 * Wraps the app's default SharedPreferences in a lazily created singleton that the settings and
 * rating helpers reach through getInstance. init must run before any get or put, since both the
 * preferences object and its editor stay null until then. Every put writes through one shared
 * editor and applies at once.
 */
package com.landarel.heena.utilities;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SpManager {

    private static SpManager sInstance;

    private SharedPreferences mSettings;

    private SharedPreferences.Editor mEditor;

    private SpManager() {

    }

    public static SpManager getInstance() {
        if (sInstance == null) {
            sInstance = new SpManager();
        }
        return sInstance;
    }

    /**
     * Every later put reuses the single editor created here.
     */
    public void init(Context context, String name) {
        mSettings = PreferenceManager.getDefaultSharedPreferences(context);
        mEditor = mSettings.edit();
    }

    public void putBoolean(String key, boolean value) {
        // apply updates the in-memory values immediately and writes to disk in the background, so
        // a following get already sees the new value.
        mEditor.putBoolean(key, value).apply();
    }

    public void putFloat(String key, float value) {
        mEditor.putFloat(key, value).apply();
    }

    public void putInt(String key, int value) {
        mEditor.putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        mEditor.putLong(key, value).apply();
    }

    public void putString(String key, String value) {
        mEditor.putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return mSettings.getBoolean(key, defaultValue);
    }

    public float getFloat(String key, float defaultValue) {
        return mSettings.getFloat(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return mSettings.getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return mSettings.getLong(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return mSettings.getString(key, defaultValue);
    }


}
