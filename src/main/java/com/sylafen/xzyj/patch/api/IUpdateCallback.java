package com.sylafen.xzyj.patch.api;

import com.sylafen.xzyj.patch.UpdateManager;
import com.sylafen.xzyj.patch.data.NewAppUpdate;

/**
 * 检查更新、下载安装包各阶段的回调，都在主线程回调
 */
public interface IUpdateCallback {

    /** 已是最新版本 */
    void noNewApp();

    /** 有新版本 */
    void hasNewApp(NewAppUpdate appUpdateModel, UpdateManager updateManager, int updateMethod);

    /** 开始下载 */
    void beforeUpdate();

    /**
     * 下载进度
     *
     * @param percent     百分比 0~100
     * @param totalLength 总字节数，未知时为 -1
     * @param patchIndex  当前第几个文件，从 1 开始
     * @param patchCount  文件总数
     */
    void onProgress(int percent, long totalLength, int patchIndex, int patchCount);

    /** 下载完成，开始安装 */
    void onCompleted();

    /** 检查或下载出错 */
    void onError(String error);

    /** 用户取消更新 */
    void onCancelUpdate();

    /** 用户选择后台下载 */
    void onBackgroundTrigger();
}
