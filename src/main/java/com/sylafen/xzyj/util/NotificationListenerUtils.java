/*
 * Finds every notification listener service this app declares, disabled ones included. It switches
 * each one off and straight back on through the package manager without killing the app, and one
 * shared instance does the work.
 */
package com.sylafen.xzyj.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.service.notification.NotificationListenerService;

import java.util.List;

/**
 * 通知监听服务：部分系统（EMUI）杀进程后不再重新绑定，先禁用再启用组件让系统重新绑定
 */
public class NotificationListenerUtils {

    private static final NotificationListenerUtils INSTANCE = new NotificationListenerUtils();

    public static NotificationListenerUtils getInstance() {
        return INSTANCE;
    }

    private NotificationListenerUtils() {
    }

    /**
     * 重新开关本应用声明的通知监听服务
     */
    public void toggleNotificationListenerService(Context context) {
        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(NotificationListenerService.SERVICE_INTERFACE);
        intent.setPackage(context.getPackageName());
        // GET_DISABLED_COMPONENTS means a service that is currently disabled is also found, and it
        // ends up enabled.
        List<ResolveInfo> services = pm.queryIntentServices(intent, PackageManager.GET_DISABLED_COMPONENTS);
        if (services == null) {
            return;
        }
        for (ResolveInfo info : services) {
            if (info.serviceInfo == null) {
                continue;
            }
            ComponentName component = new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name);
            // Disable must come before enable so the final state is enabled; swapping the two
            // calls would leave each listener off.
            pm.setComponentEnabledSetting(component,
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            pm.setComponentEnabledSetting(component,
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        }
    }
}
