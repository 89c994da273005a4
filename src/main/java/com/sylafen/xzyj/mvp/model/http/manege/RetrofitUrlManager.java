/*
 * Redirects OkHttp requests to a base address chosen at runtime: with() adds one shared
 * interceptor to a client builder, and each request then passes through processRequest, which
 * reads the domain stored by setGlobalDomain.
 */
package com.sylafen.xzyj.mvp.model.http.manege;

import com.sylafen.xzyj.mvp.model.http.manege.parser.UrlParser;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 运行时切换 Retrofit 的 baseUrl：登录匹配到项目后，所有请求改发到该项目的平台地址。
 * 带 "baseUrl:no" 请求头的请求（@Url 已是完整地址）不改。
 */
public class RetrofitUrlManager {
    private static final String BASE_URL_HEADER = "baseUrl";
    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();

    /**
     * Volatile so a domain set on one thread reaches requests running on other threads; null
     * leaves requests unchanged.
     */
    private volatile HttpUrl globalDomain;
    private final UrlParser urlParser = new UrlParser() {
        @Override
        public HttpUrl parseUrl(HttpUrl domainUrl, HttpUrl url) {
            // Scheme, host and port come from the domain; path and query stay the request's own,
            // so any path on the domain is dropped.
            return url.newBuilder().scheme(domainUrl.scheme()).host(domainUrl.host()).port(domainUrl.port()).build();
        }
    };
    private final Interceptor interceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            return chain.proceed(processRequest(chain.request()));
        }
    };

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(interceptor);
    }

    public Request processRequest(Request request) {
        // Any header value skips the rewrite, and the header is stripped before the request is
        // sent.
        if (request.header(BASE_URL_HEADER) != null) {
            return request.newBuilder().removeHeader(BASE_URL_HEADER).build();
        }
        HttpUrl domain = globalDomain;
        if (domain == null) {
            return request;
        }
        return request.newBuilder().url(urlParser.parseUrl(domain, request.url())).build();
    }

    public void setGlobalDomain(String globalDomain) {
        // Unparseable text yields null here, so it throws rather than clearing the domain.
        HttpUrl url = HttpUrl.parse(globalDomain);
        if (url == null) {
            throw new InvalidUrlException(globalDomain);
        }
        this.globalDomain = url;
    }

    public HttpUrl getGlobalDomain() {
        return globalDomain;
    }
}
