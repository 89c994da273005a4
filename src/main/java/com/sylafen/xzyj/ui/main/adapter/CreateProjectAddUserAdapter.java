/*
 * Lists the users chosen for a new project, one name per row in item_add_user. convert also
 * registers the delete icon as a child click target, so a tap on it goes to the adapter's
 * item-child click listener.
 */
package com.sylafen.xzyj.ui.main.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.mvp.model.bean.ProjectUser;

import java.util.List;

public class CreateProjectAddUserAdapter extends BaseQuickAdapter<ProjectUser, BaseViewHolder> {

    public CreateProjectAddUserAdapter(@Nullable List<ProjectUser> data) {
        super(R.layout.item_add_user, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectUser item) {
        helper.setText(R.id.tv_name, item.getUserName());
        helper.addOnClickListener(R.id.iv_delete);
    }
}
