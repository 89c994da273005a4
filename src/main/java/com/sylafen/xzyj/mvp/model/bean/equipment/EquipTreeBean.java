/*
 * Represents one node of an equipment tree linked by id and parent id, with a name, an int type, a
 * device type string and a device number.
 */
package com.sylafen.xzyj.mvp.model.bean.equipment;

public class EquipTreeBean {

    private String id;
    /**
     * pid holds the parent node's id; nesting is not stored here, only this link to the parent,
     * and getId and getPid may return null.
     */
    private String pid;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    private String name;
    private int type;
    private String deviceType;
    //外设在直连口下的编号
    private int deviceNum;

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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
