/*
 * Shows a list of project-name strings in item_project_name. Each row registers both the name text
 * and the delete icon as child click targets, so the adapter's child-click listener receives taps
 * on either one and tells them apart by view id.
 */
package com.sylafen.xzyj.ui.main.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylafen.xzyj.R;

import java.util.List;

public class ProjectNameAdapter extends BaseQuickAdapter<String,BaseViewHolder>{
    public ProjectNameAdapter(@Nullable List<String> data) {
        super(R.layout.item_project_name,data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String s) {
        holder.setText(R.id.tv_project_name,s);
        holder.addOnClickListener(R.id.tv_project_name);
        holder.addOnClickListener(R.id.iv_delete);
    }
}
