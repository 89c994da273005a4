/*
 * Carries one device record as twenty-one String fields with plain accessors. The fields cover
 * identifiers, a sync time, online and check flags, several image and signal fault fields, alarm
 * details, a duty person, a completion time and an image field. Even flag-like and time values are
 * text, so every comparison or parse falls to the caller. Any field that was never set reads back
 * as null.
 */
package com.sylafen.xzyj.mvp.model.bean;

public class VideoStataBean {

    /**
     * id and deviceId are separate fields, and nothing here links one to the other or requires
     * both.
     */
    private String id;
    private String deviceName;
    /**
     * syncTime and completeTime are plain strings with no parsing, so comparing them as text only
     * orders correctly if their format happens to allow it.
     */
    private String syncTime;
    /**
     * hasOnline and hasChecked are strings, not booleans. Test them with equals, since == compares
     * references.
     */
    private String hasOnline;
    /**
     * normalStatus is set on its own; nothing derives it from the fault fields that follow.
     */
    private String normalStatus;
    /**
     * The fault fields from signalLost through imageAbnormal are independent strings, so any
     * number of them can be set together.
     */
    private String signalLost;
    private String imageCover;
    private String signalInterference;
    private String colorAbnormal;
    private String imageBlue;
    private String imageJitter;
    private String imageAbnormal;
    /**
     * ip is stored without any format validation.
     */
    private String ip;
    private String alarmName;
    /**
     * alarmName and alarmStatus are set separately, so a status can exist without a name or the
     * other way round.
     */
    private String alarmStatus;
    private String dutyPerson;
    private String completeTime;
    /**
     * deviceCode is a third identifier beside id and deviceId, also unvalidated.
     */
    private String deviceCode;
    private String deviceId;
    private String hasChecked;
    /**
     * img holds whatever string it is given; nothing here loads or checks it.
     */
    private String img;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getSyncTime() {
        return syncTime;
    }

    public void setSyncTime(String syncTime) {
        this.syncTime = syncTime;
    }

    public String getHasOnline() {
        return hasOnline;
    }

    public void setHasOnline(String hasOnline) {
        this.hasOnline = hasOnline;
    }

    public String getNormalStatus() {
        return normalStatus;
    }

    public void setNormalStatus(String normalStatus) {
        this.normalStatus = normalStatus;
    }

    public String getSignalLost() {
        return signalLost;
    }

    public void setSignalLost(String signalLost) {
        this.signalLost = signalLost;
    }

    public String getImageCover() {
        return imageCover;
    }

    public void setImageCover(String imageCover) {
        this.imageCover = imageCover;
    }

    public String getSignalInterference() {
        return signalInterference;
    }

    public void setSignalInterference(String signalInterference) {
        this.signalInterference = signalInterference;
    }

    public String getColorAbnormal() {
        return colorAbnormal;
    }

    public void setColorAbnormal(String colorAbnormal) {
        this.colorAbnormal = colorAbnormal;
    }

    public String getImageBlue() {
        return imageBlue;
    }

    public void setImageBlue(String imageBlue) {
        this.imageBlue = imageBlue;
    }

    public String getImageJitter() {
        return imageJitter;
    }

    public void setImageJitter(String imageJitter) {
        this.imageJitter = imageJitter;
    }

    public String getImageAbnormal() {
        return imageAbnormal;
    }

    public void setImageAbnormal(String imageAbnormal) {
        this.imageAbnormal = imageAbnormal;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getAlarmName() {
        return alarmName;
    }

    public void setAlarmName(String alarmName) {
        this.alarmName = alarmName;
    }

    public String getAlarmStatus() {
        return alarmStatus;
    }

    public void setAlarmStatus(String alarmStatus) {
        this.alarmStatus = alarmStatus;
    }

    public String getDutyPerson() {
        return dutyPerson;
    }

    public void setDutyPerson(String dutyPerson) {
        this.dutyPerson = dutyPerson;
    }

    public String getCompleteTime() {
        return completeTime;
    }

    public void setCompleteTime(String completeTime) {
        this.completeTime = completeTime;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getHasChecked() {
        return hasChecked;
    }

    public void setHasChecked(String hasChecked) {
        this.hasChecked = hasChecked;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
