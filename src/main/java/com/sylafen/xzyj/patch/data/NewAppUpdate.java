/*
 * Read-only record of an available app update, giving its version string, package download URL,
 * package size in bytes and update notes through getters. It has no setters.
 */
package com.sylafen.xzyj.patch.data;

/**
 * 服务端返回的新版本信息（检查更新接口的 data）
 */
public class NewAppUpdate {
    /** 版本号，如 1.2.3 */
    private String version;
    /** 安装包下载地址 */
    private String url;
    /** 安装包大小（字节） */
    private long size;
    /** 更新说明 */
    private String content;

    public String getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }

    public long getSize() {
        return size;
    }

    public String getContent() {
        return content;
    }
}
