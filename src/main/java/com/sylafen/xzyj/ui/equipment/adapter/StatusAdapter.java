/*
 * Lists a device's status entries as name and value pairs, one row per DeviceStatusItemBean.
 */
package com.sylafen.xzyj.ui.equipment.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.mvp.model.bean.equipment.DeviceStatusBean;

import java.util.List;

public class StatusAdapter extends BaseQuickAdapter<DeviceStatusBean.DeviceStatusItemBean, BaseViewHolder> {
    public StatusAdapter(@Nullable List<DeviceStatusBean.DeviceStatusItemBean> data) {
        super(R.layout.item_status, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceStatusBean.DeviceStatusItemBean item) {
        helper.setText(R.id.tv_name, item.getPerformName());
        helper.setText(R.id.tv_value, item.getPerformValue());
        // The line view shows on even positions only: positions 0 and 2 show it, and 1 and 3 hide
        // it.
        helper.setVisible(R.id.line, helper.getPosition() % 2 == 0);
    }
}
