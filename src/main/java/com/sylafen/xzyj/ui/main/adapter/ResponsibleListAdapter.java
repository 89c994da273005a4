/*
 * Shows MainPersonBean results as text rows through TextListAdapter. getText supplies each row's
 * text, and onRowClick is the hook that handles a tapped row. A tap is forwarded to the listener
 * with the tapped position and the whole data list, so the caller looks up the chosen item itself.
 */
package com.sylafen.xzyj.ui.main.adapter;

import android.content.Context;

import com.sylafen.xzyj.mvp.model.bean.MainPersonBean;

import java.util.List;

/**
 * 维修责任人列表，点击条目回传所选项
 */
public class ResponsibleListAdapter extends TextListAdapter<MainPersonBean.DataBean.ResultBean> {
    private final OnItemClickListener onItemClickListener;

    public ResponsibleListAdapter(Context context, List<MainPersonBean.DataBean.ResultBean> dataList, OnItemClickListener onItemClickListener) {
        super(context, dataList);
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected String getText(MainPersonBean.DataBean.ResultBean item) {
        return item.getText();
    }

    @Override
    protected void onRowClick(int position) {
        // The listener may be null, and taps are then ignored.
        if (onItemClickListener != null) {
            onItemClickListener.onResponsibleItemClick(position, dataList);
        }
    }

    public interface OnItemClickListener {
        void onResponsibleItemClick(int position, List<MainPersonBean.DataBean.ResultBean> dataList);
    }
}
