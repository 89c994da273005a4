/*
 * Holds three strings, sid, uid and roleType, with plain accessors; roleType is text rather than
 * an enum, so checks against it must use equals, and any unexpected value passes through.
 */
package com.sylafen.xzyj.mvp.model.bean;

public class GetIpStartLoginBean {
    private String sid;
    private String uid;
    private String roleType;

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getRoleType() {
        return roleType;
    }

    public void setRoleType(String roleType) {
        this.roleType = roleType;
    }
}
