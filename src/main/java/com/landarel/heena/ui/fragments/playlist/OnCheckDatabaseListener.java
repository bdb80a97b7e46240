/*
 * Callback with a single no-argument method signalling that a database check has finished.
 */
package com.landarel.heena.ui.fragments.playlist;

public interface OnCheckDatabaseListener {
    void onFinish();
}
