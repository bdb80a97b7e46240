package com.landarel.heena.ui.activity.searchmusic;

import android.content.DialogInterface;

/**
 * Stateless listener shared through INSTANCE. Every click only dismisses the dialog, whatever the
 * button index.
 */
public final class $$Lambda$SearchMusicActivity$XSvpQZEg5edSJNtBaEoagHSCsMY implements DialogInterface.OnClickListener {
    public static final $$Lambda$SearchMusicActivity$XSvpQZEg5edSJNtBaEoagHSCsMY INSTANCE = new $$Lambda$SearchMusicActivity$XSvpQZEg5edSJNtBaEoagHSCsMY();

    private $$Lambda$SearchMusicActivity$XSvpQZEg5edSJNtBaEoagHSCsMY() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
