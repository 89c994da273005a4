/*
 * Holds a single device's record: a result string and a data record of 27 string fields covering
 * codes, names, ids, dates, an ip string and latitude/longitude. Every value, coordinates and
 * dates included, is a String, and no accessor converts, trims or checks anything, so parsing and
 * null handling fall to the caller. Each field has one getter and one setter, and nothing links
 * one field to another.
 */
package com.sylafen.xzyj.mvp.model.bean;

public class DeviceInfoBean {
    /**
     * Outcome text of the response; it is kept apart from data, so data may still be null whatever
     * value this holds.
     */
    private String result;
    private DataBean data;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Both id and deviceCode are kept; nothing here ties them together, so a lookup must use
         * whichever one the receiving side expects.
         */
        private String id;
        private String deviceCode;
        private String deviceName;
        /**
         * deviceTypeCode and deviceTypeName are stored separately and can disagree, because
         * neither setter updates the other.
         */
        private String deviceTypeCode;
        private String deviceTypeName;
        private String factoryName;
        private String ownerName;
        private String maintainName;
        /**
         * Stored as raw text with no format enforced; turning it into a date needs a pattern
         * chosen by the caller.
         */
        private String beginDate;
        private String createUser;
        private String updateUser;
        /**
         * The field name starts lower-case, but the accessors are getHVersion and setHVersion,
         * which JavaBeans naming turns into the property "HVersion". A mapper that works through
         * fields sees "hVersion" instead, so the two styles disagree on the key.
         */
        private String hVersion;
        private String mgmtFatherNode;
        private String remarks;
        /**
         * door and spd are plain strings; no set of allowed values is enforced here.
         */
        private String door;
        private String spd;
        /**
         * Held as text with no address check; an empty or malformed value passes through
         * unchanged.
         */
        private String ip;
        private String areaName;
        private String facId;
        /**
         * Ids such as facId, typeId and maintainId are separate from the name fields and are set
         * on their own; no accessor keeps an id and a name in step.
         */
        private String typeId;
        private String modelName;
        private String maintainId;
        private String mgmtName;
        private String personLiableName;
        /**
         * ownerName and deviceOwnerName are two distinct fields; setting one leaves the other
         * untouched.
         */
        private String deviceOwnerName;
        /**
         * Coordinates arrive as Strings. Double.parseDouble turns "31.23" into 31.23, but it
         * throws NullPointerException on null and NumberFormatException on empty or non-numeric
         * text, so guard before converting.
         */
        private String latitude;
        private String longitude;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDeviceCode() {
            return deviceCode;
        }

        public void setDeviceCode(String deviceCode) {
            this.deviceCode = deviceCode;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public String getDeviceTypeCode() {
            return deviceTypeCode;
        }

        public void setDeviceTypeCode(String deviceTypeCode) {
            this.deviceTypeCode = deviceTypeCode;
        }

        public String getDeviceTypeName() {
            return deviceTypeName;
        }

        public void setDeviceTypeName(String deviceTypeName) {
            this.deviceTypeName = deviceTypeName;
        }

        public String getFactoryName() {
            return factoryName;
        }

        public void setFactoryName(String factoryName) {
            this.factoryName = factoryName;
        }

        public String getOwnerName() {
            return ownerName;
        }

        public void setOwnerName(String ownerName) {
            this.ownerName = ownerName;
        }

        public String getMaintainName() {
            return maintainName;
        }

        public void setMaintainName(String maintainName) {
            this.maintainName = maintainName;
        }

        public String getBeginDate() {
            return beginDate;
        }

        public void setBeginDate(String beginDate) {
            this.beginDate = beginDate;
        }

        public String getCreateUser() {
            return createUser;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public String getUpdateUser() {
            return updateUser;
        }

        public void setUpdateUser(String updateUser) {
            this.updateUser = updateUser;
        }

        public String getHVersion() {
            return hVersion;
        }

        public void setHVersion(String hVersion) {
            this.hVersion = hVersion;
        }

        public String getMgmtFatherNode() {
            return mgmtFatherNode;
        }

        public void setMgmtFatherNode(String mgmtFatherNode) {
            this.mgmtFatherNode = mgmtFatherNode;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getDoor() {
            return door;
        }

        public void setDoor(String door) {
            this.door = door;
        }

        public String getSpd() {
            return spd;
        }

        public void setSpd(String spd) {
            this.spd = spd;
        }

        public String getIp() {
            return ip;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public String getFacId() {
            return facId;
        }

        public void setFacId(String facId) {
            this.facId = facId;
        }

        public String getTypeId() {
            return typeId;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        public String getModelName() {
            return modelName;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public String getMaintainId() {
            return maintainId;
        }

        public void setMaintainId(String maintainId) {
            this.maintainId = maintainId;
        }

        public String getMgmtName() {
            return mgmtName;
        }

        public void setMgmtName(String mgmtName) {
            this.mgmtName = mgmtName;
        }

        public String getPersonLiableName() {
            return personLiableName;
        }

        public void setPersonLiableName(String personLiableName) {
            this.personLiableName = personLiableName;
        }

        public String getDeviceOwnerName() {
            return deviceOwnerName;
        }

        public void setDeviceOwnerName(String deviceOwnerName) {
            this.deviceOwnerName = deviceOwnerName;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }
    }
}
