/*
 * Describes one repair media item: an image path of any type, a flag saying whether the item is a
 * video, and a video path.
 */
package com.sylafen.xzyj.mvp.model.bean.repair;

public class RepairImageBean {

    /**
     * imagePath is an Object, so it can hold whatever the caller passes, and readers must check
     * its type before using it.
     */
    private Object imagePath;
    private boolean video;
    private String videoPath;

    public RepairImageBean(Object imagePath, boolean video, String videoPath) {
        this.imagePath = imagePath;
        this.video = video;
        this.videoPath = videoPath;
    }

    public Object getImagePath() {
        return imagePath;
    }

    public void setImagePath(Object imagePath) {
        this.imagePath = imagePath;
    }

    public boolean isVideo() {
        return video;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }
}
