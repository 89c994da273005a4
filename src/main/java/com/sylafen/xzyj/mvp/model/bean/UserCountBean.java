/*
 * Holds three int counts: a total, an online number and an available number. Each defaults to 0
 * when unset, and nothing here keeps them consistent with one another.
 */
package com.sylafen.xzyj.mvp.model.bean;

public class UserCountBean {

    private int total;
    private int onlineNum;
    private int availableNum;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getOnlineNum() {
        return onlineNum;
    }

    public void setOnlineNum(int onlineNum) {
        this.onlineNum = onlineNum;
    }

    public int getAvailableNum() {
        return availableNum;
    }

    public void setAvailableNum(int availableNum) {
        this.availableNum = availableNum;
    }
}
