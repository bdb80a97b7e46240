/*
 * Carries one media entry, either a folder or a single file of video or music, as a flat set of
 * metadata fields with getters and setters. The four static factories set only the file-type and
 * media-type codes and leave every other field at its default, so callers fill in the rest through
 * the setters. It implements Serializable, and its fields are strings and primitives.
 */
package com.landarel.heena.data.model;

import java.io.Serializable;

public class MediaDataInfo implements Serializable {
    private String mAlbum;
    private String mAlbumArtPath;
    private int mAlbumId;
    private String mArtist;
    private String mBucketDisplayName;
    private String mBucketId;
    private long mDateAdded;
    private long mSize;
    private String mPath;
    private String mDisplayName;
    private long mDuration;
    private int mId;
    private String mTitle;
    private int mNumberOfItems;
    private int mMediaType;
    private String mResolution;
    private long mTimeWatched;
    private String mSubtitle;
    private boolean mIsFavorite;

    /**
     * Defaults to true, so a new entry counts as shown until setShow(false) is called.
     */
    private boolean isShow = true;

    /**
     * Starts at -1 rather than 0, unlike the other int fields, so a fresh entry never reports 0
     * from getAlbumRes.
     */
    private int mAlbumRes = -1;

    /**
     * This field and mMediaType have no initializer, so both start at 0. Under the codes listed
     * below, a plain new MediaDataInfo() therefore reads as a video folder until the codes are
     * set.
     */
    private int mFileType;

    // File type: 0 = folder, 1 = file. Media type: 0 = video, 1 = music.
    public static MediaDataInfo getFolderMusic(){
        // Each factory returns a new instance, so callers can change it without affecting others.
        // The only difference among the four is the pair of codes they set.
        MediaDataInfo mediaDataInfo = new MediaDataInfo();
        mediaDataInfo.setFileType(0);
        mediaDataInfo.setMediaType(1);
        return mediaDataInfo;
    }

    public static MediaDataInfo getFolderVideo(){
        MediaDataInfo mediaDataInfo = new MediaDataInfo();
        // Setting media type 0 repeats the default, but it keeps the folder and file pairs
        // symmetric and explicit.
        mediaDataInfo.setFileType(0);
        mediaDataInfo.setMediaType(0);
        return mediaDataInfo;
    }

    public static MediaDataInfo getFileMusic(){
        MediaDataInfo mediaDataInfo = new MediaDataInfo();
        // Here file type 1 combined with media type 1 marks a single music file.
        mediaDataInfo.setFileType(1);
        mediaDataInfo.setMediaType(1);
        return mediaDataInfo;
    }

    public static MediaDataInfo getFileVideo(){
        MediaDataInfo mediaDataInfo = new MediaDataInfo();
        // File type 1 combined with media type 0 gives a single video file. The media-type call
        // writes the value the field already holds.
        mediaDataInfo.setFileType(1);
        mediaDataInfo.setMediaType(0);
        return mediaDataInfo;
    }

    public String getAlbum() {
        return this.mAlbum;
    }

    public String getAlbumArtPath() {
        return this.mAlbumArtPath;
    }

    public int getAlbumId() {
        return this.mAlbumId;
    }

    public int getAlbumRes() {
        return this.mAlbumRes;
    }

    public String getArtist() {
        return this.mArtist;
    }

    public String getBucketDisplayName() {
        return this.mBucketDisplayName;
    }

    public String getBucketId() {
        return this.mBucketId;
    }

    public long getDateAdded() {
        return this.mDateAdded;
    }

    public String getDisplayName() {
        return this.mDisplayName;
    }

    public long getDuration() {
        return this.mDuration;
    }

    public int getFileType() {
        return this.mFileType;
    }

    public int getId() {
        return this.mId;
    }

    public int getMediaType() {
        return this.mMediaType;
    }

    public int getNumberOfItems() {
        return this.mNumberOfItems;
    }

    public String getPath() {
        return this.mPath;
    }

    public String getResolution() {
        return this.mResolution;
    }

    public long getSize() {
        return this.mSize;
    }

    public String getSubtitle() {
        return this.mSubtitle;
    }

    public long getTimeWatched() {
        return this.mTimeWatched;
    }

    public String getTitle() {
        return this.mTitle;
    }

    /**
     * Returns the flag set by setShow, which is true for any entry that has never been hidden.
     */
    public boolean isShow() {
        return this.isShow;
    }

    public void setAlbum(String album) {
        this.mAlbum = album;
    }

    public void setAlbumArtPath(String albumArtPath) {
        this.mAlbumArtPath = albumArtPath;
    }

    public void setAlbumId(int albumId) {
        this.mAlbumId = albumId;
    }

    /**
     * Accepts any int with no range check, including -1, which restores the initial value.
     */
    public void setAlbumRes(int res) {
        this.mAlbumRes = res;
    }

    public void setArtist(String artist) {
        this.mArtist = artist;
    }

    public void setBucketDisplayName(String bucketDisplayName) {
        this.mBucketDisplayName = bucketDisplayName;
    }

    public void setBucketId(String id) {
        this.mBucketId = id;
    }

    public void setDateAdded(long dateAdded) {
        this.mDateAdded = dateAdded;
    }

    public void setDisplayName(String displayName) {
        this.mDisplayName = displayName;
    }

    public void setDuration(long duration) {
        this.mDuration = duration;
    }

    /**
     * Takes any int. Values other than 0 and 1 are stored as given, and the factories above never
     * produce them.
     */
    public void setFileType(int fileType) {
        this.mFileType = fileType;
    }

    public void setId(int id) {
        this.mId = id;
    }

    /**
     * Like setFileType, this stores the code unchecked. 0 and 1 are the only values the factories
     * use.
     */
    public void setMediaType(int mediaType) {
        this.mMediaType = mediaType;
    }

    public void setNumberOfItems(int numberOfItems) {
        this.mNumberOfItems = numberOfItems;
    }

    public void setPath(String path) {
        this.mPath = path;
    }

    public void setResolution(String resolution) {
        this.mResolution = resolution;
    }

    public void setShow(boolean show) {
        this.isShow = show;
    }

    public void setSize(long size) {
        this.mSize = size;
    }

    public void setSubtitle(String subtitle) {
        this.mSubtitle = subtitle;
    }

    public void setTimeWatched(long timeWatched) {
        this.mTimeWatched = timeWatched;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    /**
     * Returns false for a new entry, since the boolean field is never initialized.
     */
    public boolean isFavorite() {
        return mIsFavorite;
    }

    public void setFavorite(boolean mIsFavorite) {
        this.mIsFavorite = mIsFavorite;
    }
}
