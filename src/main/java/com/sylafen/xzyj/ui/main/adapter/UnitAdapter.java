package com.sylafen.xzyj.ui.main.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.mvp.model.bean.UnitBean;

import java.util.ArrayList;

/**
 * Lists UnitBean entries by unit name in item_select_unit. The name text and the rl_job container
 * are registered as child click targets, so selection is handled by the adapter's child-click
 * listener.
 */
public class UnitAdapter extends BaseQuickAdapter<UnitBean, BaseViewHolder> {
    private OnItemCheckedListener onItemCheckedListener;
    private boolean isAddUserSelectUnit =false;

    public UnitAdapter(@Nullable ArrayList<UnitBean> data,OnItemCheckedListener onItemCheckedListener) {
        super(R.layout.item_select_unit, data);
        this.onItemCheckedListener = onItemCheckedListener;
    }

    /**
     * This constructor leaves onItemCheckedListener null.
     */
    public UnitAdapter(@Nullable ArrayList<UnitBean> data, boolean isAddUserSelectUnit) {
        super(R.layout.item_select_unit, data);
        this.isAddUserSelectUnit = isAddUserSelectUnit;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final UnitBean data) {
        helper.setText(R.id.tv_unit_owner, data.getUnitName());
        helper.addOnClickListener(R.id.tv_unit_owner);
        helper.addOnClickListener(R.id.rl_job);
    }

    public interface OnItemCheckedListener {
        void onCheckedChangeListener(int position, boolean isChecked, UnitBean data);
    }
}
