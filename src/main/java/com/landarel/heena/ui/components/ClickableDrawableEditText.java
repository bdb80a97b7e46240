/*
 * Turns the lift of a finger over a compound drawable into a callback with that drawable's index.
 * Any other touch, or an up event outside every drawable, goes to the normal EditText handling.
 */
package com.landarel.heena.ui.components;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An EditText that reports taps on its compound drawables, by their index: 0 left, 1 top,
 * 2 right, 3 bottom.
 */
public class ClickableDrawableEditText extends AppCompatEditText {
    private DrawableClickListener mDrawableClickListener;

    public interface DrawableClickListener {
        void onClick(int target);
    }

    public ClickableDrawableEditText(Context context) {
        super(context);
    }

    public ClickableDrawableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickableDrawableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDrawableClickListener(DrawableClickListener listener) {
        mDrawableClickListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the up event is checked, so the down and move events still reach the EditText;
        // nothing is intercepted while no listener is set.
        if (event.getAction() == MotionEvent.ACTION_UP && mDrawableClickListener != null) {
            int target = findTouchedDrawable(event.getX(), event.getY());
            if (target != -1) {
                mDrawableClickListener.onClick(target);
                // Returning true consumes the up event, so the tap on the drawable does not also
                // reach EditText's own up handling.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Relative (start/end) drawables are resolved to left/right by getCompoundDrawables.
     */
    private int findTouchedDrawable(float x, float y) {
        Drawable[] drawables = getCompoundDrawables();
        // Each hit zone runs from the padding edge inward by the drawable's bounds width: with
        // left padding 16 and a 48 px wide icon, any x up to 64 counts. Left is tested before
        // right, and both before top and bottom, so a corner touch reports the side drawable.
        if (drawables[0] != null && x <= getPaddingLeft() + drawables[0].getBounds().width()) {
            return 0;
        }
        if (drawables[2] != null && x >= getWidth() - getPaddingRight() - drawables[2].getBounds().width()) {
            return 2;
        }
        if (drawables[1] != null && y <= getPaddingTop() + drawables[1].getBounds().height()) {
            return 1;
        }
        if (drawables[3] != null && y >= getHeight() - getPaddingBottom() - drawables[3].getBounds().height()) {
            return 3;
        }
        return -1;
    }
}
