/*
 * A LinearLayoutManager that catches IndexOutOfBoundsException thrown while laying out children
 * and logs it instead of letting it propagate, and that turns off predictive item animations.
 */
package com.sylafen.xzyj.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 数据清空后重新填充时，RecyclerView 布局可能抛 IndexOutOfBoundsException（Inconsistency detected），这里吞掉并记录
 */
public class MyLinearLayoutManager extends LinearLayoutManager {

    public MyLinearLayoutManager(Context context) {
        super(context);
    }

    public MyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public MyLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // The failed layout pass is abandoned and only logged; no retry is made here.
            Log.e("MyLinearLayoutManager", "onLayoutChildren", e);
        }
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        // When this returns false, RecyclerView does not run the pre-layout pass used for
        // predictive animations.
        return false;
    }
}
