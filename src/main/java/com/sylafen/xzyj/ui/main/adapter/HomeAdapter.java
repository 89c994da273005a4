/*
 * Lists pending tasks from UndoTaskBean.ListBean items in item_undo_work rows. convert either
 * shows a cover for items whose device id is "001", or hides the cover and fills in name, status,
 * initiator and time. In the second case it also tints the status label by colour style and
 * toggles an abnormal-status icon.
 */
package com.sylafen.xzyj.ui.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.mvp.model.bean.save.UndoTaskBean;

import io.reactivex.annotations.Nullable;

import java.util.List;

public class HomeAdapter extends BaseQuickAdapter<UndoTaskBean.ListBean, BaseViewHolder> {


    public HomeAdapter(@Nullable List<UndoTaskBean.ListBean> data) {
        super(R.layout.item_undo_work, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, UndoTaskBean.ListBean v) {
        // For "001" items only the cover's visibility is set; the text fields are not refilled in
        // this branch.
        if("001".equals(v.getDeviceId())){
            holder.setVisible(R.id.rl_cover,true);
        }else{
            holder.setGone(R.id.rl_cover,false);
            holder.setText(R.id.tv_name, v.getTaskDes());
            holder.setText(R.id.tv_type, v.getTaskStatusDes());
            holder.setText(R.id.tv_people_name,v.getInitiatePerson());
            holder.setText(R.id.tv_time_value,v.getInitiateTime());
            holder.addOnClickListener(R.id.rl_all);
            // Colour styles "1" to "4" each pick a status background, and any other value leaves
            // the background as it was. A null style throws here because switch on a String needs
            // a non-null value.
            switch (v.getColorStyle()){
                case "1":
                    holder.setBackgroundRes(R.id.tv_type,R.drawable.bg_fe9f10);
                    break;
                case "2":
                    holder.setBackgroundRes(R.id.tv_type,R.drawable.bg_14b3f4);
                    break;
                case "3":
                    holder.setBackgroundRes(R.id.tv_type,R.drawable.bg_63d95e);
                    break;
                case "4":
                    holder.setBackgroundRes(R.id.tv_type,R.drawable.bg_dc4f39);
                    break;
            }
            // The icon shows only when the abnormal-right status is exactly "0"; it is hidden for
            // any other value, including null.
            if("0".equals(v.getAbnormalRightStatus())){
                holder.setVisible(R.id.iv_undo_abnormal_normal,true);
            }else{
                holder.setVisible(R.id.iv_undo_abnormal_normal,false);
            }
        }
    }

}
