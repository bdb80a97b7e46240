/*
 * Draws a vertical slider: a rounded track filled from the bottom up to the current progress, with
 * a thumb drawable at the top edge of the fill, and reports changes to one listener. Progress is
 * kept on a 0..100 scale and is mapped onto a separate value range, valueMin..valueMax, for
 * callers. onSizeChanged builds the gradients and the track and fill rectangles. Touches turn a y
 * position into progress through setProgress, which notifies the listener, recomputes the fill
 * rectangle and redraws. When disabled, a flat-colored track is drawn without a fill and touches
 * are not consumed.
 */
package com.landarel.heena.ui.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.landarel.heena.R;
import com.landarel.heena.utilities.Utils;

public class VerticalSeekBar extends View {

    private static final int DEFAULT_BUFFER_PROGRESS_COLOR = Color.parseColor("#777777");
    private static final int DEFAULT_DISABLE_BUFFER_PROGRESS_COLOR = Color.parseColor("#6c6e6c");
    private static final int DEFAULT_PROGRESS_COLOR = Color.parseColor("#0047FF");

    /**
     * Color pairs for the vertical gradients built in onSizeChanged: the first is for the track
     * and the second is for the fill.
     */
    private static final int[] colorsBuffer = new int[]{
            Color.parseColor("#ffa900"),
            Color.parseColor("#d62f02")
    };
    private static final int[] colorsProgress = new int[]{
            Color.parseColor("#122542"),
            Color.parseColor("#3fbbf2")
    };

    /**
     * When false, onDraw paints only the disabled track with no fill, and onTouchEvent returns
     * false without changing progress.
     */
    private boolean isEnable = true;

    private int mBufferProgressColor = DEFAULT_BUFFER_PROGRESS_COLOR;
    private int mDisableBufferProgressColor = DEFAULT_DISABLE_BUFFER_PROGRESS_COLOR;
    private int mProgressColor = DEFAULT_PROGRESS_COLOR;
    /**
     * Field initializers run after the View constructor has returned, so getContext() is already
     * set here; the value is the track width in pixels.
     */
    private float mProgressWidth = Utils.dpToPx(getContext(), 6);
    private Paint mDisableBufferProgressPaint;
    private Paint mBufferProgressPaint;
    private Paint mProgressPaint;
    private RectF mDrawBufferBound;
    private RectF mDrawProgressBound;

    private Drawable mThumb;

    private float max = 100;
    private float min = 0;
    /**
     * Gradient stop offsets shared by both gradients: the first color holds from the top down to
     * the middle, then blends into the second color by the bottom.
     */
    private float[] positions = new float[]{
            0.5f, 1f
    };
    /**
     * Position on a 0..100 scale; setProgress clamps it to 0..max, and updateProgressDrawBound
     * divides it by max - min.
     */
    private float progress = 0;

    private float valueMax, valueMin, valueProgress;

    private OnVerticalSeekBarChangeListener mOnVerticalSeekBarChangeListener;

    public VerticalSeekBar(Context context) {
        super(context);
        init(context, null);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void drawBuffer(Canvas canvas) {
        if (canvas != null && mDrawBufferBound != null && mBufferProgressPaint != null) {
            // The radius is half the track width, so both ends are full semicircles; for example,
            // an 18px wide track gets radius 9.
            float barRadius = Math.max(0, mDrawBufferBound.right - mDrawBufferBound.left) / 2f;
            canvas.drawRoundRect(mDrawBufferBound, barRadius, barRadius, mBufferProgressPaint);
        }
    }

    private void drawDisableBuffle(Canvas canvas) {
        if (canvas != null && mDrawBufferBound != null && mDisableBufferProgressPaint != null) {
            float barRadius = Math.max(0, mDrawBufferBound.right - mDrawBufferBound.left) / 2f;
            canvas.drawRoundRect(mDrawBufferBound, barRadius, barRadius, mDisableBufferProgressPaint);

        }
    }

    private void drawProgress(Canvas canvas) {
        if (canvas != null && mDrawProgressBound != null && mProgressPaint != null) {
            // A plain rectangle is enough: with its SRC_IN mode the fill only shows over pixels
            // the rounded track already painted, so it takes on the rounded ends.
            canvas.drawRect(mDrawProgressBound, mProgressPaint);
        }
    }

    private void init(Context context, AttributeSet attrs) {
        mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mProgressPaint.setColor(mProgressColor);
        mProgressPaint.setStyle(Paint.Style.FILL);
        // SRC_IN keeps the fill only where destination pixels already exist, which is why
        // drawBuffer must run before drawProgress in onDraw.
        mProgressPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        mBufferProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBufferProgressPaint.setColor(mBufferProgressColor);
        mBufferProgressPaint.setStyle(Paint.Style.FILL);

        mDisableBufferProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDisableBufferProgressPaint.setColor(mDisableBufferProgressColor);
        mDisableBufferProgressPaint.setStyle(Paint.Style.FILL);

        // Renders this view in a software layer, which is the surface the fill's SRC_IN composite
        // is applied against.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        mDrawBufferBound = new RectF();
        mDrawProgressBound = new RectF();

        mThumb = ContextCompat.getDrawable(context, R.drawable.ic_thumb);
        if (mThumb != null) {
            int thumbHalfHeight = mThumb.getIntrinsicHeight() / 2;
            int thumbHalfWidth = mThumb.getIntrinsicWidth() / 2;
            // Bounds span twice the intrinsic size and are centered on the origin, so onDraw only
            // has to translate to the top center of the fill. For example, a 24x24 drawable gets
            // -24..24 on both axes, a 48px square; odd sizes lose a pixel to integer division.
            mThumb.setBounds(-thumbHalfWidth * 2, -thumbHalfHeight * 2, thumbHalfWidth * 2, thumbHalfHeight * 2);
            //default value set padding
            setPadding(0, thumbHalfHeight, 0, thumbHalfHeight);
        }
    }

    private void setProgress(float progress, boolean isTrackingTouch) {

        // Clamps to 0..max; for example, with max 100, 130 becomes 100 and -5 becomes 0.
        this.progress = (Math.max(0, Math.min(max, progress)));

        // Uses the clamped progress on a fixed 0..100 scale, truncated to int.
        // For example, 25 with values 0..10 gives 2.5, stored as 2.
        valueProgress = (int) ((this.progress / 100f) * (valueMax - valueMin) + valueMin);
        // The listener receives the new values before the fill rectangle and the redraw are
        // updated.
        if (mOnVerticalSeekBarChangeListener != null) {
            mOnVerticalSeekBarChangeListener.onVerticalSeekBarChanged(VerticalSeekBar.this, this.progress, valueProgress, isTrackingTouch);
        }

        updateProgressDrawBound();
        invalidate();
    }

    private void startTrack() {
        if (mOnVerticalSeekBarChangeListener != null) {
            mOnVerticalSeekBarChangeListener.onStartTrack(this);
        }
    }

    private void stopTrack() {
        if (mOnVerticalSeekBarChangeListener != null) {
            mOnVerticalSeekBarChangeListener.onStopTrack(this);
        }
    }

    private void updateBufferDrawBound() {
        if (mDrawBufferBound == null) {
            mDrawBufferBound = new RectF();
        }

        float drawLeft = getWidth() - getPaddingLeft() - getPaddingRight();
        // Centers the track horizontally: a view width of 48 and an 18px track leave 15 on each
        // side, so the track spans 15..33 when padding is 0.
        float deltaLeft = Math.max(0f, getWidth() - mProgressWidth) / 2.0f;

        float left = getPaddingLeft() + deltaLeft;

        float top = getPaddingTop();
        float right = left + mProgressWidth;
        // The track runs between the top and bottom padding, which init sets to half the thumb
        // height so the thumb is not cut off at either end.
        float bottom = top + (getHeight() - getPaddingTop() - getPaddingBottom());
        mDrawBufferBound.set(left, top, right, bottom);
    }

    private void updateOnTouch(MotionEvent event) {
        if (event != null) {
            float x = event.getX();
            float y = Math.max(0, mDrawBufferBound.bottom - event.getY());
            // Distance above the track bottom as a fraction of the track height, capped at 1;
            // touches below the track give 0. With a track from 12 to 212, a touch at y 62 gives
            // 150 / 200 = 0.75, so progress is 75.
            float progress = y / (mDrawBufferBound.bottom - mDrawBufferBound.top);
            progress = Math.min(1, progress);
            setProgress(progress * 100f, true);
        }
    }

    private void updateProgressDrawBound() {
        if (mDrawBufferBound == null) {
            return;
        }

        if (mDrawProgressBound == null) {
            mDrawProgressBound = new RectF();
        }
        mDrawProgressBound.left = mDrawBufferBound.left;
        mDrawProgressBound.right = mDrawBufferBound.right;
        mDrawProgressBound.bottom = mDrawBufferBound.bottom;
        // The fill rises from the bottom by progress / (max - min) of the track height; with the
        // default 0..100 range, progress 75 on a track from 12 to 212 gives a top of 212 - 150 =
        // 62.
        mDrawProgressBound.top = mDrawBufferBound.bottom - (progress / (max - min)) * (mDrawBufferBound.bottom - mDrawBufferBound.top);
    }

    public float getCurrentValue() {
        // Uses the same mapping as valueProgress but without truncation: progress 25 with values
        // 0..10 gives 2.5.
        return valueMin + (valueMax - valueMin) * (progress / 100f);
    }

    public float getMax() {
        return max;
    }

    public float getMin() {
        return min;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isEnable) {
            drawBuffer(canvas);
            drawProgress(canvas);
        } else {
            drawDisableBuffle(canvas);
        }

        if (mThumb != null) {
            canvas.translate((mDrawProgressBound.left + mDrawProgressBound.right) / 2f, mDrawProgressBound.top);
            mThumb.draw(canvas);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradients are in pixels from 0 to the new height, so they have to be rebuilt
        // whenever the size changes.
        mBufferProgressPaint.setShader(new LinearGradient(0, 0, 0, h, colorsBuffer, positions, Shader.TileMode.MIRROR));
        mProgressPaint.setShader(new LinearGradient(0, 0, 0, h, colorsProgress, positions, Shader.TileMode.MIRROR));

        // The track bounds come first because the fill rectangle is derived from them.
        updateBufferDrawBound();
        updateProgressDrawBound();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (!isEnable) {
            // Returning false leaves the gesture unconsumed, so no further events from it arrive
            // here.
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE: {
                updateOnTouch(event);
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                stopTrack();
                break;
            }
            case MotionEvent.ACTION_DOWN: {
                // onStartTrack fires before the first progress change of the gesture.
                startTrack();
                updateOnTouch(event);
                break;
            }
            default:
        }
        // Consumes every event while enabled, so the moves and the final up keep coming to this
        // view.
        return true;
    }

    public void setEnable(boolean isEnable) {
        this.isEnable = isEnable;
        invalidate();
    }

    public void setMax(int max) {
        // Cannot go below the current min; for example, min 20 and setMax(10) give max 20. The
        // current progress is neither re-clamped nor redrawn.
        this.max = Math.max(min, max);
    }

    public void setMin(int min) {
        this.min = Math.min(max, min);
    }

    public void setOnVerticalSeekBarChangeListener(OnVerticalSeekBarChangeListener mOnVerticalSeekBarChangeListener) {
        this.mOnVerticalSeekBarChangeListener = mOnVerticalSeekBarChangeListener;
    }

    public void setProgress(float progress) {
        setProgress(progress, false);
    }

    public void setValueMax(int valueMax) {
        this.valueMax = valueMax;
        // Both value bounds start at 0, so call setValueMax before setValueMin; setValueMin(5)
        // while valueMax is still 0 leaves valueMin at 0.
        this.valueMax = Math.max(valueMin, this.valueMax);
    }

    public void setValueMin(int valueMin) {
        this.valueMin = valueMin;
        this.valueMin = Math.min(valueMax, this.valueMin);
    }

    public void setValueProgress(int valueProgress) {
        this.valueProgress = valueProgress;
        // Maps the value onto 0..100; for example, values 0..10 and a value of 4 give 40.
        // setProgress then replaces valueProgress with its own truncated recomputation.
        setProgress((valueProgress - valueMin) / (valueMax - valueMin) * 100, false);
    }

    /**
     * During a drag: onStartTrack fires on down, onVerticalSeekBarChanged on down and on each
     * move, and onStopTrack on up or cancel. A public setProgress call sends only the change, with
     * isTrackingTouch false.
     */
    public interface OnVerticalSeekBarChangeListener {
        void onStartTrack(VerticalSeekBar verticalSeekBar);

        void onVerticalSeekBarChanged(VerticalSeekBar verticalSeekBar, float progress, float value, boolean isTrackingTouch);

        void onStopTrack(VerticalSeekBar verticalSeekBar);
    }
}
