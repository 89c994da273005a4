/*
 * Stand-in for JPush (cn.jpush.android.api, not served by Maven Central), which cannot reach its push
 * service here: the alias is only recorded (getAlias returns it), no registration id is ever given
 * (empty string, as before the service answers), and clearing notifications clears the app's own.
 */
package cn.jpush.android.api;

import android.app.NotificationManager;
import android.content.Context;

public class JPushInterface {

    private static String alias;
    private static boolean stopped;

    /**
     * 设置别名，sequence 为调用方的请求序号
     */
    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
        stopped = false;
    }

    public static String getAlias(Context context) {
        return alias;
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    /**
     * 没有推送服务，注册 id 为空
     */
    public static String getRegistrationID(Context context) {
        return "";
    }

    public static void clearAllNotifications(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancelAll();
        }
    }

    public static void stopPush(Context context) {
        stopped = true;
    }

    public static boolean isPushStopped(Context context) {
        return stopped;
    }
}
