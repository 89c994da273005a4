/*
 * Shows one device's links: its parent, its wk and dk ports coloured by occupancy, and the son
 * devices attached to them, with connecting lines drawn on a DeviceView. Each showDevice call
 * stores deviceCode and asks the presenter for the link detail and the change state, using the
 * current source tab, and showBusDetail then fills the views, rebuilds the son list and draws
 * lines after layout. Page 1 writes the parent code into Constants.parDeviceCode, and page 0 reads
 * it when shown. In change mode, entered through hindOrShow, port and son taps open NewAddActivity
 * or LinkLineActivity with the current port occupancy. New-device results are queued until
 * saveChangeData sends them.
 */
package com.sylafen.xzyj.ui.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.base.BaseFragment;
import com.sylafen.xzyj.component.RxBus;
import com.sylafen.xzyj.mvp.contract.main.ToPolgoyContract;
import com.sylafen.xzyj.mvp.model.bean.BusinessDetailBean;
import com.sylafen.xzyj.mvp.model.bean.TopoLineBean;
import com.sylafen.xzyj.mvp.model.event.CommonEvent;
import com.sylafen.xzyj.mvp.presenter.ToPologPresenter;
import com.sylafen.xzyj.ui.change.LinkLineActivity;
import com.sylafen.xzyj.ui.change.NewAddActivity;
import com.sylafen.xzyj.ui.change.TopologyActivity;
import com.sylafen.xzyj.ui.main.activity.PowerRelationActivity;
import com.sylafen.xzyj.widget.CircleTextView;
import com.sylafen.xzyj.widget.DeviceView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 设备拓扑：上级设备、本设备的网口/电口和接在口上的下级设备。
 * 第 1 页是 TOPO_CODE 的设备，第 0 页是它的上级（Constants.parDeviceCode）。
 * “变更”后进入变更模式：点空闲端口新增设备，点下级设备修改连线，保存/提交待审核
 */
public class TopologyFrgment extends BaseFragment<ToPologPresenter> implements ToPolgoyContract.View {

    //数据来源：变更前、我的变更、他人的变更
    private static final String SOURCE_BEFORE = "0";
    /**
     * Values sent as source with each detail request; showBusDetail compares its linkId argument
     * against SOURCE_BEFORE before publishing the parent code.
     */
    private static final String SOURCE_MINE = "1";
    private static final String SOURCE_OTHERS = "2";
    /**
     * Request codes that tell the two child screens apart in onActivityResult: a new-device result
     * carries a change to queue, while a relink result only triggers a state refresh.
     */
    private static final int REQUEST_NEW_ADD = 4001;
    private static final int REQUEST_LINK_LINE = 4002;

    @BindView(R.id.card_parent_view)
    CardView cardViewPar;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_wk_1)
    TextView tvWk1;
    @BindView(R.id.ll_wk_1)
    LinearLayout llWk1;
    @BindView(R.id.ll_wk_2)
    LinearLayout llWk2;
    @BindView(R.id.card_wk)
    CardView cardWk;
    @BindView(R.id.card_dk)
    CardView cardDk;
    @BindView(R.id.card_ve)
    CardView cardVE;
    @BindView(R.id.rl_ve)
    RelativeLayout rlVE;
    @BindView(R.id.dv_view)
    DeviceView deviceView;
    @BindView(R.id.tv_wk_2)
    TextView tvWk2;
    @BindView(R.id.tv_wk_3)
    TextView tvWk3;
    @BindView(R.id.tv_wk_4)
    TextView tvWk4;
    @BindView(R.id.tv_dk_1)
    TextView tvDk1;
    @BindView(R.id.tv_dk_2)
    TextView tvDk2;
    @BindView(R.id.tv_dk_3)
    TextView tvDk3;
    @BindView(R.id.tv_dk_4)
    TextView tvDk4;
    @BindView(R.id.ll_dk_1)
    LinearLayout llDk1;
    @BindView(R.id.ll_dk_2)
    LinearLayout llDk2;
    @BindView(R.id.container)
    LinearLayout deviceContainer;
    @BindView(R.id.src_view)
    ScrollView scrollView;
    @BindView(R.id.tv_par_name)
    TextView tvParName;
    @BindView(R.id.tv_own_name)
    TextView tvOwnName;
    @BindView(R.id.tv_power_name)
    TextView tvPowerName;
    @BindView(R.id.card_power_name)
    CardView cardPowerName;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_mine)
    TextView btMine;
    @BindView(R.id.tv_others)
    TextView btOthers;
    @BindView(R.id.tv_beforechange)
    TextView btBeforechange;
    @BindView(R.id.ll_topo_data)
    LinearLayout llTopoData;
    @BindView(R.id.bt_cacle)
    Button btCacle;
    @BindView(R.id.bt_save)
    Button btSave;
    @BindView(R.id.bt_commit)
    Button btCommit;
    @BindView(R.id.ll_topo_operate)
    LinearLayout llTopoOperate;
    @BindView(R.id.tv_wk_5)
    TextView tvWk5;
    @BindView(R.id.tv_dk_5)
    TextView tvDk5;
    @BindView(R.id.tv_hint_mine)
    TextView tvHintMine;
    @BindView(R.id.tv_hint_others)
    TextView tvHintOthers;
    @BindView(R.id.iv_par)
    ImageView ivPar;
    @BindView(R.id.ll_wk_3)
    LinearLayout llWk3;
    @BindView(R.id.ll_dk_3)
    LinearLayout llDk3;
    @BindView(R.id.rl_topo_fragment)
    RelativeLayout rlTopoFragment;
    @BindView(R.id.tv_wk_6)
    CircleTextView tvWk6;
    @BindView(R.id.tv_wk_7)
    CircleTextView tvWk7;
    @BindView(R.id.tv_wk_8)
    CircleTextView tvWk8;
    @BindView(R.id.tv_wk_9)
    CircleTextView tvWk9;
    @BindView(R.id.tv_wk_10)
    CircleTextView tvWk10;
    @BindView(R.id.tv_wk_11)
    CircleTextView tvWk11;
    @BindView(R.id.tv_wk_12)
    CircleTextView tvWk12;
    @BindView(R.id.tv_dk_6)
    CircleTextView tvDk6;
    @BindView(R.id.tv_dk_7)
    CircleTextView tvDk7;
    @BindView(R.id.tv_dk_8)
    CircleTextView tvDk8;
    @BindView(R.id.tv_dk_9)
    CircleTextView tvDk9;
    @BindView(R.id.tv_dk_10)
    CircleTextView tvDk10;
    @BindView(R.id.tv_dk_11)
    CircleTextView tvDk11;
    @BindView(R.id.tv_dk_12)
    CircleTextView tvDk12;
    @BindView(R.id.tv_par_type)
    TextView tvParType;
    @BindView(R.id.tv_own_type)
    TextView tvOwnType;

    /**
     * Page index from the arguments; missing arguments or a missing key both fall back to page 1.
     */
    private int position;
    /**
     * Device currently shown. It is reused by the tab methods and sent in the save and submit
     * parameters.
     */
    private String deviceCode;
    /**
     * Current data source sent with every detail request. Only the three tab methods change it,
     * and each then re-requests the same device.
     */
    private String source = SOURCE_BEFORE;
    /**
     * Set only by hindOrShow. It gates port taps and makes son taps open the relink screen instead
     * of navigating.
     */
    private boolean changeMode;
    //点开的下级设备，确认有下级连接后再显示它的拓扑
    private String nextDeviceCode;
    /**
     * Last detail received, null until the first response. The parent card, power card and port
     * handlers check it before reading.
     */
    private BusinessDetailBean.DataBean detail;
    /**
     * Port views in port order, where index i is port i+1. There are twelve of each, matching the
     * 1 to 12 range checked in drawLines.
     */
    private TextView[] wkViews;
    private TextView[] dkViews;
    //新增设备等待保存的变更
    private final List<Object> pendingChanges = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_topology;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        position = getArguments() == null ? 1 : getArguments().getInt("intent_position", 1);
        // Built after view binding, since the views must exist; the loop relies on both arrays
        // having the same length.
        wkViews = new TextView[]{tvWk1, tvWk2, tvWk3, tvWk4, tvWk5, tvWk6, tvWk7, tvWk8, tvWk9, tvWk10, tvWk11, tvWk12};
        dkViews = new TextView[]{tvDk1, tvDk2, tvDk3, tvDk4, tvDk5, tvDk6, tvDk7, tvDk8, tvDk9, tvDk10, tvDk11, tvDk12};
        for (int i = 0; i < wkViews.length; i++) {
            // Copied into a final so each lambda keeps its own 1-based port, e.g. index 4 reports
            // port 5.
            final int port = i + 1;
            wkViews[i].setOnClickListener(v -> onPortClick(true, port));
            dkViews[i].setOnClickListener(v -> onPortClick(false, port));
        }
        // Tapping the parent card reloads this same page with the parent device, keeping the page
        // position.
        cardViewPar.setOnClickListener(v -> {
            if (detail != null && !TextUtils.isEmpty(detail.getParentCode())) {
                showDevice(detail.getParentCode());
            }
        });
        cardPowerName.setOnClickListener(v -> {
            if (detail != null && !TextUtils.isEmpty(detail.getPowerId())) {
                Intent intent = new Intent(mContext, PowerRelationActivity.class);
                intent.putExtra("OWNER_POWERID", detail.getPowerId());
                startActivity(intent);
            }
        });
        // Starts on the before-change tab, matching the initial source value.
        selectTab(btBeforechange);
        // Page 1 loads at once. Page 0 loads now only if the parent code is already known;
        // otherwise setUserVisibleHint loads it when the page becomes visible.
        if (position == 1) {
            showDevice(TopologyActivity.topoCode);
        } else if (!TextUtils.isEmpty(Constants.parDeviceCode)) {
            showDevice(Constants.parDeviceCode);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //上级页：本设备页拿到上级编码后再显示
        if (isVisibleToUser && position == 0 && mPresenter != null && tvOwnName != null
                && !TextUtils.isEmpty(Constants.parDeviceCode) && !Constants.parDeviceCode.equals(deviceCode)) {
            // The mPresenter and tvOwnName checks skip calls that come before injection and
            // binding, and comparing with deviceCode avoids re-requesting a parent that is already
            // shown.
            showDevice(Constants.parDeviceCode);
        }
    }

    private void showDevice(String code) {
        // An empty code is ignored and leaves deviceCode unchanged, which covers a tab switch
        // before any device was shown.
        if (TextUtils.isEmpty(code)) {
            return;
        }
        // Stored before the requests so later tab switches and change submissions refer to this
        // device.
        deviceCode = code;
        // Two requests go out for every device change and every tab switch: the link detail,
        // answered in showBusDetail, and the device's change-state check.
        mPresenter.getLinkDetail(code, source, Constants.NEW_UID, position);
        mPresenter.linkHaveMidOrCheck(code);
    }

    private void selectTab(TextView tab) {
        // Highlights the chosen tab and resets the other two to the default text colour.
        for (TextView tv : new TextView[]{btBeforechange, btMine, btOthers}) {
            tv.setTextColor(tv == tab ? Color.parseColor("#0A84FF") : Color.parseColor("#333333"));
        }
    }

    /**
     * Each tab method sets source before showDevice, which resends the detail request for the same
     * deviceCode.
     */
    public void getBeforeChangeData() {
        source = SOURCE_BEFORE;
        selectTab(btBeforechange);
        showDevice(deviceCode);
    }

    public void getMineData() {
        source = SOURCE_MINE;
        selectTab(btMine);
        showDevice(deviceCode);
    }

    public void getOhtersData() {
        source = SOURCE_OTHERS;
        selectTab(btOthers);
        showDevice(deviceCode);
    }

    @Override
    public void showBusDetail(BusinessDetailBean bean, int realPosition, String linkId) {
        // A response without data returns early and leaves the views as they were, but detail
        // becomes null, which disables the card and port handlers.
        detail = bean.getData();
        if (detail == null) {
            return;
        }
        boolean hasParent = !TextUtils.isEmpty(detail.getParentCode());
        tvParName.setText(hasParent ? detail.getParentName() : "无上级设备");
        tvParType.setText(hasParent ? detail.getParentTypeName() : "");
        tvOwnName.setText(detail.getDeviceName());
        tvOwnType.setText(detail.getDeviceTypeName());
        tvPowerName.setText(TextUtils.isEmpty(detail.getPowerName()) ? "暂无供电点" : detail.getPowerName());
        ivPar.setImageResource(R.mipmap.icon_ve);
        ivIcon.setImageResource(R.mipmap.icon_ve);
        // Only page 1 on before-change data publishes its parent code for page 0. With no parent
        // it writes an empty string, which page 0 treats as nothing to load.
        if (position == 1 && SOURCE_BEFORE.equals(linkId)) {
            Constants.parDeviceCode = hasParent ? detail.getParentCode() : "";
        }
        // A port is painted as used when some son's port number equals it, e.g. a son with wkPort
        // 3 turns tvWk3 green.
        for (int i = 0; i < wkViews.length; i++) {
            paintPort(wkViews[i], findSon(true, i + 1) != null);
            paintPort(dkViews[i], findSon(false, i + 1) != null);
        }
        // The container is rebuilt so its children match sons() one to one by index, and drawLines
        // depends on that order.
        deviceContainer.removeAllViews();
        List<BusinessDetailBean.DataBean.SonBean> sons = sons();
        for (BusinessDetailBean.DataBean.SonBean son : sons) {
            TextView tv = new TextView(mContext);
            tv.setPadding(16, 16, 16, 16);
            tv.setTextColor(Color.parseColor("#333333"));
            tv.setText(son.getDeviceName() + "\n" + portText(son));
            tv.setOnClickListener(v -> onSonClick(son));
            deviceContainer.addView(tv);
        }
        // Lines are drawn after the next layout pass, because the new son views have no position
        // or size until then.
        deviceView.post(this::drawLines);
    }

    private List<BusinessDetailBean.DataBean.SonBean> sons() {
        // Never returns null, so callers can loop without checks; a missing detail or son list
        // yields an empty list.
        return detail == null || detail.getSons() == null ? new ArrayList<>() : detail.getSons();
    }

    private static String portText(BusinessDetailBean.DataBean.SonBean son) {
        // Ports of 0 or below are left out, e.g. wkPort 2 with dkPort 0 gives "网口2 ".
        return (son.getWkPort() > 0 ? "网口" + son.getWkPort() + " " : "") + (son.getDkPort() > 0 ? "电口" + son.getDkPort() : "");
    }

    /**
     * Returns the first son whose wk or dk port equals port. Port numbers here start at 1, so
     * unset zero ports never match a view.
     */
    private BusinessDetailBean.DataBean.SonBean findSon(boolean wk, int port) {
        for (BusinessDetailBean.DataBean.SonBean son : sons()) {
            if ((wk ? son.getWkPort() : son.getDkPort()) == port) {
                return son;
            }
        }
        return null;
    }

    private static void paintPort(TextView tv, boolean used) {
        tv.setBackgroundColor(Color.parseColor(used ? "#3BD134" : "#E3F2FF"));
        tv.setTextColor(used ? Color.WHITE : Color.parseColor("#333333"));
    }

    //上级到本设备，端口到下级设备的连线
    private void drawLines() {
        // Guards a posted call that runs after deviceView has been cleared.
        if (deviceView == null) {
            return;
        }
        // Every coordinate is taken relative to deviceView, so the lines land in its own drawing
        // space.
        int[] par = center(cardViewPar);
        int[] own = center(tvOwnName);
        deviceView.setParentMbpspos(par[0], par[1]);
        deviceView.setMiddleToParMbpPos(own[0], own[1]);
        ArrayList<TopoLineBean> lines = new ArrayList<>();
        List<BusinessDetailBean.DataBean.SonBean> sons = sons();
        // Bounded by both sizes in case the container has fewer children than there are sons.
        for (int i = 0; i < sons.size() && i < deviceContainer.getChildCount(); i++) {
            BusinessDetailBean.DataBean.SonBean son = sons.get(i);
            View sonView = deviceContainer.getChildAt(i);
            int[] to = center(sonView);
            // Each line ends at the son view's left edge, at its vertical centre.
            int sonX = to[0] - sonView.getWidth() / 2;
            // A port outside 1 to 12 has no view, so (0,0) is passed instead, e.g. a son with only
            // dkPort 4 gets a wk end of (0,0).
            int[] wk = son.getWkPort() > 0 && son.getWkPort() <= 12 ? center(wkViews[son.getWkPort() - 1]) : new int[2];
            int[] dk = son.getDkPort() > 0 && son.getDkPort() <= 12 ? center(dkViews[son.getDkPort() - 1]) : new int[2];
            lines.add(new TopoLineBean(wk[0], wk[1], dk[0], dk[1], sonX, to[1], 0));
        }
        deviceView.setSonMbpspos(lines);
    }

    private int[] center(View view) {
        int[] a = new int[2];
        int[] b = new int[2];
        view.getLocationInWindow(a);
        deviceView.getLocationInWindow(b);
        // Example: a view at window x 300 with width 100, and deviceView at x 20, gives a centre x
        // of 300 - 20 + 50 = 330.
        return new int[]{a[0] - b[0] + view.getWidth() / 2, a[1] - b[1] + view.getHeight() / 2};
    }

    private void onSonClick(BusinessDetailBean.DataBean.SonBean son) {
        // In change mode a son tap edits its link. Otherwise the code is remembered and the
        // presenter is asked whether the son has downstream links, and isHaveNextLink continues
        // from there.
        if (changeMode) {
            toLinkLine(son);
        } else {
            nextDeviceCode = son.getDeviceCode();
            mPresenter.deviceNextLink(son.getDeviceCode());
        }
    }

    private void onPortClick(boolean wk, int port) {
        // Ports do nothing outside change mode or before any detail has arrived.
        if (!changeMode || detail == null) {
            return;
        }
        BusinessDetailBean.DataBean.SonBean son = findSon(wk, port);
        // An occupied port edits the existing link, while a free one opens the new-device screen
        // with the tapped port preset.
        if (son != null) {
            toLinkLine(son);
            return;
        }
        Intent intent = portIntent(NewAddActivity.class);
        intent.putExtra(wk ? NewAddActivity.KEY_WK_PORT : NewAddActivity.KEY_DK_PORT, port);
        startActivityForResult(intent, REQUEST_NEW_ADD);
    }

    private void toLinkLine(BusinessDetailBean.DataBean.SonBean son) {
        Intent intent = portIntent(LinkLineActivity.class);
        intent.putExtra(NewAddActivity.KEY_SON_CODE, son.getDeviceCode());
        intent.putExtra(NewAddActivity.KEY_SON_NAME, son.getDeviceName());
        intent.putExtra(NewAddActivity.KEY_WK_PORT, son.getWkPort());
        intent.putExtra(NewAddActivity.KEY_DK_PORT, son.getDkPort());
        startActivityForResult(intent, REQUEST_LINK_LINE);
    }

    //本设备与端口占用
    private Intent portIntent(Class<?> cls) {
        // Parallel arrays of the wk and dk ports each son occupies, zeros included, so the child
        // screen receives the current occupancy. Callers only reach here with detail set.
        List<BusinessDetailBean.DataBean.SonBean> sons = sons();
        int[] wkUsed = new int[sons.size()];
        int[] dkUsed = new int[sons.size()];
        for (int i = 0; i < sons.size(); i++) {
            wkUsed[i] = sons.get(i).getWkPort();
            dkUsed[i] = sons.get(i).getDkPort();
        }
        Intent intent = new Intent(mContext, cls);
        intent.putExtra(NewAddActivity.KEY_DEVICE_CODE, deviceCode);
        intent.putExtra(NewAddActivity.KEY_OWN_NAME, detail.getDeviceName());
        intent.putExtra(NewAddActivity.KEY_OWN_TYPE, detail.getDeviceTypeName());
        intent.putExtra(NewAddActivity.KEY_WK_USED, wkUsed);
        intent.putExtra(NewAddActivity.KEY_DK_USED, dkUsed);
        return intent;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored for both request codes.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_NEW_ADD && data != null) {
            // The returned string is parsed and queued, and nothing is sent until saveChangeData.
            // A new-device result without data is ignored.
            pendingChanges.add(JSON.parse(data.getStringExtra(NewAddActivity.KEY_CHANGE)));
            tvTips.setText("有 " + pendingChanges.size() + " 条新增待保存");
        } else if (requestCode == REQUEST_LINK_LINE) {
            // A relink result only re-checks the change state; the detail is not re-requested
            // here.
            mPresenter.linkHaveMidOrCheck(deviceCode);
        }
    }

    @Override
    public void isHaveNextLink(boolean isHaveNextLink) {
        if (isHaveNextLink) {
            // Uses the code stored by the last son tap, so when two taps overlap the later code is
            // shown.
            showDevice(nextDeviceCode);
        } else {
            ToastUtils.showShort("该设备没有下级连接");
        }
    }

    @Override
    public void hindOrShow(boolean isHind) {
        // true enters change mode: the operate bar and tips are shown and 8002 is posted with
        // "NO". false hides them and posts "YES".
        changeMode = isHind;
        llTopoOperate.setVisibility(isHind ? View.VISIBLE : View.GONE);
        tvTips.setVisibility(isHind ? View.VISIBLE : View.GONE);
        //变更时不能左右滑动
        RxBus.getDefault().post(new CommonEvent(8002, isHind ? "NO" : "YES"));
    }

    public void cancelData() {
        // Discards the queued additions here and posts 8000. changeMode itself only changes
        // through hindOrShow.
        pendingChanges.clear();
        tvTips.setText("点击空闲端口新增设备，点击下级设备修改连线");
        //退出变更
        RxBus.getDefault().post(new CommonEvent(8000));
    }

    public void saveChangeData() {
        // An empty queue is rejected here without any request.
        if (pendingChanges.isEmpty()) {
            ToastUtils.showShort("没有要保存的变更");
            return;
        }
        mPresenter.saveOrUpdateMidData(JSON.toJSONString(changeParams(pendingChanges)));
    }

    public void commitData() {
        // Submits without a changes entry, so the body carries only deviceCode, proId and uid.
        mPresenter.submitCheck(JSON.toJSONString(changeParams(null)));
    }

    private Map<String, Object> changeParams(List<Object> changes) {
        Map<String, Object> params = new HashMap<>();
        params.put("deviceCode", deviceCode);
        params.put("proId", Constants.PRO_ID);
        params.put("uid", Constants.NEW_UID);
        // When changes is null the key is left out entirely rather than sent as null.
        if (changes != null) {
            params.put("changes", changes);
        }
        return params;
    }

    @Override
    public void upCornerMark() {
        // Clears the queue and resets the tips, then re-checks the change state for the current
        // device.
        pendingChanges.clear();
        tvTips.setText("点击空闲端口新增设备，点击下级设备修改连线");
        mPresenter.linkHaveMidOrCheck(deviceCode);
    }

    @Override
    public void showCount(int readyCount, int doneCount) {
        // Each badge hides at zero. readyCount goes on the others tab and doneCount on the mine
        // tab.
        tvHintOthers.setText(String.valueOf(readyCount));
        tvHintOthers.setVisibility(readyCount > 0 ? View.VISIBLE : View.GONE);
        tvHintMine.setText(String.valueOf(doneCount));
        tvHintMine.setVisibility(doneCount > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShort(msg);
    }
}
