/*
 * Describes one device type by code, id and display name. Each setter stores null as an empty
 * string, and each getter returns an empty string for a field never set, so readers never see
 * null.
 */
package com.sylafen.xzyj.mvp.model.bean.equipment;

public class AppDeviceTypeBean {

    /**
     * deviceTypeCode : sc_urineBox
     * deviceTypeId : 46ae1add-6ca7-42ca-a496-ba6a029e85dd
     * deviceTypeName : 尿壶箱
     */

    private String deviceTypeCode;
    private String deviceTypeId;
    private String deviceTypeName;

    /**
     * Returns "" rather than null, so a type without a code compares equal to one whose code is
     * empty.
     */
    public String getDeviceTypeCode() {
        return deviceTypeCode == null ? "" : deviceTypeCode;
    }

    public void setDeviceTypeCode(String deviceTypeCode) {
        this.deviceTypeCode = deviceTypeCode == null ? "" : deviceTypeCode;
    }

    public String getDeviceTypeId() {
        return deviceTypeId == null ? "" : deviceTypeId;
    }

    public void setDeviceTypeId(String deviceTypeId) {
        this.deviceTypeId = deviceTypeId == null ? "" : deviceTypeId;
    }

    public String getDeviceTypeName() {
        return deviceTypeName == null ? "" : deviceTypeName;
    }

    public void setDeviceTypeName(String deviceTypeName) {
        this.deviceTypeName = deviceTypeName == null ? "" : deviceTypeName;
    }
}
