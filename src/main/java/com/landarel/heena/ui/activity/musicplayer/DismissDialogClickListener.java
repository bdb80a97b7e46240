package com.landarel.heena.ui.activity.musicplayer;

import android.content.DialogInterface;

/**
 * Stateless dialog button listener that only dismisses the dialog, so a single shared instance
 * serves every use.
 */
public final class $$Lambda$MusicPlayerActivity$ylEh4aNaXe7EaqRX2RKCPgC6SRw implements DialogInterface.OnClickListener {
    public static final $$Lambda$MusicPlayerActivity$ylEh4aNaXe7EaqRX2RKCPgC6SRw INSTANCE = new $$Lambda$MusicPlayerActivity$ylEh4aNaXe7EaqRX2RKCPgC6SRw();

    private $$Lambda$MusicPlayerActivity$ylEh4aNaXe7EaqRX2RKCPgC6SRw() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
