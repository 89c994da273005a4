/*
 * Carries three int counts, sumDeviceNum, linkDeviceNum and faultDeviceNum, with plain getters and
 * setters; nothing checks how the counts relate to each other.
 */
package com.sylafen.xzyj.mvp.model.bean.equipment;

public class EquipTreeCountBean {
    /**
     * Primitive ints, so a count that was never set reads as 0 rather than null.
     */
    private int sumDeviceNum;
    private int linkDeviceNum;
    private int faultDeviceNum;

    public int getSumDeviceNum() {
        return sumDeviceNum;
    }

    public void setSumDeviceNum(int sumDeviceNum) {
        this.sumDeviceNum = sumDeviceNum;
    }

    public int getLinkDeviceNum() {
        return linkDeviceNum;
    }

    public void setLinkDeviceNum(int linkDeviceNum) {
        this.linkDeviceNum = linkDeviceNum;
    }

    public int getFaultDeviceNum() {
        return faultDeviceNum;
    }

    public void setFaultDeviceNum(int faultDeviceNum) {
        this.faultDeviceNum = faultDeviceNum;
    }
}
