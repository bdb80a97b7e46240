/*
 * Callback that renameFolder hands to the repository to report a finished rename.
 */
package com.landarel.heena.ui.fragments.foldervideo;

public interface OnEditVideoFolderListener {
    void onRenameFinished();
}
