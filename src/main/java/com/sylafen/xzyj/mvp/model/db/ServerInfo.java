package com.sylafen.xzyj.mvp.model.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Unique;

@Entity
public class ServerInfo {

    @Id(autoincrement = true)
    private Long id;
    @Unique
    private String ip;
    private String port;

    @Generated(hash = -1381506329)
    public ServerInfo(Long id, String ip, String port) {
        this.id = id;
        this.ip = ip;
        this.port = port;
    }

    @Generated(hash = 1782556530)
    public ServerInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getIp() {
        return this.ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getPort() {
        return this.port;
    }

    public void setPort(String port) {
        this.port = port;
    }

}
