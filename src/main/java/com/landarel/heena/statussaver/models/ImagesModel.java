/*
 * Serializable holder for an image's name and path with plain getters and setters; both fields
 * start null and are package-visible, so same-package code can set them directly.
 */
package com.landarel.heena.statussaver.models;

import java.io.Serializable;

public class ImagesModel implements Serializable {
    String mImageName;
    String mImagePath;


    public String getImageName() {
        return mImageName;
    }

    public String getImagePath() {
        return mImagePath;
    }

    public void setImageName(String mImageName) {
        this.mImageName = mImageName;
    }

    public void setImagePath(String mImagePath) {
        this.mImagePath = mImagePath;
    }
}
