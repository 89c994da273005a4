/*
 * Formats the date a given number of days before now as yyyy-MM-dd. A count of 1 gives yesterday,
 * and a negative count gives a future day; month and year boundaries roll over through Calendar.
 */
package com.sylafen.xzyj.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateUtils {

    /**
     * 过去第几天的日期，0 为今天，格式 yyyy-MM-dd
     */
    public static String getPastDate(int past) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, -past);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime());
    }
}
