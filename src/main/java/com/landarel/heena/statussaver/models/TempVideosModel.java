/*
 * Serializable holder for a video's name and path with plain getters and setters; both fields
 * start null and are package-visible, so same-package code can also write them directly.
 */
package com.landarel.heena.statussaver.models;

import java.io.Serializable;

public class TempVideosModel implements Serializable {


    String mVideoName;
    String mVideoPath;


    public String getVideoName() {
        return mVideoName;
    }

    public String getVideoPath() {
        return mVideoPath;
    }

    public void setVideoName(String mVideoName) {
        this.mVideoName = mVideoName;
    }

    public void setVideoPath(String mVideoPath) {
        this.mVideoPath = mVideoPath;
    }
}
