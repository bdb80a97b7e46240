/*
 * Stateless singleton dialog click listener that dismisses the dialog whichever button was
 * pressed; the private constructor leaves INSTANCE as the only copy.
 */
package com.landarel.heena.ui.activity.detailplaylist;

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
