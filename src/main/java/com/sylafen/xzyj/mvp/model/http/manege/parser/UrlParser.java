/*
 * Single-method contract that builds an HttpUrl from a domain url and a request url.
 */
package com.sylafen.xzyj.mvp.model.http.manege.parser;

import okhttp3.HttpUrl;

public interface UrlParser {

    /**
     * 运行时切换baseUrl
     */
    HttpUrl parseUrl(HttpUrl domainUrl, HttpUrl url);

}
