/*
 * Generic response wrapper holding an int code, result text, a message and a payload of type T.
 * Since T is erased at runtime, filling it reflectively needs the full parameterized type to
 * produce a real T.
 */
package com.sylafen.xzyj.mvp.model.bean;

public class ResultBean<T> {

    private int code;
    private String result;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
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
