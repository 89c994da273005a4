/*
 * Lists outdoor devices, each with a name and a selection checkbox. Tapping anywhere on a row
 * flips the bean's isCheck between 1 and 0 and sets the checkbox to match, so the selection is
 * kept in the data beans and not in the views. Rows are inflated in onCreate and filled in onBind,
 * both overrides of BaseRecyclerAdapter hooks.
 */
package com.sylafen.xzyj.ui.equipment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylafen.xzyj.R;
import com.sylafen.xzyj.mvp.model.bean.equipment.DeviceLinkSettingBean;
import com.sylafen.xzyj.ui.main.adapter.BaseRecyclerAdapter;

public class DeviceLinkSettingAdapter extends BaseRecyclerAdapter<DeviceLinkSettingBean.OutDevBean> {
    private Context mContext;

    public DeviceLinkSettingAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_device_link_setting, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, final int position, final DeviceLinkSettingBean.OutDevBean data) {
        final MyViewHolder viewHolder = (MyViewHolder) holder;
        // The divider is hidden only on the first row, and as INVISIBLE, so it still takes its
        // space and every row keeps the same height.
        if (position > 0) {
            viewHolder.divider.setVisibility(View.VISIBLE);
        } else {
            viewHolder.divider.setVisibility(View.INVISIBLE);
        }
        // The checked state is set from the bean on every bind because holders are recycled; only
        // isCheck equal to 1 counts as checked.
        viewHolder.cb.setChecked(1 == data.getIsCheck());
        viewHolder.name.setText(data.getDeviceName());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any value other than 1 counts as unchecked and becomes 1 on tap.
                if (data.getIsCheck() == 1) {
                    data.setIsCheck(0);
                    viewHolder.cb.setChecked(false);
                } else {
                    data.setIsCheck(1);
                    viewHolder.cb.setChecked(true);
                }
            }
        });
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_device_link_name)
        TextView name;
        @BindView(R.id.cb_device_link_select)
        CheckBox cb;
        @BindView(R.id.v_device_link_divider)
        View divider;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the three annotated fields from itemView, so the inflated layout must contain
            // all three ids.
            ButterKnife.bind(this, itemView);
        }
    }
}
