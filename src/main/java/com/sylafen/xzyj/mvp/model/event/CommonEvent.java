/*
 * Immutable event carrying an int code plus either an int or a string payload, depending on which
 * constructor built it.
 */
package com.sylafen.xzyj.mvp.model.event;

/**
 * RxBus 上传递的通用事件：事件码（见 EventCode）与附带的一个数值或字符串
 */
public class CommonEvent {
    private int code;
    /**
     * Left at 0 by the code-only and string constructors, so a 0 cannot be told apart from no
     * value.
     */
    private int temp_value;
    /**
     * Null unless the string constructor was used.
     */
    private String temp_str;

    public CommonEvent(int code) {
        this.code = code;
    }

    public CommonEvent(int code, int temp_value) {
        this.code = code;
        this.temp_value = temp_value;
    }

    public CommonEvent(int code, String temp_str) {
        this.code = code;
        this.temp_str = temp_str;
    }

    public int getCode() {
        return code;
    }

    public int getTemp_value() {
        return temp_value;
    }

    public String getTemp_str() {
        return temp_str;
    }
}
