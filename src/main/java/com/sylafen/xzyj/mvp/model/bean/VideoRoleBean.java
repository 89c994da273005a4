/*
 * Holds a result string and a primitive boolean data flag, read through isData, which stays false
 * until setData(true) is called.
 */
package com.sylafen.xzyj.mvp.model.bean;

public class VideoRoleBean {

    private String result;
    private boolean data;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}
