/*
 * Runtime exception for a rejected url; its message puts a fixed marker in place of the url when
 * the url is null or empty.
 */
package com.sylafen.xzyj.mvp.model.http.manege;

import android.text.TextUtils;

/**
 * 自定义异常，当传入的url是无效的时候
 */

public class InvalidUrlException extends RuntimeException {
    public InvalidUrlException(String url) {
        super("You'icon_vnn configured an invalid url : " + (TextUtils.isEmpty(url) ? "EMPTY_OR_NULL_URL" : url));
    }
}
