/*
 * Lists device types with a count the user can raise or lower, using BaseRecyclerAdapter's
 * onCreate and onBind hooks. The count lives in each OutDeviceNumBean. The plus and minus buttons
 * write it back with setDeviceNum, so whoever holds the list reads the chosen counts from the
 * beans. Minus stays enabled only while the count is above 1.
 */
package com.sylafen.xzyj.ui.equipment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylafen.xzyj.R;
import com.sylafen.xzyj.mvp.model.bean.equipment.OutDeviceNumBean;
import com.sylafen.xzyj.ui.main.adapter.BaseRecyclerAdapter;

public class TmDeviceAdjustAdapter extends BaseRecyclerAdapter<OutDeviceNumBean> {
    private Context mContext;

    public TmDeviceAdjustAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_equip_direct_add, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, OutDeviceNumBean data) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        // Only the first row hides its divider, and INVISIBLE keeps the row height the same.
        if (position > 0){
            viewHolder.divider.setVisibility(View.VISIBLE);
        }else{
            viewHolder.divider.setVisibility(View.INVISIBLE);
        }
        // An exception while showing the count is printed and ignored, so a recycled row keeps its
        // old text.
        try {
            viewHolder.value.setText(String.valueOf(data.getDeviceNum()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The starting state follows the count: a count of 1 disables minus and a count of 2
        // enables it.
        viewHolder.minus.setEnabled(data.getDeviceNum() > 1);

        viewHolder.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int num = data.getDeviceNum();
                num++;
                // Going from 1 to 2 turns minus back on. The bean and the label are updated
                // together, so the shown count matches the stored one.
                if (num > 1) viewHolder.minus.setEnabled(true);
                data.setDeviceNum(num);
                viewHolder.value.setText(String.valueOf(num));
            }
        });
        viewHolder.minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int num = data.getDeviceNum();
                num--;
                // Reaching exactly 1 disables minus; for example, 2 becomes 1 and the button greys
                // out. The bean is changed in place, so the new count survives rebinding.
                if (num == 1) viewHolder.minus.setEnabled(false);
                data.setDeviceNum(num);
                viewHolder.value.setText(String.valueOf(num));
            }
        });
        viewHolder.name.setText(data.getName());
        // The type string is first mapped to an index and then to an icon. TM2 gives 0, TM3 gives
        // 1, 12 gives 2 and 11 gives 3, and any other type keeps -1. A null deviceType throws in
        // the string switch.
        int index = -1;
        switch (data.getDeviceType()) {
            case "TM2":
                index = 0;
                break;
            case "TM3":
                index = 1;
                break;
            case "11":
                index = 3;
                break;
            case "12":
                index = 2;
                break;
        }
        switch (index) {
            case 0:
                viewHolder.icon.setImageResource(R.mipmap.icon_equip_device_tm2);
                break;
            case 1:
                viewHolder.icon.setImageResource(R.mipmap.icon_equip_device_tm3);
                break;
            case 2:
                viewHolder.icon.setImageResource(R.mipmap.icon_equip_device_tm1);
                break;
            // Index 3 (type 11) and unmatched types both land here and use the type-11 icon.
            default:
                viewHolder.icon.setImageResource(R.mipmap.icon_equip_device_type_11);
                break;
        }
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_equip_icon)
        ImageView icon;
        @BindView(R.id.tv_equip_name)
        TextView name;
        @BindView(R.id.ib_minus)
        ImageButton minus;
        @BindView(R.id.tv_value)
        TextView value;
        @BindView(R.id.ib_add)
        ImageButton add;
        @BindView(R.id.v_divider)
        View divider;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
