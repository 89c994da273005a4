/*
 * Holds a response whose data object has one parentNode and a list of nextNodes. The parent
 * carries a powerAdd string and each next node a deviceName string. Everything is plain getters
 * and setters, and every field stays null until set.
 */
package com.sylafen.xzyj.mvp.model.bean;

import java.util.List;

public class PowerSupplyRelationBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * A single object, not a list, so only one parent is kept per response.
         */
        private ParentNodeBean parentNode;
        /**
         * Kept as given, and null when no nodes were set.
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
         * Holds only the parent's powerAdd string.
         */
        public static class ParentNodeBean {
            private String powerAdd;

            public String getPowerAdd() {
                return powerAdd;
            }

            public void setPowerAdd(String powerAdd) {
                this.powerAdd = powerAdd;
            }
        }

        /**
         * Each next node holds only its deviceName string.
         */
        public static class NextNodesBean {
            private String deviceName;

            public String getDeviceName() {
                return deviceName;
            }

            public void setDeviceName(String deviceName) {
                this.deviceName = deviceName;
            }
        }
    }
}
