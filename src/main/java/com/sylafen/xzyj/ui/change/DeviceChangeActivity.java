/*
 * Edits one device's details and submits only the fields the user changed. Startup reads the
 * device id, source and scan flag, then asks the presenter for the current values. showDeviceInfo
 * fills the screen and stores the ids that later pickers depend on. Each row opens a picker: the
 * area screen, the map, a manufacturer dialog filled by the presenter, or DeviceOtherInfoActivity
 * for the other lists. onActivityResult and the dialog record each choice in changes. Choices that
 * make dependent fields stale clear those fields. save validates the form, merges changes with
 * fixed fields, and sends JSON either for review or straight to save-and-submit.
 */
package com.sylafen.xzyj.ui.change;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.base.BaseActivity;
import com.sylafen.xzyj.mvp.contract.main.DeviceChangeContract;
import com.sylafen.xzyj.mvp.model.bean.DeviceCSBean;
import com.sylafen.xzyj.mvp.model.bean.DeviceInfoBean;
import com.sylafen.xzyj.mvp.presenter.DeviceChangePresenter;
import com.sylafen.xzyj.ui.equipment.activity.DeviceMapToSelectActivity;
import com.sylafen.xzyj.widget.IPAddressView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 设备变更：修改设备的名称、IP、区域、厂商型号、单位、责任人和位置
 * 参数：DEVICE_CHANGE_CODE 设备 id，DEVICE_CHANGE_SOURCE 来源，ISFROMSCAN 为 1 时提交审核（中间表）
 */
public class DeviceChangeActivity extends BaseActivity<DeviceChangePresenter> implements DeviceChangeContract.View, View.OnClickListener {

    /**
     * The request codes only need to differ from one another. onActivityResult uses them to tell
     * which picker answered.
     */
    private static final int REQUEST_OTHER_INFO = 1001;
    private static final int REQUEST_AREA = 1002;
    private static final int REQUEST_MAP = 1003;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_add_process_title)
    RelativeLayout rlAddProcessTitle;
    @BindView(R.id.et_ip_device)
    IPAddressView etIpDevice;
    @BindView(R.id.et_device_name)
    TextView etDeviceName;
    @BindView(R.id.tv_bind_net)
    TextView tvBindNet;
    @BindView(R.id.tv_device_area)
    TextView tvDeviceArea;
    @BindView(R.id.tv_device_cs)
    TextView tvDeviceCs;
    @BindView(R.id.tv_device_type)
    TextView tvDeviceType;
    @BindView(R.id.tv_device_model)
    TextView tvDeviceModel;
    @BindView(R.id.tv_main_un)
    TextView tvMainUn;
    @BindView(R.id.tv_manage_un)
    TextView tvManageUn;
    @BindView(R.id.tv_latitude)
    TextView tvLatitude;
    @BindView(R.id.tv_longitude)
    TextView tvLongitude;
    @BindView(R.id.bt_cacle)
    Button btCacle;
    @BindView(R.id.bt_save)
    Button btSave;
    @BindView(R.id.ll_topo_operate)
    LinearLayout llTopoOperate;
    @BindView(R.id.rl_device_area)
    RelativeLayout deviceArea;
    @BindView(R.id.rl_device_cs)
    RelativeLayout rlDeviceCs;
    @BindView(R.id.rl_device_type)
    RelativeLayout rlDeviceType;
    @BindView(R.id.rl_device_model)
    RelativeLayout rlDeviceModel;
    @BindView(R.id.rl_main_un)
    RelativeLayout rlMainUn;
    @BindView(R.id.rl_manage_un)
    RelativeLayout rlManageUn;
    @BindView(R.id.iv_openmap)
    ImageView ivOpenMap;
    @BindView(R.id.rl_device_ip)
    RelativeLayout rlDeviceIp;
    @BindView(R.id.rl_device_location)
    RelativeLayout rlDeviceLocation;
    @BindView(R.id.tv_own_unit)
    TextView tvOwnUnit;
    @BindView(R.id.rl_own_unit)
    RelativeLayout rlOwnUnit;
    @BindView(R.id.tv_main_respon)
    TextView tvMainRespon;
    @BindView(R.id.rl_main_respon)
    RelativeLayout rlMainRespon;
    @BindView(R.id.tv_own_respon)
    TextView tvOwnRespon;
    @BindView(R.id.rl_own_respon)
    RelativeLayout rlOwnRespon;

    private String deviceId;
    private String source;
    private boolean isFromScan;
    //变更后的各项 id，只提交改过的
    private final Map<String, Object> changes = new HashMap<>();
    /**
     * These ids are kept non-null ("" when unknown). They gate dependent pickers and are passed to
     * them as the parent id.
     */
    private String facId = "";
    private String typeId = "";
    private String mainId = "";

    @Override
    protected int getLayout() {
        return R.layout.activity_device_change;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        deviceId = getIntent().getStringExtra(Constants.DEVICE_CHANGE_CODE);
        source = getIntent().getStringExtra(Constants.DEVICE_CHANGE_SOURCE);
        // This is a literal key, not a Constants entry. A value of 1 routes save to
        // saveOrUpdateMidData.
        isFromScan = getIntent().getIntExtra("ISFROMSCAN", 0) == 1;
        // All of these share onClick, which dispatches on the view id.
        for (View v : new View[]{ivBack, btCacle, btSave, deviceArea, rlDeviceCs, rlDeviceType, rlDeviceModel,
                rlMainUn, rlManageUn, rlMainRespon, rlOwnRespon, ivOpenMap, rlDeviceLocation}) {
            v.setOnClickListener(this);
        }
        showLoading("");
        mPresenter.getDeviceChangeInfo(deviceId, source);
    }

    /**
     * Showing server values does not touch changes, so an untouched field is never submitted.
     */
    @Override
    public void showDeviceInfo(DeviceInfoBean.DataBean data) {
        dismissLoading();
        etDeviceName.setText(data.getDeviceName());
        etIpDevice.setText(data.getIp());
        tvBindNet.setText(data.getMgmtFatherNode());
        tvDeviceArea.setText(data.getAreaName());
        tvDeviceCs.setText(data.getFactoryName());
        tvDeviceType.setText(data.getDeviceTypeName());
        tvDeviceModel.setText(data.getModelName());
        tvMainUn.setText(data.getMaintainName());
        tvManageUn.setText(data.getMgmtName());
        tvOwnUnit.setText(data.getOwnerName());
        tvMainRespon.setText(data.getPersonLiableName());
        tvOwnRespon.setText(data.getDeviceOwnerName());
        tvLatitude.setText(data.getLatitude());
        tvLongitude.setText(data.getLongitude());
        // Null ids become "" so the TextUtils.isEmpty gates in onClick and the intent extras work
        // with them.
        facId = data.getFacId() == null ? "" : data.getFacId();
        typeId = data.getTypeId() == null ? "" : data.getTypeId();
        mainId = data.getMaintainId() == null ? "" : data.getMaintainId();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back || id == R.id.bt_cacle) {
            finish();
        } else if (id == R.id.bt_save) {
            save();
        } else if (id == R.id.rl_device_area) {
            startActivityForResult(new Intent(this, DeviceAreaActivity.class), REQUEST_AREA);
        } else if (id == R.id.rl_device_cs) {
            // The manufacturer list comes from the presenter and is answered by showDeviceCS as a
            // dialog, not through another activity.
            mPresenter.getDeviceOthers(0, "");
        } else if (id == R.id.rl_device_type) {
            // The type picker is scoped by manufacturer id, which may still be "".
            selectOtherInfo(1, facId);
        } else if (id == R.id.rl_device_model) {
            // A model picker needs a type, so it is refused until typeId is set.
            if (TextUtils.isEmpty(typeId)) {
                ToastUtils.showShort("请先选择设备类型");
            } else {
                selectOtherInfo(2, typeId);
            }
        } else if (id == R.id.rl_main_un) {
            selectOtherInfo(3, "");
        } else if (id == R.id.rl_manage_un) {
            selectOtherInfo(4, "");
        } else if (id == R.id.rl_main_respon) {
            // The responsible-person list is scoped by maintenance unit, so a unit must be known
            // first.
            if (TextUtils.isEmpty(mainId)) {
                ToastUtils.showShort("请先选择维护单位");
            } else {
                selectOtherInfo(6, mainId);
            }
        } else if (id == R.id.rl_own_respon) {
            selectOtherInfo(7, "");
        } else if (id == R.id.iv_openmap || id == R.id.rl_device_location) {
            // The current coordinate text is passed as X for longitude and Y for latitude, so the
            // map can open at the present position in edit mode.
            Intent intent = new Intent(this, DeviceMapToSelectActivity.class);
            intent.putExtra(Constants.KEY_JUMP_ISEDIT, true);
            intent.putExtra(Constants.KEY_DEVICE_X, tvLongitude.getText().toString());
            intent.putExtra(Constants.KEY_DEVICE_Y, tvLatitude.getText().toString());
            startActivityForResult(intent, REQUEST_MAP);
        }
    }

    /**
     * 业主单位
     */
    public void onViewClicked() {
        // Opens the owner-unit list (type 5).
        selectOtherInfo(5, "");
    }

    /**
     * Every list picker shares REQUEST_OTHER_INFO. The result code it returns tells
     * onActivityResult which field was picked.
     */
    private void selectOtherInfo(int type, String id) {
        Intent intent = new Intent(this, DeviceOtherInfoActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        startActivityForResult(intent, REQUEST_OTHER_INFO);
    }

    @Override
    public void showDeviceCS(DeviceCSBean.DataBean data) {
        final List<DeviceCSBean.DataBean.ListBean> list = data.getList();
        if (list == null || list.isEmpty()) {
            ToastUtils.showShort("暂无设备厂商");
            return;
        }
        // names follows list index for index, so which in the click callback indexes both.
        String[] names = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            names[i] = list.get(i).getFac_name();
        }
        new AlertDialog.Builder(this).setTitle("设备厂商").setItems(names, (dialog, which) -> {
            // Choosing a manufacturer records facId and drops any pending type and model, since
            // those depend on the manufacturer.
            facId = list.get(which).getId();
            tvDeviceCs.setText(names[which]);
            changes.put("facId", facId);
            //换了厂商，类型和型号要重选
            typeId = "";
            tvDeviceType.setText("");
            tvDeviceModel.setText("");
            changes.remove("typeId");
            changes.remove("modelId");
        }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed without a result gives null data and is ignored.
        if (data == null) {
            return;
        }
        // Area and map results must be RESULT_OK. The list pickers instead report through the
        // custom result codes below.
        if (requestCode == REQUEST_AREA && resultCode == RESULT_OK) {
            changes.put("areaId", data.getStringExtra("areaId"));
            tvDeviceArea.setText(data.getStringExtra("areaName"));
        } else if (requestCode == REQUEST_MAP && resultCode == RESULT_OK) {
            tvLatitude.setText(data.getStringExtra("SELECTED_LAT"));
            tvLongitude.setText(data.getStringExtra("SELECTED_LONGT"));
            changes.put("latitude", data.getStringExtra("SELECTED_LAT"));
            changes.put("longitude", data.getStringExtra("SELECTED_LONGT"));
        } else if (requestCode == REQUEST_OTHER_INFO) {
            switch (resultCode) {
                case 2003:
                    // A new type replaces typeId, which later model picks use, and clears the
                    // chosen model because it belonged to the old type.
                    typeId = data.getStringExtra("typeId");
                    changes.put("typeId", typeId);
                    tvDeviceType.setText(data.getStringExtra("tvDeviceTypeName"));
                    changes.remove("modelId");
                    tvDeviceModel.setText("");
                    break;
                case 2004:
                    changes.put("modelId", data.getStringExtra("modelId"));
                    tvDeviceModel.setText(data.getStringExtra("modelName"));
                    break;
                case 2005:
                    // A new maintenance unit becomes the parent id for the responsible-person
                    // picker. Its old selection is cleared.
                    mainId = data.getStringExtra("mainId");
                    changes.put("mainId", mainId);
                    tvMainUn.setText(data.getStringExtra("mainName"));
                    //换了维护单位，维修责任人要重选
                    changes.remove("personLiableId");
                    tvMainRespon.setText("");
                    break;
                case 2006:
                    changes.put("mgmtId", data.getStringExtra("mgmtId"));
                    tvManageUn.setText(data.getStringExtra("tvManageUn"));
                    break;
                case 2007:
                    changes.put("ownerUnitId", data.getStringExtra("ownerUnitId"));
                    tvOwnUnit.setText(data.getStringExtra("ownUnit"));
                    break;
                case 2008:
                    changes.put("personLiableId", data.getStringExtra("personLiableId"));
                    tvMainRespon.setText(data.getStringExtra("mainPespon"));
                    break;
                case 2009:
                    changes.put("deviceOwner", data.getStringExtra("deviceOwner"));
                    tvOwnRespon.setText(data.getStringExtra("ownRespon"));
                    break;
                // Unknown result codes are ignored and leave both changes and the screen
                // untouched.
                default:
                    break;
            }
        }
    }

    private void save() {
        String ip = etIpDevice.getText();
        // An empty IP is allowed and is then left out of the request. Only a non-empty, invalid
        // one blocks saving.
        if (!TextUtils.isEmpty(ip) && !etIpDevice.isValid()) {
            ToastUtils.showShort("IP地址格式不正确");
            return;
        }
        String name = etDeviceName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("请输入设备名称");
            return;
        }
        // Copying keeps the fixed fields below out of changes. A failed save can then be retried
        // without stale entries. None of the fixed keys is a key that changes uses.
        Map<String, Object> params = new HashMap<>(changes);
        params.put("deviceId", deviceId);
        params.put("source", source);
        params.put("proId", Constants.PRO_ID);
        params.put("uid", Constants.NEW_UID);
        params.put("deviceName", name);
        if (!TextUtils.isEmpty(ip)) {
            params.put("ip", ip);
        }
        showLoading("");
        // Requests from the scan flow go through the review (intermediate) save. Others are saved
        // and submitted directly.
        if (isFromScan) {
            mPresenter.saveOrUpdateMidData(JSON.toJSONString(params));
        } else {
            mPresenter.saveAndSubmit(JSON.toJSONString(params));
        }
    }

    /**
     * Loading is hidden so the form can be edited and saved again.
     */
    @Override
    public void showError(String errorMsg) {
        dismissLoading();
        ToastUtils.showShort(errorMsg);
    }

    /**
     * Called after a successful save. The screen closes without returning a result.
     */
    @Override
    public void finishView() {
        dismissLoading();
        finish();
    }
}
