/*
 * Holds one abnormal record for a device as five plain string fields, each read and written
 * through a getter and setter pair with no conversion or checks.
 */
package com.sylafen.xzyj.mvp.model.bean.equipment;

public class DeviceAbnormalBean {

    private String id;
    private String abnormalName;
    private String abnormalLevel;
    private String abnormalRightStatus;
    private String createDate;

    /**
     * The getters here return the stored value unchanged, unlike many beans in this package, so a
     * field that was never set reads back as null and callers must handle that.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAbnormalName() {
        return abnormalName;
    }

    public void setAbnormalName(String abnormalName) {
        this.abnormalName = abnormalName;
    }

    public String getAbnormalLevel() {
        return abnormalLevel;
    }

    public void setAbnormalLevel(String abnormalLevel) {
        this.abnormalLevel = abnormalLevel;
    }

    public String getAbnormalRightStatus() {
        return abnormalRightStatus;
    }

    public void setAbnormalRightStatus(String abnormalRightStatus) {
        this.abnormalRightStatus = abnormalRightStatus;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
