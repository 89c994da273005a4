/*
 * Holds one image path string, which is null until setImgpath is called.
 */
package com.sylafen.xzyj.mvp.model.bean;

public class StudyGroupCodeInfo {

    private String imgpath;

    public String getImgpath() {
        return imgpath;
    }

    public void setImgpath(String imgpath) {
        this.imgpath = imgpath;
    }
}
