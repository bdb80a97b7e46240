/*
 * Drags a floating window around the screen by following the finger. On touch-down it records the
 * window's layout position and the finger's raw screen position. On each move it sets the window
 * to that start position plus the finger's offset and asks the WindowManager to lay it out again.
 * The manager and view are held through weak references, so once either has been collected,
 * touches do nothing.
 */
package com.landarel.heena.ui.gesture;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import java.lang.ref.WeakReference;

public class PopupVideoPlayerGesture implements View.OnTouchListener {
    private WeakReference<WindowManager> mWindowManager;
    private WeakReference<View> mFloatingView;


    private int mInitX ;
    private int mInitY ;
    private float mInitialTouchX ;
    private float mInitialTouchY;


    public PopupVideoPlayerGesture(WindowManager windowManager, View floatingView) {
        this.mWindowManager = new WeakReference<WindowManager>(windowManager);
        this.mFloatingView = new WeakReference<View>(floatingView);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (mWindowManager != null && mFloatingView != null) {
            WindowManager windowManager = mWindowManager.get();
            View floatingView = mFloatingView.get();
            if (windowManager != null && floatingView != null) {
                // The cast requires the view to have been added through the WindowManager, so that
                // its layout params are WindowManager.LayoutParams.
                WindowManager.LayoutParams params = (WindowManager.LayoutParams) floatingView.getLayoutParams();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mInitX = params.x;
                        mInitY = params.y;
                        mInitialTouchX = event.getRawX();
                        mInitialTouchY = event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Raw screen coordinates are used because view-relative ones would shift
                        // as the window moves under the finger; for example, start x 100, down at
                        // raw 300 and a move to 350 give x 150.
                        params.x = (int) (mInitX + (event.getRawX() - mInitialTouchX));
                        params.y = (int) (mInitY + (event.getRawY() - mInitialTouchY));
                        windowManager.updateViewLayout(floatingView, params);
                        break;
                }
            }
        }
        // Returning false leaves the event unconsumed, so the view still handles it itself.
        return false;
    }
}
