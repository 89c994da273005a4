package com.sylafen.xzyj.mvp.model.bean;

public class BusinessDetailBean {
    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
