/*
 * Lists maintenance-unit ResultBean entries by their getText value in the shared one-column text
 * list and passes each row tap to a listener.
 */
package com.sylafen.xzyj.ui.main.adapter;

import android.content.Context;

import com.sylafen.xzyj.mvp.model.bean.DeviceMainBean;

import java.util.List;

/**
 * 维护单位列表，点击条目回传所选项
 */
public class DeviceMainListAdapter extends TextListAdapter<DeviceMainBean.DataBean.ResultBean> {
    /**
     * May be null; row taps are then ignored.
     */
    private final OnItemClickListener onItemClickListener;

    public DeviceMainListAdapter(Context context, List<DeviceMainBean.DataBean.ResultBean> dataList, OnItemClickListener onItemClickListener) {
        super(context, dataList);
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected String getText(DeviceMainBean.DataBean.ResultBean item) {
        return item.getText();
    }

    @Override
    protected void onRowClick(int position) {
        if (onItemClickListener != null) {
            // Hands over the whole list with the tapped index, so the receiver reads the chosen
            // item as dataList.get(position).
            onItemClickListener.onMainItemClick(position, dataList);
        }
    }

    public interface OnItemClickListener {
        void onMainItemClick(int position, List<DeviceMainBean.DataBean.ResultBean> dataList);
    }
}
