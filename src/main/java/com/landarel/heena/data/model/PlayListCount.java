/*
 * Pairs a playlist's id and title with an item count and an art path, using plain accessors and
 * Java serialization. Unset ints read 0 and unset strings read null.
 */
package com.landarel.heena.data.model;

import java.io.Serializable;

public class PlayListCount implements Serializable {
    private int playListId;

    public String getArtPath() {
        return artPath;
    }

    public int getCount() {
        return count;
    }

    public int getPlayListId() {
        return playListId;
    }

    public String getPlayListTitle() {
        return playListTitle;
    }

    public void setArtPath(String artPath) {
        this.artPath = artPath;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setPlayListId(int playListId) {
        this.playListId = playListId;
    }

    public void setPlayListTitle(String playListTitle) {
        this.playListTitle = playListTitle;
    }

    /**
     * These fields are declared after the accessors but are ordinary instance fields, so the
     * placement does not affect behavior.
     */
    private String playListTitle;
    private int count;
    private String artPath;

}
