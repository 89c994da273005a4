/*
 * Shows each abnormality setting with a level icon, a name and a warning on/off checkbox, and lets
 * the user edit the bean directly from the row. Toggling the checkbox writes warnStatus as "1" or
 * "0", and tapping the icon cycles warnLevel. Either edit sets the bean's change flag, so the
 * edited items can be told apart from the rest of the list.
 */
package com.sylafen.xzyj.ui.equipment.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.mvp.model.bean.equipment.AbnormalSettingBean;

import java.util.List;

public class AbnormalSettingAdapter extends BaseQuickAdapter<AbnormalSettingBean, BaseViewHolder> {
    public AbnormalSettingAdapter(@Nullable List<AbnormalSettingBean> data) {
        super(R.layout.item_abnormal_setting, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final AbnormalSettingBean item) {
        helper.setBackgroundRes(R.id.img_level, item.getRes());
        helper.setText(R.id.tv_title_left, item.getAbnormalName());
        CheckBox checkBox = helper.getView(R.id.cb_work_setting);
        // The old listener is removed before the checked state is set. Otherwise, on a recycled
        // holder, setChecked would fire the listener left by the previous item and overwrite that
        // item's status and change flag.
        checkBox.setOnCheckedChangeListener(null);
        helper.setChecked(R.id.cb_work_setting, "1".equals(item.getWarnStatus()));
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                item.setWarnStatus(isChecked ? "1" : "0");
                item.setChange(true);
                helper.setChecked(R.id.cb_work_setting, isChecked);
            }
        });
        helper.setOnClickListener(R.id.img_level, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cycles "1" to "0", "0" to "2", and anything else (including "2" or null) to "1".
                if ("1".equals(item.getWarnLevel())) {
                    item.setWarnLevel("0");
                } else if ("0".equals(item.getWarnLevel())) {
                    item.setWarnLevel("2");
                } else {
                    item.setWarnLevel("1");
                }
                // Re-applies the bean's background resource after the level edit, without waiting
                // for a rebind.
                helper.setBackgroundRes(R.id.img_level, item.getRes());
                item.setChange(true);
            }
        });
    }
}
