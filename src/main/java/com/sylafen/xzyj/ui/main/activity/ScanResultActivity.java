/*
 * Shows one device's details and live readings, refreshes them on a fixed interval and sends
 * control commands for the chassis lock, the fan and five power channels through the presenter's
 * crateContral. initEventAndData reads the intent extras and starts a single-thread scheduler that
 * keeps asking the presenter for data, which comes back through the contract callbacks
 * setDeviceInfo and showDeviceInfo. Those callbacks fill the views and refresh shared state
 * (deviceId, deviceCode, doorState, fanState, mDeviceInfo) that the click handlers read later to
 * pick a command. The popups and the power adapter route their clicks back into this activity, and
 * control results arrive in updateState and updateFanState, which refetch at once when the tag is
 * -1. onDestroy shuts the scheduler down.
 */
package com.sylafen.xzyj.ui.main.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.app.MyApplication;
import com.sylafen.xzyj.base.BaseActivity;
import com.sylafen.xzyj.mvp.contract.main.ScanResultContract;
import com.sylafen.xzyj.mvp.model.bean.DeviceInfoBean;
import com.sylafen.xzyj.mvp.model.bean.DeviceResultDescribeBean;
import com.sylafen.xzyj.mvp.model.bean.ScanResultBean;
import com.sylafen.xzyj.mvp.model.bean.livedata.PowerDefaultBean;
import com.sylafen.xzyj.mvp.presenter.ScanResultPresenter;
import com.sylafen.xzyj.ui.change.DeviceChangeActivity;
import com.sylafen.xzyj.ui.change.TopologyActivity;
import com.sylafen.xzyj.ui.main.adapter.PowerControlAdapter;
import com.sylafen.xzyj.ui.main.dialog.MessageHintDialog;
import com.sylafen.xzyj.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class ScanResultActivity extends BaseActivity<ScanResultPresenter> implements ScanResultContract.View, View.OnClickListener, CompoundButton.OnCheckedChangeListener, PowerControlAdapter.OnItemClickListener {
    @BindView(R.id.fab_add_first)
    FloatingActionButton fabAddFirst;  //开箱
    @BindView(R.id.fab_add_second)
    FloatingActionButton fabAddSecond;  //联动控制
    @BindView(R.id.tv_device_name)
    TextView tvDeviceName;  //设备名称
    @BindView(R.id.tv_device_cs)
    TextView tvDeviceCs;  //设备厂商
    @BindView(R.id.tv_device_type)
    TextView tvDeviceType;  //设备类型
    @BindView(R.id.tv_device_num)
    TextView tvDeviceNum;  //设备编码
    @BindView(R.id.tv_owner_unit)
    TextView tvOwnerUnit;  //所属单位
    @BindView(R.id.tv_maintrain_unit)
    TextView tvMaintrainUnit;  //运维单位
    @BindView(R.id.tv_ldxt_state)
    TextView tvLdxtState;  //雷电信息
    @BindView(R.id.tv_ldgt_state)
    TextView tvLdgtState;  //雷电告警
    @BindView(R.id.tv_wd_state)
    TextView tvWdState;  //温度
    @BindView(R.id.tv_sd_state)
    TextView tvSdState;  //湿度
    @BindView(R.id.tv_yddy_state)
    TextView tvYddyState;  //市电电压
    @BindView(R.id.tv_sddy_state)
    TextView tvSddyState;  //锁定电压
    @BindView(R.id.tv_dcdy_state)
    TextView tvDcdyState;  //电池电压
    @BindView(R.id.tv_zdl_state)
    TextView tvZdlState;  //总电流
    @BindView(R.id.tv_sgdgzdl_state)
    TextView tvSgdgzdlState;  //上光带故障电流
    @BindView(R.id.tv_bgdgzdl_state)
    TextView tvBgdgzdlState;  //不光带故障电流
    @BindView(R.id.tv_mc_state)
    TextView tvMcState;  //门磁
    @BindView(R.id.tv_flq_state)
    TextView tvFlqState;  //防雷器
    @BindView(R.id.tv_server_open_time)
    TextView tvServerOpenTime;  //服务开通时间
    @BindView(R.id.tv_mgmtFatherNode)
    TextView tvMgmtFatherNode;  //父节点
    @BindView(R.id.tv_create_man)
    TextView tvCreateMan;  //创建人
    @BindView(R.id.tv_change_man)
    TextView tvChangeMan;  //修改人
    @BindView(R.id.tv_hVersion)
    TextView tvHVersion;  //版本
    /**
     * Shows the value and remark parsed from the device's lj JSON string in setDeviceInfo,
     * coloured red or gray like the other reading rows.
     */
    @BindView(R.id.tv_ljcs_ms)
    TextView tvLjcsMs;
    @BindView(R.id.tv_commit_time)
    TextView tvCommitTime;  //上传信息的时间
    @BindView(R.id.iv_edit)
    ImageView ivEdit;  //编辑杆塔
    @BindView(R.id.iv_back)
    ImageView ivBack;  //返回
    @BindView(R.id.tv_remarks)
    TextView tvRemarks;  //备注
    @BindView(R.id.tv_fan)
    TextView tvFan;  //风扇

    /**
     * Read from the intent with a default of 0; 0 makes each poll call getDeviceChangeInfo(result,
     * source), and any other value makes it call getDeviceInfo(result, rqCodeOrDeviceId).
     */
    private int rqCodeOrDeviceId;
    /**
     * The scanned code string from the intent; it is passed unchanged to every presenter fetch,
     * both in the polling task and in the refetch after a control result.
     */
    private String result;
    /**
     * Created in initEventAndData and shut down in onDestroy; its single thread runs the periodic
     * fetch off the main thread.
     */
    private ScheduledExecutorService executorService;
    /**
     * Stays null until setDeviceInfo has run once; while null, the fan and power popups are
     * refused with a toast, and the edit button needs a non-empty deviceId before it opens the
     * change screen.
     */
    private ScanResultBean.DataBean.DeviceInfoBean mDeviceInfo;

    private MessageHintDialog messageHintDialog;
    /**
     * Starts as "wrong", so the lock button shows the no-service toast until setDeviceInfo copies
     * the device's door text here; only the value "已关" lets the open-chassis dialog appear.
     */
    private String doorState = "wrong";
    /**
     * Copied from the device's fan text in setDeviceInfo; the value "打开" is what turns the fan
     * toggle image to on and sets fanSanState to true.
     */
    private String fanState = "";
    private PopupWindow popupWindow;
    /**
     * Replaced in initEventAndData by the "SOURCE" extra, so the "1" default only lasts until that
     * method runs; it is then sent to getDeviceChangeInfo and put on the change-screen intent.
     */
    private String source = "1";
    /**
     * The toggle image of the most recent fan popup; setDeviceInfo only updates it after
     * fanControlPop is non-null, which means showFenControlPop has already set it.
     */
    private ImageView fanOpen;
    /**
     * Mirrors whether fanState was "打开" at the last sync; the fan toggle click reads it to choose
     * between the on and off commands and leaves it unchanged, so it only moves once the next
     * device data arrives.
     */
    private boolean fanSanState;
    private PopupWindow fanControlPop;
    /**
     * The list the power adapter holds; setDeviceInfo clears and refills this same instance, so
     * notifyDataSetChanged shows the new channel states without building a new adapter.
     */
    private List<PowerDefaultBean> lists;
    private PowerControlAdapter powerControlAdapter;
    /**
     * From the intent extra; "06" stops the edit button from opening the change screen.
     */
    private String deviceTypeCode = "";
    /**
     * The id from the latest device data; it is the target of every crateContral call, so commands
     * sent before any data arrives carry null.
     */
    private String deviceId;
    private String deviceCode;

    @Override
    protected int getLayout() {
        return R.layout.activity_scan_result;
    }

    @Override
    protected void initEventAndData() {
        // All extras are read before the scheduler starts, because the first run has no initial
        // delay and needs result, source and rqCodeOrDeviceId at once.
        result = getIntent().getStringExtra(Constants.QR_CODE);
        source = getIntent().getStringExtra("SOURCE");
        deviceTypeCode = getIntent().getStringExtra(Constants.ISOUTSIDEDEVICE);
        rqCodeOrDeviceId = getIntent().getIntExtra(Constants.RQCodeOrDeviceId, 0);
        // The stored refresh time is treated as seconds: an empty value becomes "1", so 1 × 1000 =
        // 1000 ms, and "5" gives 5000 ms between runs; a non-numeric value makes Long.parseLong
        // throw here in the setup.
        String sPUtilsRefreshTime = SPUtils.getInstance().getString("deviceRefreshTime");
        executorService = Executors.newSingleThreadScheduledExecutor();
        // scheduleAtFixedRate with delay 0 fetches right away and then keeps going until onDestroy
        // calls shutdown; the task runs on the executor's thread, not the main thread.
        executorService.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                System.out.println("刷新时间定时执行");
                // The zero check picks the fetch path on every tick, not once, so the same mode is
                // used for the whole life of the screen.
                if (rqCodeOrDeviceId == 0) {
                    mPresenter.getDeviceChangeInfo(result, source);
                } else {
                    mPresenter.getDeviceInfo(result, rqCodeOrDeviceId);
                }
            }
        }, 0, 1000 * Long.parseLong(!TextUtils.isEmpty(sPUtilsRefreshTime) ? sPUtilsRefreshTime : "1"), TimeUnit.MILLISECONDS);
    }

    private void initDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("提示").setMessage("是否打开机箱?").setNeutralButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                //确认 启动机箱锁
                mPresenter.crateContral(deviceId, "", 1, 0);
            }
        });
        builder.create();
        builder.show();
    }


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * One handler for the two floating buttons and the two header icons, bound by ButterKnife
     * through the listed ids.
     */
    @OnClick({R.id.fab_add_first, R.id.fab_add_second, R.id.iv_edit, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fab_add_first:
                // Only a closed door ("已关") offers to open the chassis; the starting value "wrong"
                // means no device data has arrived yet, and any other text is taken as already
                // open.
                if (doorState.equals("已关")) {
                    messageHintDialog = new MessageHintDialog(this, "是否打开机箱?");
                    messageHintDialog.show();
                    // The listener is attached after show(); confirming sends the lock command
                    // with code "0" for deviceId and then hides the dialog, and cancel only hides
                    // it.
                    messageHintDialog.setOnClickListener(new MessageHintDialog.EnSureSetOnClickListener() {
                        @Override
                        public void setOnEnSureClickListener() {
                            //确认 启动机箱锁
                            mPresenter.crateContral(deviceId, "0", 0, 0);
                            messageHintDialog.hide();
                        }

                        @Override
                        public void setOnCancelClickListener() {
                            messageHintDialog.hide();
                        }
                    });
                } else if (doorState.equals("wrong")) {
                    ToastUtils.showShort("无网管服务");
                } else {
                    ToastUtils.showShort("机箱已经打开");
                }
                break;
            case R.id.fab_add_second:
                //联动 弹窗
                showBottomPopWindow();
                break;
            case R.id.iv_back:
                Intent intent = new Intent(this, TopologyActivity.class);
                intent.putExtra("TOPO_CODE", deviceCode);
                finish();
                break;
            case R.id.iv_edit:
                //编辑杆塔
                if ("06".equals(deviceTypeCode)) {
                    CommonUtil.showChenterMessage(this, "外设不支持变更");
                } else {
                    //准备跳转
                    if (mDeviceInfo == null) {
                        if (!TextUtils.isEmpty(deviceId)) {
                            Intent intent1 = new Intent(this, DeviceChangeActivity.class);
                            intent1.putExtra(Constants.DEVICE_CHANGE_CODE, deviceId);
                            intent1.putExtra(Constants.DEVICE_CHANGE_SOURCE, source);
                            intent1.putExtra("ISFROMSCAN", 1);
                            startActivity(intent1);
                        }
                    } else {
                        Intent intent3 = new Intent(this, DeviceChangeActivity.class);
                        intent3.putExtra(Constants.DEVICE_CHANGE_CODE, deviceId);
                        intent3.putExtra(Constants.DEVICE_CHANGE_SOURCE, source);
                        intent3.putExtra("ISFROMSCAN", 1);
                        startActivity(intent3);
                    }
                }
                break;

        }

    }


    //底部弹窗
    private void showBottomPopWindow() {
        // Builds the bottom action sheet; its three rows all use this activity as click listener,
        // so their taps are handled by onClick(View) and not by the ButterKnife handler.
        View view = LayoutInflater.from(this).inflate(R.layout.popwind_device_contral, null);
        TextView tv_fan_control = view.findViewById(R.id.tv_fan_control);  //风扇控制
        TextView tv_power_control = view.findViewById(R.id.tv_power_control);  //电源
        TextView tv_cacel = view.findViewById(R.id.tv_cacel);  //取消
        tv_fan_control.setOnClickListener(this);
        tv_power_control.setOnClickListener(this);
        tv_cacel.setOnClickListener(this);
        // Full width and content height, placed at the bottom below; being focusable with a
        // background drawable and outside touch on lets a tap outside close it.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //获取焦点
        popupWindow.setFocusable(true);
        //设置背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //点击外部消失
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        //设置动画
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        //设置屏幕透明度
        setBackAlpha(0.6f);
        //显示
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        //添加pop窗口关闭事件
        popupWindow.setOnDismissListener(new popOnDismissListener());

    }

    //    pop 消失恢复
    class popOnDismissListener implements PopupWindow.OnDismissListener {

        /**
         * Runs on every way the sheet closes (cancel row, outside tap, back), which keeps the
         * window from staying dimmed.
         */
        @Override
        public void onDismiss() {
            // 恢复原来的透明度
            setBackAlpha(1f);
        }

    }

    //    设置屏幕透明度
    private void setBackAlpha(float v) {
        // Changes the alpha of the activity window's own layout params and writes them back, so
        // the whole screen fades, not only the popup.
        WindowManager.LayoutParams dl = getWindow().getAttributes();
        dl.alpha = v;
        getWindow().setAttributes(dl);
    }

    /**
     * Called with the data from the polling path and after control results; it rebuilds every view
     * on each call, sets the floating-button visibility by type, and syncs the state the controls
     * depend on.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public void setDeviceInfo(ScanResultBean.DataBean.DeviceInfoBean deviceInfo) {
        // Type "01" hides both buttons; type "02" shows the lock button only when the type code
        // contains "VN"; every other type shows it. The second button is hidden in all branches
        // here.
        if ("01".equals(deviceInfo.getDeviceTypeCode())) {
            fabAddFirst.setVisibility(View.GONE);
            fabAddSecond.setVisibility(View.GONE);
        } else if ("02".equals(deviceInfo.getDeviceTypeCode())) {
            //智能锁控设备
            if (deviceInfo.getTypeCode().contains("VN")) {
                fabAddFirst.setVisibility(View.VISIBLE);
                fabAddSecond.setVisibility(View.GONE);
            } else {
                fabAddFirst.setVisibility(View.GONE);
                fabAddSecond.setVisibility(View.GONE);
            }

        } else {
            fabAddFirst.setVisibility(View.VISIBLE);
            fabAddSecond.setVisibility(View.GONE);
        }
        // Stored before the views are filled; the fan and power popups read the channel and fan
        // fields from this object.
        mDeviceInfo = deviceInfo;
        deviceCode = deviceInfo.getDeviceCode();
        deviceId = deviceInfo.getId();
        tvDeviceName.setText(deviceInfo.getDeviceName());  //设备名称
        tvDeviceCs.setText(deviceInfo.getFactoryName());  //设备厂商
        tvDeviceType.setText(deviceInfo.getDeviceTypeName());  //设备类型
        tvDeviceNum.setText(deviceInfo.getDeviceCode());  //设备编码
        tvOwnerUnit.setText(deviceInfo.getOwnerName());  //所属单位
        tvMaintrainUnit.setText(deviceInfo.getMaintainName());  //运维单位
        tvServerOpenTime.setText(deviceInfo.getBeginDate());  //服务开通时间
        tvCreateMan.setText(deviceInfo.getCreateUser());  //创建人
        tvChangeMan.setText(deviceInfo.getUpdateUser());  //修改人
        tvHVersion.setText(deviceInfo.getHVersion());  //版本
        tvMgmtFatherNode.setText(deviceInfo.getMgmtFatherNode());  //父节点
        tvRemarks.setText(deviceInfo.getRemarks());   //备注
        tvMcState.setText(deviceInfo.getDoor());
        tvFlqState.setText(deviceInfo.getSpd());
        String lj = deviceInfo.getLj();
        // Each reading is a JSON string with color, value and remark: for example
        // {"color":"red","value":"220","remark":"V"} shows "220V" in red, and any other color
        // shows gray1. A parse failure or a missing key is caught and printed, and that row keeps
        // its earlier text and colour.
        try {
            JSONObject jsonObject = new JSONObject(lj);
            String jsonColor = jsonObject.getString("color");
            String jsonValue = jsonObject.getString("value");
            String jsonRemark = jsonObject.getString("remark");
            tvLjcsMs.setText(jsonValue + jsonRemark);  //雷电描述
            if (jsonColor.equals("red")) {
                tvLjcsMs.setTextColor(Color.RED);
            } else {
                tvLjcsMs.setTextColor(getResources().getColor(R.color.gray1));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // elv2 is shown in the lightning-info row, and elv1 below goes to the lightning-alarm row.
        String elv2 = deviceInfo.getElv2();
        //获取电压
        try {
            JSONObject jsonObject = new JSONObject(elv2);
            String jsonColor = jsonObject.getString("color");
            String jsonValue = jsonObject.getString("value");
            String jsonRemark = jsonObject.getString("remark");
            tvLdxtState.setText(jsonValue + jsonRemark);  //雷电信息
            if (jsonColor.equals("red")) {
                tvLdxtState.setTextColor(Color.RED);
            } else {
                tvLdxtState.setTextColor(getResources().getColor(R.color.gray1));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String elv1 = deviceInfo.getElv1();
        try {
            JSONObject jsonObject = new JSONObject(elv1);
            String jsonColor = jsonObject.getString("color");
            String jsonValue = jsonObject.getString("value");
            String jsonRemark = jsonObject.getString("remark");
            tvLdgtState.setText(jsonValue + jsonRemark);  //雷电告警
            if (jsonColor.equals("red")) {
                tvLdgtState.setTextColor(Color.RED);
            } else {
                tvLdgtState.setTextColor(getResources().getColor(R.color.gray1));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String tht = deviceInfo.getThT();
        //获取温度
        try {
            JSONObject jsonObject = new JSONObject(tht);
            String jsonColor = jsonObject.getString("color");
            String jsonValue = jsonObject.getString("value");
            String jsonRemark = jsonObject.getString("remark");
            tvWdState.setText(jsonValue + jsonRemark);  //温度
            if (jsonColor.equals("red")) {
                tvWdState.setTextColor(Color.RED);
            } else {
                tvWdState.setTextColor(getResources().getColor(R.color.gray1));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String thh = deviceInfo.getThH();
        //获取湿度
        try {
            JSONObject jsonObject = new JSONObject(thh);
            String jsonColor = jsonObject.getString("color");
            String jsonValue = jsonObject.getString("value");
            String jsonRemark = jsonObject.getString("remark");
            tvSdState.setText(jsonValue + jsonRemark);  //湿度
            if (jsonColor.equals("red")) {
                tvSdState.setTextColor(Color.RED);
            } else {
                tvSdState.setTextColor(getResources().getColor(R.color.gray1));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // acvIn fills the lock-voltage row and acvOut below fills the mains-voltage row.
        String acvIn = deviceInfo.getAcvIn();
        //获取锁定电压
        try {
            JSONObject jsonObject = new JSONObject(acvIn);
            String jsonColor = jsonObject.getString("color");
            String jsonValue = jsonObject.getString("value");
            String jsonRemark = jsonObject.getString("remark");
            tvSddyState.setText(jsonValue + jsonRemark);  //锁定电压
            if (jsonColor.equals("red")) {
                tvSddyState.setTextColor(Color.RED);
            } else {
                tvSddyState.setTextColor(getResources().getColor(R.color.gray1));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String acvOut = deviceInfo.getAcvOut();
        //获取市电电压
        try {
            JSONObject jsonObject = new JSONObject(acvOut);
            String jsonColor = jsonObject.getString("color");
            String jsonValue = jsonObject.getString("value");
            String jsonRemark = jsonObject.getString("remark");
            tvYddyState.setText(jsonValue + jsonRemark);  //市电电压
            if (jsonColor.equals("red")) {
                tvYddyState.setTextColor(Color.RED);
            } else {
                tvYddyState.setTextColor(getResources().getColor(R.color.gray1));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String bat = deviceInfo.getBat();
        //获取电池电压
        try {
            JSONObject jsonObject = new JSONObject(bat);
            String jsonColor = jsonObject.getString("color");
            String jsonValue = jsonObject.getString("value");
            String jsonRemark = jsonObject.getString("remark");
            tvDcdyState.setText(jsonValue + jsonRemark);  //电池电压
            if (jsonColor.equals("red")) {
                tvDcdyState.setTextColor(Color.RED);
            } else {
                tvDcdyState.setTextColor(getResources().getColor(R.color.gray1));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // aciI fills the total-current row; aciId and aciIe below fill the upper and lower
        // light-band fault current rows.
        String acii = deviceInfo.getAciI();
        //获取总电流
        try {
            JSONObject jsonObject = new JSONObject(acii);
            String jsonColor = jsonObject.getString("color");
            String jsonValue = jsonObject.getString("value");
            String jsonRemark = jsonObject.getString("remark");
            tvZdlState.setText(jsonValue + jsonRemark);  //总电流
            if (jsonColor.equals("red")) {
                tvZdlState.setTextColor(Color.RED);
            } else {
                tvZdlState.setTextColor(getResources().getColor(R.color.gray1));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String aciid = deviceInfo.getAciId();
        //获取上光带电流
        try {
            JSONObject jsonObject = new JSONObject(aciid);
            String jsonColor = jsonObject.getString("color");
            String jsonValue = jsonObject.getString("value");
            String jsonRemark = jsonObject.getString("remark");
            tvSgdgzdlState.setText(jsonValue + jsonRemark);  //上光带故障电流
            if (jsonColor.equals("red")) {
                tvSgdgzdlState.setTextColor(Color.RED);
            } else {
                tvSgdgzdlState.setTextColor(getResources().getColor(R.color.gray1));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String aciie = deviceInfo.getAciIe();
        //获取下光带电流
        try {
            JSONObject jsonObject = new JSONObject(aciie);
            String jsonColor = jsonObject.getString("color");
            String jsonValue = jsonObject.getString("value");
            String jsonRemark = jsonObject.getString("remark");
            tvBgdgzdlState.setText(jsonValue + jsonRemark);  //光带故障电流
            if (jsonColor.equals("red")) {
                tvBgdgzdlState.setTextColor(Color.RED);
            } else {
                tvBgdgzdlState.setTextColor(getResources().getColor(R.color.gray1));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        tvFan.setText(deviceInfo.getFan());  //风扇
        // These two assignments drive later actions: doorState decides what the lock button does
        // and fanState decides the fan toggle's image and command.
        doorState = deviceInfo.getDoor();
        fanState = deviceInfo.getFan();
        tvCommitTime.setText(deviceInfo.getReportTime()); //上传信息的时间

        // powerControlAdapter is only non-null after the power popup has been opened once; the
        // five channels are rebuilt from the new data in order 1 to 5, so list position n maps to
        // channel n+1, the same order onItemClick assumes.
        if (powerControlAdapter != null) {
            lists.clear();
            lists.add(new PowerDefaultBean("第1路", mDeviceInfo.getPower1()));
            lists.add(new PowerDefaultBean("第2路", mDeviceInfo.getPower2()));
            lists.add(new PowerDefaultBean("第3路", mDeviceInfo.getPower3()));
            lists.add(new PowerDefaultBean("第4路", mDeviceInfo.getPower4()));
            lists.add(new PowerDefaultBean("第5路", mDeviceInfo.getPower5()));
            powerControlAdapter.notifyDataSetChanged();
        }

        // Applies only after the fan popup has been shown, so an open popup keeps following the
        // polled fan state; this is the point where fanSanState changes after a fan command.
        if (fanControlPop != null) {
            if (fanState.equals("打开")) {
                fanOpen.setImageDrawable(MyApplication.getInstance().getResources().getDrawable(R.drawable.btn_toggle_on_2));
                fanSanState = true;
            } else {
                fanSanState = false;
                fanOpen.setImageDrawable(MyApplication.getInstance().getResources().getDrawable(R.drawable.btn_toggle_off_2));
            }
        }
    }

    @Override
    public void showError(String refreshTime) {
        ToastUtils.showShort(refreshTime);
    }

    private DeviceResultDescribeBean getDeviceDescribe(String result) {
        Gson gson = new Gson();
        DeviceResultDescribeBean bean = gson.fromJson(result, DeviceResultDescribeBean.class);
        return bean;
    }

    /**
     * A tag of -1 triggers an immediate fetch through getDeviceInfo, so the screen updates before
     * the next scheduled tick; other tags only get logged.
     */
    @Override
    public void updateState(int tag, int type) {
        LogUtils.d("设备控制--tag" + tag);
        if (tag == -1) {
            mPresenter.getDeviceInfo(result, rqCodeOrDeviceId);
        }
    }

    /**
     * Same rule as updateState: -1 makes an immediate getDeviceInfo fetch, and any other tag does
     * nothing.
     */
    @Override
    public void updateFanState(int tag, int type) {
        if (tag == -1) {
            mPresenter.getDeviceInfo(result, rqCodeOrDeviceId);
        }
    }

    /**
     * Fills the basic device fields from the other data shape; it sets deviceId and deviceCode but
     * not mDeviceInfo, doorState or fanState, so after this path alone the control popups are
     * still refused.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public void showDeviceInfo(DeviceInfoBean.DataBean dataBean) {
        // The visibility rules differ from setDeviceInfo: "02" checks the type name for "VN" and
        // shows both buttons, "06" hides both, and the default shows both.
        if ("01".equals(dataBean.getDeviceTypeCode())) {
            fabAddFirst.setVisibility(View.GONE);
            fabAddSecond.setVisibility(View.GONE);
        } else if ("02".equals(dataBean.getDeviceTypeCode())) {
            //智能锁控设备
            if (dataBean.getDeviceTypeName().contains("VN")) {
                fabAddFirst.setVisibility(View.VISIBLE);
                fabAddSecond.setVisibility(View.VISIBLE);
            } else {
                fabAddFirst.setVisibility(View.GONE);
                fabAddSecond.setVisibility(View.GONE);
            }

        } else if ("06".equals(dataBean.getDeviceTypeCode())) {//外设
            fabAddFirst.setVisibility(View.GONE);
            fabAddSecond.setVisibility(View.GONE);
        } else {
            fabAddFirst.setVisibility(View.VISIBLE);
            fabAddSecond.setVisibility(View.VISIBLE);
        }
        deviceCode = dataBean.getDeviceCode();
        deviceId = dataBean.getId();
        tvDeviceName.setText(dataBean.getDeviceName());  //设备名称
        tvDeviceCs.setText(dataBean.getFactoryName());  //设备厂商
        tvDeviceType.setText(dataBean.getDeviceTypeName());  //设备类型

        // The code row stays blank when the device code equals the id; otherwise it shows the
        // code.
        tvDeviceNum.setText(deviceId.equals(deviceCode) ? "" : deviceCode);  //设备编码
        tvOwnerUnit.setText(dataBean.getOwnerName());//所属单位
        tvMaintrainUnit.setText(dataBean.getMaintainName());  //运维单位
        tvServerOpenTime.setText(dataBean.getBeginDate());  //服务开通时间
        tvCreateMan.setText(dataBean.getCreateUser());  //创建人
        tvChangeMan.setText(dataBean.getUpdateUser());  //修改人
        tvHVersion.setText(dataBean.getHVersion());  //版本
        tvMgmtFatherNode.setText(dataBean.getMgmtFatherNode());  //父节点
        tvRemarks.setText(dataBean.getRemarks());   //备注
        tvMcState.setText(dataBean.getDoor());
        tvFlqState.setText(dataBean.getSpd());

    }

    /**
     * Handles the taps from the bottom sheet and from the fan popup's two images, all of which
     * register this activity as listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cacel:
                //取消
                popupWindow.dismiss();
                break;
            case R.id.tv_fan_control:
                //风扇控制
                if (mDeviceInfo != null) {
                    showFenControlPop();
                } else {
                    ToastUtils.showShort("无网管服务");
                }
                break;
            case R.id.tv_power_control:
                //电源控制
                if (mDeviceInfo != null) {
                    showPowerControlPop();
                } else {
                    ToastUtils.showShort("无网管服务");
                }
                break;

            case R.id.cb_fan_control:
                // fanSanState true sends code "1" with flag 1, and false sends code "2" with flag
                // 0, both with last argument 1; the toggle image is not flipped here and changes
                // once new data reaches setDeviceInfo.
                if (fanSanState) {
                    LogUtils.d("设备控制--关闭风扇");
                    mPresenter.crateContral(deviceId, "1", 1, 1);
                } else {
                    LogUtils.d("设备控制--打开风扇");
                    mPresenter.crateContral(deviceId, "2", 0, 1);
                }
                break;
            case R.id.iv_fan_reset:
                // The fan reset sends code "3", flag 0 and last argument 8.
                mPresenter.crateContral(deviceId, "3", 0, 8);
                break;

        }
    }

    /**
     * Each call inflates a new popup and replaces fanOpen and fanControlPop, so setDeviceInfo
     * always updates the most recent one.
     */
    private void showFenControlPop() {
        View view = LayoutInflater.from(this).inflate(R.layout.popwind_fan_contral, null);
        fanOpen = view.findViewById(R.id.cb_fan_control);  //风扇开关
        ImageView fanReset = view.findViewById(R.id.iv_fan_reset);  //风扇重置
        fanControlPop = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //获取焦点
        fanControlPop.setFocusable(true);
        //设置背景
        fanControlPop.setBackgroundDrawable(new BitmapDrawable());
        //点击外部消失
        fanControlPop.setOutsideTouchable(true);
        fanControlPop.setTouchable(true);
        //设置动画
        fanControlPop.setAnimationStyle(R.style.mypopwindow_anim_style);
        //显示
        fanControlPop.showAtLocation(view, Gravity.TOP, 0, 300);
        //添加pop窗口关闭事件
        fanControlPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        // Sets the toggle from the last polled fanState when the popup opens, using the same rule
        // as setDeviceInfo, so fanSanState matches the image before the first tap.
        if (fanState.equals("打开")) {
            fanOpen.setImageDrawable(MyApplication.getInstance().getResources().getDrawable(R.drawable.btn_toggle_on_2));
            fanSanState = true;
        } else {
            fanSanState = false;
            fanOpen.setImageDrawable(MyApplication.getInstance().getResources().getDrawable(R.drawable.btn_toggle_off_2));
        }

        fanOpen.setOnClickListener(this);
        fanReset.setOnClickListener(this);
    }

    private void showPowerControlPop() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_power_contral, null);
        // A new list and adapter are built on every opening; channels 1 to 5 are added in order,
        // so adapter position 0 is channel 1.
        lists = new ArrayList<>();
        lists.add(new PowerDefaultBean("第1路", mDeviceInfo.getPower1()));
        lists.add(new PowerDefaultBean("第2路", mDeviceInfo.getPower2()));
        lists.add(new PowerDefaultBean("第3路", mDeviceInfo.getPower3()));
        lists.add(new PowerDefaultBean("第4路", mDeviceInfo.getPower4()));
        lists.add(new PowerDefaultBean("第5路", mDeviceInfo.getPower5()));
        // The adapter reports back to this activity through onItemClick and onControlReset.
        powerControlAdapter = new PowerControlAdapter(this, lists, this);
        RecyclerView recyclerView = view.findViewById(R.id.rv_power);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(powerControlAdapter);

        // Held only in this local variable, so nothing outside this method can dismiss it; later
        // data reaches it through the lists and powerControlAdapter fields.
        PopupWindow powerContralPop = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //获取焦点
        powerContralPop.setFocusable(true);
        //设置背景
        powerContralPop.setBackgroundDrawable(new BitmapDrawable());
        //点击外部消失
        powerContralPop.setOutsideTouchable(true);
        powerContralPop.setTouchable(true);
        //设置动画
        powerContralPop.setAnimationStyle(R.style.mypopwindow_anim_style);
        //显示
        powerContralPop.showAtLocation(view, Gravity.TOP, 0, 300);
        //添加pop窗口关闭事件
        powerContralPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    /**
     * Sends a fan command based on the checked state: checked sends code "2" with flag 0,
     * unchecked sends code "1" with flag 1, both with last argument 1.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int id1 = buttonView.getId();
        if (id1 == R.id.cb_fan_control) {
            if (isChecked) {
                LogUtils.d("设备控制--关闭");
                mPresenter.crateContral(deviceId, "2", 0, 1);
            } else {
                LogUtils.d("设备控制--打开");
                mPresenter.crateContral(deviceId, "1", 1, 1);
            }
        }
    }

    @Override
    public void onItemClick(int position, boolean isOpen) {
        LogUtils.d("设备控制--点击" + position + isOpen);
        // Positions beyond 0 to 4 match no case and send nothing.
        switch (position) {
            case 0:
                if (!isOpen) {
                    mPresenter.crateContral(deviceId, "11", 0, 2);
                } else {
                    mPresenter.crateContral(deviceId, "16", 1, 2);
                }
                break;
            case 1:
                if (!isOpen) {
                    mPresenter.crateContral(deviceId, "12", 0, 3);
                } else {
                    mPresenter.crateContral(deviceId, "17", 1, 3);
                }
                break;
            case 2:
                if (!isOpen) {
                    mPresenter.crateContral(deviceId, "13", 0, 4);
                } else {
                    mPresenter.crateContral(deviceId, "18", 1, 4);
                }
                break;
            case 3:
                if (!isOpen) {
                    mPresenter.crateContral(deviceId, "14", 0, 5);
                } else {
                    mPresenter.crateContral(deviceId, "19", 1, 5);
                }
                break;
            case 4:
                if (!isOpen) {
                    mPresenter.crateContral(deviceId, "15", 0, 6);
                } else {
                    mPresenter.crateContral(deviceId, "20", 1, 6);
                }
                break;
        }
    }

    @Override
    public void onControlReset(int position) {
        switch (position) {
            case 0:
                mPresenter.crateContral(deviceId, "21", 0, 7);
                break;
            case 1:
                mPresenter.crateContral(deviceId, "22", 0, 7);
                break;
            case 2:
                mPresenter.crateContral(deviceId, "23", 0, 7);
                break;
            case 3:
                mPresenter.crateContral(deviceId, "24", 0, 7);
                break;
            case 4:
                mPresenter.crateContral(deviceId, "25", 0, 7);
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // shutdown stops further ticks after this; a fetch already running is not interrupted and
        // may still finish.
        executorService.shutdown();
    }
}
