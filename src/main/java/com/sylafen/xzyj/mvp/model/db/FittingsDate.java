package com.sylafen.xzyj.mvp.model.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class FittingsDate {

    @Id(autoincrement = true)
    private Long id;
    private String currentUser;
    private String date;

    @Generated(hash = 858529954)
    public FittingsDate(Long id, String currentUser, String date) {
        this.id = id;
        this.currentUser = currentUser;
        this.date = date;
    }

    @Generated(hash = 2057710659)
    public FittingsDate() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCurrentUser() {
        return this.currentUser;
    }

    public void setCurrentUser(String currentUser) {
        this.currentUser = currentUser;
    }

    public String getDate() {
        return this.date;
    }

    public void setDate(String date) {
        this.date = date;
    }

}
