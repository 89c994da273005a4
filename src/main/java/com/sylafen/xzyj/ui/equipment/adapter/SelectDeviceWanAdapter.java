/*
 * Shows WAN ports (DeviceWanBean) in a RecyclerView through BaseRecyclerAdapter, which calls
 * onCreate to inflate a row and onBind to fill it. Ports whose isUse is 1 are drawn on light grey
 * with the disabled icon, and their row is disabled. Other ports are white and enabled. Row taps
 * go to the listener given to setOnItemClickListener, if any.
 */
package com.sylafen.xzyj.ui.equipment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylafen.xzyj.R;
import com.sylafen.xzyj.mvp.model.bean.equipment.DeviceWanBean;
import com.sylafen.xzyj.ui.main.adapter.BaseRecyclerAdapter;

public class SelectDeviceWanAdapter extends BaseRecyclerAdapter<DeviceWanBean> {
    private OnItemClickListener onItemClickListener;

    private Context mContext;

    public SelectDeviceWanAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_device_wan_select, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, DeviceWanBean data) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        // Only the first row hides its divider. INVISIBLE keeps the divider's space, so every row
        // keeps the same height.
        if (position > 0) {
            viewHolder.divider.setVisibility(View.VISIBLE);
        } else {
            viewHolder.divider.setVisibility(View.INVISIBLE);
        }

        if (data.getIsUse() == 1) {
            // Android does not deliver clicks to a disabled view, so the listener below never
            // fires for a port in use.
            viewHolder.itemView.setEnabled(false);
            viewHolder.name.setText(data.getPortName());
            viewHolder.iv_wan_disable.setVisibility(View.VISIBLE);
            viewHolder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.light_grey));
        } else {
            viewHolder.itemView.setEnabled(true);
            viewHolder.name.setText(data.getPortName());
            viewHolder.iv_wan_disable.setVisibility(View.GONE);
            viewHolder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
        // A new listener is attached on every bind, so a recycled row reports the bean it shows
        // now. The listener field is read at tap time, so a listener set after binding still takes
        // effect, and taps are dropped while it is null.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(data);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.onItemClickListener = clickListener;
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.v_divider)
        View divider;
        @BindView(R.id.tv_name)
        TextView name;
        @BindView(R.id.iv_wan_disable)
        ImageView iv_wan_disable;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(DeviceWanBean data);
    }
}
