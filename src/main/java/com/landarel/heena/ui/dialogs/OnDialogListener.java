/*
 * Callback through which a dialog reports an action id with extra data.
 */
package com.landarel.heena.ui.dialogs;

import android.os.Bundle;

public interface OnDialogListener {
    void onDialogAction(int actionId, Bundle bundle);
}
