/*
 * Screen for editing the VLAN setup of one device network port. On start it reads the device id
 * and port from the intent and asks the presenter for the current VLAN info.
 * displayNetworkVlanInfo selects the port type, builds the list adapter and records the existing
 * VIDs in vidMap. Each add appends one VID and mode entry, and vidMap rejects duplicates. The OK
 * action sends every list entry, the port and the port type as JSON, and handleResult shows a
 * result dialog that closes the screen after a success.
 */
package com.sylafen.xzyj.ui.equipment.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.base.BaseActivity;
import com.sylafen.xzyj.mvp.contract.equipment.DeviceVlanSettingContract;
import com.sylafen.xzyj.mvp.model.bean.equipment.DeviceNetworkVlanBean;
import com.sylafen.xzyj.mvp.presenter.equipment.DeviceVlanSettingPresenter;
import com.sylafen.xzyj.ui.equipment.adapter.DeviceVlanSettingAdapter;
import com.sylafen.xzyj.ui.equipment.dialog.InstructionsSuccDialog;
import com.sylafen.xzyj.util.CommonUtil;
import com.sylafen.xzyj.util.TextWatcherFilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceVlanSettingActivity extends BaseActivity<DeviceVlanSettingPresenter>
        implements DeviceVlanSettingContract.View {

    @BindView(R.id.tv_vlan_setting_title)
    TextView tv_vlan_title;
    @BindView(R.id.rg_device_vlan_type)
    RadioGroup rg_vlan_type;
    @BindView(R.id.rb_vlan_untag)
    RadioButton rb_vlan_untag;
    @BindView(R.id.rb_vlan_tag)
    RadioButton rb_vlan_tag;
    @BindView(R.id.rg_device_vlan_tag)
    RadioGroup rg_vlan_tag;
    @BindView(R.id.et_device_vlan_vid)
    EditText et_vlan_vid;
    @BindView(R.id.rv_device_vlan)
    RecyclerView rv_device_vlan;

    private DeviceVlanSettingAdapter mAdapter;

    private InstructionsSuccDialog instructionsSuccDialog;

    /**
     * deviceId and netWorkPort come from the intent; vlanType is "0" for access, "1" for trunk and
     * "2" for hybrid, and is set only by the type radio listener.
     */
    private String deviceId;
    private int netWorkPort;
    private String vlanType;
    /**
     * Holds the VIDs currently in the list; the value is always true, so only whether a key is
     * present matters.
     */
    private Map<Integer,Boolean> vidMap;

    @Override
    protected int getLayout() {
        return R.layout.activity_device_vlan_setting;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        showLoading("");

        deviceId = getIntent().getStringExtra("deviceId");
        // Defaults to port 0 when the intent carries no port.
        netWorkPort = getIntent().getIntExtra("netWorkPort",0);

        tv_vlan_title.setText("网口"+netWorkPort);

        if (vidMap == null){
            vidMap = new HashMap<>();
        }

        // The filter is given the bounds 0 and 4094, but isValidVid still rejects 0 when an entry
        // is added.
        et_vlan_vid.addTextChangedListener(new TextWatcherFilter(et_vlan_vid,0,4094,true));

        rv_device_vlan.setLayoutManager(new LinearLayoutManager(mContext));

        rg_vlan_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @SuppressLint("NonConstantResourceId")
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Every port type change resets the tag choice to untagged, so a tagged choice
                // cannot remain once the tag button is hidden for access ports.
                rg_vlan_tag.clearCheck();
                rb_vlan_untag.setChecked(true);
                switch (checkedId){
                    case R.id.rb_vlan_hybrid:
                        vlanType = "2";
                        isNeedDisableTag(false);
                        break;
                    case R.id.rb_vlan_trunk:
                        vlanType = "1";
                        isNeedDisableTag(false);
                        break;
                    case R.id.rb_vlan_access:
                        vlanType = "0";
                        isNeedDisableTag(true);
                        break;
                    default:
                        break;

                }

            }
        });

        // The port is sent as a string; the reply arrives in displayNetworkVlanInfo.
        mPresenter.getNetworkVlanInfo(deviceId,netWorkPort + "");

    }

    /**
     * Passing true hides the tag option, so access ports can only take untagged entries.
     */
    private void isNeedDisableTag(boolean isHide){
        rb_vlan_tag.setVisibility(isHide ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.iv_back)
    public void goBack(){
        finish();
    }

    @OnClick(R.id.tv_device_vlan_ok)
    public void commitDeviceVlanData(){

        // The adapter exists only after displayNetworkVlanInfo has received non-null data; before
        // that, nothing is sent.
        if (mAdapter == null){
            return;
        }

        showLoading("");

        String[][] VLAN_TAG;
        List<DeviceNetworkVlanBean.VlanData> dataList = mAdapter.getAllDatas();
        // One row per entry holding the VID and mode as strings, e.g. entries (10, 2) and (20, 1)
        // give [["10","2"],["20","1"]].
        VLAN_TAG = new String[dataList.size()][2];
        for (int i = 0; i < dataList.size(); i++) {
            DeviceNetworkVlanBean.VlanData vlanData = dataList.get(i);
            VLAN_TAG[i][0] = vlanData.getVid() + "";
            VLAN_TAG[i][1] = vlanData.getMode() + "";
        }

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("NETWORK_PORT",netWorkPort);
        paramMap.put("VLAN_TAG",VLAN_TAG);
        paramMap.put("NETWORK_PORT_TYPE",vlanType);

        // The presenter's outcome comes back through handleResult.
        mPresenter.setNetworkVlanInfo(deviceId,new Gson().toJson(paramMap));

    }

    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.btn_commit_device_vlan)
    public void addDeviceVlan(){
        if (mAdapter == null){
            return;
        }
        String vidStr = et_vlan_vid.getText().toString().trim();
        CommonUtil.hideInput(mContext);
        if (StringUtils.isEmpty(vidStr)){
            ToastUtils.showShort("VID不能为空！");
            return;
        }

        // For example, "0" and "5000" are rejected here, while "1" and "4094" pass.
        if (!isValidVid(Integer.parseInt(vidStr))){
            ToastUtils.showShort("VID必须介于1~4094之间！");
            return;
        }

        // vidMap covers both the VIDs loaded from the device and those added here, minus any
        // deleted through the adapter.
        if (vidMap.get(Integer.parseInt(vidStr)) != null){
            ToastUtils.showShort("VID"+vidStr+"已被占用");
            return;
        }

        // The VID is recorded before the entry is added, so a second add of the same VID is
        // refused.
        vidMap.put(Integer.parseInt(vidStr),true);
        int mode;
        // Mode 2 means tagged and 1 means untagged; 0 is used only when no tag button is checked.
        // The mode becomes the second column of VLAN_TAG.
        switch (rg_vlan_tag.getCheckedRadioButtonId()){
            case R.id.rb_vlan_tag:
                mode = 2;
                break;
            case R.id.rb_vlan_untag:
                mode = 1;
                break;
            default:
                mode = 0;
                break;
        }
        mAdapter.addData(new DeviceNetworkVlanBean.VlanData(Integer.parseInt(vidStr),mode));
    }

    private boolean isValidVid(int vid){
        return vid >= 1 && vid <= 4094;
    }

    @Override
    public void displayNetworkVlanInfo(DeviceNetworkVlanBean vlanBean) {
        dismissLoading();
        if (vlanBean == null) {
            ToastUtils.showShort("数据请求异常");
            return;
        }
        // The tag option is first made visible again, and only the access branch hides it. Calling
        // check also triggers the type listener, which sets vlanType and resets the tag choice.
        isNeedDisableTag(false);
        switch (vlanBean.getPortType()){
            case "1":
                rg_vlan_type.check(R.id.rb_vlan_trunk);
                break;
            case "2":
                rg_vlan_type.check(R.id.rb_vlan_hybrid);
                break;
            // Any port type other than "1" or "2" is shown as access.
            default:
                rg_vlan_type.check(R.id.rb_vlan_access);
                isNeedDisableTag(true);
                break;
        }

        // The device's existing VIDs are put into vidMap so that adding them again is refused.
        List<DeviceNetworkVlanBean.VlanData> dataList = vlanBean.getVlanData();
        if (dataList != null) {
            for (int i = 0; i < dataList.size(); i++) {
                DeviceNetworkVlanBean.VlanData vlanData = dataList.get(i);
                vidMap.put(vlanData.getVid(),true);
            }
        }

        // A new adapter is built for each response; its delete callback removes the VID from
        // vidMap so the same VID can be added again later.
        mAdapter = new DeviceVlanSettingAdapter(mContext);
        mAdapter.setOnDataDeleteListener(vlanData -> {
            if (vidMap != null){
                vidMap.remove(Integer.valueOf(vlanData.getVid()));
            }
        });
        mAdapter.addDatas(((ArrayList<DeviceNetworkVlanBean.VlanData>) dataList));
        rv_device_vlan.setAdapter(mAdapter);
    }

    @Override
    public void handleResult(boolean isSuccess, String errorMsg) {
        dismissHintDialog();
        dismissLoading();
        // The hint is null on success and a failure message otherwise.
        String hintContent = isSuccess ? null : "指令下发失败";

        // dismissHintDialog has just cleared the field, so a new dialog is built each time, and
        // its dismiss listener uses this call's isSuccess.
        if (instructionsSuccDialog == null){
            instructionsSuccDialog = new InstructionsSuccDialog(DeviceVlanSettingActivity.this,R.style.dialog,hintContent);
            instructionsSuccDialog.setCanceledOnTouchOutside(false);
            instructionsSuccDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Only a success closes the screen; after a failure the user stays on it with
                    // the list unchanged.
                    if (isSuccess) {
                        finish();
                    }
                }
            });
        }
        instructionsSuccDialog.show();
    }

    /**
     * Closes the dialog if it is showing and drops the reference, so the next result creates a new
     * one.
     */
    private void dismissHintDialog() {
        if (instructionsSuccDialog != null) {
            if (instructionsSuccDialog.isShowing()) {
                instructionsSuccDialog.dismiss();
            }
            instructionsSuccDialog = null;
        }
    }

}
