/*
 * Holds parameters for a signal check: a start and an end time as strings and three nullable
 * Integer values named green, yellow and red.
 */
package com.sylafen.xzyj.mvp.model.bean.equipment;

public class DeviceSignalCheckParamBean {

    private String startTime;
    private String endTime;
    /**
     * These fields use Integer rather than int, so unset values stay null and the getters return
     * them unchanged; unboxing one into an int without a check throws NullPointerException.
     */
    private Integer green;
    private Integer yellow;
    private Integer red;

    public String getStartTime() {
        return startTime == null ? "" : startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime == null ? "" : endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public Integer getGreen() {
        return green;
    }

    public void setGreen(Integer green) {
        this.green = green;
    }

    public Integer getYellow() {
        return yellow;
    }

    public void setYellow(Integer yellow) {
        this.yellow = yellow;
    }

    public Integer getRed() {
        return red;
    }

    public void setRed(Integer red) {
        this.red = red;
    }
}
