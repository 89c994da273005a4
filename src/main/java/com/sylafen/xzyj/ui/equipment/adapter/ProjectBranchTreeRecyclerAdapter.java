/*
 * Renders a project/branch tree as RecyclerView rows on top of TreeRecyclerAdapter, which receives
 * the nodes and default expand level and passes each shown node to onBindViewHolder. Each row
 * shows a checkbox, a level icon and the node name, greys out disabled nodes and hides the divider
 * on the first row. Tapping a checkbox calls the base class's cancelAllNodeChecked, flips only the
 * tapped node and then rebinds the whole list.
 */
package com.sylafen.xzyj.ui.equipment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylafen.xzyj.R;
import com.sylafen.xzyj.widget.treelist.Node;
import com.sylafen.xzyj.widget.treelist.TreeRecyclerAdapter;

import java.util.List;

public class ProjectBranchTreeRecyclerAdapter extends TreeRecyclerAdapter {

    private Context mContext;

    public ProjectBranchTreeRecyclerAdapter(RecyclerView mTree, Context context, List<Node> datas, int defaultExpandLevel) {
        super(mTree, context, datas, defaultExpandLevel);
        this.mContext = context;
    }

    //创建ViewHolder
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_project_branch_list, parent, false);
        return new BranchHolder(v);
    }

    @Override
    public void onBindViewHolder(Node node, RecyclerView.ViewHolder holder, int position) {
        final BranchHolder viewHolder = (BranchHolder) holder;
        final ProjectBranchTreeRecyclerAdapter adapter = this;
        // The node's state is read before cancelAllNodeChecked runs, so the flip uses the state
        // from before that call; notifyDataSetChanged then rebinds every row so other rows show
        // whatever that call changed.
        viewHolder.cb.setOnClickListener(v -> {
            boolean checked = node.isChecked();
            adapter.cancelAllNodeChecked();
            node.setChecked(!checked);
            viewHolder.cb.setChecked(node.isChecked());
            adapter.notifyDataSetChanged();
        });
        // Disabled nodes are drawn unchecked and grey while their Node checked flag is left as it
        // is; the else branch restores enabled state and white background because holders are
        // reused across rows.
        if (node.isDisable()) {
            viewHolder.cb.setChecked(false);
            viewHolder.cb.setEnabled(false);
            viewHolder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.grey));
        } else {
            viewHolder.cb.setEnabled(true);
            viewHolder.cb.setChecked(node.isChecked());
            viewHolder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
        if (position > 0) {
            viewHolder.vDivider.setVisibility(View.VISIBLE);
        } else {
            viewHolder.vDivider.setVisibility(View.INVISIBLE);
        }
        // Roots get the project icon and inner nodes the expand icon; leaves keep the expand icon
        // but INVISIBLE, which keeps its space so names stay aligned with the other levels.
        if (node.isRoot()) {
            viewHolder.icon.setImageResource(R.mipmap.icon_project_yellow);
            viewHolder.icon.setVisibility(View.VISIBLE);
        } else if (node.isLeaf()) {
            viewHolder.icon.setImageResource(R.mipmap.icon_branch_expand);
            viewHolder.icon.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.icon.setImageResource(R.mipmap.icon_branch_expand);

            viewHolder.icon.setVisibility(View.VISIBLE);
        }

        viewHolder.label.setText(node.getName());

    }

    //ItemHolder
    static class BranchHolder extends RecyclerView.ViewHolder {

        public View vDivider;
        public ImageView icon;
        public TextView label;
        public CheckBox cb;

        /**
         * Looks up views by id directly rather than through ButterKnife; the casts throw
         * ClassCastException if the layout's views have other types.
         */
        public BranchHolder(View itemView) {
            super(itemView);
            vDivider = itemView.findViewById(R.id.v_branch_divider);
            icon = (ImageView) itemView.findViewById(R.id.iv_branch_icon);
            label = (TextView) itemView.findViewById(R.id.tv_branch_name);
            cb = (CheckBox) itemView.findViewById(R.id.cb_branch_tree_select);

        }
    }
}
