/*
 * A stateless dialog button listener that only dismisses its dialog. Because the constructor is
 * private, callers share the one INSTANCE.
 */
package com.landarel.heena.ui.activity.searchmusic;

import android.content.DialogInterface;

public final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    public static final DismissDialogClickListener INSTANCE = new DismissDialogClickListener();

    private DismissDialogClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
