package com.landarel.heena.utilities;

import android.content.Context;
import android.content.res.Configuration;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.Locale;

/**
 * The app's language: a language code kept in the default preferences (the device language when
 * none is chosen), and contexts whose resources follow it.
 */
public class LanguageUtils {
    public static final String KEY_LANGUAGE = "key_language";

    /**
     * The stored choice as saved, or an empty string when the user never chose one.
     */
    public static String getLanguageValueDisplay(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(KEY_LANGUAGE, "");
    }

    /**
     * The language code for a stored choice; no choice means the device's language.
     */
    public static String getLanguageLocal(Context context, String languageValue) {
        if (TextUtils.isEmpty(languageValue)) return Locale.getDefault().getLanguage();
        return languageValue;
    }

    public static String getCurrentLanguageLocal(Context context) {
        return getLanguageLocal(context, getLanguageValueDisplay(context));
    }

    public static Context onAttach(Context context) {
        return onAttach(context, getCurrentLanguageLocal(context));
    }

    public static Context onAttach(Context context, String languageCode) {
        if (TextUtils.isEmpty(languageCode)) return context;
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }
}
