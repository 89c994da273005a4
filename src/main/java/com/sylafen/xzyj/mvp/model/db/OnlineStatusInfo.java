package com.sylafen.xzyj.mvp.model.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Unique;

@Entity
public class OnlineStatusInfo {

    @Id(autoincrement = true)
    private Long id;
    @Unique
    private String username;
    private boolean online;

    @Generated(hash = -1352012413)
    public OnlineStatusInfo(Long id, String username, boolean online) {
        this.id = id;
        this.username = username;
        this.online = online;
    }

    @Generated(hash = -222406956)
    public OnlineStatusInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUsername() {
        return this.username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public boolean getOnline() {
        return this.online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

}
