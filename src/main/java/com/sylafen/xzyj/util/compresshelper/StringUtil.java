/*
 * Treats null, blank text and "null" in any case, e.g. " NULL ", as empty.
 */
package com.sylafen.xzyj.util.compresshelper;

public class StringUtil {

    /**
     * 字符串是否为空：null、空串、只有空白或 "null"
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0 || "null".equalsIgnoreCase(str.trim());
    }
}
