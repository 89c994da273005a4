/*
 * Lists MapListBean items in a RecyclerView built on BaseRecyclerAdapter, showing each item's
 * device name and IP in an item_map_list row. Tapping either the name or the navigation icon calls
 * the same listener with the data index, the tapped view and the item, so the receiver tells the
 * two taps apart by the view. MyViewHolder gets its views through ButterKnife, which uses the
 * generated binding class.
 */
package com.sylafen.xzyj.ui.main.adapter;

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
import com.sylafen.xzyj.mvp.model.bean.MapListBean;

public class MapListAdapter extends BaseRecyclerAdapter<MapListBean> {
    private Context mContext;
    private OnItemClickListener onItemClickListener;

    public MapListAdapter(Context context, OnItemClickListener onItemClickListener) {
        this.mContext = context;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_map_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBind(final RecyclerView.ViewHolder holder, final int position, final MapListBean data) {
        // The position is already the data index from BaseRecyclerAdapter, not the adapter
        // position, so a header row never shifts it.
        MyViewHolder viewHolder = (MyViewHolder) holder;
        viewHolder.tvName.setText(data.getDeviceName());
        viewHolder.tvIp.setText(data.getIp());
        // New listeners replace the old ones on every bind, so a recycled holder reports the item
        // it currently shows.
        viewHolder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, v, data);
                }
            }
        });
        viewHolder.ivNavigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, v, data);
                }
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view, MapListBean data);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_ip)
        TextView tvIp;
        @BindView(R.id.iv_navigation)
        ImageView ivNavigation;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills tvName, tvIp and ivNavigation through MapListAdapter$MyViewHolder_ViewBinding;
            // the returned Unbinder is discarded, so the holder is never unbound.
            ButterKnife.bind(this, itemView);
        }
    }
}
