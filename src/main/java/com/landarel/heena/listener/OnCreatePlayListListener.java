/*
 * Callback reporting a playlist name and whether it already exists.
 */
package com.landarel.heena.listener;

public interface OnCreatePlayListListener {

    void onPlayListNameExisted(String name, boolean isExisted);
}
