/*
 * Carries one event record with device, dispatch, order and task details as plain fields with
 * accessors only. Two status fields coexist, event_Status and eventStatus, each with its own
 * getter and setter, so a value written to one never shows in the other. Every field is a String
 * except hasEndEvent, a boolean that is false until set. The accessors are declared in a different
 * order from the fields, which has no effect on behavior.
 */
package com.sylafen.xzyj.mvp.model.bean;

public class WorkEventBean {

    private String eventName;
    private String eventLevel;
    /**
     * event_Status and eventStatus are distinct fields. Setting eventStatus leaves getEvent_Status
     * returning its old value, or null.
     */
    private String event_Status;
    private String eventStatus;
    /**
     * The update user and update time are free text, and neither is filled in automatically when
     * another field changes.
     */
    private String eventUpdateuser;
    private String eventUpdatetime;
    /**
     * dispatcherName is stored as given, with no lookup or check.
     */
    private String dispatcherName;
    private String evnetOrder;
    /**
     * orderIsShow and videoIsShow are strings rather than booleans, so callers must compare their
     * text with equals.
     */
    private String orderIsShow;
    private String videoIsShow;
    private String ip;
    /**
     * id, mid and deviceId are three separate identifiers, and nothing here ties one to another.
     */
    private String id;
    private String mid;
    private String eventEnum;
    /**
     * isControl is a String, so its accessors are getIsControl and setIsControl, not a
     * boolean-style isIsControl.
     */
    private String isControl;
    private String deviceId;
    /**
     * deviceStatus and devFlag are independent strings; neither is derived from the other or from
     * eventStatus.
     */
    private String deviceStatus;
    private String devFlag;
    private String deviceName;
    /**
     * As a primitive boolean, hasEndEvent cannot express "unknown": an unset value reads false,
     * the same as an explicit false.
     */
    private boolean hasEndEvent;
    /**
     * orderCount is text, so it must be parsed before any arithmetic; a null or non-numeric value
     * is not guarded here.
     */
    private String orderCount;
    /**
     * taskStatus and taskStatusDesc are set separately. Changing taskStatus does not update the
     * description.
     */
    private String taskStatus;
    /**
     * typeOrder and processId are plain strings with no checks or defaults.
     */
    private String typeOrder;
    private String processId;

    private String taskStatusDesc;

    public String getProcessId() {
        return processId;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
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

    public String getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }

    /**
     * The boolean getter adds an is prefix to the field name, giving isHasEndEvent.
     */
    public boolean isHasEndEvent() {
        return hasEndEvent;
    }

    public void setHasEndEvent(boolean hasEndEvent) {
        this.hasEndEvent = hasEndEvent;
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

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getEventEnum() {
        return eventEnum;
    }

    public void setEventEnum(String eventEnum) {
        this.eventEnum = eventEnum;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getOrderIsShow() {
        return orderIsShow;
    }

    public void setOrderIsShow(String orderIsShow) {
        this.orderIsShow = orderIsShow;
    }

    public String getVideoIsShow() {
        return videoIsShow;
    }

    public void setVideoIsShow(String videoIsShow) {
        this.videoIsShow = videoIsShow;
    }

    public String getEvnetOrder() {
        return evnetOrder;
    }

    public void setEvnetOrder(String evnetOrder) {
        this.evnetOrder = evnetOrder;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getEventLevel() {
        return eventLevel;
    }

    public void setEventLevel(String eventLevel) {
        this.eventLevel = eventLevel;
    }

    /**
     * The getter keeps the underscore from event_Status, so it stays distinct from getEventStatus.
     */
    public String getEvent_Status() {
        return event_Status;
    }

    public void setEvent_Status(String event_Status) {
        this.event_Status = event_Status;
    }

    public String getEventStatus() {
        return eventStatus;
    }

    public void setEventStatus(String eventStatus) {
        this.eventStatus = eventStatus;
    }

    public String getEventUpdateuser() {
        return eventUpdateuser;
    }

    public void setEventUpdateuser(String eventUpdateuser) {
        this.eventUpdateuser = eventUpdateuser;
    }

    public String getEventUpdatetime() {
        return eventUpdatetime;
    }

    public void setEventUpdatetime(String eventUpdatetime) {
        this.eventUpdatetime = eventUpdatetime;
    }

    public String getDispatcherName() {
        return dispatcherName;
    }

    public void setDispatcherName(String dispatcherName) {
        this.dispatcherName = dispatcherName;
    }

    public String getTaskStatusDesc() {
        return taskStatusDesc;
    }

    public void setTaskStatusDesc(String taskStatusDesc) {
        this.taskStatusDesc = taskStatusDesc;
    }
}
