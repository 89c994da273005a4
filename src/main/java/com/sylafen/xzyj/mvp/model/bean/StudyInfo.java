/*
 * Mutable holder for one study item: an id, title, content, duration, a video path and two picture
 * paths as strings, plus a checked flag. Only the implicit no-argument constructor exists, so
 * every string starts null and checked starts false until its setter runs.
 */
package com.sylafen.xzyj.mvp.model.bean;

public class StudyInfo {

    private String id;
    private String title;
    private String content;
    /**
     * Duration is kept as text, so any arithmetic on it needs the caller to parse it first.
     */
    private String duration;
    private String videoPath;
    private String previewPicturePath;
    private String detailPicturePath;
    /**
     * A primitive boolean, so unlike the string fields it is never null, and it reads false until
     * setChecked(true) is called.
     */
    private boolean checked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getPreviewPicturePath() {
        return previewPicturePath;
    }

    public void setPreviewPicturePath(String previewPicturePath) {
        this.previewPicturePath = previewPicturePath;
    }

    public String getDetailPicturePath() {
        return detailPicturePath;
    }

    public void setDetailPicturePath(String detailPicturePath) {
        this.detailPicturePath = detailPicturePath;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
