package com.sylafen.xzyj.pushtools.oppo;

/**
 * OPPO 推送（HeytapPush）注册用的应用参数，来自 OPPO 开放平台的应用信息
 */
public class AppParam {
    public static final String appKey = "";
    public static final String appSecret = "";
}
