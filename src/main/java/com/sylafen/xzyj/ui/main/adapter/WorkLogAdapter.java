/*
 * Renders one work log entry per row: avatar, author, time, today's and tomorrow's work, review
 * status and comment count. Taps on the comment area, both work texts and the whole row are
 * registered as child clicks. The review-status area is registered only when the entry is
 * unreviewed. The host's child click listener decides what each tap does.
 */
package com.sylafen.xzyj.ui.main.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.mvp.model.bean.WorkLogBean;

import java.util.List;

public class WorkLogAdapter extends BaseQuickAdapter<WorkLogBean.ItemsBean, BaseViewHolder> {

    public WorkLogAdapter(@Nullable List<WorkLogBean.ItemsBean> data) {
        super(R.layout.item_work_log, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, WorkLogBean.ItemsBean info) {
        ImageView ivHeader = holder.getView(R.id.iv_header);
        // Build the avatar URL on the portal server and fill in the session id
        String newurl = info.getPhotoUrl().replace("./", "r/");
        String url = "http://" + Constants.NEW_IP + ":" + Constants.NEW_PORT + "/portal/" +newurl;
        String finalUrl = url.replace("&sid=", "&sid=" + Constants.NEW_SID);
        // The default header drawable shows while the image loads and stays if loading fails.
        Glide.with(mContext).load(finalUrl).placeholder(R.drawable.icon_header_default).error(R.drawable.icon_header_default).into(ivHeader);

        holder.setText(R.id.tv_name, info.getUserName());
        holder.setText(R.id.tv_time, info.getCreateDate());
        holder.setText(R.id.et_today_work, "今日工作："+ info.getTodWorkContent());
        holder.setText(R.id.et_tomorrow_work, "明日工作：" + info.getTowWorkSchedule());

        // A value of 0 means not yet reviewed; any other value shows the reviewed icon and text.
        if (info.getHasExamine() == 0) {
            holder.setImageResource(R.id.iv_check_status, R.drawable.icon_uncheck);
            holder.setText(R.id.tv_check_status, "未审核");
            holder.addOnClickListener(R.id.rl_check_status);
        } else {
            holder.setImageResource(R.id.iv_check_status, R.drawable.icon_checked);
            holder.setText(R.id.tv_check_status, "已审核");
        }

        // Example: 3 comments shows 评论(3条); a count of zero or less shows only 评论.
        if (info.getCommentNum() > 0) {
            holder.setText(R.id.tv_comment, "评论(" + info.getCommentNum() + "条)");
        } else {
            holder.setText(R.id.tv_comment, "评论");
        }

        holder.addOnClickListener(R.id.rl_comment);
        holder.addOnClickListener(R.id.et_today_work);
        holder.addOnClickListener(R.id.et_tomorrow_work);
        holder.addOnClickListener(R.id.rl_work_log);
    }
}
