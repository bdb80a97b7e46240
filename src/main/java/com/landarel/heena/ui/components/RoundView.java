/*
 * Clips the children of this FrameLayout to a rectangle with 8 dp rounded corners, rebuilt on each
 * draw from the current size.
 */
package com.landarel.heena.ui.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A container whose content is clipped to rounded corners.
 */
public class RoundView extends FrameLayout {
    private final Path mClipPath = new Path();
    private final RectF mBound = new RectF();
    /**
     * Computed once per instance from the display density, for example 16 px at density 2.
     */
    private final float mRadius = 8 * getResources().getDisplayMetrics().density;

    public RoundView(Context context) {
        super(context);
    }

    public RoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        mBound.set(0, 0, getWidth(), getHeight());
        mClipPath.reset();
        mClipPath.addRoundRect(mBound, mRadius, mRadius, Path.Direction.CW);
        canvas.clipPath(mClipPath);
        super.dispatchDraw(canvas);
    }
}
