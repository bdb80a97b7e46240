// Stand-in for the passcode-view library (com.nirigo.mobile.view.passcode), not served by any
// registry: a dial pad laid out three keys a row that reports each key pressed.
package com.nirigo.mobile.view.passcode;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridLayout;

import com.nirigo.mobile.view.passcode.adapters.PasscodeAdapter;

public class PasscodeView extends GridLayout {

    public interface OnItemClickListener {
        void onItemClick(PasscodeView parent, int position, View view, Object item);
    }

    private PasscodeAdapter adapter;
    private OnItemClickListener onItemClickListener;

    public PasscodeView(Context context) {
        this(context, null);
    }

    public PasscodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(3);
        setAdapter(new PasscodeAdapter(context));
    }

    public void setAdapter(PasscodeAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View key = adapter.getView(i, this);
            key.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(this, position, v, this.adapter.getItem(position));
                }
            });
            addView(key);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }
}
