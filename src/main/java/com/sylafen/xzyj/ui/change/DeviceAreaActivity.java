/*
 * Lets the user pick the area a device belongs to. Opening the screen shows a loading indicator
 * and asks the presenter for areas. showDeviceArea lists the area names. Tapping one returns its
 * id and name as a RESULT_OK result and closes the screen. showError and finishView both hide the
 * loading indicator; finishView also closes the screen.
 */
package com.sylafen.xzyj.ui.change;

import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.base.BaseActivity;
import com.sylafen.xzyj.mvp.contract.main.DeviceAreaContract;
import com.sylafen.xzyj.mvp.model.bean.DeviceAreaBean;
import com.sylafen.xzyj.mvp.presenter.DevicePreConPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择设备所属区域，返回 RESULT_OK + areaId/areaName
 */
public class DeviceAreaActivity extends BaseActivity<DevicePreConPresenter> implements DeviceAreaContract.View {

    @BindView(R.id.lv_device_area)
    ListView lvArea;

    @Override
    protected int getLayout() {
        return R.layout.activity_device_area;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        showLoading("");
        mPresenter.getDeviceArea();
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @Override
    public void showDeviceArea(DeviceAreaBean.DataBean data) {
        dismissLoading();
        // A null result is treated as an empty list, so the list simply shows nothing.
        final List<DeviceAreaBean.DataBean.ResultBean> areas = data.getResult() == null ? new ArrayList<>() : data.getResult();
        List<String> names = new ArrayList<>();
        for (DeviceAreaBean.DataBean.ResultBean area : areas) {
            names.add(area.getText());
        }
        lvArea.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        // The names were built in the same order as areas, so position indexes the matching area
        // directly.
        lvArea.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent();
            // DeviceChangeActivity reads these two extra keys when it handles REQUEST_AREA.
            intent.putExtra("areaId", areas.get(position).getId());
            intent.putExtra("areaName", areas.get(position).getText());
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    @Override
    public void showError(String msg) {
        dismissLoading();
        ToastUtils.showShort(msg);
    }

    @Override
    public void finishView(String s) {
        dismissLoading();
        ToastUtils.showShort(s);
        finish();
    }
}
