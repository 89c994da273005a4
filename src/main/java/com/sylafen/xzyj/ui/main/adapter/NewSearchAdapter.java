/*
 * Shows the area nodes of a video tree by name, one item_video_search row each, for a search list.
 * It reads straight from the list reference given to the constructor. A tap on a row passes its
 * position, the row view and the whole list to the OnItemClickListener.
 */
package com.sylafen.xzyj.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylafen.xzyj.R;
import com.sylafen.xzyj.mvp.model.bean.VideoTreeBean;

import java.util.List;

public class NewSearchAdapter extends RecyclerView.Adapter<NewSearchAdapter.ViewHolder> {
    private List<VideoTreeBean.DataBean.AreaNodeBean> dataList;
    private Context context;

    private OnItemClickListener onItemClickListener;

    /**
     * The list is stored as given, so later changes the caller makes to it are read on the next
     * bind or count.
     */
    public NewSearchAdapter(Context context, List<VideoTreeBean.DataBean.AreaNodeBean> areaNode, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.dataList = areaNode;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public NewSearchAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_search, parent, false);
        return new NewSearchAdapter.ViewHolder(view);
    }

    /**
     * The click handler captures the position at bind time. The listener receives the full list
     * and looks up the node itself.
     */
    @Override
    public void onBindViewHolder(@NonNull NewSearchAdapter.ViewHolder holder, final int position) {
        holder.videoName.setText(dataList.get(position).getAreaName());
        holder.rlVideoItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(position, holder.rlVideoItem, dataList);
            }
        });

    }

    /**
     * A null list counts as empty, so the adapter can be created before any data arrives.
     */
    @Override
    public int getItemCount() {
        if (dataList == null) {
            return 0;
        } else {
            return dataList.size();
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textView1)
        TextView videoName;
        @BindView(R.id.rl_video_item)
        RelativeLayout rlVideoItem;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the whole list instead of one node, so the callback does its own lookup by
     * position.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View view, List<VideoTreeBean.DataBean.AreaNodeBean> dataList);
    }
}
