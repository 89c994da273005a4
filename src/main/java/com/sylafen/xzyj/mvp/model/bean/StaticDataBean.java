/*
 * Wraps three outer strings, msg, id and result, around a nested DataBean of counts and rates.
 * Callers reach the numbers through getData, which returns null until setData is called, so a null
 * check should come before any read from it. DataBean keeps whole counts as int and the rates and
 * refresh time as String. No method derives a rate from its counts, so each pair can disagree.
 */
package com.sylafen.xzyj.mvp.model.bean;

public class StaticDataBean {

    /**
     * getData returns this same instance rather than a copy, so changes made through it show up in
     * this object.
     */
    private DataBean data;
    private String msg;
    private String id;
    /**
     * result is a String rather than a boolean, and its values are not checked here.
     */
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
     * Because DataBean is a static nested class, it can be created and filled without an outer
     * StaticDataBean instance.
     */
    public static class DataBean {

        /**
         * The refresh time is kept as text and is never parsed or compared here.
         */
        private String deviceRefreshTime;
        private int abnormalDealCount;
        /**
         * abnormalDealRate is stored apart from abnormalDealCount and abnormalTotal. If the count
         * is 3 and the total is 4, the rate still keeps whatever string it was given; it is not
         * computed as 3 of 4 here.
         */
        private String abnormalDealRate;
        private String proId;
        /**
         * The icon counts are separate ints from the totals. Nothing limits an icon count to its
         * total.
         */
        private int abnormalIconCount;
        private int abnormalTotal;
        private int eventIconCount;
        /**
         * The int counters default to 0 when never set, so an unset count cannot be told apart
         * from a real zero.
         */
        private int normalCount;
        /**
         * normalRate, onlineRate and repairDealRate follow the same pattern as abnormalDealRate:
         * they are strings set on their own, with no link to the matching count or to total.
         */
        private String normalRate;
        private int onlineCount;
        private String onlineRate;
        private int repairDealCount;
        private String repairDealRate;
        private int repairIconCount;
        private int repairTotal;
        /**
         * total is not checked against the sum of the other counts. For example, normalCount 5
         * with total 3 is accepted unchanged.
         */
        private int total;

        public String getDeviceRefreshTime() {
            return deviceRefreshTime;
        }

        public void setDeviceRefreshTime(String deviceRefreshTime) {
            this.deviceRefreshTime = deviceRefreshTime;
        }

        public int getAbnormalDealCount() {
            return abnormalDealCount;
        }

        public void setAbnormalDealCount(int abnormalDealCount) {
            this.abnormalDealCount = abnormalDealCount;
        }

        public String getAbnormalDealRate() {
            return abnormalDealRate;
        }

        public void setAbnormalDealRate(String abnormalDealRate) {
            this.abnormalDealRate = abnormalDealRate;
        }

        public String getProId() {
            return proId;
        }

        public void setProId(String proId) {
            this.proId = proId;
        }

        public int getAbnormalIconCount() {
            return abnormalIconCount;
        }

        public void setAbnormalIconCount(int abnormalIconCount) {
            this.abnormalIconCount = abnormalIconCount;
        }

        public int getAbnormalTotal() {
            return abnormalTotal;
        }

        public void setAbnormalTotal(int abnormalTotal) {
            this.abnormalTotal = abnormalTotal;
        }

        public int getEventIconCount() {
            return eventIconCount;
        }

        public void setEventIconCount(int eventIconCount) {
            this.eventIconCount = eventIconCount;
        }

        public int getNormalCount() {
            return normalCount;
        }

        public void setNormalCount(int normalCount) {
            this.normalCount = normalCount;
        }

        public String getNormalRate() {
            return normalRate;
        }

        public void setNormalRate(String normalRate) {
            this.normalRate = normalRate;
        }

        public int getOnlineCount() {
            return onlineCount;
        }

        public void setOnlineCount(int onlineCount) {
            this.onlineCount = onlineCount;
        }

        public String getOnlineRate() {
            return onlineRate;
        }

        public void setOnlineRate(String onlineRate) {
            this.onlineRate = onlineRate;
        }

        public int getRepairDealCount() {
            return repairDealCount;
        }

        public void setRepairDealCount(int repairDealCount) {
            this.repairDealCount = repairDealCount;
        }

        public String getRepairDealRate() {
            return repairDealRate;
        }

        public void setRepairDealRate(String repairDealRate) {
            this.repairDealRate = repairDealRate;
        }

        public int getRepairIconCount() {
            return repairIconCount;
        }

        public void setRepairIconCount(int repairIconCount) {
            this.repairIconCount = repairIconCount;
        }

        public int getRepairTotal() {
            return repairTotal;
        }

        public void setRepairTotal(int repairTotal) {
            this.repairTotal = repairTotal;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }
}
