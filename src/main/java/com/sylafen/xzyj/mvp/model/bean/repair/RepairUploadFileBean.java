/*
 * Plain mutable pair of a file name and a URL string; neither field is checked or defaulted, so
 * both read as null until set.
 */
package com.sylafen.xzyj.mvp.model.bean.repair;

public class RepairUploadFileBean {

    private String fileName;
    private String url;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
