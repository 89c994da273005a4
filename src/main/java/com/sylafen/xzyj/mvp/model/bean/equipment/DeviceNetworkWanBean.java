/*
 * Describes a device and its network ports as a three-level tree. The device id and name sit at
 * the top, then a list of NetworkBean ports, and under each port a list of OutDevBean entries with
 * an id and a name. String getters at every level return an empty string for null, while the lists
 * and int fields are returned as stored.
 */
package com.sylafen.xzyj.mvp.model.bean.equipment;

import java.util.List;

public class DeviceNetworkWanBean {

    private String id;
    private String deviceName;
    /**
     * The port list is null until setNetwork is called, so check it for null before iterating.
     */
    private List<NetworkBean> network;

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

    public List<NetworkBean> getNetwork() {
        return network;
    }

    public void setNetwork(List<NetworkBean> network) {
        this.network = network;
    }

    public static class NetworkBean {

        /**
         * The port number is an int; it reads 0 when unset, which cannot be told apart from a real
         * port 0.
         */
        private int netWorkPort;
        private String name;
        private String desc;
        /**
         * lockStatus and switchStatus are plain ints with no mapping to meaning here, and both
         * default to 0.
         */
        private int lockStatus;
        private int switchStatus;
        private List<OutDevBean> outDev;

        public int getNetWorkPort() {
            return netWorkPort;
        }

        public void setNetWorkPort(int netWorkPort) {
            this.netWorkPort = netWorkPort;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDesc() {
            return desc == null ? "" : desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public int getLockStatus() {
            return lockStatus;
        }

        public void setLockStatus(int lockStatus) {
            this.lockStatus = lockStatus;
        }

        public int getSwitchStatus() {
            return switchStatus;
        }

        public void setSwitchStatus(int switchStatus) {
            this.switchStatus = switchStatus;
        }

        public List<OutDevBean> getOutDev() {
            return outDev;
        }

        public void setOutDev(List<OutDevBean> outDev) {
            this.outDev = outDev;
        }

        /**
         * This OutDevBean is nested in NetworkBean and is a different type from
         * DeviceLinkSettingBean.OutDevBean, which also carries isCheck, so imports must name the
         * right one.
         */
        public static class OutDevBean {

            private String id;
            private String deviceName;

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
        }
    }
}
