/*
 * Holds a status snapshot: a maxTime string plus a list of DeviceStatusItemBean entries. Getters
 * turn null into "" or an empty list, and the string setters store null as "", so callers can read
 * fields without null checks.
 */
package com.sylafen.xzyj.mvp.model.bean.equipment;

import com.sylafen.xzyj.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class DeviceStatusBean {
    private String maxTime;
    private List<DeviceStatusItemBean> list;

    public String getMaxTime() {
        return maxTime==null?"":maxTime;
    }

    public void setMaxTime(String maxTime) {
        this.maxTime = maxTime==null?"":maxTime;
    }

    /**
     * If no list was set, a new empty list is returned on each call and is not kept, so items
     * added to it never reach this bean.
     */
    public List<DeviceStatusItemBean> getList() {
        if(list==null)return new ArrayList<>();
        return list;
    }

    public void setList(List<DeviceStatusItemBean> list) {
        this.list = list;
    }

    /**
     * Non-static inner class, so every instance belongs to an enclosing DeviceStatusBean.
     */
    public class DeviceStatusItemBean{
        private String id;
        private String performName;
        private String performValue;
        private String performDescription;

        public String getId() {
            return id==null?"":id;
        }

        public void setId(String id) {
            this.id = id==null?"":id;
        }

        public String getPerformName() {
            return performName==null?"":performName;
        }

        public void setPerformName(String performName) {
            this.performName = performName==null?"":performName;
        }

        /**
         * Unlike the other getters, this passes the stored value through CommonUtil.getNotZero, so
         * the result can differ from what was set.
         */
        public String getPerformValue() {
            return performValue==null?"": CommonUtil.getNotZero(performValue);
        }

        public void setPerformValue(String performValue) {
            this.performValue = performValue==null?"":performValue;
        }

        public String getPerformDescription() {
            return performDescription==null?"":performDescription;
        }

        public void setPerformDescription(String performDescription) {
            this.performDescription = performDescription==null?"":performDescription;
        }
    }

}
