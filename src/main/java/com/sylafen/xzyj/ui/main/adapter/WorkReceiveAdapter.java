/*
 * Lists departments for choosing work log recipients, each with a member count and a select-all
 * checkbox. Checkbox changes go to the onItemListener with the row's adapter position. Taps on the
 * select-all row are child clicks.
 */
package com.sylafen.xzyj.ui.main.adapter;

import android.widget.CompoundButton;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.mvp.model.bean.ReceivePeopleBean;

import java.util.List;

public class WorkReceiveAdapter extends BaseQuickAdapter<ReceivePeopleBean, BaseViewHolder> {

    onItemListener listener;

    public WorkReceiveAdapter(@Nullable List<ReceivePeopleBean> data, onItemListener listener) {
        super(R.layout.item_select_worklog_receive, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, ReceivePeopleBean info) {
        // Example: a department named A with 4 entries in its child list shows A(4)人.
        holder.setText(R.id.tv_department_name, (info.getDepartmentName() + "(" +info.getChild().size() + ")人"));
        holder.setChecked(R.id.cb_select_all, info.isChecked());
        holder.setOnCheckedChangeListener(R.id.cb_select_all, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The position is read when the box changes, not when the row is bound, so it
                // reflects the row's current place in the list.
                listener.onCheckedChangeListener(holder.getAdapterPosition(), b);
            }
        });
        holder.addOnClickListener(R.id.rl_select_all);
    }

    public interface onItemListener {
        void onCheckedChangeListener(int position, boolean isChecked);
    }
}
