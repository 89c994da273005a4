/*
 * Stand-in for the OPPO (Heytap) push SDK (com.heytap.msp.push, not served by Maven Central), which
 * cannot reach its push service here: register() answers at once with a failure code and no
 * registration id, as when the service is not reachable; getRegister() gives the (empty) id.
 */
package com.heytap.msp.push;

import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;

public class HeytapPushManager {

    // 推送服务不可用
    public static final int CODE_SERVICE_UNAVAILABLE = -2;

    private static Context appContext;
    private static String registerId;
    private static boolean notificationPermissionRequested;

    public static void init(Context context, boolean needLog) {
        appContext = context.getApplicationContext();
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        if (appContext == null) {
            init(context, false);
        }
        registerId = null;
        if (callback != null) {
            callback.onRegister(CODE_SERVICE_UNAVAILABLE, null);
        }
    }

    public static String getRegister() {
        return registerId;
    }

    /**
     * 没有系统弹窗，只记下已请求过通知权限
     */
    public static void requestNotificationPermission() {
        notificationPermissionRequested = true;
    }

    public static boolean isNotificationPermissionRequested() {
        return notificationPermissionRequested;
    }
}
