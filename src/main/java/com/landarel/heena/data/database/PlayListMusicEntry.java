/*
 * Mutable holder for one PlayList row, its id and title, filled from cursors and bound into
 * inserts by PlayListMusicDao_Impl.
 */
package com.landarel.heena.data.database;

@SuppressWarnings({"WeakerAccess", "unused"})
public class PlayListMusicEntry {

    private int mId;

    public int getId() {
        return mId;
    }

    private String mPlayListTitle;

    public String getPlayListTitle() {
        return mPlayListTitle;
    }

    public void setId(int mId) {
        this.mId = mId;
    }

    public void setPlayListTitle(String mPlayListTitle) {
        this.mPlayListTitle = mPlayListTitle;
    }
}
