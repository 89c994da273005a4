/*
 * Stand-in for Xiaomi MiPush (com.xiaomi.mipush.sdk, not served by Maven Central), which cannot reach
 * its push service here: aliases are only recorded (getAllAlias returns them) and no registration id
 * is ever given (null, as before the service answers).
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class MiPushClient {

    private static final Set<String> aliases = new LinkedHashSet<>();
    private static boolean enabled;

    public static void enablePush(Context context) {
        enabled = true;
    }

    public static boolean isPushEnabled(Context context) {
        return enabled;
    }

    /**
     * 没有推送服务，regid 为 null
     */
    public static String getRegId(Context context) {
        return null;
    }

    public static synchronized void setAlias(Context context, String alias, String category) {
        if (alias != null && alias.length() > 0) {
            aliases.add(alias);
        }
    }

    public static synchronized void unsetAlias(Context context, String alias, String category) {
        aliases.remove(alias);
    }

    public static synchronized List<String> getAllAlias(Context context) {
        return new ArrayList<>(aliases);
    }
}
