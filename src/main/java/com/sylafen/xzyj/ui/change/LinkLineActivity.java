/*
 * Changes which network port and which power port a child device uses on this device, then submits
 * the change for review. Startup reads both devices' codes, names and current ports from the
 * intent. It builds one port picker per port kind over three rows, preselects the current ports,
 * and draws the links once layout is done. Every new pick redraws the lines. save submits only
 * when a port differs. closeView reports success with RESULT_OK and closes the screen.
 */
package com.sylafen.xzyj.ui.change;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.base.BaseActivity;
import com.sylafen.xzyj.mvp.contract.main.LinkLineContract;
import com.sylafen.xzyj.mvp.presenter.LinkLinePresenter;
import com.sylafen.xzyj.widget.DeviceView;

import java.util.HashMap;
import java.util.Map;

/**
 * 拓扑变更：修改下级设备接在本设备的哪个网口/电口，保存后待审核，返回 RESULT_OK
 * 参数见 NewAddActivity 的 KEY_*（KEY_SON_CODE/KEY_SON_NAME 为下级设备，KEY_WK_PORT/KEY_DK_PORT 为它现在的端口）
 */
public class LinkLineActivity extends BaseActivity<LinkLinePresenter> implements LinkLineContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_add_process_title)
    RelativeLayout rlAddProcessTitle;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.ll_wk_1)
    LinearLayout llWk1;
    @BindView(R.id.ll_wk_2)
    LinearLayout llWk2;
    @BindView(R.id.ll_wk_3)
    LinearLayout llWk3;
    @BindView(R.id.ll_dk_1)
    LinearLayout llDk1;
    @BindView(R.id.ll_dk_2)
    LinearLayout llDk2;
    @BindView(R.id.ll_dk_3)
    LinearLayout llDk3;
    @BindView(R.id.link_card_ve)
    CardView cardVe;
    @BindView(R.id.iv_device)
    ImageView ivDevice;
    @BindView(R.id.tv_own_name)
    TextView tvOwnName;
    @BindView(R.id.tv_own_type)
    TextView tvOwnType;
    @BindView(R.id.ll_new_wk)
    LinearLayout llNewWK;
    @BindView(R.id.ll_new_dk)
    LinearLayout llNewDK;
    @BindView(R.id.bt_cacle)
    Button btCacle;
    @BindView(R.id.bt_save)
    Button btSave;
    @BindView(R.id.ll_topo_operate)
    LinearLayout llTopoOperate;
    @BindView(R.id.dv_new_view)
    DeviceView dvNewView;
    @BindView(R.id.tv_son_name)
    TextView tvDeviceName;
    @BindView(R.id.link_card_wk)
    CardView linkCardWk;
    @BindView(R.id.link_card_dk)
    CardView linkCardDk;

    private String deviceCode;
    private String sonCode;
    /**
     * Both are 0 when the extra is missing. save compares the current picks against them to detect
     * "no change".
     */
    private int oldWk;
    private int oldDk;
    private PortPicker wkPicker;
    private PortPicker dkPicker;

    @Override
    protected int getLayout() {
        return R.layout.activity_link_line;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        Intent intent = getIntent();
        deviceCode = intent.getStringExtra(NewAddActivity.KEY_DEVICE_CODE);
        sonCode = intent.getStringExtra(NewAddActivity.KEY_SON_CODE);
        oldWk = intent.getIntExtra(NewAddActivity.KEY_WK_PORT, 0);
        oldDk = intent.getIntExtra(NewAddActivity.KEY_DK_PORT, 0);
        tvOwnName.setText(intent.getStringExtra(NewAddActivity.KEY_OWN_NAME));
        tvOwnType.setText(intent.getStringExtra(NewAddActivity.KEY_OWN_TYPE));
        tvDeviceName.setText(intent.getStringExtra(NewAddActivity.KEY_SON_NAME));
        ivIcon.setImageResource(R.mipmap.icon_ve);
        ivDevice.setImageResource(R.mipmap.icon_ve);
        //下级设备自己占的端口仍可选
        wkPicker = new PortPicker(new LinearLayout[]{llWk1, llWk2, llWk3},
                without(intent.getIntArrayExtra(NewAddActivity.KEY_WK_USED), oldWk), "网口", (port, v) -> drawLinks());
        dkPicker = new PortPicker(new LinearLayout[]{llDk1, llDk2, llDk3},
                without(intent.getIntArrayExtra(NewAddActivity.KEY_DK_USED), oldDk), "电口", (port, v) -> drawLinks());
        // Preselecting the current ports makes the initial state match the wiring, so an untouched
        // save is refused.
        wkPicker.select(oldWk);
        dkPicker.select(oldDk);
        // Posting queues the first draw after the current layout pass, when view positions can be
        // measured.
        dvNewView.post(this::drawLinks);
    }

    /**
     * Returns a copy of used with every occurrence of port removed, or an empty array for null.
     * For example, {1,3,3} without 3 gives {1}.
     */
    private static int[] without(int[] used, int port) {
        if (used == null) {
            return new int[0];
        }
        int[] out = new int[used.length];
        int n = 0;
        for (int p : used) {
            if (p != port) {
                out[n++] = p;
            }
        }
        return java.util.Arrays.copyOf(out, n);
    }

    /**
     * Both lines end at the device icon's center, measured in dvNewView coordinates. If a
     * selection has no port view, that line starts at the device center as well and so has zero
     * length.
     */
    private void drawLinks() {
        int[] device = PortPicker.center(ivDevice, dvNewView);
        View wk = wkPicker.getPortView(wkPicker.getSelected());
        View dk = dkPicker.getPortView(dkPicker.getSelected());
        int[] from = wk == null ? device : PortPicker.center(wk, dvNewView);
        dvNewView.setNewDeviceWKLink(from[0], from[1], device[0], device[1], 0);
        from = dk == null ? device : PortPicker.center(dk, dvNewView);
        dvNewView.setNewDeviceDKLink(from[0], from[1], device[0], device[1], 0);
    }

    public void setIvBack() {
        finish();
    }

    public void cancel() {
        finish();
    }

    /**
     * For example, with old ports wk 2 and dk 0, picking wk 2 and dk 1 is a change and is
     * submitted. Keeping both at 2 and 0 only shows a toast.
     */
    public void save() {
        int wk = wkPicker.getSelected();
        int dk = dkPicker.getSelected();
        if (wk == oldWk && dk == oldDk) {
            ToastUtils.showShort("连线没有变化");
            return;
        }
        Map<String, Object> change = new HashMap<>();
        change.put("operateFlag", "2");//修改连线
        change.put("parentCode", deviceCode);
        change.put("deviceCode", sonCode);
        change.put("wkPort", wk);
        change.put("dkPort", dk);
        change.put("proId", Constants.PRO_ID);
        change.put("uid", Constants.NEW_UID);
        // The presenter answers through closeView on success or showError on failure. No loading
        // indicator is shown meanwhile.
        mPresenter.saveOrUpdateMidData(JSON.toJSONString(change));
    }

    @Override
    public void closeView(String pramsObj) {
        ToastUtils.showShort(pramsObj);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showError(String errorMsg) {
        // The screen stays open so the user can pick again and retry.
        ToastUtils.showShort(errorMsg);
    }
}
