/*
 * Lists people for choosing work log recipients, each with a name, an avatar and a checkbox. Each
 * checkbox change goes to the onItemListener with the row's adapter position. The avatar URL is
 * built as in WorkLogAdapter: "./" becomes "r/", the portal server address is prefixed and the sid
 * parameter is filled from Constants.NEW_SID.
 */
package com.sylafen.xzyj.ui.main.adapter;

import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.mvp.model.bean.WorkReceiveBean;

import java.util.List;

public class WorkReceivePeopleAdapter extends BaseQuickAdapter<WorkReceiveBean.ProUserBean, BaseViewHolder> {

    onItemListener listener;

    public WorkReceivePeopleAdapter(@Nullable List<WorkReceiveBean.ProUserBean> data, onItemListener listener) {
        super(R.layout.item_select_worklog_people, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, WorkReceiveBean.ProUserBean info) {
        holder.setText(R.id.tv_name, info.getUserName());
        // The box is set from the bean's isChecked each time a row is bound, so the bean rather
        // than the recycled view holds the selection.
        holder.setChecked(R.id.cb_select_all, info.isChecked());
        holder.setOnCheckedChangeListener(R.id.cb_select_all, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The position is read when the change happens, so it matches the row's current
                // place in the list.
                listener.onCheckedChangeListener(holder.getAdapterPosition(), b);
            }
        });

        ImageView ivHeader = holder.getView(R.id.iv_header);
        // Build the avatar URL on the portal server and fill in the session id
        String newurl = info.getPhotoUrl().replace("./", "r/");
        String url = "http://" + Constants.NEW_IP + ":" + Constants.NEW_PORT + "/portal/" +newurl;
        String finalUrl = url.replace("&sid=", "&sid=" + Constants.NEW_SID);
        // The default header drawable shows while loading and if the load fails.
        Glide.with(mContext).load(finalUrl).placeholder(R.drawable.icon_header_default).error(R.drawable.icon_header_default).into(ivHeader);
    }

    /**
     * A separate type from WorkReceiveAdapter.onItemListener, though its single method has the
     * same signature.
     */
    public interface onItemListener {
        void onCheckedChangeListener(int position, boolean isChecked);
    }
}
