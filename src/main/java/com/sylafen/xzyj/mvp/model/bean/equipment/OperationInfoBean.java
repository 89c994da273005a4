/*
 * Holds operating info for one device as five strings: ip, device name, picture name, isControl
 * and device status.
 */
package com.sylafen.xzyj.mvp.model.bean.equipment;

public class OperationInfoBean {

    private String ip;
    private String deviceName;
    private String pictureName;
    /**
     * isControl and deviceStatus are text, not boolean or int, so comparisons must match strings;
     * unset values read as empty.
     */
    private String isControl;
    private String deviceStatus;

    /**
     * All getters here return an empty string instead of null, and the setters store values
     * unchanged.
     */
    public String getIp() {
        return ip == null ? "" : ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getDeviceName() {
        return deviceName == null ? "" : deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getPictureName() {
        return pictureName == null ? "" : pictureName;
    }

    public void setPictureName(String pictureName) {
        this.pictureName = pictureName;
    }

    public String getIsControl() {
        return isControl == null ? "" : isControl;
    }

    public void setIsControl(String isControl) {
        this.isControl = isControl;
    }

    public String getDeviceStatus() {
        return deviceStatus == null ? "" : deviceStatus;
    }

    public void setDeviceStatus(String deviceStatus) {
        this.deviceStatus = deviceStatus;
    }
}
