/*
 * Holds extra keys for paths and ids naming what to play, values returned by queries, sleep-timer
 * settings, and shuffle and repeat modes. Many names pair with Command constants, such as
 * EXTRA_SONG_PATH_TO_REMOVE_FROM_QUEUE with COMMAND_REMOVE_SONG_FROM_QUEUE.
 */
package com.landarel.heena.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface MediaServiceExtra {
    String EXTRA_FOLDER_MUSIC_PATH = "extra_folder_music_path";
    String EXTRA_PLAY_LIST_ID = "extra_play_list_id";
    String EXTRA_AUDIO_SESSION_ID = "extra_audio_session_id";
    String EXTRA_MUSIC_DURATION = "extra_music_duration";
    String EXTRA_PLAY_WHEN_READY = "extra_play_when_ready";
    String EXTRA_CURRENT_POSITION_MUSIC_PLAYING = "extra_current_position_music_playing";
    String EXTRA_SONG_PATH_TO_REMOVE_FROM_QUEUE = "extra_song_path_to_remove_from_queue";
    String EXTRA_MUSIC_SLEEP_TIME_REMAIN = "extra_music_sleep_time_remain";
    String EXTRA_MUSIC_TIME_SLEEP = "extra_music_time_sleep";
    String EXTRA_MUSIC_TIME_SLEEP_HANDLER = "extra_music_time_sleep_handler";
    String EXTRA_MUSIC_TIME_SLEEP_PAUSE_WHEN_MEDIA_PAUSE = "extra_music_time_sleep_pause_when_media_pause";
    String EXTRA_SHUFFLE_MODE = "extra_shuffle_mode";
    String EXTRA_REPEAT_MODE = "extra_repeat_mode";
}
