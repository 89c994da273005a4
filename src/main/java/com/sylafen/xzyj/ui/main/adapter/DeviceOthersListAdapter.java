/*
 * Lists manufacturer ListBean entries by factory name in the shared text list and reports the
 * selected row to a listener.
 */
package com.sylafen.xzyj.ui.main.adapter;

import android.content.Context;

import com.sylafen.xzyj.mvp.model.bean.DeviceCSBean;

import java.util.List;

/**
 * 设备厂商列表，点击条目回传所选项
 */
public class DeviceOthersListAdapter extends TextListAdapter<DeviceCSBean.DataBean.ListBean> {
    /**
     * When null, taps are silently ignored.
     */
    private final OnItemClickListener onItemClickListener;

    public DeviceOthersListAdapter(Context context, List<DeviceCSBean.DataBean.ListBean> dataList, OnItemClickListener onItemClickListener) {
        super(context, dataList);
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected String getText(DeviceCSBean.DataBean.ListBean item) {
        return item.getFac_name();
    }

    @Override
    protected void onRowClick(int position) {
        if (onItemClickListener != null) {
            // Passes the shared list and the row index; the receiver picks the entry itself.
            onItemClickListener.onItemClick(position, dataList);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, List<DeviceCSBean.DataBean.ListBean> dataList);
    }
}
