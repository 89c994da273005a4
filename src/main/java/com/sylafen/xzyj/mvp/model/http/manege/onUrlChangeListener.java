package com.sylafen.xzyj.mvp.model.http.manege;

import okhttp3.HttpUrl;

/**
 * url改变响应的监听
 */

public interface onUrlChangeListener {

    /**
     * url改变监听响应的回调
     *
     * @param oldUrl  旧的url
     * @param newUrl  改变之后的新的url
     */
    void onUrlChange(HttpUrl oldUrl, HttpUrl newUrl);
}
