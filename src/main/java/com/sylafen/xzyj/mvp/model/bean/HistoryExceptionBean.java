/*
 * Carries a paged list of exception records in three nested levels. The outer object holds data
 * plus the msg, id and result strings; DataBean holds a total and a list of rows; RowsBean holds
 * one record's device, alarm, rule, repair and exception-detail fields. Every method only reads or
 * writes one field, so nothing checks that total matches the size of rows or that any field is
 * set. Every field keeps its Java default (null, 0 or false) until its setter runs.
 */
package com.sylafen.xzyj.mvp.model.bean;

import java.util.List;

/**
 * msg, id and result are all Strings, so any test on result has to compare text; this class makes
 * no such test itself.
 */
public class HistoryExceptionBean {

    /**
     * data stays null until setData runs, so callers who reach the rows through getData() must
     * handle null both at the data level and at the rows level.
     */
    private DataBean data;
    private String msg;
    private String id;
    private String result;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * total is an int kept apart from rows. It can differ from the list size, for example total 35
     * with 10 rows held, and the class never works out one from the other.
     */
    public static class DataBean {

        private int total;
        /**
         * setRows stores the list passed in and getRows returns that same list, not a copy, so
         * changes made through either reference show up in this bean.
         */
        private List<RowsBean> rows;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * Static nested class, so a row holds no link to the outer DataBean or
         * HistoryExceptionBean. Almost every field is a String and keeps exactly the text set on
         * it; only hasAnaysis (boolean), alarmCnt and analysisCount (int) are typed.
         */
        public static class RowsBean {

            /**
             * hasOneOrMany, isControl, hasClean, hasBusiness, videoIsShow and eventIsShow are
             * Strings. Null, empty and any other text are all possible values, and the bean never
             * maps them to true or false, so callers must compare the text.
             */
            private String hasOneOrMany;
            /**
             * ip is plain text with no format check.
             */
            private String ip;
            /**
             * Each id field (maintainId, sysId, deviceModeId, deviceTypeId, areaId, facId,
             * eventId, ruleId, repairId, strategyId, deviceId, abnormalInfoId) is a String. Ids
             * with leading zeros or letters keep their exact text, and equality needs equals
             * rather than ==.
             */
            private String maintainId;
            private String sysId;
            private String systemName;
            private String deviceModeId;
            private String deviceGroupType;
            private String deviceTypeId;
            private String deviceTypeName;
            /**
             * status and deviceStatus are two independent Strings; setting one does not change the
             * other.
             */
            private String status;
            private String minIds;
            private String areaId;
            private String devFlag;
            /**
             * hasAnaysis is the only boolean, so an unset value reads as false and cannot be told
             * apart from an explicit false. Its getter is isHasAnaysis, following JavaBean naming.
             */
            private boolean hasAnaysis;
            /**
             * lastAlarmTime, fristAlarmTime, writtenDate, abnormalHappenTime and
             * abnormalInfoUpdateDate are Strings that are never parsed here. Sorting them as text
             * orders them by character, which matches time order only when every value shares one
             * fixed-width format.
             */
            private String lastAlarmTime;
            /**
             * This id belongs to the row and is separate from the outer id field; the two are
             * never linked.
             */
            private String id;
            /**
             * deivceName keeps this spelling in its getter and setter, so anything that binds by
             * property name has to use it as written.
             */
            private String deivceName;
            private String deviceType;
            private String facId;
            private String strategyName;
            /**
             * alarmCnt is an int, so an unset value reads as 0, the same as a real count of zero,
             * and the setter stores negatives as given.
             */
            private int alarmCnt;
            private String ruleAbnormalName;
            private String eventId;
            private String ruleId;
            private String isControl;
            private String fristAlarmTime;
            private String videoIsShow;
            private String repairId;
            private String ruleType;
            /**
             * responseLevel is text, so values such as "2" and "02" stay distinct, and ordering
             * them as text puts "10" before "9".
             */
            private String responseLevel;
            private String cleanType;
            private String strategyId;
            private String hasClean;
            /**
             * noticMode and alarmSource are free text with no set of allowed values checked here.
             */
            private String noticMode;
            private String alarmSource;
            private String hasBusiness;
            private String deviceId;
            private String eventIsShow;
            private String deviceStatus;
            /**
             * written and writtenDate are independent Strings; setting one does not fill or clear
             * the other.
             */
            private String written;
            /**
             * analysisCount also reads 0 when unset. Nothing ties it to hasAnaysis, so a row may
             * hold hasAnaysis false with a count above 0.
             */
            private int analysisCount;
            private String writtenDate;
            /**
             * The block from abnormalPhenomenon to abnormalLevel, along with abnormalInfoId, is a
             * set of independent Strings. No check makes sure they are filled together, so any
             * subset may be null.
             */
            private String abnormalPhenomenon;//异常现象

            private String abnormalInfoId;
            private String abnormalAppearance;//异常表象
            private String abnormalPort;//异常端口
            private String abnormalHappenTime;//异常发生时间
            private String abnormalReason;//异常原因
            private String abnormalRemark;//异常处理措施
            private String abnormalInfoUpdateUser;//修改人
            private String abnormalInfoUpdateDate;//修改时间
            private String abnormalName;//故障名称
            /**
             * abnormalLevel is text like responseLevel and has the same text-comparison rules.
             */
            private String abnormalLevel;

            /**
             * busNo is not used by any other member of this class.
             */
            private String busNo;


            /**
             * The accessors run in a different order from the fields, starting with written and
             * abnormalInfoId. Each one reads or writes only its own field, with no conversion or
             * check.
             */
            public String getWritten() {
                return written;
            }

            public void setWritten(String written) {
                this.written = written;
            }

            public String getAbnormalInfoId() {
                return abnormalInfoId;
            }

            public void setAbnormalInfoId(String abnormalInfoId) {
                this.abnormalInfoId = abnormalInfoId;
            }

            public String getHasOneOrMany() {
                return hasOneOrMany;
            }

            public void setHasOneOrMany(String hasOneOrMany) {
                this.hasOneOrMany = hasOneOrMany;
            }

            public String getIp() {
                return ip;
            }

            public void setIp(String ip) {
                this.ip = ip;
            }

            public String getMaintainId() {
                return maintainId;
            }

            public void setMaintainId(String maintainId) {
                this.maintainId = maintainId;
            }

            public String getSysId() {
                return sysId;
            }

            public void setSysId(String sysId) {
                this.sysId = sysId;
            }

            public String getSystemName() {
                return systemName;
            }

            public void setSystemName(String systemName) {
                this.systemName = systemName;
            }

            public String getDeviceModeId() {
                return deviceModeId;
            }

            public void setDeviceModeId(String deviceModeId) {
                this.deviceModeId = deviceModeId;
            }

            public String getDeviceGroupType() {
                return deviceGroupType;
            }

            public void setDeviceGroupType(String deviceGroupType) {
                this.deviceGroupType = deviceGroupType;
            }

            public String getDeviceTypeId() {
                return deviceTypeId;
            }

            public void setDeviceTypeId(String deviceTypeId) {
                this.deviceTypeId = deviceTypeId;
            }

            public String getDeviceTypeName() {
                return deviceTypeName;
            }

            public void setDeviceTypeName(String deviceTypeName) {
                this.deviceTypeName = deviceTypeName;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getMinIds() {
                return minIds;
            }

            public void setMinIds(String minIds) {
                this.minIds = minIds;
            }

            public String getAreaId() {
                return areaId;
            }

            public void setAreaId(String areaId) {
                this.areaId = areaId;
            }

            public String getDevFlag() {
                return devFlag;
            }

            public void setDevFlag(String devFlag) {
                this.devFlag = devFlag;
            }

            public boolean isHasAnaysis() {
                return hasAnaysis;
            }

            public void setHasAnaysis(boolean hasAnaysis) {
                this.hasAnaysis = hasAnaysis;
            }

            public String getLastAlarmTime() {
                return lastAlarmTime;
            }

            public void setLastAlarmTime(String lastAlarmTime) {
                this.lastAlarmTime = lastAlarmTime;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getDeivceName() {
                return deivceName;
            }

            public void setDeivceName(String deivceName) {
                this.deivceName = deivceName;
            }

            public String getDeviceType() {
                return deviceType;
            }

            public void setDeviceType(String deviceType) {
                this.deviceType = deviceType;
            }

            public String getFacId() {
                return facId;
            }

            public void setFacId(String facId) {
                this.facId = facId;
            }

            public String getStrategyName() {
                return strategyName;
            }

            public void setStrategyName(String strategyName) {
                this.strategyName = strategyName;
            }

            /**
             * Returns the stored int as is; no value is derived from other fields.
             */
            public int getAlarmCnt() {
                return alarmCnt;
            }

            public void setAlarmCnt(int alarmCnt) {
                this.alarmCnt = alarmCnt;
            }

            public String getRuleAbnormalName() {
                return ruleAbnormalName;
            }

            public void setRuleAbnormalName(String ruleAbnormalName) {
                this.ruleAbnormalName = ruleAbnormalName;
            }

            public String getEventId() {
                return eventId;
            }

            public void setEventId(String eventId) {
                this.eventId = eventId;
            }

            public String getRuleId() {
                return ruleId;
            }

            public void setRuleId(String ruleId) {
                this.ruleId = ruleId;
            }

            public String getIsControl() {
                return isControl;
            }

            public void setIsControl(String isControl) {
                this.isControl = isControl;
            }

            public String getFristAlarmTime() {
                return fristAlarmTime;
            }

            public void setFristAlarmTime(String fristAlarmTime) {
                this.fristAlarmTime = fristAlarmTime;
            }

            public String getVideoIsShow() {
                return videoIsShow;
            }

            public void setVideoIsShow(String videoIsShow) {
                this.videoIsShow = videoIsShow;
            }

            public String getRepairId() {
                return repairId;
            }

            public void setRepairId(String repairId) {
                this.repairId = repairId;
            }

            public String getRuleType() {
                return ruleType;
            }

            public void setRuleType(String ruleType) {
                this.ruleType = ruleType;
            }

            public String getResponseLevel() {
                return responseLevel;
            }

            public void setResponseLevel(String responseLevel) {
                this.responseLevel = responseLevel;
            }

            public String getCleanType() {
                return cleanType;
            }

            public void setCleanType(String cleanType) {
                this.cleanType = cleanType;
            }

            public String getStrategyId() {
                return strategyId;
            }

            public void setStrategyId(String strategyId) {
                this.strategyId = strategyId;
            }

            public String getHasClean() {
                return hasClean;
            }

            public void setHasClean(String hasClean) {
                this.hasClean = hasClean;
            }

            public String getNoticMode() {
                return noticMode;
            }

            public void setNoticMode(String noticMode) {
                this.noticMode = noticMode;
            }

            public String getAlarmSource() {
                return alarmSource;
            }

            public void setAlarmSource(String alarmSource) {
                this.alarmSource = alarmSource;
            }

            public String getHasBusiness() {
                return hasBusiness;
            }

            public void setHasBusiness(String hasBusiness) {
                this.hasBusiness = hasBusiness;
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

            public String getDeviceStatus() {
                return deviceStatus;
            }

            public void setDeviceStatus(String deviceStatus) {
                this.deviceStatus = deviceStatus;
            }

            /**
             * Like alarmCnt, this returns 0 when the setter was never called.
             */
            public int getAnalysisCount() {
                return analysisCount;
            }

            public void setAnalysisCount(int analysisCount) {
                this.analysisCount = analysisCount;
            }

            public String getWrittenDate() {
                return writtenDate;
            }

            public void setWrittenDate(String writtenDate) {
                this.writtenDate = writtenDate;
            }

            public String getAbnormalPhenomenon() {
                return abnormalPhenomenon;
            }

            public void setAbnormalPhenomenon(String abnormalPhenomenon) {
                this.abnormalPhenomenon = abnormalPhenomenon;
            }

            public String getAbnormalAppearance() {
                return abnormalAppearance;
            }

            public void setAbnormalAppearance(String abnormalAppearance) {
                this.abnormalAppearance = abnormalAppearance;
            }

            public String getAbnormalPort() {
                return abnormalPort;
            }

            public void setAbnormalPort(String abnormalPort) {
                this.abnormalPort = abnormalPort;
            }

            public String getAbnormalHappenTime() {
                return abnormalHappenTime;
            }

            public void setAbnormalHappenTime(String abnormalHappenTime) {
                this.abnormalHappenTime = abnormalHappenTime;
            }

            public String getAbnormalReason() {
                return abnormalReason;
            }

            public void setAbnormalReason(String abnormalReason) {
                this.abnormalReason = abnormalReason;
            }

            public String getAbnormalRemark() {
                return abnormalRemark;
            }

            public void setAbnormalRemark(String abnormalRemark) {
                this.abnormalRemark = abnormalRemark;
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

            public String getBusNo() {
                return busNo;
            }

            public void setBusNo(String busNo) {
                this.busNo = busNo;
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
        }
    }
}
