/*
 * Binds notification-message beans to rows through BaseQuickAdapter, which calls convert for each
 * item shown. Each row shows the bracketed device name, the message, a shortened time and the
 * handling user, and shows a send button only for messages whose command status is 3. Taps on the
 * name and on the send button are forwarded, with the row's bean, to one optional listener.
 */
package com.sylafen.xzyj.ui.equipment.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.mvp.model.bean.equipment.NotifyMessageBean;

import java.util.List;

public class NotifyMessageListAdapter extends BaseQuickAdapter<NotifyMessageBean.ListBean, BaseViewHolder> {

    OnItemSendClickListener onItemSendClickListener;

    public NotifyMessageListAdapter(@Nullable List<NotifyMessageBean.ListBean> data) {
        super(R.layout.item_notify_message, data);
    }

    public interface OnItemSendClickListener {
        void onItemSendClick(NotifyMessageBean.ListBean data);
        void onItemJumpClick(NotifyMessageBean.ListBean data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NotifyMessageBean.ListBean dataBean) {

        /**
         * 设置名字，超过15个字符时只显示最后15个并加...
         */
        String deviceName = dataBean.getDeviceName();
        // For example, a 20-character name keeps its last 15 characters (indexes 5 to 19) followed
        // by "..."; a name of 15 characters or fewer is shown whole, and either way it is wrapped
        // in 【】.
        helper.setText(R.id.tv_name, "【" + (deviceName.length() > 15 ? deviceName.substring(deviceName.length() - 15, deviceName.length()) + "..." : deviceName) + "】");
        helper.setText(R.id.tv_msg_content, dataBean.getMsg());
        String handleTime = dataBean.getHandleTime();
        // A value containing a space is cut to its second space-separated part, so "A B" is shown
        // as "B"; a value without a space is shown unchanged.
        if (handleTime.contains(" ")) {
            handleTime = handleTime.split(" ")[1];
        }
        helper.setText(R.id.tv_msg_time, handleTime);
        helper.setText(R.id.tv_handle_user, dataBean.getHandleUser());

        // Status 3 both makes the send button visible here and attaches its click handler below;
        // any other status hides it.
        helper.setVisible(R.id.tv_send, dataBean.getCommandStatus() == 3);
        helper.setOnClickListener(R.id.tv_name, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemSendClickListener != null) {
                    onItemSendClickListener.onItemJumpClick(dataBean);
                }
            }
        });
        // The send handler is attached under the same status-3 condition that makes the button
        // visible.
        if(dataBean.getCommandStatus() == 3){
            helper.setOnClickListener(R.id.tv_send, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemSendClickListener != null) {
                        onItemSendClickListener.onItemSendClick(dataBean);
                    }
                }
            });
        }
    }

    public void setOnItemSendClickListener(OnItemSendClickListener onItemSendClickListener){
        this.onItemSendClickListener =onItemSendClickListener;
    }
}
