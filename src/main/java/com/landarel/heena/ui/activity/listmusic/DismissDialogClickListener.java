/*
 * Stateless shared click handler that closes whichever dialog fired it, whatever button index
 * arrives, reused through the single INSTANCE.
 */
package com.landarel.heena.ui.activity.listmusic;

import android.content.DialogInterface;

public final class DismissDialogClickListener implements DialogInterface.OnClickListener {

    public static final DismissDialogClickListener INSTANCE = new DismissDialogClickListener();

    private DismissDialogClickListener() {

    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
