/*
 * Base for the single-column selection lists. Each item_device_other_info row shows the text a
 * subclass derives from its item, and a tap on the row is passed to the subclass with its
 * position. The list is held by reference and not copied, so a caller that changes it must call
 * notifyDataSetChanged itself.
 */
package com.sylafen.xzyj.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylafen.xzyj.R;

import java.util.List;

/**
 * 一列文字的选择列表：每项显示一段文字，点击条目回传所选项
 */
public abstract class TextListAdapter<T> extends BaseAdapter {
    private final Context mContext;
    protected final List<T> dataList;

    protected TextListAdapter(Context context, List<T> dataList) {
        this.mContext = context;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are requested.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A reused view keeps its inflated layout; only the text and the listener are
            // refreshed below.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_device_other_info, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_other_info_name)).setText(getText(dataList.get(position)));
        // The listener is reset on every call, so a recycled row reports its current position
        // rather than the one it was first built for.
        convertView.setOnClickListener(v -> onRowClick(position));
        return convertView;
    }

    /** 条目显示的文字 */
    protected abstract String getText(T item);

    /** 点击了第 position 项 */
    protected abstract void onRowClick(int position);
}
