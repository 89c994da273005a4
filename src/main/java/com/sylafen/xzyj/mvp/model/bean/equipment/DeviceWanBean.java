/*
 * Describes one port by name, number and isUse value; only portName turns null into "".
 */
package com.sylafen.xzyj.mvp.model.bean.equipment;

public class DeviceWanBean {
    private String portName;
    private Integer portNum;
    private Integer isUse;

    public String getPortName() {
        return portName==null?"":portName;
    }

    public void setPortName(String portName) {
        this.portName = portName==null?"":portName;
    }

    /**
     * Boxed Integer, so this is null when never set, and unboxing that null to int throws
     * NullPointerException.
     */
    public Integer getPortNum() {
        return portNum;
    }

    public void setPortNum(Integer portNum) {
        this.portNum = portNum;
    }

    public Integer getIsUse() {
        return isUse;
    }

    public void setIsUse(Integer isUse) {
        this.isUse = isUse;
    }
}
