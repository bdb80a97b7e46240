/*
 * Mutable holder for one PrivateFolder row: its id, a path and a private path.
 * PrivateFolderDao_Impl fills it from query cursors and binds it into inserts.
 */
package com.landarel.heena.data.database;

@SuppressWarnings({"unused", "WeakerAccess"})
public class PrivateFolderEntry {
    private int mId;

    private String mPath;

    private String mPrivatePath;

    public int getId() {
        return mId;
    }

    public String getPath() {
        return mPath;
    }

    public void setId(int id) {
        this.mId = id;
    }

    public void setPath(String path) {
        this.mPath = path;
    }

    public String getPrivatePath() {
        return mPrivatePath;
    }

    public void setPrivatePath(String privatePath) {
        this.mPrivatePath = privatePath;
    }
}
