package com.sylafen.xzyj.mvp.model.bean;

public class DeviceAreaBean {
    public static class DataBean {
    }
}
