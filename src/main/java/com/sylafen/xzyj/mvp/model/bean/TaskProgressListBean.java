/*
 * Carries a page of task progress entries: a total count and a list of ItemsBean rows, each
 * holding an id, event name, colour style, status description and two time strings. Nothing ties
 * total to the size of the list, because the two are set independently, so nothing here keeps them
 * equal.
 */
package com.sylafen.xzyj.mvp.model.bean;

import java.util.List;

public class TaskProgressListBean {

    /**
     * Defaults to 0 when never set.
     */
    private int total;
    /**
     * Null until setItems runs; the getter returns the same list reference, so edits made by a
     * caller change this bean.
     */
    private List<ItemsBean> items;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {

        private String id;
        private String eventName;
        private String colorStyle;
        private String taskStatusDesc;
        /**
         * Both times are plain strings, and no parsing or ordering between the found time and the
         * update time is enforced here.
         */
        private String eventFoundTime;
        private String eventUpdatetime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getEventName() {
            return eventName;
        }

        public void setEventName(String eventName) {
            this.eventName = eventName;
        }

        public String getColorStyle() {
            return colorStyle;
        }

        public void setColorStyle(String colorStyle) {
            this.colorStyle = colorStyle;
        }

        public String getTaskStatusDesc() {
            return taskStatusDesc;
        }

        public void setTaskStatusDesc(String taskStatusDesc) {
            this.taskStatusDesc = taskStatusDesc;
        }

        public String getEventFoundTime() {
            return eventFoundTime;
        }

        public void setEventFoundTime(String eventFoundTime) {
            this.eventFoundTime = eventFoundTime;
        }

        public String getEventUpdatetime() {
            return eventUpdatetime;
        }

        public void setEventUpdatetime(String eventUpdatetime) {
            this.eventUpdatetime = eventUpdatetime;
        }
    }
}
