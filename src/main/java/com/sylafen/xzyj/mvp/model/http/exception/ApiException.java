/*
 * Checked exception carrying an interface error message plus a numeric code; the message-only
 * constructor sets the code to -1.
 */
package com.sylafen.xzyj.mvp.model.http.exception;

/**
 * 接口返回的错误：错误信息与错误码
 */
public class ApiException extends Exception {
    private final int code;

    public ApiException(String msg) {
        this(msg, -1);
    }

    public ApiException(String msg, int code) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
