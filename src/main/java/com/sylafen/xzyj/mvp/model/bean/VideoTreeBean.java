/*
 * Wraps a result string, a message and a DataBean that carries two device counts and a flat list
 * of AreaNodeBean entries. Each node holds its own id and pid, names and codes, device flags and
 * connection details, an int device count and a picture name. Callers go through getData() and
 * then getAreaNode(), and either may return null when never set.
 */
package com.sylafen.xzyj.mvp.model.bean;

import java.util.List;

public class VideoTreeBean {

    private String result;
    private String msg;
    /**
     * Null until setData is called.
     */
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

        /**
         * Both counts are ints that default to 0, and nothing here relates them to the number of
         * nodes in areaNode or to the sum of their deviceNum values.
         */
        private int currentDeviceNum;
        private int canIncreaseDeviceNum;
        /**
         * The nodes hold no references to each other, only the id and pid strings, so any nesting
         * has to be rebuilt by callers by matching those values.
         */
        private List<AreaNodeBean> areaNode;

        public int getCurrentDeviceNum() {
            return currentDeviceNum;
        }

        public void setCurrentDeviceNum(int currentDeviceNum) {
            this.currentDeviceNum = currentDeviceNum;
        }

        public int getCanIncreaseDeviceNum() {
            return canIncreaseDeviceNum;
        }

        public void setCanIncreaseDeviceNum(int canIncreaseDeviceNum) {
            this.canIncreaseDeviceNum = canIncreaseDeviceNum;
        }

        public List<AreaNodeBean> getAreaNode() {
            return areaNode;
        }

        public void setAreaNode(List<AreaNodeBean> areaNode) {
            this.areaNode = areaNode;
        }

        public static class AreaNodeBean {

            private String id;
            private String pid;
            private String areaName;
            private String areaCode;
            /**
             * devFlag, isControl, isVideo and deviceStatus are strings rather than booleans or
             * enums, so callers decide by comparing text, and nothing here limits the accepted
             * values.
             */
            private String devFlag;
            /**
             * The address is kept as an unvalidated string.
             */
            private String ip;
            private String isControl;
            private String isVideo;
            private String deviceStatus;
            /**
             * The only numeric field on a node: an int that reads 0 when unset, unlike the string
             * fields, which read null.
             */
            private int deviceNum;
            private String deviceTypeCode;
            /**
             * Holds a picture name only; how that name maps to an image is left to the caller.
             */
            private String pictureName;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPid() {
                return pid;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }

            public String getAreaName() {
                return areaName;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }

            public String getAreaCode() {
                return areaCode;
            }

            public void setAreaCode(String areaCode) {
                this.areaCode = areaCode;
            }

            public String getDevFlag() {
                return devFlag;
            }

            public void setDevFlag(String devFlag) {
                this.devFlag = devFlag;
            }

            public String getIp() {
                return ip;
            }

            public void setIp(String ip) {
                this.ip = ip;
            }

            public String getIsControl() {
                return isControl;
            }

            public void setIsControl(String isControl) {
                this.isControl = isControl;
            }

            public String getIsVideo() {
                return isVideo;
            }

            public void setIsVideo(String isVideo) {
                this.isVideo = isVideo;
            }

            public String getDeviceStatus() {
                return deviceStatus;
            }

            public void setDeviceStatus(String deviceStatus) {
                this.deviceStatus = deviceStatus;
            }

            public int getDeviceNum() {
                return deviceNum;
            }

            public void setDeviceNum(int deviceNum) {
                this.deviceNum = deviceNum;
            }

            public String getDeviceTypeCode() {
                return deviceTypeCode;
            }

            public void setDeviceTypeCode(String deviceTypeCode) {
                this.deviceTypeCode = deviceTypeCode;
            }

            public String getPictureName() {
                return pictureName;
            }

            public void setPictureName(String pictureName) {
                this.pictureName = pictureName;
            }
        }
    }
}
