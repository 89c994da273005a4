/*
 * Wraps TreeViewItemClick so that onNoDoubleClick runs only when more than MIN_CLICK_DELAY_TIME
 * (1000 ms) has passed since the last accepted click, and quicker repeat clicks are dropped.
 */
package com.sylafen.xzyj.util;

import android.view.View;

import com.example.smartview.smart.TreeViewItemClick;

import java.util.Calendar;

/**
 * Describe:防止重复点击
 */

public abstract class DoubleClickListener implements TreeViewItemClick{

    public static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Starts at 0, so the first click always passes the check.
     */
    private long lastClickTime = 0;


    @Override
    public void onItemClick(View v) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }

    protected abstract void onNoDoubleClick(View v);
}
