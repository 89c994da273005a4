/*
 * Describes a unit by id and name together with its list of PostInfosBean entries, each pairing a
 * role id with a post name. Serializing a UnitBean also writes its postInfos elements, so the
 * nested class must stay Serializable as well, and so must whatever List implementation is set.
 */
package com.sylafen.xzyj.mvp.model.bean;

import java.io.Serializable;
import java.util.List;

public class UnitBean implements Serializable {

    private String unitId;
    private String unitName;
    private List<PostInfosBean> postInfos;

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public List<PostInfosBean> getPostInfos() {
        return postInfos;
    }

    public void setPostInfos(List<PostInfosBean> postInfos) {
        this.postInfos = postInfos;
    }

    public static class PostInfosBean implements Serializable {

        private String roleId;
        private String postName;

        public String getRoleId() {
            return roleId;
        }

        public void setRoleId(String roleId) {
            this.roleId = roleId;
        }

        public String getPostName() {
            return postName;
        }

        public void setPostName(String postName) {
            this.postName = postName;
        }
    }
}
