/*
 * Connects a client to a media browser service and exposes the session's state as LiveData.
 * onStart builds a MediaBrowserCompat for the given service class and connects; when the
 * connection succeeds, the connection callback builds a MediaControllerCompat from the session
 * token, registers the controller callback and caches the transport controls. The controller
 * callback turns metadata and playback-state updates into values of mNowPlaying and
 * mPlaybackState, replacing null with placeholder objects. Callers pair onStart with onStop, and
 * getMediaController and getTransportControls return null until the first connection completes.
 */
package com.landarel.heena.service.media;

import android.content.ComponentName;
import android.content.Context;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.media.MediaBrowserServiceCompat;

public class MediaBrowserHelper {
    public static final String LOG_TAG = "MediaBrowserHelper";
    /**
     * Published in place of a null playback state: STATE_NONE at position 0 with speed 0, so
     * observers never receive null from the controller callback.
     */
    public static PlaybackStateCompat EMPTY_PLAYBACK_STATE = new PlaybackStateCompat.Builder()
            .setState(PlaybackStateCompat.STATE_NONE, 0, 0).build();
    /**
     * Published in place of null metadata, with an empty media id and zero duration.
     */
    public static MediaMetadataCompat NOTHING_PLAYING = new MediaMetadataCompat.Builder().putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, "")
            .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, 0).build();
    public final Context mContext;
    /**
     * Created in onStart and set back to null in onStop; null means no browser is connecting or
     * connected.
     */
    public MediaBrowserCompat mMediaBrowser;
    /**
     * Set on each successful connection and stays null before the first one.
     */
    public MediaControllerCompat mMediaController;
    /**
     * Holds no value until a connection callback posts true or false.
     */
    public MutableLiveData<Boolean> mIsConnected;
    public MutableLiveData<MediaMetadataCompat> mNowPlaying;
    public MutableLiveData<PlaybackStateCompat> mPlaybackState;
    public final MediaControllerCallback mMediaControllerCallback;
    private final MediaBrowserConnectionCallback mMediaBrowserConnectionCallback;
    private final Class<? extends MediaBrowserServiceCompat> mMediaBrowserServiceClass;
    public MediaControllerCompat.TransportControls mTransportControls;

    /**
     * Only stores the context and service class and creates the LiveData holders; nothing connects
     * until onStart.
     */
    public MediaBrowserHelper(Context context, Class<? extends MediaBrowserServiceCompat> serviceClass) {
        mIsConnected = new MutableLiveData<>();
        mMediaBrowserConnectionCallback = new MediaBrowserConnectionCallback();
        mMediaControllerCallback = new MediaControllerCallback();
        mNowPlaying = new MutableLiveData<>();
        mPlaybackState = new MutableLiveData<>();

        mContext = context;
        mMediaBrowserServiceClass = serviceClass;
    }

    public MediaControllerCompat getMediaController() {
        return mMediaController;
    }

    public LiveData<PlaybackStateCompat> getPlaybackState() {
        return mPlaybackState;
    }

    public MediaControllerCompat.TransportControls getTransportControls() {
        return mTransportControls;
    }

    public LiveData<Boolean> isConnected() {
        return mIsConnected;
    }

    public LiveData<MediaMetadataCompat> nowPlaying() {
        return mNowPlaying;
    }

    public void onStart() {
        Log.i(LOG_TAG, "onStart: ");
        // The null check makes a repeated onStart without onStop do nothing, instead of opening a
        // second connection.
        if (mMediaBrowser == null) {
            // Null root hints are passed, so the service receives no extras with the connection.
            mMediaBrowser = new MediaBrowserCompat(mContext, new ComponentName(mContext, mMediaBrowserServiceClass), mMediaBrowserConnectionCallback, null);
            mMediaBrowser.connect();
        }
        Log.e(LOG_TAG, "onStart: Creating MediaBrowser, and connecting");
    }

    /**
     * The browser is disconnected and its reference cleared whatever its connection state, so the
     * next onStart creates a new browser.
     */
    public void onStop() {
        Log.i(LOG_TAG, "onStop: ");
        if (mMediaBrowser != null) {
            mMediaBrowser.disconnect();
            mMediaBrowser = null;
        }
        // Unregistering stops session updates from reaching the LiveData holders while stopped;
        // the next connection registers the callback on a new controller.
        if (mMediaController != null) {
            mMediaController.unregisterCallback(mMediaControllerCallback);
        }
        Log.e(LOG_TAG, "onStop: Releasing MediaController, Disconnecting from MediaBrowser");
        Log.e(LOG_TAG, "==================================");
    }

    private class MediaBrowserConnectionCallback extends MediaBrowserCompat.ConnectionCallback {
        @Override
        public void onConnected() {
            super.onConnected();
            Log.i(LOG_TAG, "onConnected: to MediaPlaybackService");
            // The session token is only available once connected, which is why the controller is
            // built here and not in onStart.
            mMediaController = new MediaControllerCompat(mContext, mMediaBrowser.getSessionToken());
            mMediaController.registerCallback(mMediaControllerCallback);
            mTransportControls = mMediaController.getTransportControls();

            // postValue delivers on the main thread later, while the two calls below use setValue
            // at once, so observers can see metadata and state before the connection flag.
            mIsConnected.postValue(Boolean.TRUE);

            // The controller callback fires only on later changes, so the current metadata and
            // state are pushed through it by hand to seed the LiveData right after connecting.
            mMediaControllerCallback.onMetadataChanged(mMediaController.getMetadata());
            mMediaControllerCallback.onPlaybackStateChanged(mMediaController.getPlaybackState());
        }

        @Override
        public void onConnectionSuspended() {
            super.onConnectionSuspended();
            // Suspension and failure both post false; the controller fields are not touched here.
            mIsConnected.postValue(Boolean.FALSE);
        }

        @Override
        public void onConnectionFailed() {
            super.onConnectionFailed();
            mIsConnected.postValue(Boolean.FALSE);
        }
    }

    private class MediaControllerCallback extends MediaControllerCompat.Callback {
        @Override
        public void onMetadataChanged(MediaMetadataCompat metadata) {
            Log.i(LOG_TAG, "MediaControllerCallback: onMetadataChanged: ");
            if (metadata != null) {
                Log.i(LOG_TAG, "MediaControllerCallback: onMetadataChanged: " + metadata.getDescription().getTitle() + "/" + metadata.getDescription().getMediaId());
            }
            // setValue updates synchronously and must run on the main thread; a null metadata
            // becomes NOTHING_PLAYING.
            mNowPlaying.setValue((metadata == null) ? NOTHING_PLAYING : metadata);
        }

        @Override
        public void onPlaybackStateChanged(PlaybackStateCompat state) {
            Log.i(LOG_TAG, "MediaControllerCallback: onPlaybackStateChanged: " + (state == null ? null : state.getState()));
            mPlaybackState.setValue((state == null) ? EMPTY_PLAYBACK_STATE : state);
        }

        @Override
        public void onSessionDestroyed() {
            super.onSessionDestroyed();
            Log.i(LOG_TAG, "MediaControllerCallback: onSessionDestroyed: ");
        }
    }
}
