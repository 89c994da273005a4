/*
 * A collection of static and singleton helpers used across the UI. The parsing helpers normalise
 * numeric strings, validate IPv4 text, compare dotted version strings and format times and elapsed
 * durations. Last-known coordinates are kept in one static array that every caller shares. The
 * remaining helpers show toasts and dialogs, hide the soft keyboard, show or hide a clear button
 * for an input and report free external storage. getChronometerSeconds, getMinutesSpacer and
 * compareVersion are instance methods and are reached through getInstance.
 */
package com.sylafen.xzyj.util;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.sylafen.xzyj.mvp.model.bean.VideoStataBean;
import com.sylafen.xzyj.ui.main.dialog.PrivaceDialog;
import com.sylafen.xzyj.ui.main.dialog.PrivaceSingDialog;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

public class CommonUtil {
    /** 一段录像最长的分钟数 */
    private static final int RECORD_MAX_MINUTES = 5;
    /**
     * Eagerly created singleton; the class holds no instance state, so the instance only gives
     * access to the non-static methods.
     */
    private static final CommonUtil INSTANCE = new CommonUtil();
    /** 最近一次定位：[纬度, 经度] */
    private static final String[] locArray = {"", ""};

    public static CommonUtil getInstance() {
        return INSTANCE;
    }

    /** 去掉数值末尾多余的 0（"12.50" -> "12.5"，"3.0" -> "3"），不是数值的原样返回 */
    public static String getNotZero(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        try {
            // The input is trimmed before parsing. For example, " 3.0 " becomes "3" and "12.50"
            // becomes "12.5". toPlainString keeps "100" as "100" instead of the exponent form that
            // stripTrailingZeros would otherwise give.
            return new BigDecimal(value.trim()).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            // Non-numeric text is returned untrimmed, exactly as it was passed in.
            return value;
        }
    }

    /** 记录最近一次定位 */
    public static void setLocArray(double latitude, double longitude) {
        // Each coordinate is stored as Double's string form, so 31.2 is stored as "31.2".
        locArray[0] = String.valueOf(latitude);
        locArray[1] = String.valueOf(longitude);
    }

    /** 最近一次定位：0 纬度，1 经度；还没有定位时为空串 */
    public static String getLocArray(int index) {
        // Only indexes 0 and 1 are valid, and any other index throws
        // ArrayIndexOutOfBoundsException.
        return locArray[index];
    }

    /** map 中等于 value 的值的个数 */
    public static int getValueNum(Map<?, String> map, String value) {
        int num = 0;
        for (String v : map.values()) {
            // Null values are skipped, so passing a null value always yields 0.
            if (v != null && v.equals(value)) {
                num++;
            }
        }
        return num;
    }

    /** 是否是 IPv4 地址：四段 0-255 的数字 */
    public static boolean isIpv4(String ip) {
        if (ip == null || !ip.matches("\\d{1,3}(\\.\\d{1,3}){3}")) {
            return false;
        }
        for (String part : ip.split("\\.")) {
            if (Integer.parseInt(part) > 255) {
                return false;
            }
        }
        return true;
    }

    public static void hideInput(Context context) {
        // A non-Activity context has no focused window to read, so the call does nothing.
        if (!(context instanceof Activity)) {
            return;
        }
        View view = ((Activity) context).getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** 输入框有内容时显示清除按钮，点按钮清空输入框 */
    public static void clearButtonListener(final EditText editText, final View clearButton) {
        // The initial visibility matches any text already in the input before the watcher starts
        // tracking changes.
        clearButton.setVisibility(editText.getText().length() > 0 ? View.VISIBLE : View.GONE);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Clearing the text fires onTextChanged with length 0, which hides the button again.
        clearButton.setOnClickListener(v -> editText.setText(""));
    }

    public static void showMessage(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /** 视频的告警信息（名称、处理状态、责任人、完成时间） */
    public static void showMessage(Context context, VideoStataBean stata) {
        new PrivaceDialog(context, stata).show();
    }

    public static void showalongMessage(Context context, String msg) {
        new PrivaceSingDialog(context, msg).show();
    }

    /** 屏幕中间显示的提示 */
    public static void showChenterMessage(Context context, String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /** 提示：isLong 长时间显示，textColor 文字颜色，yOffset 距底部的偏移 */
    public static void showToast(Context context, String msg, boolean isLong, int textColor, int yOffset) {
        TextView textView = new TextView(context);
        textView.setText(msg);
        textView.setTextColor(textColor);
        Toast toast = new Toast(context);
        toast.setView(textView);
        toast.setDuration(isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        // yOffset is measured upward from the bottom edge, and the toast stays horizontally
        // centred.
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, yOffset);
        toast.show();
    }

    public static Date getCurrentDate() {
        return new Date();
    }

    /** yyyy-MM-dd HH:mm:ss */
    public static String getCurrentDateString() {
        // A new formatter is created on every call, so no SimpleDateFormat instance is shared
        // between threads.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /** 当前时间的毫秒数 */
    public static String getCurrentDateMSString() {
        return String.valueOf(System.currentTimeMillis());
    }

    /** SD 卡可用空间（MB） */
    public static long getSDFreeSpace(Context context) {
        StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
        // Integer division truncates, so anything under 1 MB of free space reports 0.
        return statFs.getAvailableBytes() / (1024 * 1024);
    }

    /** 计时器走过的时间：HH:mm:ss */
    public String getChronometerSeconds(Chronometer chronometer) {
        // The elapsed time is measured from the chronometer's base on the same elapsedRealtime
        // clock. For example, 3725 seconds formats as "01:02:05". Hours are not wrapped at 24.
        long seconds = (SystemClock.elapsedRealtime() - chronometer.getBase()) / 1000;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /** 两个毫秒时间的间隔是否还在录像最长时间之内 */
    public boolean getMinutesSpacer(String startTime, String nowTime) {
        // Both strings must be millisecond counts, and non-numeric input throws
        // NumberFormatException. The limit is 5 × 60 × 1000 = 300000 ms, so a gap of 299999
        // returns true and a gap of 300000 returns false.
        long spacer = Long.parseLong(nowTime) - Long.parseLong(startTime);
        return spacer < RECORD_MAX_MINUTES * 60 * 1000L;
    }

    /** 新版本号是否高于本地版本号（按 . 分段比较数字） */
    public boolean compareVersion(String newVersion, String localVersion) {
        if (TextUtils.isEmpty(newVersion) || TextUtils.isEmpty(localVersion)) {
            return false;
        }
        String[] n = newVersion.split("\\.");
        String[] l = localVersion.split("\\.");
        // Missing segments count as 0. So "1.2.10" against "1.2.9" returns true (10 > 9), while
        // "1.2" against "1.2.0" is equal and returns false.
        for (int i = 0; i < Math.max(n.length, l.length); i++) {
            int a = i < n.length ? versionSegment(n[i]) : 0;
            int b = i < l.length ? versionSegment(l[i]) : 0;
            if (a != b) {
                return a > b;
            }
        }
        return false;
    }

    /** 版本号一段开头的数字（后缀忽略，没有数字为 0） */
    private static int versionSegment(String s) {
        int value = 0;
        for (int i = 0; i < s.length() && s.charAt(i) >= '0' && s.charAt(i) <= '9'; i++) {
            // Only leading digits are read, so "3-beta" gives 3. Once the value reaches
            // Integer.MAX_VALUE it is clamped there instead of overflowing.
            value = (int) Math.min(Integer.MAX_VALUE, value * 10L + (s.charAt(i) - '0'));
        }
        return value;
    }
}
