/*
 * Shows project-branch search results as a flat RecyclerView list of names. The base adapter calls
 * onCreate to inflate a row, whose holder binds its views through ButterKnife, and then onBind to
 * fill it from one ProjectBranchBean. Row taps are forwarded with their position to the single
 * listener set through setOnItemClickListener.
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
import com.sylafen.xzyj.mvp.model.bean.equipment.ProjectBranchBean;
import com.sylafen.xzyj.ui.main.adapter.BaseRecyclerAdapter;

public class ProjectBranchSearchAdapter extends BaseRecyclerAdapter<ProjectBranchBean> {

    private OnItemClickListener onItemClickListener;
    private Context mContext;

    public ProjectBranchSearchAdapter(Context context) {
        this.mContext = context;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_project_branch_search, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, ProjectBranchBean data) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        // Every row except position 0 shows its divider; INVISIBLE keeps the space so all rows
        // keep the same layout.
        if (position > 0) {
            viewHolder.divider.setVisibility(View.VISIBLE);
        } else {
            viewHolder.divider.setVisibility(View.INVISIBLE);
        }
        // The icon is hidden on every row but keeps its space, so names line up the same way on
        // every row.
        viewHolder.icon.setVisibility(View.INVISIBLE);

        viewHolder.name.setText(data.getName());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener set, taps do nothing.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, v);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.onItemClickListener = clickListener;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_branch_search_name)
        TextView name;
        @BindView(R.id.iv_branch_search_icon)
        ImageView icon;
        @BindView(R.id.v_branch_search_divider)
        View divider;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
