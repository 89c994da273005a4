package com.sylafen.xzyj.mvp.model.bean;

/**
 * data stays null until setData runs, so each caller of getData() needs a null check before
 * reading a figure.
 */
public class IconDataBean {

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
     * Counts are ints that read 0 when unset, while onlineRate, normalRate, abnormalDealRate and
     * repairDealRate are Strings, so using a rate as a number needs parsing. The bean never checks
     * that a rate agrees with its count: with onlineCount 45 and total 60 the ratio is 75 percent,
     * but getOnlineRate returns whatever text was set.
     */
    public static class DataBean {

        private int total;
        private String onlineRate;
        private int onlineCount;
        private String normalRate;
        private int normalCount;
        /**
         * abnormalTotal, abnormalIconCount and abnormalDealCount are three independent ints;
         * repairTotal, repairIconCount and repairDealCount mirror them for repairs. Nothing keeps
         * a deal count at or below its total.
         */
        private int abnormalTotal;
        private int abnormalIconCount;
        private String abnormalDealRate;
        private int abnormalDealCount;
        private int repairTotal;
        private int repairIconCount;
        private String repairDealRate;
        private int repairDealCount;
        private int eventIconCount;
        private int todoTaskIconCount;

        public int getTotal() {
            return total;
        }

        /**
         * Setters accept any int, negatives included, with no check.
         */
        public void setTotal(int total) {
            this.total = total;
        }

        public String getOnlineRate() {
            return onlineRate;
        }

        public void setOnlineRate(String onlineRate) {
            this.onlineRate = onlineRate;
        }

        public int getOnlineCount() {
            return onlineCount;
        }

        public void setOnlineCount(int onlineCount) {
            this.onlineCount = onlineCount;
        }

        public String getNormalRate() {
            return normalRate;
        }

        public void setNormalRate(String normalRate) {
            this.normalRate = normalRate;
        }

        public int getNormalCount() {
            return normalCount;
        }

        public void setNormalCount(int normalCount) {
            this.normalCount = normalCount;
        }

        public int getAbnormalTotal() {
            return abnormalTotal;
        }

        public void setAbnormalTotal(int abnormalTotal) {
            this.abnormalTotal = abnormalTotal;
        }

        public int getAbnormalIconCount() {
            return abnormalIconCount;
        }

        public void setAbnormalIconCount(int abnormalIconCount) {
            this.abnormalIconCount = abnormalIconCount;
        }

        public String getAbnormalDealRate() {
            return abnormalDealRate;
        }

        public void setAbnormalDealRate(String abnormalDealRate) {
            this.abnormalDealRate = abnormalDealRate;
        }

        public int getAbnormalDealCount() {
            return abnormalDealCount;
        }

        public void setAbnormalDealCount(int abnormalDealCount) {
            this.abnormalDealCount = abnormalDealCount;
        }

        public int getRepairTotal() {
            return repairTotal;
        }

        public void setRepairTotal(int repairTotal) {
            this.repairTotal = repairTotal;
        }

        public int getRepairIconCount() {
            return repairIconCount;
        }

        public void setRepairIconCount(int repairIconCount) {
            this.repairIconCount = repairIconCount;
        }

        public String getRepairDealRate() {
            return repairDealRate;
        }

        public void setRepairDealRate(String repairDealRate) {
            this.repairDealRate = repairDealRate;
        }

        public int getRepairDealCount() {
            return repairDealCount;
        }

        public void setRepairDealCount(int repairDealCount) {
            this.repairDealCount = repairDealCount;
        }

        public int getEventIconCount() {
            return eventIconCount;
        }

        public void setEventIconCount(int eventIconCount) {
            this.eventIconCount = eventIconCount;
        }

        public int getTodoTaskIconCount() {
            return todoTaskIconCount;
        }

        public void setTodoTaskIconCount(int todoTaskIconCount) {
            this.todoTaskIconCount = todoTaskIconCount;
        }
    }
}
