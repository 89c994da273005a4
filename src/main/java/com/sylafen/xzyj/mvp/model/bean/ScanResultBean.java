/*
 * Holds a scan response: a result string and a data record wrapping one device record of 35 string
 * fields. Its identity and ownership fields resemble the top-level DeviceInfoBean, and it adds
 * further fields such as lj, elv1, elv2, thT, thH, acvIn, acvOut, bat, aciI, aciId, aciIe, fan,
 * reportTime and power1 through power5. Every value is text; no accessor converts, checks or fills
 * a default, so each unset field reads null. Reading goes one way: outer bean, then data, then
 * deviceInfo, and each level may be null.
 */
package com.sylafen.xzyj.mvp.model.bean;

public class ScanResultBean {

    /**
     * The outcome text sits beside data rather than inside it, so a caller decides from result
     * whether data is worth reading; neither is checked against the other.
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

    /**
     * Device fields are reached as getData().getDeviceInfo().getX(); either step can return null,
     * so each level needs a check before the next call.
     */
    public static class DataBean {

        private DeviceInfoBean deviceInfo;

        public DeviceInfoBean getDeviceInfo() {
            return deviceInfo;
        }

        public void setDeviceInfo(DeviceInfoBean deviceInfo) {
            this.deviceInfo = deviceInfo;
        }

        /**
         * Inside ScanResultBean.DataBean this simple name refers to the nested class, not to the
         * top-level DeviceInfoBean of the same package. The two have different field sets, so code
         * importing both must qualify which one it means.
         */
        public static class DeviceInfoBean {

            /**
             * id and deviceCode are both kept, and nothing here ties them together.
             */
            private String id;
            private String deviceCode;
            private String deviceName;
            /**
             * Both deviceTypeCode and typeCode exist here and are independent; setting one leaves
             * the other as it was.
             */
            private String deviceTypeCode;
            private String typeCode;
            private String factoryName;
            private String deviceTypeName;
            private String ownerName;
            private String maintainName;
            private String beginDate;
            private String createUser;
            private String updateUser;
            /**
             * As in the top-level DeviceInfoBean, the accessors getHVersion and setHVersion give
             * the JavaBeans property "HVersion" while the field is "hVersion", so field-based and
             * accessor-based mappers use different keys.
             */
            private String hVersion;
            private String mgmtFatherNode;
            private String remarks;
            private String door;
            private String spd;
            /**
             * From lj onward the fields have no counterparts in the top-level DeviceInfoBean. This
             * record also has no ip, latitude, longitude or areaName, so code moving data between
             * the two cannot copy those.
             */
            private String lj;
            /**
             * elv2 is declared before elv1, but each has its own accessor pair, so the order has
             * no effect on reading or writing them.
             */
            private String elv2;
            private String elv1;
            /**
             * thT and thH, like every other field here, are text; turning them into numbers needs
             * Double.parseDouble, which throws NumberFormatException on "" or other non-numeric
             * text and NullPointerException on null.
             */
            private String thT;
            private String thH;
            private String acvIn;
            private String acvOut;
            /**
             * bat is text too, so a value such as "87" must be parsed before any arithmetic or
             * comparison; compared as strings, "100" sorts before "87".
             */
            private String bat;
            private String aciI;
            /**
             * aciI, aciId and aciIe are three separate fields with separate accessors; none is
             * computed from the others.
             */
            private String aciId;
            private String aciIe;
            private String fan;
            /**
             * Stored as plain text with no format enforced, so ordering records by it as strings
             * only works if every value uses the same fixed-width layout.
             */
            private String reportTime;
            /**
             * power1 to power5 are five separate fields rather than a list, so handling all of
             * them takes five getter calls, and adding a sixth needs a new field and accessor
             * pair.
             */
            private String power1;
            private String power2;
            private String power3;
            private String power4;
            private String power5;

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

            public String getTypeCode() {
                return typeCode;
            }

            public void setTypeCode(String typeCode) {
                this.typeCode = typeCode;
            }

            public String getFactoryName() {
                return factoryName;
            }

            public void setFactoryName(String factoryName) {
                this.factoryName = factoryName;
            }

            public String getDeviceTypeName() {
                return deviceTypeName;
            }

            public void setDeviceTypeName(String deviceTypeName) {
                this.deviceTypeName = deviceTypeName;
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

            public String getLj() {
                return lj;
            }

            public void setLj(String lj) {
                this.lj = lj;
            }

            public String getElv2() {
                return elv2;
            }

            public void setElv2(String elv2) {
                this.elv2 = elv2;
            }

            public String getElv1() {
                return elv1;
            }

            public void setElv1(String elv1) {
                this.elv1 = elv1;
            }

            public String getThT() {
                return thT;
            }

            public void setThT(String thT) {
                this.thT = thT;
            }

            public String getThH() {
                return thH;
            }

            public void setThH(String thH) {
                this.thH = thH;
            }

            public String getAcvIn() {
                return acvIn;
            }

            public void setAcvIn(String acvIn) {
                this.acvIn = acvIn;
            }

            public String getAcvOut() {
                return acvOut;
            }

            public void setAcvOut(String acvOut) {
                this.acvOut = acvOut;
            }

            public String getBat() {
                return bat;
            }

            public void setBat(String bat) {
                this.bat = bat;
            }

            public String getAciI() {
                return aciI;
            }

            public void setAciI(String aciI) {
                this.aciI = aciI;
            }

            public String getAciId() {
                return aciId;
            }

            public void setAciId(String aciId) {
                this.aciId = aciId;
            }

            public String getAciIe() {
                return aciIe;
            }

            public void setAciIe(String aciIe) {
                this.aciIe = aciIe;
            }

            public String getFan() {
                return fan;
            }

            public void setFan(String fan) {
                this.fan = fan;
            }

            public String getReportTime() {
                return reportTime;
            }

            public void setReportTime(String reportTime) {
                this.reportTime = reportTime;
            }

            public String getPower1() {
                return power1;
            }

            public void setPower1(String power1) {
                this.power1 = power1;
            }

            public String getPower2() {
                return power2;
            }

            public void setPower2(String power2) {
                this.power2 = power2;
            }

            public String getPower3() {
                return power3;
            }

            public void setPower3(String power3) {
                this.power3 = power3;
            }

            public String getPower4() {
                return power4;
            }

            public void setPower4(String power4) {
                this.power4 = power4;
            }

            public String getPower5() {
                return power5;
            }

            public void setPower5(String power5) {
                this.power5 = power5;
            }
        }
    }
}
