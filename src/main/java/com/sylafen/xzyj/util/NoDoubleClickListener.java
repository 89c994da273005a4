/*
 * Filters clicks on the elapsed-time clock before handing them to onNoDoubleClick.
 */
package com.sylafen.xzyj.util;

import android.os.SystemClock;
import android.view.View;

/**
 * Describe:防止重复点击
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {

    public static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Starting one delay back lets the first click pass. Clicks at 5000, 5600 and 6000 ms run, are
     * ignored, and run, because ignored clicks don't move lastClickTime.
     */
    private long lastClickTime = -MIN_CLICK_DELAY_TIME;

    @Override
    public void onClick(View v) {
        long currentTime = SystemClock.elapsedRealtime();
        if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }

    protected abstract void onNoDoubleClick(View v);
}
