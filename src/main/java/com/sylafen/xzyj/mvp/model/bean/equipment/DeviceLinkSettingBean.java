/*
 * Holds a link setting: an interval and a reboot count as ints, plus a list of OutDevBean entries
 * that each carry an id, a device name and an int isCheck value.
 */
package com.sylafen.xzyj.mvp.model.bean.equipment;

import java.util.List;

public class DeviceLinkSettingBean {

    /**
     * interval and rebootCount read 0 when unset; no range is enforced, so negative values are
     * stored as given.
     */
    private int interval;
    private int rebootCount;
    private List<OutDevBean> outDev;

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public int getRebootCount() {
        return rebootCount;
    }

    public void setRebootCount(int rebootCount) {
        this.rebootCount = rebootCount;
    }

    public List<OutDevBean> getOutDev() {
        return outDev;
    }

    public void setOutDev(List<OutDevBean> outDev) {
        this.outDev = outDev;
    }

    public static class OutDevBean {

        private String id;
        private String deviceName;
        private int isCheck;

        public String getId() {
            return id == null ? "" : id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDeviceName() {
            return deviceName == null ? "" : deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        /**
         * isCheck is an int, not a boolean; this class attaches no meaning to its values, so
         * callers decide which numbers count as checked.
         */
        public int getIsCheck() {
            return isCheck;
        }

        public void setIsCheck(int isCheck) {
            this.isCheck = isCheck;
        }
    }
}
