/*
 * Holds one user's details as strings and is Serializable. The sole constructor sets the name,
 * mobile, manager and active flags, department id and role id, while uid, departmentName, roleName
 * and imgUrl are left null and must be filled through their setters.
 */
package com.sylafen.xzyj.mvp.model.bean;

import java.io.Serializable;

public class UserBean implements Serializable {

    /**
     * Not set by the constructor, so it stays null until setUid runs.
     */
    private String uid;
    private String userName;
    private String mobile;
    /**
     * isManager and isActive are strings rather than booleans, so callers compare text values, and
     * nothing here restricts which values are allowed.
     */
    private String isManager;
    private String isActive;
    private String deptId;
    private String roleId;
    private String departmentName;
    private String roleName;
    private String imgUrl;

    /**
     * Because this constructor takes arguments, Java supplies no no-argument constructor, so any
     * code that builds a UserBean must pass all six values.
     */
    public UserBean(String userName, String mobile, String isManager, String isActive, String deptId, String roleId) {
        this.userName = userName;
        this.mobile = mobile;
        this.isManager = isManager;
        this.isActive = isActive;
        this.deptId = deptId;
        this.roleId = roleId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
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

    public String getIsManager() {
        return isManager;
    }

    public void setIsManager(String isManager) {
        this.isManager = isManager;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
