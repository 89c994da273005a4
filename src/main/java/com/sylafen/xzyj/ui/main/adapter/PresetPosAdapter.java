/*
 * Feeds a list widget with preset positions, one item_preset_pos row for each
 * PreListBean.RowsBean, labelled with the 预置位 prefix followed by the row's id. Rows reuse recycled
 * views through a ViewHolder stored in the view's tag.
 */
package com.sylafen.xzyj.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylafen.xzyj.R;
import com.sylafen.xzyj.mvp.model.bean.PreListBean;

import java.util.List;

/**
 * 预置位列表
 */
public class PresetPosAdapter extends BaseAdapter {
    private Context mContext;
    private List<PreListBean.RowsBean> dataList;

    public PresetPosAdapter(Context context, List<PreListBean.RowsBean> dataList) {
        this.mContext = context;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        // A null list shows as empty instead of failing.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the id, so ids follow the row order rather than the data.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflates only when no recycled view is offered; the holder caches the TextView so
            // reused rows skip findViewById.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_preset_pos, parent, false);
            holder = new ViewHolder();
            holder.tvName = convertView.findViewById(R.id.tv_preset_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Example: a row with id 3 shows 预置位3.
        holder.tvName.setText("预置位" + dataList.get(position).getId());
        return convertView;
    }

    static class ViewHolder {
        TextView tvName;
    }
}
