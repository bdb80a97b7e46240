package com.landarel.heena.player.model;

/**
 * One remote video: the Name and VideoUrl fields of a records[i].fields entry.
 */
public class VideoDatum {
    private String name;
    private String videoUrl;

    public VideoDatum(String name, String videoUrl) {
        this.name = name;
        this.videoUrl = videoUrl;
    }

    public String getName() {
        return name;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
