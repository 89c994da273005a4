/*
 * Pairs a dateTime string with a num string, both null until set; num is text, so charting it
 * needs parsing.
 */
package com.sylafen.xzyj.mvp.model.bean;

public class UserOnlineCountBean {

    private String dateTime;
    private String num;

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
