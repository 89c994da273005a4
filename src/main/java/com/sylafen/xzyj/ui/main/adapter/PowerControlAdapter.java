/*
 * Shows one row per PowerDefaultBean, each with the bean's name and an on/off toggle image taken
 * from its default state. Taps are passed back through OnItemClickListener. Tapping the toggle
 * reports the position and whether the state is currently "on", and tapping the reset icon reports
 * only the position. The adapter does not change the bean's state itself, so the caller must
 * update dataList and notify the adapter for the image to change.
 */
package com.sylafen.xzyj.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylafen.xzyj.R;
import com.sylafen.xzyj.app.MyApplication;
import com.sylafen.xzyj.mvp.model.bean.livedata.PowerDefaultBean;

import java.util.List;

public class PowerControlAdapter extends RecyclerView.Adapter<PowerControlAdapter.ViewHolder> {
    private Context context;
    /**
     * Held by reference, not copied: changes the caller makes to this list show up after a notify
     * call. A null list gives zero rows.
     */
    private List<PowerDefaultBean> dataList;
    private OnItemClickListener onItemClickListener;

    public PowerControlAdapter(Context context, List<PowerDefaultBean> dataList, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.dataList = dataList;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_power_control, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.pwName.setText(dataList.get(position).getName());
        // Only the exact string "on" counts as on; any other value shows the off image. A null
        // default state throws here.
        if (dataList.get(position).getDefaultState().equals("on")){
            holder.ivPowerState.setImageDrawable(MyApplication.getInstance().getResources().getDrawable(R.drawable.btn_toggle_on_2));
        }else {
            holder.ivPowerState.setImageDrawable(MyApplication.getInstance().getResources().getDrawable(R.drawable.btn_toggle_off_2));
        }
        holder.ivPowerState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured when the row was bound and reads the bean's state at
                // click time. For example, a bean whose state is "on" reports checked = true,
                // which is the state before the toggle.
                onItemClickListener.onItemClick(position,dataList.get(position).getDefaultState().equals("on"));
            }
        });
        holder.ivPowerReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onControlReset(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields 0, so RecyclerView never calls onBindViewHolder and dataList.get is
        // not reached.
        return dataList == null ? 0 : dataList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_dl)
        TextView pwName;
        @BindView(R.id.cb_power_state)
        CheckBox cbPowerState;
        @BindView(R.id.iv_power_state)
        ImageView ivPowerState;
        @BindView(R.id.iv_power_reset)
        ImageView ivPowerReset;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView. Each id must exist in item_power_control
            // or binding fails.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener{
        void onItemClick(int position,boolean checked);
        void onControlReset(int position);
    }
}
