/*
 * Holds the full detail record of one device as a flat set of fields. The fields cover identity
 * and type, network settings, area and model, management and ownership units, responsible people,
 * audit users, and hardware and software version strings. Every String getter turns a null field
 * into an empty string, while the two int fields read 0 when never set. Setters store their
 * argument unchanged, so the null-to-empty mapping happens only on read.
 */
package com.sylafen.xzyj.mvp.model.bean.equipment;

public class DeviceDetailBean {

    /**
     * getDeviceId and getDeviceCode both read back as an empty string when unset, so an empty
     * result cannot tell an unset value from one set to empty.
     */
    private String deviceId;
    private String deviceCode;
    private String deviceName;
    private String deviceTypeId;
    private String deviceTypeName;
    private String typeCode;
    /**
     * hasOnline is kept as a String rather than a boolean, so any test against it must be done on
     * text; unset reads as empty.
     */
    private String hasOnline;
    private String remarks;
    private String deviceAddress;
    /**
     * x and y are stored as text and never parsed here; a caller needing numbers must convert them
     * and handle the empty string returned when they are unset.
     */
    private String x;
    private String y;
    private String imagePath;
    /**
     * outDevId is one of only two int fields; with no null state it reads 0 both when no value was
     * given and when the value really is 0.
     */
    private int outDevId;
    private String ip;
    private int networkPort;
    private String facId;
    private String modelId;
    private String modelName;
    private String areaId;
    private String areaName;
    /**
     * imei and mac are plain strings with no format check, so any text set here is returned as is.
     */
    private String imei;
    private String mac;
    /**
     * The four private fields form an address, mask, gateway and server set kept separate from ip
     * above; each reads back empty when unset.
     */
    private String privateIp;
    private String privateMask;
    private String privateGateway;
    private String privateServerIp;
    /**
     * Management unit, owner unit, device owner, maintainer and person liable each come as an id
     * plus a name; the two are stored separately and nothing here keeps them in step.
     */
    private String mgmtUnitId;
    private String mgmtUnitName;
    private String ownerUnitId;
    private String ownerUnitName;
    private String deviceOwner;
    private String deviceOwnerName;
    private String maintainId;
    private String maintainName;
    private String personLiableId;
    private String personLiableName;
    /**
     * createUser and updateUser both read back empty when unset.
     */
    private String createUser;
    private String updateUser;
    /**
     * hversion and sversion are free text; nothing here compares or parses them.
     */
    private String hversion;
    private String sversion;
    /**
     * mgmtFatherNode is stored beside mgmtUnitId with no link between the two in this class.
     */
    private String mgmtFatherNode;

    /**
     * Every String getter below follows this pattern: null maps to an empty string, so callers
     * never receive null from them.
     */
    public String getDeviceId() {
        return deviceId == null ? "" : deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceCode() {
        return deviceCode == null ? "" : deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public String getDeviceName() {
        return deviceName == null ? "" : deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceTypeId() {
        return deviceTypeId == null ? "" : deviceTypeId;
    }

    public void setDeviceTypeId(String deviceTypeId) {
        this.deviceTypeId = deviceTypeId;
    }

    public String getDeviceTypeName() {
        return deviceTypeName == null ? "" : deviceTypeName;
    }

    public void setDeviceTypeName(String deviceTypeName) {
        this.deviceTypeName = deviceTypeName;
    }

    public String getTypeCode() {
        return typeCode == null ? "" : typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getHasOnline() {
        return hasOnline == null ? "" : hasOnline;
    }

    public void setHasOnline(String hasOnline) {
        this.hasOnline = hasOnline;
    }

    public String getRemarks() {
        return remarks == null ? "" : remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getDeviceAddress() {
        return deviceAddress == null ? "" : deviceAddress;
    }

    public void setDeviceAddress(String deviceAddress) {
        this.deviceAddress = deviceAddress;
    }

    public String getX() {
        return x == null ? "" : x;
    }

    public void setX(String x) {
        this.x = x;
    }

    public String getY() {
        return y == null ? "" : y;
    }

    public void setY(String y) {
        this.y = y;
    }

    public String getImagePath() {
        return imagePath == null ? "" : imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    /**
     * Returns the raw int; 0 is the default when no value was ever set.
     */
    public int getOutDevId() {
        return outDevId;
    }

    public void setOutDevId(int outDevId) {
        this.outDevId = outDevId;
    }

    public String getIp() {
        return ip == null ? "" : ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    /**
     * Also returns the raw int, so a port of 0 cannot be told apart from an unset one.
     */
    public int getNetworkPort() {
        return networkPort;
    }

    public void setNetworkPort(int networkPort) {
        this.networkPort = networkPort;
    }

    public String getFacId() {
        return facId == null ? "" : facId;
    }

    public void setFacId(String facId) {
        this.facId = facId;
    }

    public String getModelId() {
        return modelId == null ? "" : modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public String getModelName() {
        return modelName == null ? "" : modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getAreaId() {
        return areaId == null ? "" : areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName == null ? "" : areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getImei() {
        return imei == null ? "" : imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getMac() {
        return mac == null ? "" : mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getPrivateIp() {
        return privateIp == null ? "" : privateIp;
    }

    public void setPrivateIp(String privateIp) {
        this.privateIp = privateIp;
    }

    public String getPrivateMask() {
        return privateMask == null ? "" : privateMask;
    }

    public void setPrivateMask(String privateMask) {
        this.privateMask = privateMask;
    }

    public String getPrivateGateway() {
        return privateGateway == null ? "" : privateGateway;
    }

    public void setPrivateGateway(String privateGateway) {
        this.privateGateway = privateGateway;
    }

    public String getPrivateServerIp() {
        return privateServerIp == null ? "" : privateServerIp;
    }

    public void setPrivateServerIp(String privateServerIp) {
        this.privateServerIp = privateServerIp;
    }

    public String getMgmtUnitId() {
        return mgmtUnitId == null ? "" : mgmtUnitId;
    }

    public void setMgmtUnitId(String mgmtUnitId) {
        this.mgmtUnitId = mgmtUnitId;
    }

    public String getMgmtUnitName() {
        return mgmtUnitName == null ? "" : mgmtUnitName;
    }

    public void setMgmtUnitName(String mgmtUnitName) {
        this.mgmtUnitName = mgmtUnitName;
    }

    public String getOwnerUnitId() {
        return ownerUnitId == null ? "" : ownerUnitId;
    }

    public void setOwnerUnitId(String ownerUnitId) {
        this.ownerUnitId = ownerUnitId;
    }

    public String getOwnerUnitName() {
        return ownerUnitName == null ? "" : ownerUnitName;
    }

    public void setOwnerUnitName(String ownerUnitName) {
        this.ownerUnitName = ownerUnitName;
    }

    public String getDeviceOwner() {
        return deviceOwner == null ? "" : deviceOwner;
    }

    public void setDeviceOwner(String deviceOwner) {
        this.deviceOwner = deviceOwner;
    }

    public String getDeviceOwnerName() {
        return deviceOwnerName == null ? "" : deviceOwnerName;
    }

    public void setDeviceOwnerName(String deviceOwnerName) {
        this.deviceOwnerName = deviceOwnerName;
    }

    public String getMaintainId() {
        return maintainId == null ? "" : maintainId;
    }

    public void setMaintainId(String maintainId) {
        this.maintainId = maintainId;
    }

    public String getMaintainName() {
        return maintainName == null ? "" : maintainName;
    }

    public void setMaintainName(String maintainName) {
        this.maintainName = maintainName;
    }

    public String getPersonLiableId() {
        return personLiableId == null ? "" : personLiableId;
    }

    public void setPersonLiableId(String personLiableId) {
        this.personLiableId = personLiableId;
    }

    public String getPersonLiableName() {
        return personLiableName == null ? "" : personLiableName;
    }

    public void setPersonLiableName(String personLiableName) {
        this.personLiableName = personLiableName;
    }

    public String getCreateUser() {
        return createUser == null ? "" : createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getUpdateUser() {
        return updateUser == null ? "" : updateUser;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public String getHversion() {
        return hversion == null ? "" : hversion;
    }

    public void setHversion(String hversion) {
        this.hversion = hversion;
    }

    public String getSversion() {
        return sversion == null ? "" : sversion;
    }

    public void setSversion(String sversion) {
        this.sversion = sversion;
    }

    /**
     * Last accessor pair; like the rest, the getter hides null and the setter accepts it.
     */
    public String getMgmtFatherNode() {
        return mgmtFatherNode == null ? "" : mgmtFatherNode;
    }

    public void setMgmtFatherNode(String mgmtFatherNode) {
        this.mgmtFatherNode = mgmtFatherNode;
    }
}
