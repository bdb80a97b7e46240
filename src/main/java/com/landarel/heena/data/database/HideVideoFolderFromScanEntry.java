/*
 * Mutable holder for one HideVideoFolderFromScan row, filled from cursor columns on read and read
 * back when insert arguments are bound.
 */
package com.landarel.heena.data.database;

public class HideVideoFolderFromScanEntry {
    private String mBucketId;
    /**
     * When this is 0, the insert SQL stores NULL instead of 0.
     */
    private int mId;
    private String mPath;

    public String getBucketId() {
        return this.mBucketId;
    }

    public int getId() {
        return this.mId;
    }

    public String getPath() {
        return this.mPath;
    }

    public void setBucketId(String bucketId) {
        this.mBucketId = bucketId;
    }

    public void setId(int id) {
        this.mId = id;
    }

    public void setPath(String path) {
        this.mPath = path;
    }
}
