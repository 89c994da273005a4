/*
 * Binds UserBean rows: avatar, name, department, role and mobile, a ban icon and an admin badge. A
 * non-empty image path is turned into a full portal URL from Constants host, port and session id,
 * then loaded with Glide using a default-avatar placeholder and error image. Every text view and
 * the row container are registered as child click targets.
 */
package com.sylafen.xzyj.ui.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.mvp.model.bean.UserBean;

import java.util.List;

public class UserListAdapter extends BaseQuickAdapter<UserBean, BaseViewHolder> {

    Context mContext;
    public UserListAdapter(@Nullable List<UserBean> data, Context context) {
        super(R.layout.item_user_list, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, UserBean userBean) {

        if (!TextUtils.isEmpty(userBean.getImgUrl())) {
            ImageView ivHeader = holder.getView(R.id.iv_header);
            String newurl = userBean.getImgUrl().replace("./", "r/");

            String url = "http://" + Constants.NEW_IP + ":" + Constants.NEW_PORT + "/portal/" + newurl;
            url = url.replace("&sid=", "&sid=" + Constants.NEW_SID);
            Glide.with(mContext)
                    .load(url)
                    .placeholder(R.drawable.icon_header_default)
                    .error(R.drawable.icon_header_default)
                    .into(ivHeader);
        } else {
            ImageView ivHeader = holder.getView(R.id.iv_header);
            // Cancels any pending Glide load on this recycled view first, so an earlier user's
            // avatar cannot arrive after the default image is set.
            Glide.with(mContext).clear(ivHeader);
            ivHeader.setImageResource(R.drawable.icon_header_default);
        }

        holder.setText(R.id.tv_name, userBean.getUserName());
        holder.setText(R.id.tv_unit, userBean.getDepartmentName());
        holder.setText(R.id.tv_type, userBean.getRoleName());
        holder.setText(R.id.tv_phone, userBean.getMobile());
        // The ban icon shows for any isActive value other than "0", null included.
        holder.setVisible(R.id.iv_ban, !"0".equals(userBean.getIsActive()));
        //“0”为管理员
        holder.setVisible(R.id.tv_admin_status, "0".equals(userBean.getIsManager()));
        holder.addOnClickListener(R.id.tv_name);
        holder.addOnClickListener(R.id.tv_unit);
        holder.addOnClickListener(R.id.tv_type);
        holder.addOnClickListener(R.id.tv_phone);
        holder.addOnClickListener(R.id.rl_user_info);
    }
}
