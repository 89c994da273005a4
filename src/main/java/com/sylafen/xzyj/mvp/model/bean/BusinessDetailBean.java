/*
 * Carries one device's topology answer: a result string and a message on the outside, and a data
 * record naming the device, its parent, its power source and a list of child devices. The child
 * type holds only identity fields plus two integer ports and has no list of its own, so the
 * structure goes exactly one level below the device. All members are plain accessors with no
 * validation; unset strings stay null and unset ports stay 0.
 */
package com.sylafen.xzyj.mvp.model.bean;

import java.util.List;

/**
 * 设备的业务拓扑：上级、供电与下级设备（接在网口/电口上）
 */
public class BusinessDetailBean {
    /**
     * Status of the response as text; callers must compare it with equals, since no enum or flag
     * is derived from it.
     */
    private String result;
    private String msg;
    private DataBean data;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String deviceCode;
        private String deviceName;
        private String deviceTypeName;
        /**
         * The parent is described by parentCode, parentName and parentTypeName, which are set
         * independently, so one can be null while the others are filled.
         */
        private String parentCode;
        private String parentName;
        private String parentTypeName;
        /**
         * powerId and powerName pair the power source's identifier with its display text, again
         * set independently of each other.
         */
        private String powerId;
        private String powerName;
        /**
         * Null until set; callers iterating it should check for null as well as for an empty list,
         * since neither is replaced by a default.
         */
        private List<SonBean> sons;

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

        public String getDeviceTypeName() {
            return deviceTypeName;
        }

        public void setDeviceTypeName(String deviceTypeName) {
            this.deviceTypeName = deviceTypeName;
        }

        public String getParentCode() {
            return parentCode;
        }

        public void setParentCode(String parentCode) {
            this.parentCode = parentCode;
        }

        public String getParentName() {
            return parentName;
        }

        public void setParentName(String parentName) {
            this.parentName = parentName;
        }

        public String getParentTypeName() {
            return parentTypeName;
        }

        public void setParentTypeName(String parentTypeName) {
            this.parentTypeName = parentTypeName;
        }

        public String getPowerId() {
            return powerId;
        }

        public void setPowerId(String powerId) {
            this.powerId = powerId;
        }

        public String getPowerName() {
            return powerName;
        }

        public void setPowerName(String powerName) {
            this.powerName = powerName;
        }

        public List<SonBean> getSons() {
            return sons;
        }

        public void setSons(List<SonBean> sons) {
            this.sons = sons;
        }

        public static class SonBean {
            private String deviceCode;
            private String deviceName;
            private String deviceTypeName;
            /**
             * Integer ports default to 0 when never set, so with this type alone a 0 cannot be
             * told apart from a missing value.
             */
            private int wkPort;
            private int dkPort;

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

            public String getDeviceTypeName() {
                return deviceTypeName;
            }

            public void setDeviceTypeName(String deviceTypeName) {
                this.deviceTypeName = deviceTypeName;
            }

            public int getWkPort() {
                return wkPort;
            }

            public void setWkPort(int wkPort) {
                this.wkPort = wkPort;
            }

            public int getDkPort() {
                return dkPort;
            }

            public void setDkPort(int dkPort) {
                this.dkPort = dkPort;
            }

        }
    }
}
