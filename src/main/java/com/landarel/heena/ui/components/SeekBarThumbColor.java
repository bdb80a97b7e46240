/*
 * Seek bar whose thumb is tinted from XML. When attributes are present, the first attribute of the
 * SeekBarThumbColor styleable is read, falling back to the app's accent colour. It is applied
 * once, as a colour filter on the thumb drawable. Views built from code keep the stock thumb.
 */
package com.landarel.heena.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.ContextCompat;

import com.landarel.heena.R;

public class SeekBarThumbColor extends AppCompatSeekBar {

    private boolean isThumbColor = false;
    private int thumbColor = Color.RED;

    public SeekBarThumbColor(Context context) {
        super(context);
        init(context, null);
    }

    public SeekBarThumbColor(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SeekBarThumbColor(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attributeSet) {
        if (attributeSet != null) {
            TypedArray array = context.obtainStyledAttributes(attributeSet, R.styleable.SeekBarThumbColor, 0, 0);
            try {
                // If the attribute is absent this yields the accent colour, not the RED field
                // default.
                thumbColor = array.getColor(0, ContextCompat.getColor(context, R.color.colorAccent));
                isThumbColor = true;

                array.recycle();

                // isThumbColor is set once the thumb colour has been resolved from the attributes,
                // so the tint below is applied.
                if (!isThumbColor) return;

                // A seek bar may have no thumb drawable; the tint is then skipped.
                if (getThumb() != null) {
                    // SRC_IN keeps the thumb's alpha shape and fills it with the colour, so the
                    // thumb's own colours are replaced.
                    getThumb().setColorFilter(thumbColor, PorterDuff.Mode.SRC_IN);
                }
            } catch (Throwable e) {
                array.recycle();
                throw e;
            }
        }
    }
}
