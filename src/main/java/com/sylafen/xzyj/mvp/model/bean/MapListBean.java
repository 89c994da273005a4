/*
 * Holds one map point as five strings, set together by the constructor and changeable afterwards
 * through the setters.
 */
package com.sylafen.xzyj.mvp.model.bean;

public class MapListBean {
    private String ip;
    private String x;
    private String y;
    private String deviceCode;
    private String deviceName;

    /**
     * No no-arg constructor exists, so every instance is made here. All five parameters are
     * Strings, so passing x and y, or code and name, in swapped order still compiles and silently
     * stores the wrong values.
     */
    public MapListBean(String ip, String x, String y, String deviceCode, String deviceName) {
        this.ip = ip;
        this.x = x;
        this.y = y;
        this.deviceCode = deviceCode;
        this.deviceName = deviceName;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getX() {
        return x;
    }

    public void setX(String x) {
        this.x = x;
    }

    public String getY() {
        return y;
    }

    public void setY(String y) {
        this.y = y;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }
}
