/*
 * Wraps DeviceCSBean items in a quick adapter whose row layout the caller chooses. convert is
 * empty, so each row keeps whatever the inflated layout shows.
 */
package com.sylafen.xzyj.ui.main.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylafen.xzyj.mvp.model.bean.DeviceCSBean;

import java.util.List;

public class DeviceOtherInfoAdapter extends BaseQuickAdapter<DeviceCSBean, BaseViewHolder> {

    public DeviceOtherInfoAdapter(int layoutResId, @Nullable List<DeviceCSBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DeviceCSBean deviceCSBean) {

    }
}
