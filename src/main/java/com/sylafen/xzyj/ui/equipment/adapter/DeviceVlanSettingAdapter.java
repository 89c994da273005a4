/*
 * Shows a list of VLAN entries, one row per DeviceNetworkVlanBean.VlanData, each with a delete
 * button. The base adapter calls onCreate to inflate a row and onBind to fill it. A delete click
 * removes the entry from the adapter and then reports it to the registered DataDeleteListener, if
 * one is set.
 */
package com.sylafen.xzyj.ui.equipment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylafen.xzyj.R;
import com.sylafen.xzyj.mvp.model.bean.equipment.DeviceNetworkVlanBean;
import com.sylafen.xzyj.ui.main.adapter.BaseRecyclerAdapter;

public class DeviceVlanSettingAdapter extends BaseRecyclerAdapter<DeviceNetworkVlanBean.VlanData> {
    private Context mContext;
    public DataDeleteListener dataDeleteListener;

    public DeviceVlanSettingAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_device_vlan_setting, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, final int position, DeviceNetworkVlanBean.VlanData data) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        // The first row hides its divider, but INVISIBLE rather than GONE keeps its space, so
        // every row has the same layout.
        if (position > 0) {
            viewHolder.divider.setVisibility(View.VISIBLE);
        } else {
            viewHolder.divider.setVisibility(View.INVISIBLE);
        }

        int mode = data.getMode();
        // Mode 2 adds a "(tag)" suffix to the VLAN id, so vid 10 shows "10(tag)"; mode 1 and any
        // other mode show the bare id.
        if (mode == 2) {
            viewHolder.name.setText(data.getVid() + "(tag)");
        } else if (mode == 1) {
            viewHolder.name.setText(data.getVid() + "");
        } else {
            viewHolder.name.setText(data.getVid() + "");
        }

        // The click handler is replaced on every bind. The entry goes to removeData before the
        // listener is told, and the listener is optional.
        viewHolder.delete.setOnClickListener(v -> {
            removeData(data);
            if (dataDeleteListener != null) {
                dataDeleteListener.onDeleteClick(data);
            }
        });
    }

    public void setOnDataDeleteListener(DataDeleteListener dataDeleteListener) {
        this.dataDeleteListener = dataDeleteListener;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_device_vlan_name)
        TextView name;
        @BindView(R.id.ib_device_vlan_delete)
        ImageButton delete;
        @BindView(R.id.v_device_vlan_divider)
        View divider;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface DataDeleteListener {
        void onDeleteClick(DeviceNetworkVlanBean.VlanData item);
    }
}
