/*
 * Draws a circular dial and turns drags around its centre into a progress value from 0 to 100.
 * Angles follow the canvas convention: 0 degrees is at three o'clock and angles grow clockwise.
 * The travel is 300 degrees starting at 120, which leaves a gap at the bottom. Touch handling
 * converts each point to a sweep angle in mSweepAngle, reports it as a percentage and invalidates
 * the view; onDraw reads the same field to size the progress wedge and place the pointer.
 * onSizeChanged must run before drawing, since it computes the centre, radii, bounds and gradient
 * shaders the draw methods use.
 */
package com.landarel.heena.ui.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.landarel.heena.utilities.Utils;

public class PhysicControlButton extends View {

    //**************************** ATTRIBUTES
    //******************* Rotate indicator
    private RectF mProgressBound;
    private RectF mOuterCircleBound;
    private float mRuleCircleRadius;
    private int mRuleIndicatorColor;
    private int mRuleIndicatorDisableColor;
    private Paint mRuleIndicatorPaint;

    //******************** Indicator

    private Paint mIndicatorPaint;
    private Paint mIndicatorBufferPaint;
    private float mIndicatorWidth;
    private float mOffsetBufferIndicator;
    private float mOffsetIndicator;
    private int mIndicatorBufferColor;
    private int mIndicatorColor;
    private int mIndicatorDisableColor;
    private int mOuterCircleShadowRadius;
    private float mOuterCircleWidth;
    private int mOuterShadowColor;
    private int[] colorsProgress = {Color.parseColor("#d3eef1"), Color.parseColor("#33c3d7")};
    private int[] colorsProgressDisable = {Color.parseColor("#cdd3d0"), Color.parseColor("#6c6e6c")};
    private float[] positions = {0, 1.0f};
    /**
     * Travel in degrees, set in init to 360 - (120 + -60) = 300; progress is mSweepAngle /
     * mMaxSweep * 100.
     */
    private float mMaxSweep;
    private float mStartAngle;
    private float mStartOffsetAngle;
    private float mSweepAngle;
    private int mPadding;

    private float mInnerRadius;
    private float mTouchIgnoreRadius;
    private float mCenterX = 0f, mCenterY = 0f;
    private Paint mCircleProgressPaint, mCircleButtonPaint;
    private Paint mOuterCircleButtonPaint;
    private int mShadowColor;
    private int mInnerCircleShadowRadius;
    /**
     * Set to 60 in init; 60 + 360 = 420 is where travel ends, and the gradient shaders are rotated
     * by this amount.
     */
    private float mRotateAngle;
    private boolean mIsEnable = true;
    private Shader mProgressShader, mProgressDisableShader;
    private float mRuleCenterIndicatorHeight;
    private OnProgressChangeListener mOnProgressChangeListener;

    public PhysicControlButton(Context context) {
        super(context);
        init(context, null);
    }

    public PhysicControlButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PhysicControlButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void drawIndicator(Canvas canvas) {
        // The pointer angle is the start angle plus the sweep, capped at 420. A sweep of 150
        // points at 270 degrees, straight up, and full travel of 300 points at 420, which is 60
        // degrees.
        float angle = Math.min(mRotateAngle + 360f, mStartAngle + mSweepAngle);
        // laneRadius is half the content width, the centreline of the outer ring; the pointer runs
        // inward from near it to a fifth of the content width.
        float laneRadius = (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float centerRadius = (getWidth() - getPaddingLeft() - getPaddingRight()) / 5f;

        float bufferStartX = mCenterX + (float) Math.cos(Math.toRadians(angle)) * (laneRadius - mOffsetBufferIndicator);
        float bufferStartY = mCenterY + (float) Math.sin(Math.toRadians(angle)) * (laneRadius - mOffsetBufferIndicator);

        float startX = mCenterX + (float) Math.cos(Math.toRadians(angle)) * (laneRadius - mOffsetIndicator);
        float startY = mCenterY + (float) Math.sin(Math.toRadians(angle)) * (laneRadius - mOffsetIndicator);

        float endX = mCenterX + (float) Math.cos(Math.toRadians(angle)) * centerRadius;
        float endY = mCenterY + (float) Math.sin(Math.toRadians(angle)) * centerRadius;

        mIndicatorPaint.setColor(mIsEnable ? mIndicatorColor : mIndicatorDisableColor);
        canvas.drawLine(bufferStartX, bufferStartY, endX, endY, mIndicatorBufferPaint);
        canvas.drawLine(startX, startY, endX, endY, mIndicatorPaint);
    }

    private void drawInnerCircle(Canvas canvas) {
        canvas.drawCircle(mCenterX, mCenterY, mInnerRadius, mCircleButtonPaint);
    }

    private void drawOuterCircle(Canvas canvas) {
        // Sweeps 360 - (120 - 60) = 300 degrees from 120, so the ring covers exactly the travel
        // and leaves the 60 to 120 degree gap open whatever the progress.
        canvas.drawArc(mOuterCircleBound, mStartAngle, 360f - (mStartAngle - mRotateAngle), false, mOuterCircleButtonPaint);
    }

    private void drawProgress(Canvas canvas) {
        // The wedge starts at 120 - 60 = 60 degrees and sweeps mSweepAngle + 60. At zero progress
        // it fills only the 60 to 120 gap, at 150 it reaches 270, and at 300 it closes the full
        // circle.
        float startOffsetAngle = mStartAngle + mStartOffsetAngle;
        float mSweepAngle = mStartAngle + this.mSweepAngle - mRotateAngle;

        if (mIsEnable) {
            if (mProgressShader != null) {
                mCircleProgressPaint.setShader(mProgressShader);
            }
        } else {
            if (mProgressDisableShader != null) {
                mCircleProgressPaint.setShader(mProgressDisableShader);
            }
        }

        // useCenter is true, so a filled wedge is drawn; onDraw then paints the inner circle over
        // its middle, leaving a band.
        canvas.drawArc(mProgressBound, startOffsetAngle, mSweepAngle, true, mCircleProgressPaint);
    }

    private void drawRuleIndicator(Canvas canvas) {
        float radius = (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        // Spacing is (270 - 120) / 4 = 37.5 degrees, so the seven marks fall at 157.5 through
        // 382.5 degrees, symmetric around the top.
        float angle = (270 - mStartAngle) / 4;
        mRuleIndicatorPaint.setColor(mIsEnable ? mRuleIndicatorColor : mRuleIndicatorDisableColor);

        for (int i = 1; i <= 7; i++) {
            double tempAngle = mStartAngle + i * angle;
            float x = mCenterX + (float) Math.cos(Math.toRadians(tempAngle)) * radius;
            float y = mCenterY + (float) Math.sin(Math.toRadians(tempAngle)) * radius;
            // The fourth mark sits at 270 degrees, straight up, and is drawn as a vertical bar.
            // The stroke width is then reset to 0 so the later dots do not take the bar's width.
            if (i == 4) {
                mRuleIndicatorPaint.setStrokeWidth(mRuleCircleRadius);
                canvas.drawLine(x, y - (mRuleCenterIndicatorHeight / 2), x, y + (mRuleCenterIndicatorHeight / 2), mRuleIndicatorPaint);
                mRuleIndicatorPaint.setStrokeWidth(0f);
            } else {
                canvas.drawCircle(x, y, mRuleCircleRadius, mRuleIndicatorPaint);
            }
        }
    }

    private float getTouchDegrees(float xPos, float yPos) {
        float x = xPos - mCenterX;
        float y = yPos - mCenterY;

        // atan2 gives -180 to 180 degrees from three o'clock. Subtracting the start angle and
        // adding 360 when negative maps the start of travel to 0: a touch straight up gives -90 -
        // 120 = -210, which becomes 150, half the travel.
        float angle = (float) Math.toDegrees(Math.atan2(y, x)) - mStartAngle;

        if (angle < 0) {
            angle = 360 + angle;
        }

        // Values above 300 lie in the bottom gap, between 60 and 120 degrees on the canvas.
        if (angle <= mMaxSweep) {
            return angle;
        } else {
            // outside the sweep: snap to the nearer end
            if (xPos < mCenterX) {
                return 0;
            } else {
                return mMaxSweep;
            }
        }
    }

    private boolean ignoreTouch(float xPos, float yPos) {
        float x = xPos - mCenterX;
        float y = yPos - mCenterY;
        // True for points within mTouchIgnoreRadius of the centre, which is the inner circle;
        // updateOnTouch then leaves the progress unchanged.
        return (float) Math.sqrt((x * x) + (y * y)) < mTouchIgnoreRadius;
    }

    private void init(Context context, AttributeSet attrs) {

        // ********* ATTRIBUTES
        mStartAngle = 120;
        mStartOffsetAngle = -60;
        mMaxSweep = 360f - (mStartAngle + mStartOffsetAngle);
        // ********************

        // Rotate Indicator Attributes
        mRuleCenterIndicatorHeight = Utils.dpToPx(getContext(), 8);
        mRuleIndicatorColor = Color.parseColor("#33c3d7");
        mRuleIndicatorDisableColor = Color.parseColor("#6c6e6c");
        mIndicatorColor = Color.parseColor("#33c3d7");
        mIndicatorDisableColor = Color.parseColor("#6c6e6c");
        mIndicatorBufferColor = Color.parseColor("#fdfefd");
        mRotateAngle = 60;
        mIndicatorWidth = Utils.dpToPx(getContext(), 4);
        mOffsetIndicator = Utils.dpToPx(getContext(), 20);
        mOffsetBufferIndicator = Utils.dpToPx(getContext(), 2);
        mOuterCircleShadowRadius = Utils.dpToPx(getContext(), 3);
        mOuterCircleWidth = Utils.dpToPx(getContext(), 20);
        mOuterShadowColor = Color.parseColor("#5A5A5A");
        mPadding = Utils.dpToPx(getContext(), 20);
        mRuleCircleRadius = Utils.dpToPx(getContext(), 4);
        mShadowColor = Color.parseColor("#525252");
        mInnerCircleShadowRadius = Utils.dpToPx(getContext(), 4);

        mCircleButtonPaint = new Paint();
        mCircleButtonPaint.setAntiAlias(true);
        mCircleButtonPaint.setColor(Color.WHITE);
        mCircleButtonPaint.setStrokeWidth(1f);
        mCircleButtonPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mCircleButtonPaint.setShadowLayer(mInnerCircleShadowRadius, 0, 0, mShadowColor);

        mOuterCircleButtonPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mOuterCircleButtonPaint.setColor(Color.WHITE);
        mOuterCircleButtonPaint.setStrokeWidth(mOuterCircleWidth);
        mOuterCircleButtonPaint.setStyle(Paint.Style.STROKE);
        mOuterCircleButtonPaint.setShadowLayer(mOuterCircleShadowRadius, 0, 0, mOuterShadowColor);

        mCircleProgressPaint = new Paint();
        mCircleProgressPaint.setAntiAlias(true);

        mIndicatorBufferPaint = new Paint();
        mIndicatorBufferPaint.setAntiAlias(true);
        mIndicatorBufferPaint.setColor(mIndicatorBufferColor);
        mIndicatorBufferPaint.setStrokeCap(Paint.Cap.ROUND);
        mIndicatorBufferPaint.setStrokeWidth(mIndicatorWidth);
        mIndicatorBufferPaint.setShadowLayer(1f, 0, 0, mShadowColor);

        mIndicatorPaint = new Paint();
        mIndicatorPaint.setAntiAlias(true);
        mIndicatorPaint.setColor(mIndicatorColor);
        mIndicatorPaint.setStrokeCap(Paint.Cap.ROUND);
        mIndicatorPaint.setStrokeWidth(mIndicatorWidth);

        mRuleIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRuleIndicatorPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mRuleIndicatorPaint.setColor(mRuleIndicatorColor);
        mRuleIndicatorPaint.setStrokeCap(Paint.Cap.ROUND);

        this.mProgressBound = new RectF();
        this.mOuterCircleBound = new RectF();

        // Draws on a software layer, which the shape shadow layers set above need under hardware
        // acceleration on older platform versions.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Sets the padding to 20dp on every side, replacing any padding from attributes; all radii
        // and bounds below are measured inside it.
        setPadding(mPadding, mPadding, mPadding, mPadding);
    }

    private void onStartTrackingTouch() {
        if (getParent() != null) {
            // Stops the parent from intercepting the rest of the gesture, so a scrolling container
            // does not take over the drag; onStopTrackingTouch releases this.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    private void onStopTrackingTouch() {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        if (mOnProgressChangeListener != null) {
            mOnProgressChangeListener.onStopTrack(this);
        }
    }

    private void updateOnTouch(MotionEvent event) {
        if (event == null) return;
        if (ignoreTouch(event.getX(), event.getY())) return;
        setPressed(true);
        mSweepAngle = getTouchDegrees(event.getX(), event.getY());
        if (mOnProgressChangeListener != null) {
            // The percentage is truncated: a sweep of 150 reports 50 and 299 reports 99, so 100 is
            // reached only at exactly 300, which the edge snap in getTouchDegrees can return.
            mOnProgressChangeListener.onProgressChanged(this, (int) ((mSweepAngle / mMaxSweep) * 100f));
        }
        invalidate();
    }

    private void updateOuterCircleDrawBound() {
        if (mOuterCircleBound == null) mOuterCircleBound = new RectF();
        final float width = getWidth() - getPaddingLeft() - getPaddingRight();
        final float height = getHeight() - getPaddingTop() - getPaddingBottom();
        final float circleWidth = getPaddingLeft();
        final float circleHeight = getPaddingTop();
        mOuterCircleBound.set(circleWidth, circleHeight, width + circleWidth, height + circleHeight);
    }

    private void updateProgressDrawBound() {
        if (mProgressBound == null) mProgressBound = new RectF();
        // Inset by half the ring stroke on each side, so the wedge radius (content width - 20dp) /
        // 2 ends at the inner edge of the 20dp ring drawn on the content box.
        final float width = getWidth() - getPaddingLeft() - getPaddingRight() - mOuterCircleWidth;
        final float height = getHeight() - getPaddingTop() - getPaddingBottom() - mOuterCircleWidth;
        final float circleWidth = getPaddingLeft() + (mOuterCircleWidth / 2);
        final float circleHeight = getPaddingTop() + (mOuterCircleWidth / 2);
        mProgressBound.set(circleWidth, circleHeight, width + circleWidth, height + circleHeight);
    }

    public int getProgress() {
        return (int) ((mSweepAngle / mMaxSweep) * 100f);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawProgress(canvas);
        drawInnerCircle(canvas);
        drawOuterCircle(canvas);
        drawRuleIndicator(canvas);
        drawIndicator(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        updateProgressDrawBound();
        updateOuterCircleDrawBound();

        mCenterX = getWidth() / 2f;
        mCenterY = getHeight() / 2f;

        // The inner circle is a quarter of the content width in radius, and touches inside it are
        // ignored.
        mInnerRadius = (getWidth() - getPaddingLeft() - getPaddingRight()) / 4f;
        mTouchIgnoreRadius = mInnerRadius;
        Matrix matrix = new Matrix();
        // A SweepGradient starts at three o'clock. Rotating it by mRotateAngle moves the first
        // colour to 60 degrees, where the wedge begins, so the wedge runs from the first colour
        // toward the second as it grows.
        matrix.postRotate(mRotateAngle, mCenterX, mCenterY);
        mProgressShader = new SweepGradient(w / 2f, h / 2f, colorsProgress, positions);
        mProgressShader.setLocalMatrix(matrix);

        mProgressDisableShader = new SweepGradient(w / 2f, h / 2f, colorsProgressDisable, positions);
        mProgressDisableShader.setLocalMatrix(matrix);

        mCircleProgressPaint.setShader(mProgressShader);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When disabled the view returns false, so it gets no further events of the gesture and
        // the progress cannot change.
        if (!mIsEnable) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                onStartTrackingTouch();
                updateOnTouch(event);
                break;
            case MotionEvent.ACTION_MOVE:
                updateOnTouch(event);
                break;
            case MotionEvent.ACTION_UP:
                onStopTrackingTouch();
                setPressed(false);
                break;
            case MotionEvent.ACTION_CANCEL:
                onStopTrackingTouch();
                setPressed(false);
                break;
        }
        return true;
    }

    public void setEnable(boolean enable) {
        // Only changes colours and shaders at draw time and blocks touch; the progress value is
        // kept.
        mIsEnable = enable;
        invalidate();
    }

    public void setOnProgressChangeListener(OnProgressChangeListener onProgressChangeListener) {
        this.mOnProgressChangeListener = onProgressChangeListener;
    }

    public void setProgress(int progress) {
        // Inverse of getProgress: 50 gives 0.5 * 300 = 150 degrees. It expects 0 to 100 and uses
        // the value as given.
        this.mSweepAngle = (((float) progress / 100f) * 1f) * mMaxSweep;
        invalidate();
    }

    public interface OnProgressChangeListener {
        void onProgressChanged(PhysicControlButton physicControlButton, int progress);

        void onStopTrack(PhysicControlButton physicControlButton);
    }
}
