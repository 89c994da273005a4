/*
 * Renders one comment on a work log: the commenter's avatar, name, time and text. The avatar URL
 * is built the same way as in WorkLogAdapter. It rewrites "./" to "r/", prefixes the portal server
 * address from Constants and fills the sid parameter with Constants.NEW_SID.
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

public class WorkLogCommentAdapter extends BaseQuickAdapter<WorkLogBean.ItemsBean.CommentBean, BaseViewHolder> {

    public WorkLogCommentAdapter(@Nullable List<WorkLogBean.ItemsBean.CommentBean> data) {
        super(R.layout.item_work_detail_coment, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, WorkLogBean.ItemsBean.CommentBean info) {
        ImageView ivHeader = holder.getView(R.id.iv_header);
        // Build the avatar URL on the portal server and fill in the session id
        String newurl = info.getPhotoUrl().replace("./", "r/");
        String url = "http://" + Constants.NEW_IP + ":" + Constants.NEW_PORT + "/portal/" +newurl;
        String finalUrl = url.replace("&sid=", "&sid=" + Constants.NEW_SID);
        // The default header drawable is shown while loading and if loading fails.
        Glide.with(mContext).load(finalUrl).placeholder(R.drawable.icon_header_default).error(R.drawable.icon_header_default).into(ivHeader);

        holder.setText(R.id.tv_name, info.getUserName());
        holder.setText(R.id.tv_time, info.getCreateDate());
        holder.setText(R.id.tv_comment, info.getCommentWords());
    }
}
