/*
 * Ties one player's playback to the system audio focus. A caller requests focus before playing and
 * abandons it when done. The system then calls onAudioFocusChange, which pauses, ducks or resumes
 * the player. The request object and the resume flag are the state shared between these paths. The
 * flag is set only on a transient loss and is cleared by a later gain or by any abandon.
 */
package com.landarel.heena.service.media;

import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * Requests and abandons audio focus for a player. While focus is lost the player is paused, and
 * while another app may duck it plays at a lower volume. The attributes are null below API 26.
 */
public class AudioFocusManager implements AudioManager.OnAudioFocusChangeListener {
    /**
     * While ducked, the volume is 20 percent of full. A later gain restores it to 1.
     */
    private static final float DUCK_VOLUME = 0.2f;

    private final AudioManager mAudioManager;
    private final AudioAttributes mAudioAttributes;
    private final SimpleExoPlayer mPlayer;
    private AudioFocusRequest mFocusRequest;
    /**
     * Set when a transient loss paused the player, so that regaining focus resumes it.
     */
    private boolean mResumeOnFocusGain;

    public AudioFocusManager(AudioManager audioManager, AudioAttributes audioAttributes, SimpleExoPlayer player) {
        mAudioManager = audioManager;
        mAudioAttributes = audioAttributes;
        mPlayer = player;
    }

    public boolean requestAudioFocus() {
        int result;
        // The AudioFocusRequest path is used only on API 26 and above when attributes exist.
        // Otherwise the older listener-plus-stream call is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && mAudioAttributes != null) {
            // Builds the request once and reuses it, so abandonAudioFocusRequest later releases
            // the same object that was granted.
            if (mFocusRequest == null) {
                mFocusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                        .setAudioAttributes(mAudioAttributes)
                        .setOnAudioFocusChangeListener(this)
                        .build();
            }
            result = mAudioManager.requestAudioFocus(mFocusRequest);
        } else {
            result = mAudioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
        // Any result other than GRANTED, including a delayed grant, yields false.
        return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    public void abandonAudioFocus() {
        // Clearing the flag first keeps a later gain from restarting playback the caller has
        // stopped.
        mResumeOnFocusGain = false;
        // Falls back to the listener-based abandon when no request object was ever built, matching
        // the branch requestAudioFocus took.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && mFocusRequest != null) {
            mAudioManager.abandonAudioFocusRequest(mFocusRequest);
        } else {
            mAudioManager.abandonAudioFocus(this);
        }
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        if (mPlayer == null) {
            return;
        }
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                // Restores full volume in case a duck preceded the gain.
                mPlayer.setVolume(1f);
                if (mResumeOnFocusGain) {
                    mResumeOnFocusGain = false;
                    mPlayer.setPlayWhenReady(true);
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                mPlayer.setVolume(DUCK_VOLUME);
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                // Remembers whether the player was playing. If the user had already paused, this
                // stores false, so the next gain leaves it paused.
                mResumeOnFocusGain = mPlayer.getPlayWhenReady();
                mPlayer.setPlayWhenReady(false);
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                // A permanent loss pauses the player and gives up focus, which also clears the
                // resume flag.
                mPlayer.setPlayWhenReady(false);
                abandonAudioFocus();
                break;
            default:
                break;
        }
    }
}
