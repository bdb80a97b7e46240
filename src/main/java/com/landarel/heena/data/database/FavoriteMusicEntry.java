/*
 * Plain mutable holder for one FavoriteMusic row. It is filled field by field from cursor columns
 * and read back when insert arguments are bound, and it does no checking of its own.
 */
package com.landarel.heena.data.database;

public class FavoriteMusicEntry {
    private String mArtPath;
    private String mFavoriteTitle;
    /**
     * Left at 0 for a new entry. The DAO's insert SQL turns 0 into NULL instead of storing it as
     * the key.
     */
    private int mId;
    private int mMusicId;
    private String mPath;

    public String getArtPath() {
        return this.mArtPath;
    }

    public String getFavoriteTitle() {
        return this.mFavoriteTitle;
    }

    public int getId() {
        return this.mId;
    }

    public int getMusicId() {
        return this.mMusicId;
    }

    public String getPath() {
        return this.mPath;
    }

    public void setArtPath(String artPath) {
        this.mArtPath = artPath;
    }

    public void setFavoriteTitle(String favoriteTitle) {
        this.mFavoriteTitle = favoriteTitle;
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
}
