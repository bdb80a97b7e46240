package com.landarel.heena;

import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * Lifecycle event observer of whole application
 */

public class AppLifecycleObserver implements LifecycleObserver {


    public static final String TAG = AppLifecycleObserver.class.getSimpleName();
    /**
     * Holds at most one listener, and while it is null each event is only logged.
     */
    private OnAppLifecycleEventListener mOnAppLifecycleEventListener;


    public interface OnAppLifecycleEventListener {
        void onEnterBackground();

        void onEnterForeground();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onEnterBackground() {
        Log.i(TAG, "onEnterBackground: ");
        if (mOnAppLifecycleEventListener != null) {
            mOnAppLifecycleEventListener.onEnterBackground();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onEnterForeground() {
        Log.i(TAG, "onEnterForeground: ");
        if (mOnAppLifecycleEventListener != null) {
            mOnAppLifecycleEventListener.onEnterForeground();
        }
    }

    /**
     * Replaces any earlier listener, and passing null stops forwarding.
     */
    public void setOnAppLifecycleEventListener(OnAppLifecycleEventListener onAppLifecycleEventListener) {
        this.mOnAppLifecycleEventListener = onAppLifecycleEventListener;
    }
}
