package com.sylafen.xzyj.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylafen.xzyj.R;
import com.sylafen.xzyj.mvp.model.bean.MainPersonBean;

import java.util.List;

/**
 * 维修责任人列表，点击条目回传所选项
 */
public class ResponsibleListAdapter extends BaseAdapter {
    private Context mContext;
    private List<MainPersonBean.DataBean.ResultBean> dataList;
    private OnItemClickListener onItemClickListener;

    public ResponsibleListAdapter(Context context, List<MainPersonBean.DataBean.ResultBean> dataList, OnItemClickListener onItemClickListener) {
        this.mContext = context;
        this.dataList = dataList;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_device_other_info, parent, false);
            holder = new ViewHolder();
            holder.tvName = convertView.findViewById(R.id.tv_other_info_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvName.setText(dataList.get(position).getText());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onResponsibleItemClick(position, dataList);
                }
            }
        });
        return convertView;
    }

    public interface OnItemClickListener {
        void onResponsibleItemClick(int position, List<MainPersonBean.DataBean.ResultBean> dataList);
    }

    static class ViewHolder {
        TextView tvName;
    }
}
