/*
 * Draws five stars filled up to a whole-number rating and sets that rating from the touch x
 * position. The listener hears only real changes, each marked as coming from the user.
 */
package com.landarel.heena.ui.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars; a tap or drag fills the stars up to the finger and reports the rating.
 */
public class RatingBar extends View {
    private static final int NUM_STARS = 5;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStar = new Path();
    private float mRating;
    private OnRatingBarChangeListener mOnRatingBarChangeListener;

    public interface OnRatingBarChangeListener {
        void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser);
    }

    public RatingBar(Context context) {
        super(context);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnRatingBarChangeListener(OnRatingBarChangeListener listener) {
        mOnRatingBarChangeListener = listener;
    }

    public float getRating() {
        return mRating;
    }

    /**
     * An equal rating returns early, so dragging inside one star fires the listener once, not on
     * every move event.
     */
    private void setRating(float rating, boolean fromUser) {
        if (rating == mRating) {
            return;
        }
        mRating = rating;
        invalidate();
        if (mOnRatingBarChangeListener != null) {
            mOnRatingBarChangeListener.onRatingChanged(this, rating, fromUser);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 40 dp per star: at density 2 that is 80 px, so 400 by 80 px, which resolveSize
        // may shrink to the parent's limit.
        int star = (int) (40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(star * NUM_STARS, widthMeasureSpec), resolveSize(star, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float starWidth = Math.min(getWidth() / (float) NUM_STARS, getHeight());
            // The star width matches onDraw's cell size. In a 500 by 100 view it is 100, so a
            // touch at x 250 gives ceil(2.5) = 3. An x of 0 or less is raised to 1, and an x past
            // the last star is held at 5.
            setRating(Math.max(1, Math.min(NUM_STARS, (float) Math.ceil(event.getX() / starWidth))), true);
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth() / (float) NUM_STARS, getHeight());
        float outer = size * 0.45f;
        float inner = outer * 0.4f;
        for (int i = 0; i < NUM_STARS; i++) {
            // Stars sit side by side from the left edge in square cells of this size; any extra
            // width stays empty on the right.
            float cx = size * i + size / 2f;
            float cy = getHeight() / 2f;
            mStar.reset();
            // Ten points at 36-degree steps, starting straight up at -90 degrees and alternating
            // between the outer and inner radius, trace a five-pointed star.
            for (int p = 0; p < 10; p++) {
                double angle = Math.PI / 5 * p - Math.PI / 2;
                float r = p % 2 == 0 ? outer : inner;
                float x = cx + (float) (r * Math.cos(angle));
                float y = cy + (float) (r * Math.sin(angle));
                if (p == 0) {
                    mStar.moveTo(x, y);
                } else {
                    mStar.lineTo(x, y);
                }
            }
            mStar.close();
            // Star i is filled when i < mRating, so a rating of 3 fills stars 0, 1 and 2.
            mPaint.setColor(i < mRating ? Color.rgb(0xFF, 0xB3, 0x00) : Color.LTGRAY);
            canvas.drawPath(mStar, mPaint);
        }
    }
}
