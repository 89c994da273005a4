/*
 * Holds a device entry with id, name, device type and an int deviceNum, the same fields
 * EquipTreeBean carries except pid and type.
 */
package com.sylafen.xzyj.mvp.model.bean.equipment;

public class OutDeviceNumBean {

    private String id;
    private String name;
    private String deviceType;
    private int deviceNum;

    /**
     * getId returns null when unset, while name and deviceType read as empty strings.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDeviceType() {
        return deviceType == null ? "" : deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public int getDeviceNum() {
        return deviceNum;
    }

    public void setDeviceNum(int deviceNum) {
        this.deviceNum = deviceNum;
    }
}
