/*
 * Serializable holder of an int type, a device id and a message. No serialVersionUID is declared,
 * so the JVM derives one from the class shape, and changing the fields stops older serialized
 * copies from being read.
 */
package com.sylafen.xzyj.mvp.model.bean;

import java.io.Serializable;

public class ScanCodeBackBean implements Serializable {

    private int type;
    private String deviceId;
    private String msg;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
