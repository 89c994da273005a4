/*
 * Shows why a scanned device came back as abnormal. A ScanCodeBackBean from the Intent fills the
 * message and device-number labels. Both back controls simply close the page.
 */
package com.sylafen.xzyj.ui.equipment.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylafen.xzyj.R;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.base.BaseActivity;
import com.sylafen.xzyj.mvp.contract.main.SettingContract;
import com.sylafen.xzyj.mvp.model.bean.ScanCodeBackBean;
import com.sylafen.xzyj.mvp.presenter.main.SettingPresenter;

/**
 * 扫码结果异常（设备未入库、不属于本项目等）：显示平台返回的说明
 */
public class DeviceAbnormalActivity extends BaseActivity<SettingPresenter> implements SettingContract.View {

    @BindView(R.id.tv_abnormal_msg)
    TextView tvMsg;
    @BindView(R.id.tv_abnormal_device)
    TextView tvDevice;

    @Override
    protected int getLayout() {
        return R.layout.activity_device_abnormal;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // Without the extra, the layout's default texts stay unchanged.
        ScanCodeBackBean result = (ScanCodeBackBean) getIntent().getSerializableExtra(Constants.KEY_SCANCODEBACKBEAN);
        if (result == null) {
            return;
        }
        // An empty message keeps the layout text instead of blanking it.
        if (!TextUtils.isEmpty(result.getMsg())) {
            tvMsg.setText(result.getMsg());
        }
        if (!TextUtils.isEmpty(result.getDeviceId())) {
            tvDevice.setText("设备编号：" + result.getDeviceId());
        } else {
            // With no device id the line is hidden entirely rather than shown empty.
            tvDevice.setVisibility(View.GONE);
        }
    }

    /**
     * The top back icon and the bottom button both lead here.
     */
    @OnClick({R.id.iv_back, R.id.bt_abnormal_back})
    public void back() {
        finish();
    }
}
