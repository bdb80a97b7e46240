/*
 * Seek bar whose touch input can be turned off from XML. When the first attribute of the
 * SeekBarDraggable styleable is false, every touch event is swallowed before the seek bar sees it.
 */
package com.landarel.heena.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.landarel.heena.R;

public class SeekBarDraggable extends AppCompatSeekBar {

    private boolean mDraggable = true;

    public SeekBarDraggable(Context context) {
        super(context);
        init(context, null);
    }

    public SeekBarDraggable(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SeekBarDraggable(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attributeSet) {
        if (attributeSet != null) {
            TypedArray array = context.obtainStyledAttributes(attributeSet, R.styleable.SeekBarDraggable, 0, 0);
            try {
                // Index 0 is the styleable's first attribute and defaults to true when absent.
                // Views built from code keep the field's true default.
                mDraggable = array.getBoolean(0, true);
            } finally {
                array.recycle();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true consumes the touch without moving the thumb.
        if (mDraggable) return super.onTouchEvent(event);
        return true;
    }
}
