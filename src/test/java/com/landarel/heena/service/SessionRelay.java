/*
 * Robolectric shadows that carry media session traffic between MediaController and MediaSession
 * inside the test process. Session records the callback and handler on setCallback and registers
 * itself in SESSIONS under its token. Controller adds itself to CONTROLLERS when constructed.
 * Calls from a controller or its transport controls are looked up by session token and posted to
 * the session's handler, so callbacks run on that handler's looper. setMetadata fans out to every
 * controller holding the same token. A session with no callback set drops calls silently, so
 * setCallback must come before any controller call that is meant to reach it.
 */
package com.landarel.heena.service;

import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.view.KeyEvent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowMediaController;
import org.robolectric.shadows.ShadowMediaSession;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * Robolectric has no media session service, so a controller's transport controls, commands and
 * media keys never reach the session, and the session's metadata never reaches its controllers.
 * These shadows carry both within the process, as the system service does on a device.
 */
public final class SessionRelay {
    /**
     * Filled by Session.setCallback and keyed by token, so a later setCallback on the same session
     * replaces its entry.
     */
    static final Map<MediaSession.Token, Session> SESSIONS = new ConcurrentHashMap<>();
    /**
     * Holds every constructed controller. Nothing removes entries, so setMetadata also reaches
     * controllers that are no longer in use.
     */
    static final List<Controller> CONTROLLERS = new CopyOnWriteArrayList<>();

    private SessionRelay() {}

    /**
     * Posting rather than calling directly keeps the callback on its handler's thread, as a real
     * session does. A session never given a callback, or given a null one, drops the call.
     */
    static void relay(MediaController controller, Consumer<MediaSession.Callback> call) {
        Session session = SESSIONS.get(controller.getSessionToken());
        if (session != null && session.callback != null) {
            session.handler.post(() -> call.accept(session.callback));
        }
    }

    @Implements(MediaSession.class)
    public static class Session extends ShadowMediaSession {
        @RealObject MediaSession real;
        MediaSession.Callback callback;
        Handler handler;

        @Implementation
        protected void setCallback(MediaSession.Callback callback, Handler handler) {
            // The real call too: it ties the callback to its session, which media keys need.
            reflector(Real.class, real).setCallback(callback, handler);
            this.callback = callback;
            // With no handler given, new Handler() binds to the calling thread's looper, so
            // callbacks are posted back to that thread.
            this.handler = handler != null ? handler : new Handler();
            SESSIONS.put(real.getSessionToken(), this);
        }

        @ForType(MediaSession.class)
        interface Real {
            @Direct
            void setCallback(MediaSession.Callback callback, Handler handler);
        }

        @Implementation
        protected void setMetadata(MediaMetadata metadata) {
            // Matching by token sends the metadata only to controllers of this session. Each one's
            // metadata listeners are invoked in list order.
            for (Controller controller : CONTROLLERS) {
                if (real.getSessionToken().equals(controller.real.getSessionToken())) {
                    controller.executeOnMetadataChanged(metadata);
                }
            }
        }
    }

    @Implements(MediaController.class)
    public static class Controller extends ShadowMediaController {
        @RealObject MediaController real;

        @Implementation
        protected void __constructor__(Context context, MediaSession.Token token) {
            // The parent shadow's constructor runs first, so the controller holds its token before
            // it is listed and matched.
            super.__constructor__(context, token);
            CONTROLLERS.add(this);
        }

        @Implementation
        protected void sendCommand(String command, Bundle args, ResultReceiver cb) {
            relay(real, callback -> callback.onCommand(command, args, cb));
        }

        @Implementation
        protected boolean dispatchMediaButtonEvent(KeyEvent key) {
            // The key is wrapped the way the system delivers it, as an ACTION_MEDIA_BUTTON intent
            // with the KeyEvent extra. The method reports the event handled even when no session
            // received it.
            relay(real, callback -> callback.onMediaButtonEvent(
                    new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, key)));
            return true;
        }
    }

    @Implements(MediaController.TransportControls.class)
    public static class Transport {
        @RealObject MediaController.TransportControls real;

        private void relay(Consumer<MediaSession.Callback> call) {
            // this$0 is the inner TransportControls' reference to its enclosing MediaController,
            // whose session token decides which session receives the call.
            SessionRelay.relay(ReflectionHelpers.getField(real, "this$0"), call);
        }

        @Implementation
        protected void play() { relay(MediaSession.Callback::onPlay); }

        @Implementation
        protected void pause() { relay(MediaSession.Callback::onPause); }

        @Implementation
        protected void stop() { relay(MediaSession.Callback::onStop); }

        @Implementation
        protected void skipToNext() { relay(MediaSession.Callback::onSkipToNext); }

        @Implementation
        protected void skipToPrevious() { relay(MediaSession.Callback::onSkipToPrevious); }

        @Implementation
        protected void prepareFromMediaId(String mediaId, Bundle extras) {
            relay(callback -> callback.onPrepareFromMediaId(mediaId, extras));
        }

        @Implementation
        protected void playFromMediaId(String mediaId, Bundle extras) {
            relay(callback -> callback.onPlayFromMediaId(mediaId, extras));
        }
    }
}
