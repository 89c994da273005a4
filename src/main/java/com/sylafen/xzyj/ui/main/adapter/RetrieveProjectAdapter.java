/*
 * Lists ProjectInfo entries with a project-name line and an account line, plus a checkbox that
 * mirrors each entry's isCheck flag. Tapping the group row is reported as a child click. Toggling
 * the checkbox is passed to OnItemCheckedListener along with the holder's current adapter position
 * and the entry.
 */
package com.sylafen.xzyj.ui.main.adapter;

import android.widget.CompoundButton;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.mvp.model.ProjectInfo;

import java.util.ArrayList;

public class RetrieveProjectAdapter extends BaseQuickAdapter<ProjectInfo, BaseViewHolder> {
    private OnItemCheckedListener onItemCheckedListener;

    public RetrieveProjectAdapter(@Nullable ArrayList<ProjectInfo> data,
                                  OnItemCheckedListener onItemCheckedListener) {
        super(R.layout.item_retrieve_project, data);
        this.onItemCheckedListener = onItemCheckedListener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ProjectInfo data) {
        helper.addOnClickListener(R.id.rl_group);
        helper.setText(R.id.tv_name, "项目名称：" + data.getProjectName());
        helper.setText(R.id.tv_admin, "账号：" + data.getUserName());
        // The old listener is removed before setChecked. Otherwise, on a recycled view, restoring
        // the saved state would fire the previous row's listener and report a change the user
        // never made.
        helper.setOnCheckedChangeListener(R.id.cb, null);
        helper.setChecked(R.id.cb, data.isCheck());
        helper.setOnCheckedChangeListener(R.id.cb, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // getAdapterPosition is read at toggle time, so the position stays right after
                // inserts or removals above this row.
                onItemCheckedListener.onCheckedChangeListener(helper.getAdapterPosition(), b, data);
            }
        });

    }

    public interface OnItemCheckedListener {
        void onCheckedChangeListener(int position, boolean isChecked, ProjectInfo data);
    }
}
