/*
 * Holds a user's profile as eight strings: id, name, user number, department, role, email, mobile
 * and photo. With only the implicit no-argument constructor, every field starts null and is filled
 * through the setters.
 */
package com.sylafen.xzyj.mvp.model.bean;

public class UserInfoBean {

    private String id;
    private String userName;
    /**
     * userNo is a separate field from id, and the two are stored and returned independently.
     */
    private String userNo;
    private String departmentName;
    private String roleName;
    private String email;
    private String mobile;
    /**
     * photo is kept as a plain string, and nothing here checks its form before it is returned.
     */
    private String photo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
