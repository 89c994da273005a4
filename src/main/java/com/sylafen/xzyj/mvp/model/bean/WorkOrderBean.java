/*
 * Holds one work order as sixteen strings: identifiers, title, type name and order, status,
 * dispatcher and initiator names, an initiator time, a video flag, and a device block of id, name,
 * devFlag, ip and isControl. With only the implicit no-argument constructor, every field starts
 * null, and the setters change each field independently.
 */
package com.sylafen.xzyj.mvp.model.bean;

public class WorkOrderBean {

    private String bindId;
    private String busNo;
    private String title;
    private String typeName;
    /**
     * typeOrder is a string, so sorting by it compares text: "10" sorts before "9" unless the
     * value is parsed first.
     */
    private String typeOrder;
    /**
     * taskStatus is free text here, and no set of allowed values is enforced.
     */
    private String taskStatus;
    private String dispatcherName;
    private String abnormalReasonId;
    private String initiatorName;
    /**
     * The time is kept as an unparsed string.
     */
    private String initiatorTime;
    /**
     * videoIsShow is a string, not a boolean, so callers decide by comparing its text.
     */
    private String videoIsShow;
    /**
     * deviceId, devFlag, ip and isControl share names with fields on
     * VideoTreeBean.DataBean.AreaNodeBean, and all are strings in both, but nothing links the two
     * types, so values must be copied across field by field.
     */
    private String deviceId;
    private String deviceName;
    private String devFlag;
    private String ip;
    private String isControl;

    public String getBindId() {
        return bindId;
    }

    public void setBindId(String bindId) {
        this.bindId = bindId;
    }

    public String getBusNo() {
        return busNo;
    }

    public void setBusNo(String busNo) {
        this.busNo = busNo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeOrder() {
        return typeOrder;
    }

    public void setTypeOrder(String typeOrder) {
        this.typeOrder = typeOrder;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }

    public String getDispatcherName() {
        return dispatcherName;
    }

    public void setDispatcherName(String dispatcherName) {
        this.dispatcherName = dispatcherName;
    }

    public String getAbnormalReasonId() {
        return abnormalReasonId;
    }

    public void setAbnormalReasonId(String abnormalReasonId) {
        this.abnormalReasonId = abnormalReasonId;
    }

    public String getInitiatorName() {
        return initiatorName;
    }

    public void setInitiatorName(String initiatorName) {
        this.initiatorName = initiatorName;
    }

    public String getInitiatorTime() {
        return initiatorTime;
    }

    public void setInitiatorTime(String initiatorTime) {
        this.initiatorTime = initiatorTime;
    }

    public String getVideoIsShow() {
        return videoIsShow;
    }

    public void setVideoIsShow(String videoIsShow) {
        this.videoIsShow = videoIsShow;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDevFlag() {
        return devFlag;
    }

    public void setDevFlag(String devFlag) {
        this.devFlag = devFlag;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getIsControl() {
        return isControl;
    }

    public void setIsControl(String isControl) {
        this.isControl = isControl;
    }
}
