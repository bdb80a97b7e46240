/*
 * Stateless dialog button listener that just dismisses the dialog whose button was clicked.
 */
package com.landarel.heena.ui.fragments.playlist;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    /**
     * Holding no state, one shared instance serves every dialog.
     */
    public final static DialogDismissListener INSTANCE = new DialogDismissListener();

    private DialogDismissListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
