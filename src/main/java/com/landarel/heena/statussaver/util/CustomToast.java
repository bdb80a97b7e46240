/*
 * Toast that shows a message inside the custom_toast layout. The constructor keeps the context;
 * setCustomView then inflates the layout from it, writes the text into toast_txtMessage and
 * installs the view, so it must run before show.
 */
package com.landarel.heena.statussaver.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.landarel.heena.R;

public class CustomToast extends Toast {
    private Context context;

    public CustomToast(Context context) {
        super(context);
        this.context = context;
    }

    public void setCustomView(String toastmessage) {
        LayoutInflater inflater = null;
        View view = null;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            // Inflated with no parent, so the layout's root gets no parent layout params.
            view = inflater.inflate(R.layout.custom_toast, null);
        }

        TextView text = (TextView) view.findViewById(R.id.toast_txtMessage);
        text.setText(toastmessage);
        setView(view);
    }

    @Override
    public void setView(View view) {
        super.setView(view);
    }

}
