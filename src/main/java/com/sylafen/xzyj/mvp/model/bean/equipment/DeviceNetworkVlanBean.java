/*
 * Describes a device port's VLAN bindings: the port type, the device id and a list of VlanData
 * holding vid and mode pairs. Getters return an empty string or a fresh empty list when a field is
 * null, while setters store whatever they are given.
 */
package com.sylafen.xzyj.mvp.model.bean.equipment;

import java.util.ArrayList;
import java.util.List;

public class DeviceNetworkVlanBean {

    /**
     * portType : 0x0101
     * deviceId : 502729c3-28ad-4fbd-bcbf-bb97f574de9f
     * vlanData : [{"vid":20,"mode":1},{"vid":30,"mode":2},{"vid":778,"mode":3}]
     */

    private String portType;
    private String deviceId;
    private List<VlanData> vlanData;

    public String getPortType() {
        return portType == null ? "" : portType;
    }

    public void setPortType(String portType) {
        this.portType = portType;
    }

    public String getDeviceId() {
        return deviceId == null ? "" : deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * When vlanData is null, each call returns a new empty ArrayList that the bean does not keep,
     * so anything added to it is lost. Use setVlanData to attach a list.
     */
    public List<VlanData> getVlanData() {
        return vlanData == null ? new ArrayList<>() : vlanData;
    }

    public void setVlanData(List<VlanData> vlanData) {
        this.vlanData = vlanData;
    }

    public static class VlanData {
        /**
         * vid : 20
         * mode : 1
         * <p>
         * 这个的vid是没有限制的
         * <p>
         * mode --vlan的绑定类型。 1,trunk,2:access,3:general
         */

        private int vid;
        private int mode;

        /**
         * Both values are plain ints stored without checks, so a mode other than the three listed
         * above is accepted.
         */
        public VlanData(int vid, int mode) {
            this.vid = vid;
            this.mode = mode;
        }

        public int getVid() {
            return vid;
        }

        public void setVid(int vid) {
            this.vid = vid;
        }

        public int getMode() {
            return mode;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }
    }
}
