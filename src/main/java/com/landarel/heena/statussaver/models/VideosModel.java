/*
 * Holder for a video's name, path and a Bitmap, with plain accessors. Unlike the other two models
 * it does not implement Serializable, and Bitmap itself is Parcelable rather than Serializable.
 */
package com.landarel.heena.statussaver.models;

import android.graphics.Bitmap;

public class VideosModel {

    String mVideoName;
    String mVideoPath;
    Bitmap mBitmap;

    public Bitmap getBitmap() {
        return mBitmap;
    }

    public String getVideoName() {
        return mVideoName;
    }

    public String getVideoPath() {
        return mVideoPath;
    }

    public void setBitmap(Bitmap mBitmap) {
        this.mBitmap = mBitmap;
    }

    public void setVideoName(String mVideoName) {
        this.mVideoName = mVideoName;
    }

    public void setVideoPath(String mVideoPath) {
        this.mVideoPath = mVideoPath;
    }
}
