/*
 * Groups three int counts for devices, network ports and power ports, read and written through
 * plain accessors with no checks.
 */
package com.sylafen.xzyj.mvp.model.bean.equipment;

public class BizData {

    /**
     * deviceNum : 1
     * netWorkPort : 0
     * powerPort : 0
     */

    private int deviceNum;
    private int netWorkPort;
    private int powerPort;

    /**
     * Primitive ints default to 0, so a count that was never set cannot be told apart from a real
     * zero.
     */
    public int getDeviceNum() {
        return deviceNum;
    }

    public void setDeviceNum(int deviceNum) {
        this.deviceNum = deviceNum;
    }

    public int getNetWorkPort() {
        return netWorkPort;
    }

    public void setNetWorkPort(int netWorkPort) {
        this.netWorkPort = netWorkPort;
    }

    public int getPowerPort() {
        return powerPort;
    }

    public void setPowerPort(int powerPort) {
        this.powerPort = powerPort;
    }
}
