/*
 * Shows management-unit ResultBean entries by getText in the shared text list and reports the
 * tapped row to a listener.
 */
package com.sylafen.xzyj.ui.main.adapter;

import android.content.Context;

import com.sylafen.xzyj.mvp.model.DeviceMgmtBean;

import java.util.List;

/**
 * 管理单位列表，点击条目回传所选项
 */
public class DeviceMgmtListAdapter extends TextListAdapter<DeviceMgmtBean.DataBean.ResultBean> {
    /**
     * Optional; when null, a tap does nothing.
     */
    private final OnItemClickListener onItemClickListener;

    public DeviceMgmtListAdapter(Context context, List<DeviceMgmtBean.DataBean.ResultBean> dataList, OnItemClickListener onItemClickListener) {
        super(context, dataList);
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected String getText(DeviceMgmtBean.DataBean.ResultBean item) {
        return item.getText();
    }

    @Override
    protected void onRowClick(int position) {
        if (onItemClickListener != null) {
            // The same list given to the constructor is passed back, so the position indexes
            // directly into it.
            onItemClickListener.onMgmtItemClick(position, dataList);
        }
    }

    public interface OnItemClickListener {
        void onMgmtItemClick(int position, List<DeviceMgmtBean.DataBean.ResultBean> dataList);
    }
}
