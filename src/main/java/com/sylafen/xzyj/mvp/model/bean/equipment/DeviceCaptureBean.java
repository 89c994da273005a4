/*
 * Carries a page of capture records: an int total and a list of nested ListBean items, each
 * holding an image URL, a door type and a capture time as strings.
 */
package com.sylafen.xzyj.mvp.model.bean.equipment;

import java.util.List;

public class DeviceCaptureBean {

    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Returns the list as stored, which is null until setList is called; total is set on its own
     * and is never derived from the list size.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String imageUrl;
        private String doorType;
        private String captureTime;

        /**
         * Each ListBean getter maps a null field to an empty string, while the setters store
         * whatever they get, including null.
         */
        public String getImageUrl() {
            return imageUrl == null ? "" : imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getDoorType() {
            return doorType == null ? "" : doorType;
        }

        public void setDoorType(String doorType) {
            this.doorType = doorType;
        }

        public String getCaptureTime() {
            return captureTime == null ? "" : captureTime;
        }

        public void setCaptureTime(String captureTime) {
            this.captureTime = captureTime;
        }
    }
}
