/*
 * Pairs an Android ImageView with a sourceId string, and both can be replaced after construction;
 * the view's setter is named setImageViewId but takes the ImageView itself and replaces it.
 */
package com.sylafen.xzyj.mvp.model.bean;

import android.widget.ImageView;

public class ImageViewBean {

    private ImageView imageView;

    private String sourceId;

    public ImageViewBean(ImageView imageView, String sourceId) {
        this.imageView = imageView;
        this.sourceId = sourceId;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public void setImageViewId(ImageView imageView) {
        this.imageView = imageView;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }
}
