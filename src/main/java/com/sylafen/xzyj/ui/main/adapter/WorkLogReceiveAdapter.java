/*
 * Shows the chosen recipients of a work log as an avatar and a name. Each row's delete icon is
 * reported as a child click, so the host decides how to remove that person.
 */
package com.sylafen.xzyj.ui.main.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.mvp.model.bean.WorkReceiveBean;

import java.util.List;

public class WorkLogReceiveAdapter extends BaseQuickAdapter<WorkReceiveBean.ProUserBean, BaseViewHolder> {

    public WorkLogReceiveAdapter(@Nullable List<WorkReceiveBean.ProUserBean> data) {
        super(R.layout.item_worklog_receive_header, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, WorkReceiveBean.ProUserBean info) {
        ImageView ivHeader = holder.getView(R.id.iv_header);
        // Unlike the other adapters, this removes "../" rather than rewriting "./", and adds no
        // sid, placeholder or error image; for example "../img/a.png" loads from
        // /portal/img/a.png.
        String newurl = info.getPhotoUrl().replace("../", "");
        String url = "http://" + Constants.NEW_IP + ":" + Constants.NEW_PORT + "/portal/" +newurl;
        Glide.with(mContext).load(url).into(ivHeader);
        holder.setText(R.id.tv_name, info.getUserName());
        holder.addOnClickListener(R.id.iv_delete);
    }
}
