// Stand-in for the passcode-view library (com.nirigo.mobile.view.passcode), not served by any
// registry: a row of dots, one filled per digit entered, that shakes on a wrong passcode.
package com.nirigo.mobile.view.passcode;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class PasscodeIndicator extends View {
    private static final int LENGTH = 4;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dot;
    private int level;
    private ObjectAnimator shake;

    public PasscodeIndicator(Context context) {
        this(context, null);
    }

    public PasscodeIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        dot = 16 * context.getResources().getDisplayMetrics().density;
        paint.setStrokeWidth(dot / 8);
    }

    public void setIndicatorLevel(int level) {
        this.level = Math.max(0, Math.min(level, LENGTH));
        invalidate();
    }

    public int getIndicatorLength() {
        return LENGTH;
    }

    /** True while the wrong-passcode shake runs; input is ignored meanwhile. */
    public boolean isAnimationInProgress() {
        return shake != null && shake.isRunning();
    }

    /** Wrong passcode: empties the dots and shakes the row. */
    public void wrongPasscode() {
        setIndicatorLevel(0);
        shake = ObjectAnimator.ofFloat(this, "translationX", 0, dot, -dot, dot, -dot, 0).setDuration(300);
        shake.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension((int) (dot * (2 * LENGTH - 1) + dot), (int) (dot * 2));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < LENGTH; i++) {
            paint.setStyle(i < level ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setColor(i < level ? Color.BLACK : Color.GRAY);
            canvas.drawCircle(dot + i * 2 * dot, dot, dot / 2, paint);
        }
    }
}
