/*
 * Shows the chain of devices linked to one device, top to bottom, and lets the user open any
 * device in that chain. The device code and an id-or-code flag come from the intent and go to the
 * presenter. The presenter answers through showBusLink, which rebuilds the whole column each time
 * it is called. Each map entry becomes a text block that may be clickable. Arrows are placed
 * between entries. Errors from the presenter only raise a short toast.
 */
package com.sylafen.xzyj.ui.change;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.example.smartview.smart.BusBean;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.base.BaseActivity;
import com.sylafen.xzyj.mvp.contract.main.BusinessLinkContract;
import com.sylafen.xzyj.mvp.presenter.BusinessConPresenter;
import com.sylafen.xzyj.ui.equipment.activity.EquipmentSurveyActivity;

import java.util.List;
import java.util.Map;

/**
 * 业务链路：设备从前端到中心的各级设备，点击一级打开该设备
 * 参数：DEVICE_CODE 设备编码或 id，IDORCODE 为 1 时按 id 查
 */
public class BusinessLinkActivity extends BaseActivity<BusinessConPresenter> implements BusinessLinkContract.View {

    @BindView(R.id.ll_bus_link)
    LinearLayout llBusLink;
    @BindView(R.id.tv_bus_empty)
    TextView tvEmpty;

    @Override
    protected int getLayout() {
        return R.layout.activity_business_link;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        String code = getIntent().getStringExtra(Constants.DEVICE_CODE);
        // Defaults to 0 when the extra is absent, and is passed to the presenter unchanged.
        int idOrCode = getIntent().getIntExtra(Constants.IDORCODE, 0);
        //没有链路时平台不回数据，先显示“暂无”
        tvEmpty.setVisibility(View.VISIBLE);
        // With no code, no request is made and the "none" label stays visible.
        if (!TextUtils.isEmpty(code)) {
            mPresenter.getDeviceLink(code, idOrCode);
        }
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @Override
    public void showBusLink(BusBean.DataBean dataBean) {
        // Clearing first keeps a second callback from adding a second chain below the first.
        llBusLink.removeAllViews();
        List<Object> list = dataBean.getList();
        // The label shows for a null or empty list, so the empty case needs no other handling.
        tvEmpty.setVisibility(list == null || list.isEmpty() ? View.VISIBLE : View.GONE);
        if (list == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            // An arrow goes only before entries after the first. Three entries therefore give five
            // children: item, arrow, item, arrow, item.
            if (i > 0) {
                TextView arrow = new TextView(this);
                arrow.setText("↓");
                arrow.setTextColor(Color.parseColor("#3BD134"));
                arrow.setTextSize(20);
                llBusLink.addView(arrow);
            }
            llBusLink.addView(linkItem(list.get(i)));
        }
    }

    //链路中的一级：名称在上，类型、IP 在下
    private View linkItem(Object item) {
        TextView tv = new TextView(this);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(30, 20, 30, 20);
        tv.setBackgroundColor(Color.parseColor("#E3F2FF"));
        tv.setTextColor(Color.parseColor("#333333"));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tv.setLayoutParams(lp);
        // Entries that are not maps show their string form and get no click handler.
        if (!(item instanceof Map)) {
            tv.setText(String.valueOf(item));
            return tv;
        }
        Map<?, ?> map = (Map<?, ?>) item;
        StringBuilder sb = new StringBuilder(value(map, "deviceName", "name"));
        String type = value(map, "deviceTypeName", "typeName");
        String ip = value(map, "ip", "deviceIp");
        if (!type.isEmpty() || !ip.isEmpty()) {
            sb.append('\n').append(type).append(type.isEmpty() || ip.isEmpty() ? "" : "  ").append(ip);
        }
        tv.setText(sb.toString());
        String id = value(map, "deviceId", "id");
        // The block becomes clickable only when deviceId or id gives a non-empty value. That value
        // is captured and sent as DEVICEID.
        if (!id.isEmpty()) {
            tv.setOnClickListener(v -> {
                Intent intent = new Intent(this, EquipmentSurveyActivity.class);
                intent.putExtra(Constants.DEVICEID, id);
                startActivity(intent);
            });
        }
        return tv;
    }

    /**
     * Tries the keys in order and returns the first value that is non-null and whose string form
     * is non-empty, otherwise "". Callers therefore never get null and can test isEmpty directly.
     */
    private static String value(Map<?, ?> map, String... keys) {
        for (String key : keys) {
            Object v = map.get(key);
            if (v != null && !TextUtils.isEmpty(String.valueOf(v))) {
                return String.valueOf(v);
            }
        }
        return "";
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtils.showShort(errorMsg);
    }
}
