// Stand-in for com.jaygoo.widget (RangeSeekBar library), not served by any registry: its change
// listener, under the obfuscated name the app calls.
package com.jaygoo.widget;

public interface a {
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
