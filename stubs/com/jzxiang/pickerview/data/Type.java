/*
 * Replacement for pickerview (com.jzxiang.pickerview, not served by Maven Central): which wheels a
 * date/time picker shows.
 */
package com.jzxiang.pickerview.data;

public enum Type {
    // 年月日时分
    ALL
}
