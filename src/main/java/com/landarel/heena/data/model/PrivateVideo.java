package com.landarel.heena.data.model;

/**
 * One locked video as stored in the private folder's cache.json: where it was and where it is now.
 */
public class PrivateVideo {
    private String mPath;
    private String mPrivatePath;

    public PrivateVideo() {
    }

    public PrivateVideo(String path, String privatePath) {
        mPath = path;
        mPrivatePath = privatePath;
    }

    public String getPath() {
        return mPath;
    }

    public void setPath(String path) {
        mPath = path;
    }

    public String getPrivatePath() {
        return mPrivatePath;
    }

    public void setPrivatePath(String privatePath) {
        mPrivatePath = privatePath;
    }
}
