/*
 * Describes a project user built in one step by the six-argument constructor; every field can also
 * be changed through its setter afterwards.
 */
package com.sylafen.xzyj.mvp.model.bean;

public class ProjectUser {
    private String userName;
    private String mobile;
    private String roleId;
    private String unitId;
    private String postName;
    /**
     * An int rather than a boolean, so any value is allowed; callers testing it must choose which
     * value they treat as a manager instead of relying on true or false.
     */
    private int isManager;

    /**
     * No no-arg constructor is declared, and five of the six parameters are Strings, so passing
     * them in the wrong order compiles without warning.
     */
    public ProjectUser(String userName, String mobile, String roleId, String unitId, String postName, int isManager) {
        this.userName = userName;
        this.mobile = mobile;
        this.roleId = roleId;
        this.unitId = unitId;
        this.postName = postName;
        this.isManager = isManager;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getPostName() {
        return postName;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }

    public int getIsManager() {
        return isManager;
    }

    public void setIsManager(int isManager) {
        this.isManager = isManager;
    }
}
