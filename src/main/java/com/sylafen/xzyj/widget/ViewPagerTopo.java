/*
 * A ViewPager whose paging can be switched off with setCanScroll(false). While off, it handles no
 * touches and never intercepts, so child views still get their events. It only watches for a
 * rightward drag, which shows a short toast once. Further drags stay silent until a new touch
 * starts more than 2 seconds after that toast.
 */
package com.sylafen.xzyj.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ToastUtils;

public class ViewPagerTopo extends ViewPager {
    public boolean isCanScroll = true;

    /**
     * firstTims holds when the toast was last shown and secondTims the latest ACTION_DOWN time.
     * showTimes counts qualifying drags since the last reset.
     */
    private long secondTims = 0L;
    private long firstTims = 0L;
    private int showTimes = 0;
    private int startX = 0;
    private int startY = 0;

    public ViewPagerTopo(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewPagerTopo(@NonNull Context context) {
        this(context, null);
    }

    public void setCanScroll(boolean flag) {
        isCanScroll = flag;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isCanScroll) {
            return super.onTouchEvent(ev);
        } else {
            return false;
        }
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!isCanScroll) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    startX = (int) event.getRawX();
                    startY = (int) event.getRawY();
                    secondTims = System.currentTimeMillis();
                    // firstTims starts at 0, so the first touch always resets the counter. After
                    // that, a touch within 2000ms of the toast keeps the count, and no repeat
                    // toast appears.
                    if ((secondTims - firstTims) > 2000) {
                        showTimes = 0;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    int endX = (int) event.getRawX();
                    int endY = (int) event.getRawY();
                    // A drag qualifies when the finger has moved more than 100px right and less
                    // than 100px down from the start. Upward movement of any size also passes the
                    // second test.
                    if (endX - startX > 100) {
                        if ((endY - startY) < 100) {
                            showTimes++;
                            if (showTimes == 1) {
                                firstTims = System.currentTimeMillis();
                                ToastUtils.showShort("没有上级设备");
                            }
                        }
                    }
                    break;
            }
            return false;
        } else {
            return super.onInterceptTouchEvent(event);
        }
    }

}
