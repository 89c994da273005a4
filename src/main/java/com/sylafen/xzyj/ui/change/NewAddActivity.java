/*
 * Builds the screen for adding one device under the current device. It reads the owning device's
 * code, name, type and occupied ports from the launching Intent. The user picks a device type and
 * model through presenter requests, and one network port and one power port through two PortPicker
 * instances. Each port tap redraws the DeviceView lines from the chosen ports to the new-device
 * icon. save() checks that a type and at least one port are chosen, packs the choice into a map,
 * and returns it as JSON under KEY_CHANGE with RESULT_OK.
 */
package com.sylafen.xzyj.ui.change;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.base.BaseActivity;
import com.sylafen.xzyj.mvp.contract.main.NewAddDeviceContract;
import com.sylafen.xzyj.mvp.model.bean.DeviceModelBean;
import com.sylafen.xzyj.mvp.model.bean.DeviceTypeBean;
import com.sylafen.xzyj.mvp.presenter.NewAddDevicePresenter;
import com.sylafen.xzyj.widget.DeviceView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 拓扑变更：在本设备的空闲网口/电口下新增一台设备（选类型、型号和接入端口）
 * 返回 RESULT_OK + KEY_CHANGE（一条变更的 JSON），由拓扑页保存
 */
public class NewAddActivity extends BaseActivity<NewAddDevicePresenter> implements NewAddDeviceContract.View {

    //拓扑页传来的本设备信息与端口占用
    public static final String KEY_DEVICE_CODE = "topo_device_code";
    public static final String KEY_OWN_NAME = "topo_own_name";
    public static final String KEY_OWN_TYPE = "topo_own_type";
    /**
     * Int-array extras listing 1-based port numbers already in use; PortPicker disables those
     * ports so they can't be chosen.
     */
    public static final String KEY_WK_USED = "topo_wk_used";
    public static final String KEY_DK_USED = "topo_dk_used";
    /**
     * Int extras naming a port to preselect; when the extra is absent the default 0 is out of
     * range, so nothing gets selected.
     */
    public static final String KEY_WK_PORT = "topo_wk_port";
    public static final String KEY_DK_PORT = "topo_dk_port";
    public static final String KEY_SON_CODE = "topo_son_code";
    public static final String KEY_SON_NAME = "topo_son_name";
    /**
     * Result extra that carries the JSON change string built in save().
     */
    public static final String KEY_CHANGE = "topo_change";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_add_process_title)
    RelativeLayout rlAddProcessTitle;
    @BindView(R.id.tv_device_type)
    TextView tvDeviceType;
    @BindView(R.id.tv_device_model)
    TextView tvDeviceModel;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.ll_wk_1)
    LinearLayout llWk1;
    @BindView(R.id.ll_wk_2)
    LinearLayout llWk2;
    @BindView(R.id.ll_wk_3)
    LinearLayout llWk3;
    @BindView(R.id.link_card_wk)
    CardView linkCardWk;
    @BindView(R.id.ll_dk_1)
    LinearLayout llDk1;
    @BindView(R.id.ll_dk_2)
    LinearLayout llDk2;
    @BindView(R.id.ll_dk_3)
    LinearLayout llDk3;
    @BindView(R.id.link_card_dk)
    CardView linkCardDK;
    @BindView(R.id.rl_ve)
    RelativeLayout rlVe;
    @BindView(R.id.link_card_ve)
    CardView cardVE;
    @BindView(R.id.iv_device)
    ImageView ivDevice;
    @BindView(R.id.bt_cacle)
    Button btCacle;
    @BindView(R.id.bt_save)
    Button btSave;
    @BindView(R.id.ll_topo_operate)
    LinearLayout llTopoOperate;
    @BindView(R.id.rl_device_type)
    RelativeLayout rlDeviceType;
    @BindView(R.id.rl_device_model)
    RelativeLayout rlDeviceModel;
    @BindView(R.id.dv_new_view)
    DeviceView deviceView;
    @BindView(R.id.tv_own_name)
    TextView tvOwnName;
    @BindView(R.id.tv_own_type)
    TextView tvOwnType;
    @BindView(R.id.ll_newadd_net)
    LinearLayout llNewaddNet;
    @BindView(R.id.ll_newadd_power)
    LinearLayout llNewaddPower;
    @BindView(R.id.tv_tips)
    TextView tvTips;

    /**
     * Code of the device the new one hangs under; it is sent back unchanged as parentCode.
     */
    private String deviceCode;
    /**
     * One picker per port kind; getSelected() is 0 until a valid port is chosen, and both
     * drawLinks and save read these values.
     */
    private PortPicker wkPicker;
    private PortPicker dkPicker;
    /**
     * Ids chosen in the dialogs, with an empty string meaning not chosen yet; the model request
     * and save both test typeId for emptiness.
     */
    private String typeId = "";
    private String modelId = "";

    @Override
    protected int getLayout() {
        return R.layout.activity_new_add;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        Intent intent = getIntent();
        deviceCode = intent.getStringExtra(KEY_DEVICE_CODE);
        tvOwnName.setText(intent.getStringExtra(KEY_OWN_NAME));
        tvOwnType.setText(intent.getStringExtra(KEY_OWN_TYPE));
        ivIcon.setImageResource(R.mipmap.icon_ve);
        ivDevice.setImageResource(R.mipmap.icon_ve);
        // Any port tap redraws both links, so the lines always follow the current choice of both
        // pickers, not just the one tapped.
        wkPicker = new PortPicker(new LinearLayout[]{llWk1, llWk2, llWk3}, intent.getIntArrayExtra(KEY_WK_USED), "网口",
                (port, v) -> drawLinks());
        dkPicker = new PortPicker(new LinearLayout[]{llDk1, llDk2, llDk3}, intent.getIntArrayExtra(KEY_DK_USED), "电口",
                (port, v) -> drawLinks());
        // A preselected port that is 0, out of range or already used is ignored by select, leaving
        // that picker with nothing selected.
        wkPicker.select(intent.getIntExtra(KEY_WK_PORT, 0));
        dkPicker.select(intent.getIntExtra(KEY_DK_PORT, 0));
        // Kind 1 with no parent id asks for the type list; the answer arrives later in
        // showDeviceType.
        rlDeviceType.setOnClickListener(v -> mPresenter.getDeviceOthers(1, ""));
        rlDeviceModel.setOnClickListener(v -> {
            if (TextUtils.isEmpty(typeId)) {
                ToastUtils.showShort("请先选择设备类型");
            } else {
                // Kind 2 asks for the models of the chosen type; the answer arrives in
                // showDeviceModel.
                mPresenter.getDeviceOthers(2, typeId);
            }
        });
        // Posted so the first drawing runs after layout, when the views have real positions and
        // sizes for center() to read.
        deviceView.post(this::drawLinks);
    }

    //新设备与所选网口（绿）、电口（红）的连线
    private void drawLinks() {
        int[] device = PortPicker.center(ivDevice, deviceView);
        android.view.View wk = wkPicker.getPortView(wkPicker.getSelected());
        android.view.View dk = dkPicker.getPortView(dkPicker.getSelected());
        int[] from = wk == null ? device : PortPicker.center(wk, deviceView);
        deviceView.setNewDeviceWKLink(from[0], from[1], device[0], device[1], 0);
        from = dk == null ? device : PortPicker.center(dk, deviceView);
        deviceView.setNewDeviceDKLink(from[0], from[1], device[0], device[1], 0);
    }

    @Override
    public void showDeviceType(DeviceTypeBean.DataBean data) {
        final List<DeviceTypeBean.DataBean.ListBean> list = data.getList();
        // A missing or empty list only shows a toast; no dialog opens.
        if (list == null || list.isEmpty()) {
            ToastUtils.showShort("暂无设备类型");
            return;
        }
        String[] names = new String[list.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = list.get(i).getType_name();
        }
        // Dialog items follow list order, so `which` indexes both names and list. Choosing a type
        // clears the model id and label, because a model belongs to one type.
        new AlertDialog.Builder(this).setTitle("设备类型").setItems(names, (dialog, which) -> {
            typeId = list.get(which).getId();
            tvDeviceType.setText(names[which]);
            modelId = "";
            tvDeviceModel.setText("");
        }).show();
    }

    @Override
    public void showDeviceModel(DeviceModelBean.DataBean data) {
        final List<DeviceModelBean.DataBean.ListBean> list = data.getList();
        // Same index scheme as the type dialog: the dialog position maps straight back to the list
        // entry.
        String[] names = new String[list.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = list.get(i).getModel_name();
        }
        new AlertDialog.Builder(this).setTitle("设备型号").setItems(names, (dialog, which) -> {
            modelId = list.get(which).getId();
            tvDeviceModel.setText(names[which]);
        }).show();
    }

    public void back() {
        finish();
    }

    public void cancel() {
        finish();
    }

    public void save() {
        // Type is required but model is not, so modelId and modelName may still be empty strings
        // in the result.
        if (TextUtils.isEmpty(typeId)) {
            ToastUtils.showShort("请选择设备类型");
            return;
        }
        // 0 means unselected, so at least one of the two ports must be chosen. For example, wk 3
        // with dk 0 passes and sends dkPort 0.
        if (wkPicker.getSelected() == 0 && dkPicker.getSelected() == 0) {
            ToastUtils.showShort("请选择接入的网口或电口");
            return;
        }
        // Port numbers go in as Integer values, and the type and model names are copied from the
        // on-screen labels rather than looked up again.
        Map<String, Object> change = new HashMap<>();
        change.put("operateFlag", "1");//新增
        change.put("parentCode", deviceCode);
        change.put("typeId", typeId);
        change.put("typeName", tvDeviceType.getText().toString());
        change.put("modelId", modelId);
        change.put("modelName", tvDeviceModel.getText().toString());
        change.put("wkPort", wkPicker.getSelected());
        change.put("dkPort", dkPicker.getSelected());
        Intent intent = new Intent();
        // fastjson writes the map as a JSON object string; a HashMap gives no fixed key order.
        intent.putExtra(KEY_CHANGE, JSON.toJSONString(change));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtils.showShort(errorMsg);
    }

    @Override
    public void finishView() {
        finish();
    }
}
