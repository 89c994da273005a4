package com.sylafen.xzyj.mvp.model.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class ProjectImgsBean {

    @Id(autoincrement = true)
    private Long id;
    private String titleName;
    private String loginImage;

    @Generated(hash = 1412088116)
    public ProjectImgsBean(Long id, String titleName, String loginImage) {
        this.id = id;
        this.titleName = titleName;
        this.loginImage = loginImage;
    }

    @Generated(hash = 2122271162)
    public ProjectImgsBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitleName() {
        return this.titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getLoginImage() {
        return this.loginImage;
    }

    public void setLoginImage(String loginImage) {
        this.loginImage = loginImage;
    }

}
