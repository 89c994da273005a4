/*
 * Binds task-progress items: event name, a status text whose color comes from the item's color
 * style, and a time line whose label and value depend on the status. The whole row is registered
 * as a child click target.
 */
package com.sylafen.xzyj.ui.main.adapter;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.mvp.model.bean.TaskProgressListBean;

import java.util.List;

public class TaskProgressAdapter extends BaseQuickAdapter<TaskProgressListBean.ItemsBean, BaseViewHolder> {
    public TaskProgressAdapter(@Nullable List<TaskProgressListBean.ItemsBean> data) {
        super(R.layout.item_task_progress, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TaskProgressListBean.ItemsBean info) {
        holder.setText(R.id.tv_name, info.getEventName());
        // Styles "1" to "4" each pick one color. Any other value leaves whatever color the
        // recycled view last had. A null style throws, because switch on a null String throws.
        switch (info.getColorStyle()) {
            case "1":
                holder.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.FE9F10));
                break;
            case "2":
                holder.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color._14B3F4));
                break;
            case "3":
                holder.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color._63D95E));
                break;
            case "4":
                holder.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.DC4F39));
                break;
        }
        holder.addOnClickListener(R.id.rl_all);

        String taskStatusDesc = info.getTaskStatusDesc();
        holder.setText(R.id.tv_status, taskStatusDesc);
        // The status "待审核" (pending review) shows the event's found time labelled "报修时间：" (report
        // time). Every other status shows the update time labelled "处理时间：" (processing time). The
        // equals call is made on the constant, so a null status goes to the else branch.
        if ("待审核".equals(taskStatusDesc)) {
            holder.setText(R.id.tv_time_value, info.getEventFoundTime());
            holder.setText(R.id.tv_time, "报修时间：");
        } else {
            holder.setText(R.id.tv_time_value, info.getEventUpdatetime());
            holder.setText(R.id.tv_time, "处理时间：");
        }
    }

}
