// Stand-in for the passcode-view library (com.nirigo.mobile.view.passcode), not served by any
// registry: the phone-style dial pad adapter (1-9, an empty cell, 0, delete), under the
// obfuscated name the app calls.
package com.nirigo.mobile.view.passcode.d;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class a {
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "Del"};

    private final Context context;

    public a(Context context) {
        this.context = context;
    }

    public int getCount() {
        return KEYS.length;
    }

    public com.nirigo.mobile.view.passcode.e.a getItem(int position) {
        int type = position == 9 ? com.nirigo.mobile.view.passcode.e.a.TYPE_EMPTY
                : position == 11 ? com.nirigo.mobile.view.passcode.e.a.TYPE_BACK
                : com.nirigo.mobile.view.passcode.e.a.TYPE_NUMBER;
        return new com.nirigo.mobile.view.passcode.e.a(type, KEYS[position]);
    }

    public View getView(int position, ViewGroup parent) {
        float density = context.getResources().getDisplayMetrics().density;
        TextView key = new TextView(context);
        key.setText(KEYS[position]);
        key.setGravity(Gravity.CENTER);
        key.setTextSize(24);
        key.setTextColor(Color.BLACK);
        if (getItem(position).a() == com.nirigo.mobile.view.passcode.e.a.TYPE_NUMBER) {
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
