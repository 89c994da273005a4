/*
 * Holds one device exception record as plain String properties, each read and written through its
 * own getter and setter pair. No accessor touches any other field, and nothing has to be called in
 * a set order. Unlike the equipment beans in this package, no method here checks for null. A
 * getter returns null for any value never set, and a setter stores null or empty text exactly as
 * given.
 */
package com.sylafen.xzyj.mvp.model.bean;

public class WorkExceptionBean {

    /**
     * devFlag 传过来的设备标志
     * devFlag : 1
     */
    private String devFlag;
    /**
     * ip
     */
    private String ip;

    /**
     * deviceStatus
     */
    private String deviceStatus;

    /**
     * eventId, id, strategyId and abnormalInfoId are separate strings. The class never links or
     * checks them against each other, so any match between them is up to the caller.
     */
    private String eventId;
    private String abnormalName;

    private String id;

    private String strategyId;

    private String abnormalInfoId;
    /**
     * deviceId is held apart from deivceName and ip. Setting one leaves the others as they were.
     */
    private String deviceId;
    /**
     * 区域设备/闸口设备=1或者公共设备=0
     */
    private String isControl;

    /**
     * eventIsShow and videoIsShow are text, not booleans. Callers have to compare string values,
     * and an unset flag reads as null rather than false.
     */
    private String eventIsShow;
    private String videoIsShow;
    private String busNo;
    /**
     * The field and both of its accessors share this spelling. Renaming only one of them splits
     * the property under two names.
     */
    private String deivceName;
    /**
     * The level is held as text, so the codes in the trailing note have to be compared as strings
     * such as "2". A missing level reads as null.
     */
    private String abnormalLevel;//0 警告 1 重要警告 2 异常 3 宕机
    private String ruleAbnormalName;
    private String status;
    /**
     * written and writtenDate are set independently. Updating one never touches the other, so
     * callers that treat them as a pair must set both.
     */
    private String written;
    private String writtenDate;

    // 异常类型更新人
    private String abnormalInfoUpdateUser;
    /**
     * 异常类型更新时间
     */
    private String abnormalInfoUpdateDate;

    /**
     * Returns the stored reference as it is, including null. Nothing here substitutes an empty
     * string the way the equipment beans do.
     */
    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getDeviceStatus() {
        return deviceStatus;
    }

    public void setDeviceStatus(String deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public String getIsControl() {
        return isControl;
    }

    public void setIsControl(String isControl) {
        this.isControl = isControl;
    }

    public String getDevFlag() {
        return devFlag;
    }

    public void setDevFlag(String devFlag) {
        this.devFlag = devFlag;
    }

    public String getAbnormalName() {
        return abnormalName;
    }

    public void setAbnormalName(String abnormalName) {
        this.abnormalName = abnormalName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStrategyId() {
        return strategyId;
    }

    public void setStrategyId(String strategyId) {
        this.strategyId = strategyId;
    }

    public String getAbnormalInfoId() {
        return abnormalInfoId;
    }

    public void setAbnormalInfoId(String abnormalInfoId) {
        this.abnormalInfoId = abnormalInfoId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getEventIsShow() {
        return eventIsShow;
    }

    public void setEventIsShow(String eventIsShow) {
        this.eventIsShow = eventIsShow;
    }

    public String getVideoIsShow() {
        return videoIsShow;
    }

    public void setVideoIsShow(String videoIsShow) {
        this.videoIsShow = videoIsShow;
    }

    public String getBusNo() {
        return busNo;
    }

    public void setBusNo(String busNo) {
        this.busNo = busNo;
    }

    public String getDeivceName() {
        return deivceName;
    }

    public void setDeivceName(String deivceName) {
        this.deivceName = deivceName;
    }

    public String getAbnormalLevel() {
        return abnormalLevel;
    }

    public void setAbnormalLevel(String abnormalLevel) {
        this.abnormalLevel = abnormalLevel;
    }

    public String getRuleAbnormalName() {
        return ruleAbnormalName;
    }

    public void setRuleAbnormalName(String ruleAbnormalName) {
        this.ruleAbnormalName = ruleAbnormalName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getWritten() {
        return written;
    }

    public void setWritten(String written) {
        this.written = written;
    }

    public String getWrittenDate() {
        return writtenDate;
    }

    public void setWrittenDate(String writtenDate) {
        this.writtenDate = writtenDate;
    }

    public String getAbnormalInfoUpdateUser() {
        return abnormalInfoUpdateUser;
    }

    public void setAbnormalInfoUpdateUser(String abnormalInfoUpdateUser) {
        this.abnormalInfoUpdateUser = abnormalInfoUpdateUser;
    }

    public String getAbnormalInfoUpdateDate() {
        return abnormalInfoUpdateDate;
    }

    public void setAbnormalInfoUpdateDate(String abnormalInfoUpdateDate) {
        this.abnormalInfoUpdateDate = abnormalInfoUpdateDate;
    }

    /**
     * Like every getter in this class, this hands back whatever setIp last stored, or null if it
     * was never called.
     */
    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }
}
