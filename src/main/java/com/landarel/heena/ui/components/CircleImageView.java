package com.landarel.heena.ui.components;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Album art clipped to a circle, which spins like a record while the music plays.
 */
public class CircleImageView extends AppCompatImageView {
    private final Path mClipPath = new Path();
    private ObjectAnimator mRotateAnimator;

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mClipPath.reset();
        mClipPath.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
    }

    /**
     * Starts a full turn every 20 seconds, carrying on from the current angle.
     */
    public void startRotateAnimation() {
        if (mRotateAnimator != null && mRotateAnimator.isRunning()) {
            return;
        }
        float from = getRotation() % 360f;
        mRotateAnimator = ObjectAnimator.ofFloat(this, "rotation", from, from + 360f);
        mRotateAnimator.setDuration(20000);
        mRotateAnimator.setInterpolator(new LinearInterpolator());
        mRotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mRotateAnimator.start();
    }

    /**
     * Stops where it is, so the next start continues from that angle.
     */
    public void stopRotateAnimation() {
        if (mRotateAnimator != null) {
            mRotateAnimator.cancel();
            mRotateAnimator = null;
        }
    }
}
