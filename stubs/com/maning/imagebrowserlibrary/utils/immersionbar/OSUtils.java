/*
 * Replacement for MNImageBrowser's OSUtils (com.maning.imagebrowserlibrary, not served by Maven
 * Central): tells the phone maker's system from the system properties it sets.
 */
package com.maning.imagebrowserlibrary.utils.immersionbar;

import android.text.TextUtils;

import java.lang.reflect.Method;

public class OSUtils {

    private static final String KEY_EMUI_VERSION_NAME = "ro.build.version.emui";
    private static final String KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name";
    private static final String KEY_OPPO_VERSION_NAME = "ro.build.version.opporom";

    /**
     * 华为 EMUI
     */
    public static boolean isEMUI() {
        return !TextUtils.isEmpty(getSystemProperty(KEY_EMUI_VERSION_NAME));
    }

    /**
     * 小米 MIUI
     */
    public static boolean isMIUI() {
        return !TextUtils.isEmpty(getSystemProperty(KEY_MIUI_VERSION_NAME));
    }

    /**
     * OPPO ColorOS
     */
    public static boolean isOPPO() {
        return !TextUtils.isEmpty(getSystemProperty(KEY_OPPO_VERSION_NAME));
    }

    private static String getSystemProperty(String key) {
        try {
            Class<?> clz = Class.forName("android.os.SystemProperties");
            Method get = clz.getMethod("get", String.class, String.class);
            return (String) get.invoke(clz, key, "");
        } catch (Exception e) {
            return "";
        }
    }
}
