/*
 * Shows device types as text rows, using each type's name as the row text. A row click passes the
 * position together with the whole data list, so the receiver picks the item itself.
 */
package com.sylafen.xzyj.ui.equipment.adapter;

import android.content.Context;

import com.sylafen.xzyj.mvp.model.bean.equipment.AppDeviceTypeBean;
import com.sylafen.xzyj.ui.main.adapter.TextListAdapter;

import java.util.List;

/**
 * 设备类型列表，点击条目回传所选项
 */
public class AppDeviceTypeListAdapter extends TextListAdapter<AppDeviceTypeBean> {
    private final OnItemClickListener onItemClickListener;

    public AppDeviceTypeListAdapter(Context context, List<AppDeviceTypeBean> dataList, OnItemClickListener onItemClickListener) {
        super(context, dataList);
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected String getText(AppDeviceTypeBean item) {
        return item.getDeviceTypeName();
    }

    @Override
    protected void onRowClick(int position) {
        // With no listener given, row clicks do nothing.
        if (onItemClickListener != null) {
            onItemClickListener.onAppTypeItemClick(position, dataList);
        }
    }

    public interface OnItemClickListener {
        void onAppTypeItemClick(int position, List<AppDeviceTypeBean> dataList);
    }
}
