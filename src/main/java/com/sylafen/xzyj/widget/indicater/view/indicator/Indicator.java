/*
 * A horizontal row of equally wide tabs whose views come from an IndicatorAdapter.
 * notifyDataSetChanged rebuilds all tabs, offers the old child views back as convertView, attaches
 * click handlers, and restores the selection clamped to the new count. setCurrentItem marks one
 * child selected and records its index, and a click reports the new and previous index to the
 * listener.
 */
package com.sylafen.xzyj.widget.indicater.view.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * 横向平分的 tab 指示器，tab 的 View 由 IndicatorAdapter 提供，选中的 tab setSelected(true)
 */
public class Indicator extends LinearLayout {

    private IndicatorAdapter mAdapter;
    private OnItemSelectedListener onItemSelectedListener;
    /**
     * -1 means no selection; it is reset to -1 when there are no tabs.
     */
    private int mSelectedIndex = -1;

    public Indicator(Context context) {
        this(context, null);
    }

    public Indicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setAdapter(IndicatorAdapter adapter) {
        this.mAdapter = adapter;
        notifyDataSetChanged();
    }

    public void setOnItemSelectListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    /**
     * 按 adapter 重建 tab，旧的 tab View 交给 adapter 复用
     */
    public void notifyDataSetChanged() {
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        // The old children are captured before removeAllViews so they can be reused by index.
        View[] old = new View[getChildCount()];
        for (int i = 0; i < old.length; i++) {
            old[i] = getChildAt(i);
        }
        removeAllViews();
        for (int i = 0; i < count; i++) {
            View convertView = i < old.length ? old[i] : null;
            View tab = mAdapter.getView(i, convertView, this);
            final int position = i;
            tab.setOnClickListener(v -> {
                // preIndex is read before setCurrentItem overwrites it.
                int preIndex = mSelectedIndex;
                setCurrentItem(position);
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(v, position, preIndex);
                }
            });
            // Zero width with weight 1 makes all tabs share the row width equally.
            LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            addView(tab, params);
        }
        if (count == 0) {
            mSelectedIndex = -1;
        } else {
            int index = mSelectedIndex;
            // Cleared first so setCurrentItem applies the selection again, e.g. an old index of 4
            // with 3 tabs selects 2, and -1 selects 0.
            mSelectedIndex = -1;
            setCurrentItem(Math.max(0, Math.min(index, count - 1)));
        }
    }

    public void setCurrentItem(int position) {
        // Positions out of range are ignored, and the old selection stays.
        if (position < 0 || position >= getChildCount()) {
            return;
        }
        mSelectedIndex = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }

    public interface IndicatorAdapter {
        int getCount();

        View getView(int position, View convertView, ViewGroup parent);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(View selectItemView, int select, int preSelect);
    }
}
