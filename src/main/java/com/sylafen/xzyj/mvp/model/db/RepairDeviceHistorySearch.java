package com.sylafen.xzyj.mvp.model.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class RepairDeviceHistorySearch {

    @Id(autoincrement = true)
    private Long id;
    private String username;
    private String keyWord;

    @Generated(hash = -904648390)
    public RepairDeviceHistorySearch(Long id, String username, String keyWord) {
        this.id = id;
        this.username = username;
        this.keyWord = keyWord;
    }

    @Generated(hash = 1182448250)
    public RepairDeviceHistorySearch() {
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

    public String getKeyWord() {
        return this.keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

}
