/*
 * Defines the command strings of the music side, grouped by what they act on: folders, the play
 * queue, playback queries, the sleep timer, play lists and favorites. Each is a compile-time
 * constant inlined where it is used, and the shared prefix keeps them apart from the other action
 * strings.
 */
package com.landarel.heena.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Command {
    /**
     * COMMAND_NO_NEXT_SONG       -> No next song to play.
     * COMMAND_NO_PREVIOUS_SONG   -> No previous song to play.
     */
    String COMMAND_EQUALIZER_MUSIC = "com.landarel.heena.command.equalizer_music";

    String COMMAND_SHUFFLE_ALL_FOLDER_MUSIC = "com.landarel.heena.command.shuffle_all_folder_music";
    String COMMAND_PLAY_NEXT_FOLDER_MUSIC = "com.landarel.heena.command.play_next_folder_music";
    String COMMAND_NO_NEXT_SONG = "com.landarel.heena.command.no_next_song";
    String COMMAND_NO_PREVIOUS_SONG = "com.landarel.heena.command.no_previous_song";
    /**
     * Every value must stay distinct, because a receiver telling commands apart by string equality
     * could not separate two that share a value.
     */
    String COMMAND_ADD_MUSIC_TO_QUEUE = "com.landarel.heena.command.add_music_to_queue";
    String COMMAND_PLAY_NEXT_MUSIC = "com.landarel.heena.command.play_next_music";
    String COMMAND_STOP_MUSIC = "com.landarel.heena.command.stop_music";
    String COMMAND_CLEAR_QUEUE = "com.landarel.heena.command.clear_queue";
    String COMMAND_REMOVE_SONG_FROM_QUEUE = "com.landarel.heena.command.remove_song_from_queue";
    /**
     * The three GET commands are queries, and MediaServiceExtra declares keys named for the same
     * data: audio session id, music duration and current playing position.
     */
    String COMMAND_GET_AUDIO_SESSION_ID = "com.landarel.heena.command.get_audio_session_id";
    String COMMAND_GET_CURRENT_MUSIC_DURATION = "com.landarel.heena.command.get_current_music_duration";
    String COMMAND_GET_CURRENT_MUSIC_POSITION_PLAYING = "com.landarel.heena.command.get_current_music_position_playing";
    String COMMAND_START_SLEEP_MUSIC_TIME = "com.landarel.heena.command.start_sleep_music_time";
    String COMMAND_STOP_SLEEP_MUSIC_TIME = "com.landarel.heena.command.stop_sleep_music_time";
    String COMMAND_SETUP_CALLBACK_MUSIC_SLEEP_TIME = "com.landarel.heena.command.setup_callback_music_sleep_time";
    String COMMAND_ADD_PLAY_LIST_TO_QUEUE = "com.landarel.heena.command.add_play_list_to_queue";
    String COMMAND_SHUFFLE_ALL_PLAY_LIST = "com.landarel.heena.command.shuffle_all_play_list";
    String COMMAND_PLAY_NEXT_PLAY_LIST = "com.landarel.heena.command.play_next_play_list";

    String COMMAND_SHUFFLE_ALL_FAVORITE = "com.landarel.heena.command.shuffle_all_favorite";
    String COMMAND_PLAY_NEXT_FAVORITE = "com.landarel.heena.command.play_next_favorite";
    String COMMAND_ADD_FAVORITE_TO_QUEUE = "com.landarel.heena.command.add_favorite_to_queue";
    String COMMAND_ADD_FAVORITE_TO_PLAY_LIST = "com.landarel.heena.command.add_favorite_to_play_list";
    String COMMAND_ADD_FOLDER_MUSIC_TO_QUEUE = "com.landarel.heena.command.add_folder_music_to_queue";
}
