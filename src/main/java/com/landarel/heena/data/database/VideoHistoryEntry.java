package com.landarel.heena.data.database;

// this is for checking whether a video is viewed by the user and the duration
// the user has viewed.
public class VideoHistoryEntry {
    private long mDuration;

    /**
     * Left at 0 for a new row; the DAO insert writes 0 as NULL in the id column.
     */
    private int mId;

    private long mSeenDuration;

    /**
     * Kept apart from mId, which is the row key the insert uses for nullif.
     */
    private int mVideoId;

    private String mVideoPath;

    public long getDuration() {
        return mDuration;
    }

    public void setDuration(long duration) {
        mDuration = duration;
    }

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    public long getSeenDuration() {
        return mSeenDuration;
    }

    public void setSeenDuration(long seenDuration) {
        mSeenDuration = seenDuration;
    }

    public int getVideoId() {
        return mVideoId;
    }

    public void setVideoId(int videoId) {
        mVideoId = videoId;
    }

    public String getVideoPath() {
        return mVideoPath;
    }

    public void setVideoPath(String videoPath) {
        mVideoPath = videoPath;
    }
}
