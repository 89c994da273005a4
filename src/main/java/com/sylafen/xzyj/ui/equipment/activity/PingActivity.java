/*
 * Pings a device picked by id and lets the user search for other devices to ping, showing each
 * reply line as it arrives. The device id comes from the intent, and the presenter answers
 * getDeviceInfoByDeviceId through showOperationInfo, which stores the device fields and starts the
 * first ping. Replies come back through showPingResult, and showPingEnd or showError set
 * isPingEnd, which gates the next manual ping. Searches send searchContent, which the TextWatcher
 * keeps equal to the input; results land in areaNode, the same list the PingSearchAdapter shows,
 * and picking one updates the header and starts a new ping at once.
 */
package com.sylafen.xzyj.ui.equipment.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.smartview.smart.DensityUtils;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.base.BaseActivity;
import com.sylafen.xzyj.mvp.contract.equipment.PingContract;
import com.sylafen.xzyj.mvp.model.bean.VideoTreeBean;
import com.sylafen.xzyj.mvp.model.bean.equipment.OperationInfoBean;
import com.sylafen.xzyj.mvp.presenter.equipment.PingPresenter;
import com.sylafen.xzyj.ui.equipment.adapter.PingSearchAdapter;
import com.sylafen.xzyj.util.CommonUtil;
import com.sylafen.xzyj.widget.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能: Ping设备
 */
public class PingActivity extends BaseActivity<PingPresenter> implements PingContract.View, View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_ping_close)
    ImageView ivPingClose;
    @BindView(R.id.tv_device_name)
    TextView tvDeviceName;
    /**
     * Although named viewFlipper, this is a LinearLayout: showPingResult appends one TextView per
     * ping message, and removeAllViews empties it before each new run.
     */
    @BindView(R.id.ll_ping_result)
    LinearLayout viewFlipper;
    @BindView(R.id.ll_search_result)
    LinearLayout llSearchResult;
    @BindView(R.id.et_ping_ip)
    EditText etPingIp;
    @BindView(R.id.tv_ping_ip)
    TextView tvPingIp;
    @BindView(R.id.tv_online_ping)
    TextView tvOnlinePing;
    @BindView(R.id.review_device)
    RecyclerView reviewDevice;
    @BindView(R.id.iv_type)
    ImageView devicePic;
    @BindView(R.id.iv_ping)
    ImageView ivPing;

    private String pingIp = "";
    private String pingName = "";
    private String pictureName = "";
    private String isControl = "";
    private String videoStatus = "";
    private String deviceId = "";
    private PingSearchAdapter pingSearchAdapter;
    /**
     * Defaults to false, so the ping button is refused until the first run reports showPingEnd or
     * showError; the button and a picked search result set it false again.
     */
    private boolean isPingEnd;//PING是否结束。
    private boolean isCountStart = false;
    /**
     * Query sent to searchPingDevice; the TextWatcher keeps it equal to the input text, and it is
     * "" while the input is empty.
     */
    private String searchContent;
    /**
     * Runs 1500 ms, logging a tick every 500 ms, and on finish shows the results panel and
     * searches searchContent; it is started only through timeStart and cancelled when results
     * arrive, on pause and on destroy.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(1500, 500) {
        @Override
        public void onTick(long millisUntilFinished) {
            LogUtils.d("afterTextChanged===onTick" + millisUntilFinished);
        }

        @Override
        public void onFinish() {
            LogUtils.d("afterTextChanged===onFinish" + searchContent);
            llSearchResult.setVisibility(View.VISIBLE);
            mPresenter.searchPingDevice(searchContent, "");
        }
    };

    /**
     * Current search results; the PingSearchAdapter is built over this same list object, so
     * clear() here also empties the adapter's rows, and onItemChildClick indexes it by adapter
     * position.
     */
    private List<VideoTreeBean.DataBean.AreaNodeBean> areaNode;

    @Override
    protected int getLayout() {
        return R.layout.activity_ping;
    }

    @Override
    protected void initEventAndData() {
        initView();
    }

    /**
     * Called from showOperationInfo once pingIp is set; run earlier, it would ping the empty
     * string. Seeding searchContent lets a search run on the device's address without typing.
     */
    private void initData() {
        mPresenter.launchPing(pingIp, "10");
        searchContent = pingIp;
    }

    private void initView() {
        showLoading("正在Ping...");
        CommonUtil.clearButtonListener(etPingIp, ivPingClose);

        Window window = getWindow();
        //设置状态栏颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }

        ivBack.setOnClickListener(this);
        ivPing.setOnClickListener(this);

        // Only the device id comes from the intent; the name, address and picture all wait for the
        // presenter's showOperationInfo callback.
        deviceId = getIntent().getStringExtra("PING_DEVICEID");
        mPresenter.getDeviceInfoByDeviceId(deviceId);

        etPingIp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //s:变化前的字符串   start：字符串开始位置  count：需要替换的字符串的数量   after：将要替换的字符串的数量
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtils.d("onTextChanged===" + s.toString());
            }

            // Only tracks the query and panel state and never starts a search itself; that happens
            // on the keyboard's search action. It also runs on programmatic setText. Any non-empty
            // edit first empties the old results so stale matches are not shown for a new query.
            @Override
            public void afterTextChanged(Editable s) {
                if (s == null || s.length() <= 0 || s.equals("")) {
                    // INVISIBLE keeps the panel's layout space, unlike the GONE used after a
                    // result is picked.
                    llSearchResult.setVisibility(View.INVISIBLE);
                    searchContent = "";
                } else {
                    if (pingSearchAdapter != null) {
                        if (areaNode != null) {
                            areaNode.clear();
                        }
                        pingSearchAdapter.notifyDataSetChanged();
                    }
                    llSearchResult.setVisibility(View.VISIBLE);
                    searchContent = s.toString();
                }
            }
        });

        etPingIp.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Consumes only the search action by returning true; other actions return false
                // and keep their default handling. With an empty field the keyboard still closes
                // but no search is sent.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etPingIp);
                    if (!etPingIp.getText().toString().isEmpty()) {
                        showLoading("正在搜索...");
                        llSearchResult.setVisibility(View.VISIBLE);
                        mPresenter.searchPingDevice(searchContent, "");
                    }
                    return true;
                }
                return false;
            }
        });

        reviewDevice.setLayoutManager(new MyLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    /**
     * Chooses icon and background from the picture name by exact, case-sensitive match, so "vn"
     * falls to the unknown icon on gray. For "video", isControl "1" picks the ball icon, and
     * status "0" gives the video background while any other status, null included, gives gray;
     * e.g. ("video", "1", "2") shows the ball icon on gray. A null pictureName throws
     * NullPointerException in the String switch, so it must be checked first.
     */
    private void setDivicePicture(String pictureName, ImageView devicePic, String isControl, String deviceStatus) {
        switch (pictureName) {
            case "opticalTerminal":
                devicePic.setImageResource(R.drawable.icon_device_opticalterminal);
                devicePic.setBackgroundResource(R.drawable.corners_device_opticalterminal_bg);
                break;
            case "network":
                devicePic.setImageResource(R.drawable.icon_device_net);
                devicePic.setBackgroundResource(R.drawable.corners_device_net_bg);
                break;
            case "server":
                devicePic.setImageResource(R.drawable.icon_device_server);
                devicePic.setBackgroundResource(R.drawable.corners_device_server_bg);
                break;
            case "VN":
                devicePic.setImageResource(R.drawable.icon_device_vn);
                devicePic.setBackgroundResource(R.drawable.corners_device_vn_bg);
                break;
            case "VM":
                devicePic.setImageResource(R.drawable.icon_device_vm);
                devicePic.setBackgroundResource(R.drawable.corners_device_vm_bg);
                break;
            case "VE":
                devicePic.setImageResource(R.drawable.icon_device_ve);
                devicePic.setBackgroundResource(R.drawable.corners_device_ve_bg);
                break;
            case "video":
                if ("1".equals(isControl)) {
                    devicePic.setImageResource(R.drawable.icon_device_ball);

                    if ("0".equals(deviceStatus)) {
                        devicePic.setBackgroundResource(R.drawable.corners_device_video_bg);// 在线
                    } else {
                        devicePic.setBackgroundResource(R.drawable.corners_device_gray_bg);// 离线
                    }
                } else {
                    devicePic.setImageResource(R.drawable.icon_device_video);
                    if ("0".equals(deviceStatus)) {
                        devicePic.setBackgroundResource(R.drawable.corners_device_video_bg);// 在线
                    } else {
                        devicePic.setBackgroundResource(R.drawable.corners_device_gray_bg);// 离线
                    }
                }
                break;
            case "trafficControl":
                // Uses circular backgrounds, unlike the rounded ones above, and like powerSupply
                // takes its icon from mipmap.
                if ("0".equals(deviceStatus)) {
                    devicePic.setBackgroundResource(R.drawable.corners_circle_device_ve_bg);// 在线
                } else {
                    devicePic.setBackgroundResource(R.drawable.corners_circle_device_gray_bg);// 离线
                }
                devicePic.setImageResource(R.mipmap.icon_xhj);
                break;
            case "powerSupply":
                devicePic.setImageResource(R.mipmap.icon_power_location);
                devicePic.setBackgroundResource(R.drawable.corners_circle_device_ve_bg);
                break;
            case "distributionServer":
                devicePic.setImageResource(R.drawable.icon_device_distributionserver);
                devicePic.setBackgroundResource(R.drawable.corners_device_distributionserver_bg);
                break;
            case "fan":
                devicePic.setImageResource(R.drawable.icon_device_fan);
                devicePic.setBackgroundResource(R.drawable.corners_device_fan_bg);
                break;
            case "fillLight":
                devicePic.setImageResource(R.drawable.icon_device_filllight);
                devicePic.setBackgroundResource(R.drawable.corners_device_filllight_bg);
                break;
            case "flashLight":
                devicePic.setImageResource(R.drawable.icon_device_flashlight);
                devicePic.setBackgroundResource(R.drawable.corners_device_flashlight_bg);
                break;
            default:
                devicePic.setImageResource(R.drawable.icon_device_unkown);
                devicePic.setBackgroundResource(R.drawable.corners_device_gray_bg);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_ping:
                // A manual re-ping uses the address typed into etPingIp, not pingIp. It runs only
                // when the previous run has ended and the text passes CommonUtil.isIpv4; a failed
                // check leaves isPingEnd true, so the user can correct the text and tap again.
                if (isPingEnd) {
                    if (CommonUtil.isIpv4(etPingIp.getText().toString())) {
                        tvOnlinePing.setText("正在ping  " + etPingIp.getText().toString());
                        mPresenter.launchPing(etPingIp.getText().toString(), "10");
                        isPingEnd = false;
                        // Removes the previous run's reply lines so the new run starts with an
                        // empty list.
                        viewFlipper.removeAllViews();
                    } else {
                        ToastUtils.showShort("IP不合法");
                    }
                } else {
                    ToastUtils.showShort("请等待上次的PING结束");
                }
                break;
        }
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void showContent(String result) {
        // Raw results go back to the presenter to be checked against pingIp, the address set in
        // showOperationInfo.
        mPresenter.checkPingResult(pingIp, result);
    }

    @Override
    public void showError(String msg) {
        dismissLoading();
        // A failed ping counts as finished so the button works again; no message is shown here.
        isPingEnd = true;
    }

    @Override
    public void showPingResult(String msg) {
        dismissLoading();
        // Each message becomes its own TextView, 25dp by 50dp with 13sp text in color_FEA213,
        // appended in arrival order; the first one also closes the loading dialog.
        TextView textView = new TextView(this);
        textView.setWidth(DensityUtils.dp2px(this, 25));
        textView.setHeight(DensityUtils.dp2px(this, 50));
        textView.setTop(DensityUtils.dp2px(this, 10));
        textView.setTextSize(13);
        textView.setTextColor(ContextCompat.getColor(this, R.color.color_FEA213));
        textView.setText(msg);
        viewFlipper.addView(textView);
    }

    @Override
    public void showPingEnd(String msg) {
        // Only marks the run ended and updates the status text; the loading dialog is left to
        // showPingResult or showError.
        tvOnlinePing.setText("ping已完成");
        isPingEnd = true;
    }

    /**
     * Handles a search with no usable result: shows the presenter's message and empties the
     * current list in place so the adapter shows no rows.
     */
    @Override
    public void searchPingResult(String result) {
        ToastUtils.showShort(result);
        dismissLoading();
        if (areaNode != null) {
            areaNode.clear();
        }
        if (pingSearchAdapter != null) {
            pingSearchAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showPingDevice(VideoTreeBean videoTreeBean, String searchContent) {
        // Cancels a pending delayed search so it does not fire after results are already in.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        dismissLoading();
        if (areaNode == null) {
            areaNode = new ArrayList<>();
        }
        // The old list is cleared before the field is pointed at the response's list, so an
        // adapter built over the old list loses its rows too.
        areaNode.clear();
        areaNode = videoTreeBean.getData().getAreaNode();
        // A new adapter is built only when there are matches; it gets the searchContent passed in
        // by the presenter.
        if (areaNode.size() > 0) {
            pingSearchAdapter = new PingSearchAdapter(areaNode, searchContent);
            pingSearchAdapter.setOnItemChildClickListener(this);
            reviewDevice.setAdapter(pingSearchAdapter);
        }
    }

    @Override
    public void showOperationInfo(OperationInfoBean bean) {
        pingIp = bean.getIp();
        pingName = bean.getDeviceName();
        pictureName = bean.getPictureName();
        isControl = bean.getIsControl();
        videoStatus = bean.getDeviceStatus();

        initData();

        tvDeviceName.setText(pingName);
        tvPingIp.setText("IP:  " + pingIp);

        tvOnlinePing.setText("正在ping  " + pingIp);
        // setText runs the TextWatcher, which sets searchContent to pingIp again and, for a
        // non-empty address, shows the search panel.
        etPingIp.setText(pingIp);
        if (pictureName != null) {
            setDivicePicture(pictureName, devicePic, isControl, videoStatus);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Makes the picked result the current target: header, status text and input are updated,
        // old output is cleared and a ping starts at once, without the isPingEnd check the button
        // uses.
        llSearchResult.setVisibility(View.GONE);
        // All fields are read before etPingIp.setText below, because that call runs
        // afterTextChanged, which clears areaNode.
        String areaName = areaNode.get(position).getAreaName();
        String ip = areaNode.get(position).getIp();
        String picName = areaNode.get(position).getPictureName();
        String isCon = areaNode.get(position).getIsControl();
        String deviceStatus = areaNode.get(position).getDeviceStatus();
        tvDeviceName.setText(areaName);
        tvPingIp.setText("IP:  " + ip);
        tvOnlinePing.setText("正在ping  " + ip);
        etPingIp.setText(ip);
        viewFlipper.removeAllViews();
        setDivicePicture(picName, devicePic, isCon, deviceStatus);
        mPresenter.launchPing(ip, "10");
        isPingEnd = false;
        showLoading("正在Ping...");
        hideKeyboard(view);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Drops a pending delayed search when the screen is left; nothing restarts it on resume.
        if (countDownTimer != null) countDownTimer.cancel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private void timeStart() {
        // Posts start() to the main looper so the timer starts on the main thread, whichever
        // thread calls this.
        new Handler(getMainLooper()).post(
                new Runnable() {
                    @Override
                    public void run() {
                        countDownTimer.start();//开始计时
                    }
                }
        );

    }

    /**
     * 隐藏系统键盘
     */
    public void hideKeyboard(View v) {
        // Works with any view attached to this window because only its window token is used; flags
        // 0 hides the keyboard however it was opened.
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

}
