/*
 * A shared dialog button listener that just dismisses its dialog. It holds no state, and the
 * private constructor leaves INSTANCE as the only object.
 */
package com.landarel.heena.ui.activity.musicplayer;

import android.content.DialogInterface;

public final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    public static final DismissDialogClickListener INSTANCE = new DismissDialogClickListener();

    private DismissDialogClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
