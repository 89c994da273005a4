/*
 * Lists device-model ListBean entries by their model name in the shared text list and forwards
 * each row tap to a listener.
 */
package com.sylafen.xzyj.ui.main.adapter;

import android.content.Context;

import com.sylafen.xzyj.mvp.model.bean.DeviceModelBean;

import java.util.List;

/**
 * 设备型号列表，点击条目回传所选项
 */
public class DeviceModelListAdapter extends TextListAdapter<DeviceModelBean.DataBean.ListBean> {
    /**
     * Null is allowed and simply drops the tap.
     */
    private final OnItemClickListener onItemClickListener;

    public DeviceModelListAdapter(Context context, List<DeviceModelBean.DataBean.ListBean> dataList, OnItemClickListener onItemClickListener) {
        super(context, dataList);
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected String getText(DeviceModelBean.DataBean.ListBean item) {
        // The row text is the model name, not a generic text field as in the unit lists.
        return item.getModel_name();
    }

    @Override
    protected void onRowClick(int position) {
        if (onItemClickListener != null) {
            // The position is the row index, which matches the index into this same dataList.
            onItemClickListener.onModelItemClick(position, dataList);
        }
    }

    public interface OnItemClickListener {
        void onModelItemClick(int position, List<DeviceModelBean.DataBean.ListBean> dataList);
    }
}
