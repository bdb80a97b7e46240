// Stand-in for the passcode-view library's PasscodeAdapter (com.nirigo.mobile.view.passcode), not
// served by any registry: the phone-style dial pad adapter (1-9, an empty cell, 0, delete).
package com.nirigo.mobile.view.passcode.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nirigo.mobile.view.passcode.models.PasscodeItem;

public class PasscodeAdapter {
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "Del"};

    private final Context context;

    public PasscodeAdapter(Context context) {
        this.context = context;
    }

    public int getCount() {
        return KEYS.length;
    }

    public PasscodeItem getItem(int position) {
        int type = position == 9 ? PasscodeItem.TYPE_EMPTY
                : position == 11 ? PasscodeItem.TYPE_BACK
                : PasscodeItem.TYPE_NUMBER;
        return new PasscodeItem(type, KEYS[position]);
    }

    public View getView(int position, ViewGroup parent) {
        float density = context.getResources().getDisplayMetrics().density;
        TextView key = new TextView(context);
        key.setText(KEYS[position]);
        key.setGravity(Gravity.CENTER);
        key.setTextSize(24);
        key.setTextColor(Color.BLACK);
        if (getItem(position).getType() == PasscodeItem.TYPE_NUMBER) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(Color.rgb(0xE0, 0xE0, 0xE0));
            key.setBackground(circle);
        }
        int size = (int) (72 * density);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(size, size);
        params.setMargins((int) (8 * density), (int) (8 * density), (int) (8 * density), (int) (8 * density));
        key.setLayoutParams(params);
        return key;
    }
}
