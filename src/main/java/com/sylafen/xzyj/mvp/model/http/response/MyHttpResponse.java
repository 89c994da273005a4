/*
 * Generic reply envelope: presenters count a reply as success when result equals "ok" and data is
 * non-null, and otherwise show msg; several re-serialize the reply with fastjson to bind a
 * concrete bean type.
 */
package com.sylafen.xzyj.mvp.model.http.response;

/**
 * 平台接口的通用返回：result 为 "ok" 时成功，data 为数据，否则 msg 为错误信息
 */
public class MyHttpResponse<T> {
    private int code;
    private String result;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
