/*
 * Lists device-type ListBean entries by their type name in the shared text list and passes row
 * taps to a listener.
 */
package com.sylafen.xzyj.ui.main.adapter;

import android.content.Context;

import com.sylafen.xzyj.mvp.model.bean.DeviceTypeBean;

import java.util.List;

/**
 * 设备类型列表，点击条目回传所选项
 */
public class DeviceTypeListAdapter extends TextListAdapter<DeviceTypeBean.DataBean.ListBean> {
    /**
     * May be null, in which case taps have no effect.
     */
    private final OnItemClickListener onItemClickListener;

    public DeviceTypeListAdapter(Context context, List<DeviceTypeBean.DataBean.ListBean> dataList, OnItemClickListener onItemClickListener) {
        super(context, dataList);
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected String getText(DeviceTypeBean.DataBean.ListBean item) {
        return item.getType_name();
    }

    @Override
    protected void onRowClick(int position) {
        if (onItemClickListener != null) {
            // The row index and the same list are passed, so the receiver takes
            // dataList.get(position) as the chosen type.
            onItemClickListener.onTypeItemClick(position, dataList);
        }
    }

    public interface OnItemClickListener {
        void onTypeItemClick(int position, List<DeviceTypeBean.DataBean.ListBean> dataList);
    }
}
