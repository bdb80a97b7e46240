/*
 * Clips this layout's children to a rounded rectangle and strokes the outline on top. init sets up
 * the stroke paint and reads the four corner radii and a square flag from XML attributes.
 * onSizeChanged rebuilds the rounded path from the new size and those radii. dispatchDraw then
 * clips to the path, draws the children and strokes the same path. In square mode onMeasure
 * measures the height with the width's spec.
 */
package com.landarel.heena.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.landarel.heena.R;

public class ClipLayout extends RelativeLayout {
    /**
     * getDimension returns pixels, so this default is 10 px rather than 10 dp.
     */
    private static final float DEFAULT_ROUND_CORNER = 10f;
    private RectF cornersMask = new RectF();
    private float mBottomLeftRoundCorner = DEFAULT_ROUND_CORNER;
    private float mBottomRightRoundCorner = DEFAULT_ROUND_CORNER;
    private boolean mIsSquare;
    private Path mPath = new Path();
    private float mTopLeftRoundCorner = DEFAULT_ROUND_CORNER;
    private float mTopRightRoundCorner = DEFAULT_ROUND_CORNER;
    private Paint paint = new Paint();

    public ClipLayout(Context context) {
        super(context);
        init(context, null);
    }

    public ClipLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context, attributeSet);
    }

    public ClipLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init(context, attributeSet);
    }

    private void init(final Context context, final AttributeSet attributeSet) {
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.STROKE);
        // -1 is the packed ARGB int 0xFFFFFFFF, opaque white.
        this.paint.setColor(-1);
        if (attributeSet != null) {
            final TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.ClipLayout, 0, 0);
            try {
                // The indices are positions in R.styleable.ClipLayout. Each read falls back to
                // DEFAULT_ROUND_CORNER when the attribute is absent.
                mTopLeftRoundCorner = typedArray.getDimension(4, DEFAULT_ROUND_CORNER);
                mTopRightRoundCorner = typedArray.getDimension(5, DEFAULT_ROUND_CORNER);
                mBottomLeftRoundCorner = typedArray.getDimension(0, DEFAULT_ROUND_CORNER);
                mBottomRightRoundCorner = typedArray.getDimension(1, DEFAULT_ROUND_CORNER);
                mIsSquare = typedArray.getBoolean(2, false);
            } finally {
                // Recycling in finally returns the TypedArray to its pool even if a read throws.
                typedArray.recycle();
            }
        }
    }

    public void dispatchDraw(Canvas canvas) {
        // Saving first lets restoreToCount undo the clip, so drawing that comes after this view is
        // not clipped to its shape.
        int count = canvas.save();
        canvas.clipPath(this.mPath);
        super.dispatchDraw(canvas);
        // The outline is drawn after the children, so it sits on top of them, and it is drawn
        // while the clip is still active.
        canvas.drawPath(this.mPath, this.paint);
        canvas.restoreToCount(count);
    }

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mIsSquare) {
            // Passing the width spec as the height spec gives both sides the same constraints. An
            // exact width of 300 yields a 300x300 layout.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The path is rebuilt only on size changes, so the radii read in init are applied here.
        this.mPath.reset();
        this.cornersMask.set(0.0f, 0.0f, (float) w, (float) h);
        // Path.addRoundRect takes x/y radius pairs clockwise from top-left: top-left, top-right,
        // bottom-right, bottom-left. Equal x and y values give circular corners.
        this.mPath.addRoundRect(this.cornersMask, new float[]{mTopLeftRoundCorner, mTopLeftRoundCorner, mTopRightRoundCorner, mTopRightRoundCorner, mBottomRightRoundCorner, mBottomRightRoundCorner, mBottomLeftRoundCorner, mBottomLeftRoundCorner}, Path.Direction.CW);
        this.mPath.close();
    }
}
