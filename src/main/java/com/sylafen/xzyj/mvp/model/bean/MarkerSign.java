/*
 * Fixes a marker's type, coordinates and name at construction; only the name is readable from
 * outside.
 */
package com.sylafen.xzyj.mvp.model.bean;

public class MarkerSign {
    private int type;
    private double longitude;
    private double latitude;
    private String deviceName;

    /**
     * Longitude comes before latitude here; both are double, so swapping them compiles without
     * notice.
     */
    public MarkerSign(int type, double longitude, double latitude, String deviceName) {
        this.type = type;
        this.longitude = longitude;
        this.latitude = latitude;
        this.deviceName = deviceName;
    }

    public String getDeviceName() {
        return deviceName;
    }
}
