/*
 * Lists owner-unit ResultBean entries by getText in the shared one-column list and forwards each
 * row tap to a listener.
 */
package com.sylafen.xzyj.ui.main.adapter;

import android.content.Context;

import com.sylafen.xzyj.mvp.model.bean.OwnUnitBean;

import java.util.List;

/**
 * 业主单位列表，点击条目回传所选项
 */
public class DeviceOwnUnitListAdapter extends TextListAdapter<OwnUnitBean.DataBean.ResultBean> {
    /**
     * Optional listener; a null value ignores taps.
     */
    private final OnItemClickListener onItemClickListener;

    public DeviceOwnUnitListAdapter(Context context, List<OwnUnitBean.DataBean.ResultBean> dataList, OnItemClickListener onItemClickListener) {
        super(context, dataList);
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected String getText(OwnUnitBean.DataBean.ResultBean item) {
        return item.getText();
    }

    @Override
    protected void onRowClick(int position) {
        if (onItemClickListener != null) {
            // Hands back the list given at construction together with the tapped index, so
            // dataList.get(position) is the selection.
            onItemClickListener.onOwnUnitItemClick(position, dataList);
        }
    }

    public interface OnItemClickListener {
        void onOwnUnitItemClick(int position, List<OwnUnitBean.DataBean.ResultBean> dataList);
    }
}
