/*
 * Lists power-supply points by their getPowerAdd text in the shared one-column list and reports
 * each row tap to a listener.
 */
package com.sylafen.xzyj.ui.main.adapter;

import android.content.Context;

import com.sylafen.xzyj.mvp.model.bean.PowerSupInfoBean;

import java.util.List;

/**
 * 供电点列表，点击条目回传所选项
 */
public class PowerListAdapter extends TextListAdapter<PowerSupInfoBean.DataBean.GetPowerGetInfoListBean> {
    /**
     * A null listener makes taps do nothing.
     */
    private final OnItemClickListener onItemClickListener;

    public PowerListAdapter(Context context, List<PowerSupInfoBean.DataBean.GetPowerGetInfoListBean> dataList, OnItemClickListener onItemClickListener) {
        super(context, dataList);
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected String getText(PowerSupInfoBean.DataBean.GetPowerGetInfoListBean item) {
        return item.getPowerAdd();
    }

    @Override
    protected void onRowClick(int position) {
        if (onItemClickListener != null) {
            // Passes the shared list along with the tapped index, so the receiver reads
            // dataList.get(position) as the chosen point.
            onItemClickListener.onPowerItemClick(position, dataList);
        }
    }

    public interface OnItemClickListener {
        void onPowerItemClick(int position, List<PowerSupInfoBean.DataBean.GetPowerGetInfoListBean> dataList);
    }
}
