/*
 * Holds a page of notification messages: an int total and a list of ListBean entries. Each entry
 * ties a command id to a device id and name, a message text, who handled it and when, and an int
 * command status.
 */
package com.sylafen.xzyj.mvp.model.bean.equipment;

import java.util.List;

public class NotifyMessageBean {

    /**
     * total is set on its own and is never derived from list.size(), so the two can differ.
     */
    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Returns the list as stored, which is null when unset.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String commandId;
        private String deviceId;
        private String deviceName;
        private String msg;
        private String handleTime;
        private String handleUser;
        /**
         * commandStatus is a raw int; its values are not decoded here and it reads 0 when unset.
         */
        private int commandStatus;

        /**
         * Every String getter in ListBean swaps null for an empty string, so fields that were
         * never set read as empty text.
         */
        public String getCommandId() {
            return commandId == null ? "" : commandId;
        }

        public void setCommandId(String commandId) {
            this.commandId = commandId;
        }

        public String getDeviceId() {
            return deviceId == null ? "" : deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public String getDeviceName() {
            return deviceName == null ? "" : deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public String getMsg() {
            return msg == null ? "" : msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getHandleTime() {
            return handleTime == null ? "" : handleTime;
        }

        public void setHandleTime(String handleTime) {
            this.handleTime = handleTime;
        }

        public String getHandleUser() {
            return handleUser == null ? "" : handleUser;
        }

        public void setHandleUser(String handleUser) {
            this.handleUser = handleUser;
        }

        public int getCommandStatus() {
            return commandStatus;
        }

        public void setCommandStatus(int commandStatus) {
            this.commandStatus = commandStatus;
        }
    }
}
