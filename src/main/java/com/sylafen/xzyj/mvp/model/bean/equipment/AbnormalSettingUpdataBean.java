/*
 * Bundles an alarm setting's id, abnormal id, warn level and warn status into one object filled by
 * a single constructor call. The constructor stores its arguments as given, including null. The
 * setters replace null with an empty string, and the getters report a stored null as an empty
 * string.
 */
package com.sylafen.xzyj.mvp.model.bean.equipment;

public class AbnormalSettingUpdataBean {

    /**
     * setId : 0c0fc9be-8aef-4eb7-843d-23760abeec0c
     * abnormalId : def
     * warnLevel : 2
     * warnStatus : 1
     */

    private String setId;
    private String abnormalId;
    private String warnLevel;
    private String warnStatus;

    /**
     * No no-argument constructor is declared, so all four values must be supplied at creation.
     * Passing null for an unknown value still reads back as "" through the getters.
     */
    public AbnormalSettingUpdataBean(String setId, String abnormalId, String warnLevel, String warnStatus) {
        this.setId = setId;
        this.abnormalId = abnormalId;
        this.warnLevel = warnLevel;
        this.warnStatus = warnStatus;
    }

    public String getSetId() {
        return setId == null ? "" : setId;
    }

    public void setSetId(String setId) {
        this.setId = setId == null ? "" : setId;
    }

    public String getAbnormalId() {
        return abnormalId == null ? "" : abnormalId;
    }

    public void setAbnormalId(String abnormalId) {
        this.abnormalId = abnormalId == null ? "" : abnormalId;
    }

    public String getWarnLevel() {
        return warnLevel == null ? "" : warnLevel;
    }

    public void setWarnLevel(String warnLevel) {
        this.warnLevel = warnLevel == null ? "" : warnLevel;
    }

    public String getWarnStatus() {
        return warnStatus == null ? "" : warnStatus;
    }

    public void setWarnStatus(String warnStatus) {
        this.warnStatus = warnStatus == null ? "" : warnStatus;
    }
}
