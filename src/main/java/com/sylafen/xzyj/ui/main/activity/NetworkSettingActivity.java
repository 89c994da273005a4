/*
 * Screen with one checkbox that controls whether local network use is allowed. It loads the stored
 * value through the presenter at start, and on each tap it updates both the global flag in
 * Constants and the presenter's stored value.
 */
package com.sylafen.xzyj.ui.main.activity;

import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylafen.xzyj.R;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.base.BaseActivity;
import com.sylafen.xzyj.mvp.contract.main.NetworkSettingContract;
import com.sylafen.xzyj.mvp.presenter.main.NetworkSettingPresenter;

public class NetworkSettingActivity extends BaseActivity<NetworkSettingPresenter> implements NetworkSettingContract.View {
    @BindView(R.id.cb_network_setting)
    CheckBox cbNetworkSetting;
    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_network_setting;
    }

    @Override
    protected void initEventAndData() {
        boolean localNet = mPresenter.getLocalNet();
        cbNetworkSetting.setChecked(localNet);
    }

    @OnClick({R.id.iv_back, R.id.cb_network_setting})
    void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.cb_network_setting:
                // A CheckBox toggles itself before its click callback runs, so isChecked already
                // holds the new choice; the global flag is updated first and then passed to the
                // presenter to keep both in step.
                Constants.ISALLOW_LOCAL_NETWORK = cbNetworkSetting.isChecked();
                mPresenter.setLocalNet(Constants.ISALLOW_LOCAL_NETWORK);
                break;
            default:
                break;
        }
    }

}
