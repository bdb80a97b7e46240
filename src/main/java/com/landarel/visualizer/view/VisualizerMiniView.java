package com.landarel.visualizer.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of bars whose heights follow the loudness of the audio being played, fed with waveform
 * captures from com.landarel.visualizer.VisualizerManager.
 */
public class VisualizerMiniView extends View {
    private static final int BAR_COUNT = 24;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] mLevels = new float[BAR_COUNT];

    public VisualizerMiniView(Context context) {
        super(context);
        mPaint.setColor(Color.WHITE);
    }

    public VisualizerMiniView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.WHITE);
    }

    /**
     * Takes an 8-bit unsigned waveform (128 is silence) and sets each bar to the peak of its
     * slice, from 0 to 1. Null or empty clears the bars.
     */
    public void setWaveform(byte[] waveform) {
        int slice = waveform == null ? 0 : waveform.length / BAR_COUNT;
        for (int i = 0; i < BAR_COUNT; i++) {
            int peak = 0;
            for (int j = i * slice; j < (i + 1) * slice; j++) {
                peak = Math.max(peak, Math.abs((waveform[j] & 0xFF) - 128));
            }
            mLevels[i] = peak / 128f;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float barWidth = getWidth() / (float) BAR_COUNT;
        for (int i = 0; i < BAR_COUNT; i++) {
            float top = getHeight() * (1f - mLevels[i]);
            canvas.drawRect(i * barWidth + barWidth * 0.2f, top, (i + 1) * barWidth - barWidth * 0.2f, getHeight(), mPaint);
        }
    }
}
