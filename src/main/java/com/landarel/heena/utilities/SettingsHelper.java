/*
 * Reads and writes the app's user settings as static calls on the SpManager singleton, each
 * setting pairing one preference key with a getter that supplies a default when nothing is stored.
 * Equalizer presets are kept as JSON strings through Gson and rebuilt from a default model when
 * absent. getSortComparator turns a stored sort type number into one of the eight media
 * comparators, so the sort getters and it work as a pair. SpManager.init must have run before any
 * call here, because SpManager only obtains its preferences object there.
 */
package com.landarel.heena.utilities;

import android.content.Context;

import com.landarel.heena.R;
import com.landarel.heena.data.model.EqualizerModel;
import com.landarel.heena.data.model.MediaDataInfo;

import com.google.gson.Gson;

import java.util.Comparator;

/**
 * A helper class used for getting and putting settings in the application
 */
public class SettingsHelper {

    /**
     * Each key string names one stored value and is used by exactly one getter/setter pair below;
     * changing a string leaves values already saved under the old key unread.
     */
    private static final String KEY_SORT_TYPE_LIST_MUSIC = "key_sort_type_list_music";

    private static final String KEY_SCREEN_ASPECT_RATIO = "key_screen_aspect_ratio";

    private static final String KEY_SCREEN_BRIGHTNESS = "key_screen_brightness";

    private static final String KEY_VIDEO_SCREEN_ORIENTATION = "key_video_screen_orientation";

    private static final String KEY_MUSIC_REPEAT_MODE = "key_music_repeat_mode";

    private static final String KEY_VIDEO_REPEAT_MODE = "key_video_repeat_mode";

    private static final String KEY_BACKGROUND_PLAY = "key_background_play";

    private static final String KEY_EQUALIZER = "key_equalizer";

    private static final String KEY_CUSTOM_EQUALIZER = "key_custom_equalizer";

    private static final String KEY_HAS_EQUALIZER = "key_has_equalizer";

    private static final String KEY_BASS_BOOSTER = "key_bass_booster";

    private static final String KEY_VIRTUALIZER = "key_virtualizer";

    private static final String KEY_VIEW_TYPE_LIST_VIDEO = "key_view_type_list_video";

    private static final String KEY_SORT_TYPE_LIST_VIDEO = "key_sort_type_list_video";

    private static final String KEY_PRIVATE_VIDEO_FOLDER_EMAIL = "key_private_video_folder_email";

    private static final String KEY_PRIVATE_VIDEO_FOLDER_PASSWORD = "key_private_video_folder_password";

    private static final String KEY_TIMER_SCHEDULE_VIDEO = "key_timer_schedule_video";

    private static final String KEY_TIMER_SCHEDULE_VIDEO_PAUSE_WHEN_VIDEO_PAUSE = "key_timer_schedule_video_pause_when_video_pause";


    /**
     * The key comes from a string resource, not a constant here, so it matches whatever is stored
     * under that resource's text; a null context yields false without reading preferences.
     */
    public static boolean isRememberAspectRatio(Context context) {
        if (context == null) return false;
        return SpManager.getInstance().getBoolean(context.getString(R.string.setting_key_remember_aspect_ratio), false);
    }

    public static boolean isRememberBrightness(Context context) {
        if (context == null) return false;
        return SpManager.getInstance().getBoolean(context.getString(R.string.setting_key_remember_brightness), false);
    }

    public static int getSortTypeListMusic() {
        return SpManager.getInstance().getInt(KEY_SORT_TYPE_LIST_MUSIC, 0);
    }

    public static void setSortTypeListMusic(int type) {
        SpManager.getInstance().putInt(KEY_SORT_TYPE_LIST_MUSIC, type);
    }

    public static int getScreenAspectRatio() {
        return SpManager.getInstance().getInt(KEY_SCREEN_ASPECT_RATIO, 0);
    }

    public static void setScreenAspectRatio(int mode) {
        SpManager.getInstance().putInt(KEY_SCREEN_ASPECT_RATIO, mode);
    }

    /**
     * Defaults differ per setting: 0.5F here, 1 for orientation, 3 for video repeat and 2 for
     * video view type, against 0 for most other ints; callers see these until the matching setter
     * runs.
     */
    public static float getScreenBrightness() {
        return SpManager.getInstance().getFloat(KEY_SCREEN_BRIGHTNESS, 0.5F);
    }

    public static void setScreenBrightness(float brightness) {
        SpManager.getInstance().putFloat(KEY_SCREEN_BRIGHTNESS, brightness);
    }

    public static int getScreenOrientation() {
        return SpManager.getInstance().getInt(KEY_VIDEO_SCREEN_ORIENTATION, 1);
    }

    public static void setScreenOrientation(int screenOrientation) {
        SpManager.getInstance().putInt(KEY_VIDEO_SCREEN_ORIENTATION, screenOrientation);
    }

    public static int getMusicRepeatMode() {
        return SpManager.getInstance().getInt(KEY_MUSIC_REPEAT_MODE, 0);
    }

    public static void setMusicRepeatMode(int repeatMode) {
        SpManager.getInstance().putInt(KEY_MUSIC_REPEAT_MODE, repeatMode);
    }

    public static int getVideoRepeatMode() {
        return SpManager.getInstance().getInt(KEY_VIDEO_REPEAT_MODE, 3);
    }

    public static void setVideoRepeatMode(int repeatMode) {
        SpManager.getInstance().putInt(KEY_VIDEO_REPEAT_MODE, repeatMode);
    }

    /**
     * Types 0 to 7 go name, date, size, length, each ascending then descending, so even numbers
     * are ascending and odd ones descending; any other value, such as -1 or 8, falls back to name
     * ascending. Because the music and video sort getters default to 0, a list whose sort was
     * never set sorts by name ascending.
     */
    public static Comparator<MediaDataInfo> getSortComparator(int type) {
        switch (type) {
            case 0:
                return new SortNameASCComparator();
            case 1:
                return new SortNameDESCComparator();
            case 2:
                return new SortDateASCComparator();
            case 3:
                return new SortDateDESCComparator();
            case 4:
                return new SortSizeASCComparator();
            case 5:
                return new SortSizeDESCComparator();
            case 6:
                return new SortLengthASCComparator();
            case 7:
                return new SortLengthDESCComparator();
            default:
                return new SortNameASCComparator();
        }
    }

    public static boolean getBackgroundPlay() {
        return SpManager.getInstance().getBoolean(KEY_BACKGROUND_PLAY, false);
    }

    public static void setBackgroundPlay(boolean backgroundPlay) {
        SpManager.getInstance().putBoolean(KEY_BACKGROUND_PLAY, backgroundPlay);
    }

    public static void setHasEqualizer(boolean hasEqualizer) {
        SpManager.getInstance().putBoolean(KEY_HAS_EQUALIZER, hasEqualizer);
    }

    public static boolean hasEqualizer() {
        return SpManager.getInstance().getBoolean(KEY_HAS_EQUALIZER, false);
    }

    /**
     * An unset key gives an empty string, which Gson parses to null, so the first call returns
     * EqualizerUtils' default model; stored text that is not valid JSON makes Gson throw instead
     * of falling back.
     */
    public static EqualizerModel getEqualizerData(Context context) {
        EqualizerModel equalizerModel = new Gson().fromJson(SpManager.getInstance().getString(KEY_EQUALIZER, ""), EqualizerModel.class);
        return equalizerModel == null ? EqualizerUtils.getDefaultEqualizerModel(context) : equalizerModel;
    }

    /**
     * A null model is ignored rather than clearing the stored JSON, so once a preset is saved it
     * can only be overwritten.
     */
    public static void setEqualizerData(EqualizerModel equalizerModel) {
        if (equalizerModel != null) {
            SpManager.getInstance().putString(KEY_EQUALIZER, new Gson().toJson(equalizerModel));
        }
    }

    /**
     * Kept under a separate key from the current equalizer, so saving one never changes the other;
     * it falls back to the same default model when unset.
     */
    public static EqualizerModel getCustomEqualizerData(Context context) {
        EqualizerModel equalizerModel = new Gson().fromJson(SpManager.getInstance().getString(KEY_CUSTOM_EQUALIZER, ""), EqualizerModel.class);
        return equalizerModel == null ? EqualizerUtils.getDefaultEqualizerModel(context) : equalizerModel;
    }

    public static void setCustomEqualizerData(EqualizerModel equalizerModel) {
        if (equalizerModel != null) {
            SpManager.getInstance().putString(KEY_CUSTOM_EQUALIZER, new Gson().toJson(equalizerModel));
        }
    }

    /**
     * Bass booster and virtualizer strengths are stored as plain ints with default 0, and this
     * class does not check their range.
     */
    public static void setBassBooster(int bassBooster) {
        SpManager.getInstance().putInt(KEY_BASS_BOOSTER, bassBooster);

    }

    public static int getBassBooster() {
        return SpManager.getInstance().getInt(KEY_BASS_BOOSTER, 0);
    }

    public static void setVirtualizer(int virtualizer) {
        SpManager.getInstance().putInt(KEY_VIRTUALIZER, virtualizer);
    }

    public static int getVirtualizer() {
        return SpManager.getInstance().getInt(KEY_VIRTUALIZER, 0);
    }


    public static int getViewTypeListVideo() {
        return SpManager.getInstance().getInt(KEY_VIEW_TYPE_LIST_VIDEO, 2);
    }

    public static void setViewTypeListVideo(int type) {
        SpManager.getInstance().putInt(KEY_VIEW_TYPE_LIST_VIDEO, type);
    }

    /**
     * Meant for getSortComparator; the stored number is not validated here, and an out-of-range
     * value only shows up there as name ascending.
     */
    public static void setSortTypeListVideo(int sortTypeListVideo) {
        SpManager.getInstance().putInt(KEY_SORT_TYPE_LIST_VIDEO, sortTypeListVideo);
    }

    public static int getSortTypeListVideo() {
        return SpManager.getInstance().getInt(KEY_SORT_TYPE_LIST_VIDEO, 0);
    }


    public static void setPrivateVideoFolderEmail(String email) {
        SpManager.getInstance().putString(KEY_PRIVATE_VIDEO_FOLDER_EMAIL, email);
    }

    public static String getPrivateVideoFolderPassword() {
        return SpManager.getInstance().getString(KEY_PRIVATE_VIDEO_FOLDER_PASSWORD, "");
    }

    public static void setPrivateVideoFolderPassword(String password) {
        SpManager.getInstance().putString(KEY_PRIVATE_VIDEO_FOLDER_PASSWORD, password);
    }

    public static boolean getTimerScheduleVideoPauseWhenVideoPause() {
        return SpManager.getInstance().getBoolean(KEY_TIMER_SCHEDULE_VIDEO_PAUSE_WHEN_VIDEO_PAUSE, false);
    }

    public static void setTimerScheduleVideoPauseWhenVideoPause(boolean isPauseWhenVideoPause) {
        SpManager.getInstance().putBoolean(KEY_TIMER_SCHEDULE_VIDEO_PAUSE_WHEN_VIDEO_PAUSE, isPauseWhenVideoPause);
    }

    /**
     * Returns -1 when no duration has been stored; the unit is whatever was passed to
     * setTimerScheduleVideo.
     */
    public static long getTimerScheduleVideo() {
        return SpManager.getInstance().getLong(KEY_TIMER_SCHEDULE_VIDEO, -1);
    }

    public static void setTimerScheduleVideo(long duration) {
        SpManager.getInstance().putLong(KEY_TIMER_SCHEDULE_VIDEO, duration);
    }

}
