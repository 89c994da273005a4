package com.sylafen.xzyj.ui.main.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.sylafen.xzyj.R;
import com.sylafen.xzyj.base.BaseActivity;
import com.sylafen.xzyj.mvp.contract.main.SettingContract;
import com.sylafen.xzyj.mvp.presenter.main.SettingPresenter;

/**
 * 设置：网络设置、消息设置、修改密码、关于
 */
public class SettingActivity extends BaseActivity<SettingPresenter> implements SettingContract.View {

    @Override
    protected int getLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // 只有入口，无数据可加载
    }

    /**
     * Every id listed here should have a case below. A listed id with no case is bound but does
     * nothing. rl_2 opens InfomSetActivity.
     */
    @OnClick({R.id.iv_back, R.id.rl_network_setting, R.id.rl_2, R.id.rl_update_password, R.id.rl_about_app})
    void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_network_setting:
                startActivity(new Intent(this, NetworkSettingActivity.class));
                break;
            case R.id.rl_2:
                startActivity(new Intent(this, InfomSetActivity.class));
                break;
            case R.id.rl_update_password:
                startActivity(new Intent(this, UpdatePasswordActivity.class));
                break;
            case R.id.rl_about_app:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            default:
                break;
        }
    }
}
