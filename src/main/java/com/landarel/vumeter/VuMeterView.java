/*
 * Draws channelCount vertical bars that rise and fall over time, with each onDraw call scheduling
 * the next one 16 ms later. Settings come from styled attributes at construction. Bar heights come
 * from a per-channel table of ten random fractions scaled by the content height, read through one
 * frame cursor shared by all bars. Each MeterBar holds the offset of its bar's top below the top
 * padding and steps it by barSpeed pixels per frame toward its target. The mode field picks the
 * behaviour: random mode gives settled bars new targets, idle mode lets bars glide to a short base
 * level and stop there, and manual mode, chosen by the fixed attribute, draws them still at that
 * base level.
 */
package com.landarel.vumeter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.landarel.heena.R;

import java.util.Random;

public class VuMeterView extends View {

    private int color;
    private float barSpacing;
    /**
     * Height in pixels of a bar at the base level, since that level is contentHeight - baseOffset.
     */
    private float baseOffset;
    /**
     * Handed to each MeterBar as its step in pixels per frame.
     */
    private int barSpeed;

    private int contentHeight;
    private int contentWidth;

    private int paddingTop;
    private int paddingLeft;
    private int paddingRight;
    private int paddingBottom;

    private int channelCount;
    /**
     * Ten fractions per channel, each in [0.1, 1); times contentHeight they give a top offset, so
     * 0.25 of 200 px puts the top 50 px down and leaves a 150 px bar.
     */
    private float[][] randomLevels;
    /**
     * Entries stay null until onDraw creates them, which is why startAnimation and stopAnimation
     * skip nulls.
     */
    private MeterBar[] bars;

    private Paint paint = new Paint();
    private Random random = new Random();

    private int mode;
    /**
     * Cursor 0..9 into the second dimension of randomLevels, shared by every channel and moved on
     * each time a bar gets a new target.
     */
    private int frameIndex;
    /**
     * Channel that onDraw is drawing; createBar reads it, so it must be set before that call.
     */
    private int currentIndex;

    private int barLeft;
    private int barTop;
    private int barRight;

    /**
     * 0 means not yet computed; onDraw sets it and then keeps it.
     */
    private int barWidth;


    public VuMeterView(Context context) {
        super(context);
        // Load attributes
        readAttributes(null, 0);
    }

    public VuMeterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Load attributes
        readAttributes(attrs, 0);
    }

    public VuMeterView(Context context, AttributeSet attrs,
                       int defStyle) {
        super(context, attrs, defStyle);
        // Load attributes
        readAttributes(attrs, defStyle);
    }

    /**
     * Callers compute level before the call, so it reads frameIndex as it stood before this
     * increment.
     */
    private void setBarLevel(int index, float level) {
        advanceFrame();
        bars[index].setTarget(level);
    }

    /**
     * Wraps after 9 to stay inside the 10 slots per channel: 8 becomes 9, and 9 becomes 0.
     */
    private int advanceFrame() {
        frameIndex++;
        if (frameIndex >= 10) {
            frameIndex = 0;
        }
        return frameIndex;
    }

    private void readAttributes(AttributeSet attrs, int defStyle) {
        TypedArray attributes = getContext().obtainStyledAttributes(
                attrs, R.styleable.vumeter_VuMeterView, defStyle, 0);

        // Defaults apply when an attribute is absent: black, 3 channels, 20 px spacing, speed 10,
        // not fixed and a 30 px base offset.
        color = attributes.getColor(
                0, Color.BLACK);
        channelCount = attributes.getInt(
                1, 3);
        barSpacing = attributes.getDimension(
                2, 20);
        barSpeed = attributes.getInt(
                3, 10);

        boolean fixed = attributes.getBoolean(
                4, false);
        baseOffset = attributes.getDimension(
                5, 30);

        // Every value is copied out before recycle, since a recycled TypedArray must not be read
        // again.
        attributes.recycle();

        // allocateBars sizes its arrays from channelCount, so it has to run after the attributes
        // are read.
        allocateBars();
        paint.setColor(color);

        if (fixed) {
            mode = MODE_MANUAL;
        } else {
            mode = MODE_RANDOM;
        }

        // Layout fields start at 0; onDraw fills them from the real size on each frame.
        barLeft = 0;
        barTop = 0;
        barRight = 0;
        paddingBottom = 0;
        paddingLeft = 0;
        paddingTop = 0;
        paddingRight = 0;

        contentWidth = 0;
        contentHeight = 0;
        currentIndex = 0;
        frameIndex = 0;
    }

    private void allocateBars() {
        randomLevels = new float[channelCount][10];
        bars = new MeterBar[channelCount];
        fillRandomLevels();
    }
    private void createBar(int h, float level) {
        // The bar starts at the level taken from the caller's slot, then advanceFrame moves the
        // cursor, so its first target comes from the next slot: with frameIndex 3 it starts at
        // slot 3 and aims at slot 4.
        bars[currentIndex] = new MeterBar(barSpeed, level);
        advanceFrame();
        bars[currentIndex].setTarget(h * randomLevels[currentIndex][frameIndex]);
    }

    private void fillRandomLevels() {
        int channel;
        int value;
        for (channel = 0; channel < channelCount; channel++) {
            for (value = 0; value < 10; value++) {
                randomLevels[channel][value] = random.nextFloat();
                // nextFloat gives values in [0, 1); raising anything below 0.1 keeps each bar's
                // top at least a tenth of the height down, so no bar is taller than 90 % of
                // contentHeight.
                if (randomLevels[channel][value] < 0.1) {
                    randomLevels[channel][value] = 0.1f;
                }
            }
        }
    }

    /**
     * Only these three values are ever stored in mode.
     */
    private static final int MODE_RANDOM = 2;
    private static final int MODE_MANUAL = 0;
    private static final int MODE_IDLE = 1;

    public void stopAnimation(boolean instant) {
        // Random mode is set in every case; coming from manual mode nothing else changes, and the
        // settled bars start taking random targets on the next frame.
        int old = mode;
        mode = MODE_RANDOM;
        if (old == MODE_MANUAL) {
            return;
        }
        // With instant true only the mode changes, and bars keep their targets until they settle.
        // Otherwise each bar is placed at once; because setBarLevel advances the shared cursor,
        // bar 0 reads slot f, bar 1 slot f + 1, and so on.
        if (!instant) {
            for (int i = 0 ; i < channelCount; i++)
            {

                if (bars[i] == null) {
                    continue;
                }
                // jump the bar straight to the current random level
                bars[i].jumpTo(contentHeight * randomLevels[i][frameIndex]);
                // then aim it at the next random level
                setBarLevel(i, contentHeight * randomLevels[i][frameIndex]);
            }
        }
    }



    public void startAnimation(boolean instant) {
        if (bars == null) {
            allocateBars();
        }
        mode = MODE_IDLE;
        // The base level puts the bar top baseOffset above the content bottom; before the first
        // onDraw contentHeight is still 0, so level is -baseOffset, e.g. -30 with the default.
        int level = (int)(contentHeight - baseOffset);
        if (bars.length > 0) {
            for (int channel = 0; channel < channelCount; channel++)
            {
                if (bars[channel] == null) {
                    continue;
                }
                // A target is approached by onDraw at barSpeed pixels per frame, while jumpTo
                // places the bar at once; either way idle mode leaves the bar still once settled,
                // since only random mode gives settled bars new targets.
                if (instant) {
                    bars[channel].setTarget(level);
                } else {
                    bars[channel].jumpTo(level);
                }
            }
        }
    }

    public int getColor() {
        return color;
    }

    @Override
    @SuppressLint("DrawAllocation")
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Size and padding are read again every frame, so contentHeight follows layout changes
        // even though barWidth does not.
        paddingLeft = getPaddingLeft();
        paddingTop = getPaddingTop();
        paddingRight = getPaddingRight();
        paddingBottom = getPaddingBottom();
        contentWidth = getWidth() - paddingLeft - paddingRight;
        contentHeight = getHeight() - paddingTop - paddingBottom;

        // Example: contentWidth 300, three channels and spacing 20 give (300 - 40) / 3 = 86.67,
        // truncated to 86.
        if (barWidth == 0) {
            // calculate the bar width, taking the contentWidth and the spacing into account
            barWidth = (int) ((contentWidth - ((channelCount - 1) * barSpacing)) / channelCount);
            // in MODE_MANUAL the bars start settled at the base level
            if (mode == MODE_MANUAL) {
                int barHeight = (int)(contentHeight - baseOffset);
                for (int channel = 0; channel < channelCount; channel++)
                {
                    // Replaces any existing bars with bars resting at the base level; this mode
                    // never calls advance, so they stay there.
                    bars[channel] = new MeterBar(barSpeed, barHeight);
                    bars[channel].setSettled(true);
                }
            }
        }


        currentIndex = 0;
        while (currentIndex < channelCount) {
            // Each bar sits i widths plus i gaps right of the left padding: with width 86 and
            // spacing 20, bar 2 spans 212 to 298.
            barLeft = paddingLeft + currentIndex * barWidth;
            barLeft = (int) (barLeft + currentIndex * barSpacing);
            barRight = barLeft + barWidth;

            // create the bar for this channel if it does not exist yet; it starts at a random
            // level and gets the next random level as its target.
            if (bars[currentIndex] == null) {
                int h = contentHeight;
                createBar(h, h * randomLevels[currentIndex][frameIndex]);
            }

            // a settled bar gets the next random level as its target, but only in MODE_RANDOM;
            // otherwise the bar keeps moving towards its current target unless in MODE_MANUAL.
            if (bars[currentIndex].isSettled() && mode == MODE_RANDOM) {
                // The new target is set this frame and movement starts on the next, because
                // advance is not called in this branch.
                setBarLevel(currentIndex, contentHeight * randomLevels[currentIndex][frameIndex]);
            } else {
                // Each call moves the level by barSpeed pixels and frames come about 16 ms apart,
                // so with speed 10 a 200 px change takes 20 frames, about 320 ms.
                if (mode != MODE_MANUAL)
                    bars[currentIndex].advance();
            }

            // the bar's level gives the top of the rectangle
            barTop = paddingTop + (int)bars[currentIndex].getLevel();
            // The bottom edge stays at the content bottom; only the top follows the level.
            canvas.drawRect(barLeft, barTop, barRight, paddingTop + contentHeight, paint);
            currentIndex++;
        }
        // keep redrawing...
        postInvalidateDelayed(16);
    }

    public void setColor(int value) {
        // The new colour shows on the next scheduled frame, since onDraw keeps scheduling itself.
        color = value;
        paint.setColor(color);
    }
}
