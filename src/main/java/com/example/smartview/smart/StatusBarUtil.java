/*
 * Static helpers that change the status bar of an activity's window: a solid colour darkened by a
 * black overlay, a translucent black bar with content laid out beneath it, or dark icons for light
 * backgrounds. The first two clear the translucent-status flag and ask the window to draw the
 * system bar background, which setStatusBarColor needs in order to take effect.
 */
package com.example.smartview.smart;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏颜色、透明、浅色模式
 */
public class StatusBarUtil {

    /**
     * 设置状态栏颜色
     *
     * @param statusBarAlpha 叠加在颜色上的黑色透明度 0 - 255
     */
    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        Window window = activity.getWindow();
        // A translucent status bar would override the colour set below, so that flag is cleared
        // first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(calculateStatusColor(color, statusBarAlpha));
    }

    /**
     * 内容延伸到状态栏下，状态栏半透明
     *
     * @param statusBarAlpha 状态栏黑色透明度 0 - 255
     */
    public static void setTranslucent(Activity activity, int statusBarAlpha) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = window.getDecorView();
        // Existing visibility flags are kept by OR-ing in the layout flags, so content lays out
        // under the status bar without losing earlier settings such as light mode.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.argb(statusBarAlpha, 0, 0, 0));
    }

    /**
     * 状态栏浅色模式（深色文字图标）
     */
    public static void setLightMode(Activity activity) {
        // The light-status-bar flag exists only from API 23; on older versions this call does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Darkens each channel by the factor 1 - alpha/255, rounding to the nearest value; e.g. colour
     * (200, 100, 50) with alpha 51 gives a = 0.8 and the result (160, 80, 40). Color.rgb returns
     * an opaque colour, so the input colour's own alpha is dropped.
     */
    private static int calculateStatusColor(int color, int alpha) {
        // Alpha 0 returns the colour unchanged, including its own alpha channel.
        if (alpha == 0) {
            return color;
        }
        float a = 1 - alpha / 255f;
        int red = (int) (Color.red(color) * a + 0.5);
        int green = (int) (Color.green(color) * a + 0.5);
        int blue = (int) (Color.blue(color) * a + 0.5);
        return Color.rgb(red, green, blue);
    }
}
