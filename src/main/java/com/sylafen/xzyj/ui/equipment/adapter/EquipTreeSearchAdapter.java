/*
 * Lists tree search results, one row per EquipTreeSearchBean, showing its name. The base adapter
 * calls onCreate to inflate a row and onBind to fill it. Tapping a row passes its position and
 * view to the OnItemClickListener set through setOnItemClickListener.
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
import com.sylafen.xzyj.mvp.model.bean.equipment.EquipTreeSearchBean;
import com.sylafen.xzyj.ui.main.adapter.BaseRecyclerAdapter;

public class EquipTreeSearchAdapter extends BaseRecyclerAdapter<EquipTreeSearchBean> {

    private Context mContext;
    private OnItemClickListener onItemClickListener;

    public EquipTreeSearchAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_equip_tree_search, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, EquipTreeSearchBean data) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        // Only the first row hides its divider, and INVISIBLE keeps its space.
        if (position > 0) {
            viewHolder.divider.setVisibility(View.VISIBLE);
        } else {
            viewHolder.divider.setVisibility(View.INVISIBLE);
        }
        // The icon is hidden on every row, but its space stays reserved because it is INVISIBLE
        // rather than GONE.
        viewHolder.icon.setVisibility(View.INVISIBLE);
        viewHolder.name.setText(data.getName());

        // The listener gets the position from this bind; with no listener set, a tap does nothing.
        viewHolder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position, v);
            }
        });
    }


    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.onItemClickListener = clickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View itemView);
    }

    /**
     * ButterKnife fills the three annotated fields in the constructor, so they are set as soon as
     * the holder is built.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_tree_icon)
        ImageView icon;
        @BindView(R.id.tv_tree_name)
        TextView name;
        @BindView(R.id.v_divider)
        View divider;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
