/*
 * Shows the installed app's version name after a label and the letter V, and closes when the back
 * icon is tapped.
 */
package com.sylafen.xzyj.ui.main.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.base.BaseActivity;
import com.sylafen.xzyj.mvp.contract.main.SettingContract;
import com.sylafen.xzyj.mvp.presenter.main.SettingPresenter;

/**
 * 关于：显示当前版本
 */
public class AboutActivity extends BaseActivity<SettingPresenter> implements SettingContract.View {

    @BindView(R.id.tv_app_version)
    TextView tvAppVersion;

    @Override
    protected int getLayout() {
        return R.layout.activity_about;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // The version name is read from the installed package at run time, not from a string
        // resource.
        tvAppVersion.setText("版本号：V" + AppUtils.getAppVersionName());
    }

    @OnClick({R.id.iv_back})
    void onClickEvent(View view) {
        // Only the back icon is bound for clicks here.
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
