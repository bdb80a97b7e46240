/*
 * A vertical goal gauge that fills from the bottom. The padded area is drawn as a grey rounded
 * "buffer" shape. The progress rectangle is then drawn over it with SRC_IN blending, so colour
 * lands only on the buffer's pixels and takes its rounded outline. onSizeChanged computes both
 * bounds. setProgress clamps the value, recomputes the progress bound and redraws.
 */
package com.landarel.heena.ui.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class GoalProgressBar extends View {
    private static final int DEFAULT_BUFFER_PROGRESS_COLOR = Color.parseColor("#777777");
    private static final int DEFAULT_PROGRESS_COLOR = Color.parseColor("#0047FF");
    /**
     * Paint and bound for the background track.
     */
    private Paint mBufferProgressPaint;
    private int mBufferProgressColor;
    private RectF mDrawBufferBound;
    private RectF mDrawProgressBound;
    /**
     * Paint and bound for the fill; the fill's bound is derived from the track's bound.
     */
    private Paint mProgressPaint;
    private int mProgressColor;
    private int max;
    private int min;
    /**
     * Progress is clamped to 0..max; min defaults to 0 and only appears in the fill ratio's
     * denominator.
     */
    private int progress;


    public GoalProgressBar(Context context) {
        super(context);
        this.mBufferProgressColor = DEFAULT_BUFFER_PROGRESS_COLOR;
        this.mProgressColor = DEFAULT_PROGRESS_COLOR;
        this.max = 100;
        this.min = 0;
        this.progress = 0;
        init();
    }

    public GoalProgressBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.mBufferProgressColor = DEFAULT_BUFFER_PROGRESS_COLOR;
        this.mProgressColor = DEFAULT_PROGRESS_COLOR;
        this.max = 100;
        this.min = 0;
        this.progress = 0;
        init();
    }

    public GoalProgressBar(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.mBufferProgressColor = DEFAULT_BUFFER_PROGRESS_COLOR;
        this.mProgressColor = DEFAULT_PROGRESS_COLOR;
        this.max = 100;
        this.min = 0;
        this.progress = 0;
        init();
    }

    private void drawBuffer(Canvas canvas) {
        if (canvas != null && this.mDrawBufferBound != null && this.mBufferProgressPaint != null) {
            // The corner radius is half the track's width, so a track 40 px wide gets 20 px radii
            // and fully rounded ends.
            float max = Math.max(0f, this.mDrawBufferBound.right - this.mDrawBufferBound.left) / 2.0f;
            canvas.drawRoundRect(this.mDrawBufferBound, max, max, this.mBufferProgressPaint);
        }
    }

    private void drawProgress(Canvas canvas) {
        if (!(canvas == null || this.mDrawProgressBound == null || this.mProgressPaint == null)) {
            // A plain rectangle; its rounded look comes from SRC_IN against the track drawn just
            // before it.
            canvas.drawRect(this.mDrawProgressBound, this.mProgressPaint);
        }
    }

    private void init() {
        this.mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.mProgressPaint.setColor(this.mProgressColor);
        this.mProgressPaint.setStyle(Paint.Style.FILL);
        // SRC_IN keeps source pixels only where the destination already has alpha, which here
        // means inside the track.
        this.mProgressPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        this.mBufferProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.mBufferProgressPaint.setColor(this.mBufferProgressColor);
        this.mBufferProgressPaint.setStyle(Paint.Style.FILL);
        // With a software layer the SRC_IN blend composites against this view's own pixels
        // and not what lies behind the view.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        this.mDrawBufferBound = new RectF();
        this.mDrawProgressBound = new RectF();
    }

    private void updateBufferDrawBound() {
        if (this.mDrawBufferBound == null) {
            this.mDrawBufferBound = new RectF();
        }
        float paddingLeft = (float) getPaddingLeft();
        float paddingTop = (float) getPaddingTop();
        // right works out to width - paddingRight and bottom to height - paddingBottom. Width 100
        // with paddings 10 and 5 gives left 10, right 95.
        this.mDrawBufferBound.set(paddingLeft, paddingTop, (((float) getWidth()) - ((float) getPaddingLeft())) - ((float) getPaddingRight()) + paddingLeft, (((float) getHeight()) - ((float) getPaddingTop())) - ((float) getPaddingBottom()) + paddingTop);
    }

    private void updateProgressDrawBound() {
        if (this.mDrawBufferBound != null) {
            if (this.mDrawProgressBound == null) {
                this.mDrawProgressBound = new RectF();
            }
            this.mDrawProgressBound.left = this.mDrawBufferBound.left;
            this.mDrawProgressBound.right = this.mDrawBufferBound.right;
            this.mDrawProgressBound.bottom = this.mDrawBufferBound.bottom;
            // The fill shares the track's sides and bottom, and its height is progress/(max-min)
            // of the track's height. With max 100, min 0, progress 25, top 0 and bottom 200, top
            // becomes 150.
            this.mDrawProgressBound.top = this.mDrawBufferBound.bottom - ((((float) this.progress) / ((float) (this.max - this.min))) * (this.mDrawBufferBound.bottom - this.mDrawBufferBound.top));
        }
    }

    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The track must be drawn first so the fill's SRC_IN has pixels to blend against.
        drawBuffer(canvas);
        drawProgress(canvas);
    }

    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Both bounds depend on the size, and the fill bound is derived from the track bound, so
        // this order is required.
        updateBufferDrawBound();
        updateProgressDrawBound();
    }

    public void setMax(int max) {
        // max is kept at or above min. Bounds are not recomputed here, so the new max shows on the
        // next setProgress or size change.
        this.max = Math.max(this.min, max);
    }

    public void setProgress(int progress) {
        // The comparison uses the raw argument, before clamping.
        if (this.progress != progress) {
            // With max 100, 150 becomes 100 and -5 becomes 0.
            this.progress = Math.max(0, Math.min(this.max, progress));
            updateProgressDrawBound();
            invalidate();
        }
    }
}
