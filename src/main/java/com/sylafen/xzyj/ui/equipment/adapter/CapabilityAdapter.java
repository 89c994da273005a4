/*
 * Binds each capability to an item_capability cell: the name is cut to at most ten characters and
 * split into two lines of at most five, and a marker is shown only when isCommand equals 1.
 */
package com.sylafen.xzyj.ui.equipment.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.mvp.model.bean.equipment.CapabilitySetBean;

import java.util.List;

public class CapabilityAdapter extends BaseQuickAdapter<CapabilitySetBean, BaseViewHolder> {

    public CapabilityAdapter(@Nullable List<CapabilitySetBean> data) {
        super(R.layout.item_capability, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CapabilitySetBean item) {
        String content = item.getPerformName();
        // getPerformName must not be null. A twelve-character name keeps its first ten characters,
        // shown as five, a newline, then five; a name of five or fewer characters stays on one
        // line.
        if (item.getPerformName().length() > 10) {
            content = item.getPerformName().substring(0, 10);
        }
        if (content.length() > 5) {
            content = content.substring(0, 5) + "\n" + content.substring(5, content.length());
        }
        helper.setText(R.id.tv_name, content);
        if (item.getIsCommand() == 1) {
            helper.setVisible(R.id.img_canclick, true);
        } else {
            helper.setVisible(R.id.img_canclick, false);
        }
    }
}
