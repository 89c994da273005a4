package com.sylafen.xzyj.mvp.model.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class UserLocationInfo {

    @Id(autoincrement = true)
    private Long id;
    private String username;
    private String timeDate;
    private long timeDateMilliseconds;
    private double latitude;
    private double longitude;
    private String addr;

    @Generated(hash = -1406310939)
    public UserLocationInfo(Long id, String username, String timeDate, long timeDateMilliseconds, double latitude, double longitude, String addr) {
        this.id = id;
        this.username = username;
        this.timeDate = timeDate;
        this.timeDateMilliseconds = timeDateMilliseconds;
        this.latitude = latitude;
        this.longitude = longitude;
        this.addr = addr;
    }

    @Generated(hash = 700160783)
    public UserLocationInfo() {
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

    public String getTimeDate() {
        return this.timeDate;
    }

    public void setTimeDate(String timeDate) {
        this.timeDate = timeDate;
    }

    public long getTimeDateMilliseconds() {
        return this.timeDateMilliseconds;
    }

    public void setTimeDateMilliseconds(long timeDateMilliseconds) {
        this.timeDateMilliseconds = timeDateMilliseconds;
    }

    public double getLatitude() {
        return this.latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return this.longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getAddr() {
        return this.addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

}
