/*
 * Hosts the device-picking screen in one container, showing either the area-tree fragment or the
 * search fragment. It returns the chosen device to RepairActivity as result code 104 with
 * deviceName and uuid extras.
 */
package com.sylafen.xzyj.ui.repair.activity;

import android.content.Intent;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.sylafen.xzyj.R;
import com.sylafen.xzyj.base.BaseActivity;
import com.sylafen.xzyj.mvp.contract.repair.SelectAbnormalDeviceContract;
import com.sylafen.xzyj.mvp.presenter.repair.SelectAbnormalDevicePresenter;
import com.sylafen.xzyj.ui.repair.fragment.RepairAreaTreeFragment;
import com.sylafen.xzyj.ui.repair.fragment.RepairSearchDeviceFragment;

public class SelectAbnormalDeviceActivity extends BaseActivity<SelectAbnormalDevicePresenter> implements SelectAbnormalDeviceContract.View {

    private final String TAG = this.getClass().getSimpleName();

    /**
     * Reassigned on every changeFragment call.
     */
    private FragmentManager supportFragmentManager = null;
    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_repair_select_device;
    }

    @Override
    protected void initEventAndData() {
        // The screen opens on the area-tree view.
        changeFragment(1);
    }

    @Override
    public void onBackPressedSupport() {
        // After the base back handling, back also returns a fixed literal name and id through
        // goBackWithData.
        super.onBackPressedSupport();
        // 模拟返回数据测试
        goBackWithData("哈哈哈","123321");
    }

    /**
     * RepairActivity.onActivityResult reads result code 104 and these two extra keys.
     */
    public void goBackWithData(String deviceName, String uuid) {
        Intent deviceIntent = new Intent();
        deviceIntent.putExtra("deviceName",deviceName);
        deviceIntent.putExtra("uuid",uuid);

        setResult(104,deviceIntent);
        finish();
    }


    public void changeFragment(int flag) {
        supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = supportFragmentManager.beginTransaction();
        // Flag 1 shows the area tree and any other value shows device search; either one replaces
        // whatever the container held.
        if (flag == 1) {
            ft.replace(R.id.fl_repair_select_device,new RepairAreaTreeFragment());
        } else {
            ft.replace(R.id.fl_repair_select_device,new RepairSearchDeviceFragment());
        }
        ft.commit();
    }

}
