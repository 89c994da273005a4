/*
 * Screen that loads one device's link settings, namely a reboot count, an interval and a list of
 * output devices, and sends back the chosen values. initEventAndData reads the deviceId extra and
 * asks the presenter for the data, which comes back through displayDeviceLinkInfo to fill both
 * text fields and the list adapter. commitData gathers the ids of checked entries into a
 * comma-joined string and hands it, with the two typed values, to the presenter.
 * handlerCommitResult then shows a result dialog, and dismissing that dialog after a success
 * closes the screen.
 */
package com.sylafen.xzyj.ui.equipment.activity;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.base.BaseActivity;
import com.sylafen.xzyj.mvp.contract.equipment.DeviceLinkSettingContract;
import com.sylafen.xzyj.mvp.model.bean.equipment.DeviceLinkSettingBean;
import com.sylafen.xzyj.mvp.presenter.equipment.DeviceLinkSettingPresenter;
import com.sylafen.xzyj.ui.equipment.adapter.DeviceLinkSettingAdapter;
import com.sylafen.xzyj.ui.equipment.dialog.InstructionsSuccDialog;

import java.util.ArrayList;

/**
 * 类描述：设备联动设置
 */
public class DeviceLinkSettingActivity extends BaseActivity<DeviceLinkSettingPresenter> implements DeviceLinkSettingContract.View {

    /**
     * Filled by the generated binding class, so these fields stay package-visible.
     */
    @BindView(R.id.rv_device_link_setting)
    RecyclerView rv_link_setting;
    @BindView(R.id.et_reboot_times)
    EditText et_reboot_times;
    @BindView(R.id.et_reboot_gap)
    EditText et_reboot_gap;

    /**
     * Created on the first successful load only; while null, commitData treats the screen as
     * having no data.
     */
    private DeviceLinkSettingAdapter mAdapter;
    private String deviceId;
    private InstructionsSuccDialog instructionsSuccDialog;

    @Override
    protected int getLayout() {
        return R.layout.activity_device_link_setting;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        showLoading("");
        deviceId = getIntent().getStringExtra("deviceId");
        // With no id no request is sent, so the loading indicator is closed and the list stays
        // empty.
        if (deviceId != null) {
            mPresenter.getDeviceLinkInfo(deviceId);
        } else {
            dismissLoading();
        }
    }

    @OnClick(R.id.iv_back)
    public void goBack() {
        finish();
    }

    @OnClick(R.id.tv_title_ok)
    public void commitData() {
        String rebootCount = et_reboot_times.getText().toString().trim();
        String interval = et_reboot_gap.getText().toString().trim();
        ArrayList<DeviceLinkSettingBean.OutDevBean> allDatas = mAdapter == null ? null : mAdapter.getAllDatas();
        if (allDatas == null) {
            ToastUtils.showShort("数据异常！");
            return;
        }
        // Each checked id is followed by a comma, so checked ids 3 and 7 give "3,7," with the
        // trailing comma kept.
        StringBuilder outDevIds = new StringBuilder();
        for (DeviceLinkSettingBean.OutDevBean entity : allDatas) {
            // Only an isCheck value of exactly 1 counts as selected.
            if (entity.getIsCheck() == 1) {
                outDevIds.append(entity.getId());
                outDevIds.append(",");
            }
        }
        // An empty builder means no entry was checked, so nothing is sent.
        if (StringUtils.isEmpty(outDevIds)) {
            ToastUtils.showShort("至少选择一个设备！");
            return;
        }
        showLoading("");
        // Both reboot values go through as the trimmed text typed by the user, without parsing.
        mPresenter.commitLinkSetting(rebootCount, interval, outDevIds.toString(), deviceId);
    }

    @Override
    public void displayDeviceLinkInfo(DeviceLinkSettingBean linkSettingBean) {
        dismissLoading();
        if (linkSettingBean == null) {
            ToastUtils.showShort("数据请求异常！");
            return;
        }

        // Concatenating with an empty string turns the value into its text form before it is
        // shown.
        et_reboot_gap.setText(linkSettingBean.getInterval() + "");
        et_reboot_times.setText(linkSettingBean.getRebootCount() + "");

        // The layout manager and adapter are attached once, and later loads reuse them.
        if (mAdapter == null) {
            rv_link_setting.setLayoutManager(new LinearLayoutManager(mContext));
            mAdapter = new DeviceLinkSettingAdapter(mContext);
            rv_link_setting.setAdapter(mAdapter);
        }
        // The cast needs getOutDev to return an ArrayList at runtime; any other List type throws
        // ClassCastException here.
        mAdapter.addDatas((ArrayList<DeviceLinkSettingBean.OutDevBean>) linkSettingBean.getOutDev());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void handlerCommitResult(final boolean isSuccess) {
        // Any earlier dialog is dismissed and dropped first, so the null check below always builds
        // a new dialog that captures this call's isSuccess and hint.
        dismissHintDialog();
        dismissLoading();
        // A success passes no hint text; a failure passes the failure message.
        String hintContent = isSuccess ? null : "指令下发失败";
        if (instructionsSuccDialog == null) {
            instructionsSuccDialog = new InstructionsSuccDialog(this, R.style.dialog, hintContent);
            instructionsSuccDialog.setCanceledOnTouchOutside(false);
            instructionsSuccDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Only a success closes the screen, so after a failure the user stays on it
                    // and can submit again.
                    if (isSuccess) {
                        finish();
                    }
                }
            });
        }
        instructionsSuccDialog.show();
    }

    private void dismissHintDialog() {
        if (instructionsSuccDialog != null) {
            if (instructionsSuccDialog.isShowing()) {
                instructionsSuccDialog.dismiss();
            }
            instructionsSuccDialog = null;
        }
    }
}
