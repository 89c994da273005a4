/*
 * Holds a single text name, which stays null until setTextName is called.
 */
package com.sylafen.xzyj.mvp.model.bean;

/**
 * 省市区数据
 */

public class ProvinceBean {

    private String textName;

    public String getTextName() {
        return textName;
    }

    public void setTextName(String textName) {
        this.textName = textName;
    }

}
