/*
 * Holds a singleton with a fast-tap guard whose last accepted tap time is state shared by all
 * callers. It also offers static helpers for device information, the notification setting and
 * dp/sp-to-pixel conversion. isIP checks a whole trimmed string against a strict IPv4 pattern.
 */
package com.sylafen.xzyj.util;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;

import androidx.core.app.NotificationManagerCompat;

import java.util.regex.Pattern;

public class SystemUtil {

    /** 两次点击间隔小于这个时间算快速点击 */
    private static final int MIN_DELAY_TIME = 500;
    private static final Pattern IP_PATTERN = Pattern.compile(
            "^((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)$");
    private static final SystemUtil INSTANCE = new SystemUtil();

    /**
     * Starting at -500 lets the first call pass: at elapsedRealtime 0, 0 − (−500) = 500, which is
     * not below 500.
     */
    private long lastClickTime = -MIN_DELAY_TIME;

    public static SystemUtil getInstance() {
        return INSTANCE;
    }

    private SystemUtil() {
    }

    /**
     * 是否快速点击：距上一次点击不到 MIN_DELAY_TIME 毫秒时返回 true
     */
    public synchronized boolean isFastClick() {
        long currentTime = SystemClock.elapsedRealtime();
        // A rejected tap does not move lastClickTime, so the window runs from the last accepted
        // tap. With accepted taps at 1000 and then 1300 rejected, a tap at 1600 is accepted.
        if (currentTime - lastClickTime < MIN_DELAY_TIME) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }

    /**
     * 是否是合法的 IPv4 地址（也用于掩码、网关）
     */
    public boolean isIP(String ip) {
        return !TextUtils.isEmpty(ip) && IP_PATTERN.matcher(ip.trim()).matches();
    }

    /** 应用的通知是否打开 */
    public static boolean areNotificationsEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /** 手机品牌 */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static int dp2px(float dpValue) {
        // Adding 0.5 rounds to the nearest pixel, so 10 dp at density 2.75 gives 27.5 + 0.5, which
        // truncates to 28. This overload uses the system display metrics rather than an app
        // context's.
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }
}
