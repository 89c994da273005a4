/*
 * Bundles three parts about one device: its name and x/y position, a business chain and a power
 * device list, each chain being a parent node plus a list of next nodes. Both chains use nodes
 * with the same five string fields: ip, x, y, deviceCode and deviceName. The power chain's node
 * types subclass the business chain's node types without adding members, so they share the fields
 * but stay distinct types. Every accessor simply stores or returns its value.
 */
package com.sylafen.xzyj.mvp.model.bean;

import java.util.List;

public class LinkedDevicesBean {
    private DeviceInfoBean deviceInfo;
    private BusinessChainBean businessChain;
    private PowerDeviceListBean powerDeviceList;

    public DeviceInfoBean getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(DeviceInfoBean deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public BusinessChainBean getBusinessChain() {
        return businessChain;
    }

    public void setBusinessChain(BusinessChainBean businessChain) {
        this.businessChain = businessChain;
    }

    public PowerDeviceListBean getPowerDeviceList() {
        return powerDeviceList;
    }

    public void setPowerDeviceList(PowerDeviceListBean powerDeviceList) {
        this.powerDeviceList = powerDeviceList;
    }

    /**
     * Inside LinkedDevicesBean the simple name DeviceInfoBean resolves to this nested class, not
     * to the top-level DeviceInfoBean in the same package; outside code that imports both must
     * qualify one of them.
     */
    public static class DeviceInfoBean {
        private String deviceName;
        /**
         * x and y are Strings, so drawing a position needs parsing first, for example
         * Double.parseDouble("120.5"); null or non-numeric text makes that call throw.
         */
        private String x;
        private String y;

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public String getX() {
            return x;
        }

        public void setX(String x) {
            this.x = x;
        }

        public String getY() {
            return y;
        }

        public void setY(String y) {
            this.y = y;
        }
    }

    public static class BusinessChainBean {
        private ParentNodeBean parentNode;
        /**
         * Null until set; nothing here replaces null with an empty list, so callers must check for
         * both before iterating.
         */
        private List<NextNodesBean> nextNodes;

        public ParentNodeBean getParentNode() {
            return parentNode;
        }

        public void setParentNode(ParentNodeBean parentNode) {
            this.parentNode = parentNode;
        }

        public List<NextNodesBean> getNextNodes() {
            return nextNodes;
        }

        public void setNextNodes(List<NextNodesBean> nextNodes) {
            this.nextNodes = nextNodes;
        }

        /**
         * Has the same five fields as MapListBean in the same order, so a node can be turned into
         * one with new MapListBean(getIp(), getX(), getY(), getDeviceCode(), getDeviceName()).
         */
        public static class ParentNodeBean {
            private String ip;
            private String x;
            private String y;
            private String deviceCode;
            private String deviceName;

            public String getIp() {
                return ip;
            }

            public void setIp(String ip) {
                this.ip = ip;
            }

            public String getX() {
                return x;
            }

            public void setX(String x) {
                this.x = x;
            }

            public String getY() {
                return y;
            }

            public void setY(String y) {
                this.y = y;
            }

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
        }

        public static class NextNodesBean {
            private String ip;
            private String x;
            private String y;
            private String deviceCode;
            private String deviceName;

            public String getIp() {
                return ip;
            }

            public void setIp(String ip) {
                this.ip = ip;
            }

            public String getX() {
                return x;
            }

            public void setX(String x) {
                this.x = x;
            }

            public String getY() {
                return y;
            }

            public void setY(String y) {
                this.y = y;
            }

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
        }
    }

    /**
     * Typed with its own nested node classes, so a BusinessChainBean.ParentNodeBean cannot be
     * passed to setParentNode here. Because generics are invariant, a List of
     * BusinessChainBean.NextNodesBean cannot be passed to setNextNodes either. The reverse does
     * work: a power node is a subclass, so it can be used wherever a single business-chain node is
     * expected.
     */
    public static class PowerDeviceListBean {
        private ParentNodeBean parentNode;
        private List<NextNodesBean> nextNodes;

        public ParentNodeBean getParentNode() {
            return parentNode;
        }

        public void setParentNode(ParentNodeBean parentNode) {
            this.parentNode = parentNode;
        }

        public List<NextNodesBean> getNextNodes() {
            return nextNodes;
        }

        public void setNextNodes(List<NextNodesBean> nextNodes) {
            this.nextNodes = nextNodes;
        }

        /** 与业务链路的上级节点相同 */
        public static class ParentNodeBean extends BusinessChainBean.ParentNodeBean {
        }

        /** 与业务链路的下级节点相同 */
        public static class NextNodesBean extends BusinessChainBean.NextNodesBean {
        }
    }
}
