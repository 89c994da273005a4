/*
 * Result holding a total count and a list of entries, each entry a flat record of strings: device
 * id, task description, status text, initiator, initiation time, a color style, an abnormal right
 * status and a URL. The total is a separate field from the list and nothing here ties it to
 * list.size(), so callers read each for its own purpose.
 */
package com.sylafen.xzyj.mvp.model.bean.save;

import java.util.List;

public class UndoTaskBean {

    /**
     * Stays 0 when not set, so a zero total cannot be told apart from a missing one.
     */
    private int total;
    /**
     * Null until set; an unset list is not replaced by an empty one, so code iterating it must
     * check for null first.
     */
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One entry of the list; every field is a String, the time included, and each starts as null.
     */
    public static class ListBean {

        private String deviceId;
        private String taskDes;
        private String taskStatusDes;
        private String initiatePerson;
        /**
         * Kept as a plain String, so no date parsing or format check happens here.
         */
        private String initiateTime;
        /**
         * Stored unparsed; turning it into an actual color is left to whatever reads it.
         */
        private String colorStyle;
        private String abnormalRightStatus;
        private String url;

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public String getTaskDes() {
            return taskDes;
        }

        public void setTaskDes(String taskDes) {
            this.taskDes = taskDes;
        }

        public String getTaskStatusDes() {
            return taskStatusDes;
        }

        public void setTaskStatusDes(String taskStatusDes) {
            this.taskStatusDes = taskStatusDes;
        }

        public String getInitiatePerson() {
            return initiatePerson;
        }

        public void setInitiatePerson(String initiatePerson) {
            this.initiatePerson = initiatePerson;
        }

        public String getInitiateTime() {
            return initiateTime;
        }

        public void setInitiateTime(String initiateTime) {
            this.initiateTime = initiateTime;
        }

        public String getColorStyle() {
            return colorStyle;
        }

        public void setColorStyle(String colorStyle) {
            this.colorStyle = colorStyle;
        }

        public String getAbnormalRightStatus() {
            return abnormalRightStatus;
        }

        public void setAbnormalRightStatus(String abnormalRightStatus) {
            this.abnormalRightStatus = abnormalRightStatus;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
