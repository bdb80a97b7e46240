package com.landarel.heena.data.model;

/**
 * One locked video as stored in the private folder's cache.json: where it was, where it is now,
 * and the length and resolution MediaStore gave it, which hidden files no longer have there.
 */
public class PrivateVideo {
    private String mPath;
    private String mPrivatePath;
    private long mDuration;
    private String mResolution;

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

    public long getDuration() {
        return mDuration;
    }

    public void setDuration(long duration) {
        mDuration = duration;
    }

    public String getResolution() {
        return mResolution;
    }

    public void setResolution(String resolution) {
        mResolution = resolution;
    }
}
