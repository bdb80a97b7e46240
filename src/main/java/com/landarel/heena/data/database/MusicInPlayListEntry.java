/*
 * Mutable holder for one MusicInPlayList row: art path, row id, music id, song path and owning
 * playlist id. The DAO's cursor mapping fills it, and its insert binding reads it back.
 */
package com.landarel.heena.data.database;

@SuppressWarnings({"WeakerAccess", "unused"})
public class MusicInPlayListEntry {

    private String mArtPath;

    // An id of 0 is inserted as NULL through nullif in the DAO's insert.
    private int mId;

    private int mMusicId;

    private String mPath;

    private int mPlayListId;

    public String getArtPath() {
        return mArtPath;
    }

    public int getId() {
        return mId;
    }

    public int getMusicId() {
        return mMusicId;
    }

    public String getPath() {
        return mPath;
    }

    public int getPlayListId() {
        return mPlayListId;
    }

    public void setArtPath(String path) {
        this.mArtPath = path;
    }

    public void setId(int id) {
        this.mId = id;
    }

    public void setMusicId(int musicId) {
        this.mMusicId = musicId;
    }

    public void setPath(String path) {
        this.mPath = path;
    }

    public void setPlayListId(int playListId) {
        this.mPlayListId = playListId;
    }
}
