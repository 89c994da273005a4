/*
 * Wraps a single UID string, set through the only constructor and changeable later with setUID.
 */
package com.sylafen.xzyj.mvp.model.bean;

public class SelectUserBean {

    private String UID;

    public SelectUserBean(String UID) {
        this.UID = UID;
    }

    public String getUID() {
        return UID;
    }

    public void setUID(String UID) {
        this.UID = UID;
    }
}
