/*
 * Holds a flat list of area nodes, each with id, pid, name, type and uuid strings and linked to
 * its parent through pid.
 */
package com.sylafen.xzyj.mvp.model.bean.repair;

import java.util.List;

public class RepairDevicesBean {

    /**
     * The list is null until setAreaNode is called; getters at both levels return values
     * unchanged, so any field may be null.
     */
    private List<AreaNodeBean> areaNode;

    public List<AreaNodeBean> getAreaNode() {
        return areaNode;
    }

    public void setAreaNode(List<AreaNodeBean> areaNode) {
        this.areaNode = areaNode;
    }

    public static class AreaNodeBean {

        private String id;
        private String pid;
        private String name;
        /**
         * type is a String here, unlike the int type in EquipTreeBean and ProjectBranchBean, so
         * comparisons must be done on text.
         */
        private String type;
        private String uuid;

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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }
    }
}
