/*
 * Runs the home screen: a list of pending alarm tasks with a header showing a task-progress
 * carousel, four statistics blocks and shortcut buttons, plus device push registration and a QR
 * scan entry. Loading is chained: initEventAndData requests the task progress list, and its
 * success or error callback builds the header and then requests the undo-task page, the task
 * progress counts and the statistics, in that order. Pull-to-refresh, onResume and refreshData
 * reload the same data with page reset to 1, and load-more appends further pages. One push channel
 * is picked from the phone's ROM, and its registration id goes to the presenter's setOnlineStatus.
 * Scanning checks permissions, opens ScanActivity with request code 2021, and sends the returned
 * code to the presenter, whose answer scanDeviceCodeBack routes to a device screen.
 */
package com.sylafen.xzyj.ui.main.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.baiiu.autoloopviewpager.indicator.SimpleCircleIndicator;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;
import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.app.MyApplication;
import com.sylafen.xzyj.base.BaseActivity;
import com.sylafen.xzyj.base.BaseFragment;
import com.sylafen.xzyj.component.RxBus;
import com.sylafen.xzyj.mvp.contract.main.HomeContract;
import com.sylafen.xzyj.mvp.model.bean.ProjectImgsBean;
import com.sylafen.xzyj.mvp.model.bean.ScanCodeBackBean;
import com.sylafen.xzyj.mvp.model.bean.StaticDataBean;
import com.sylafen.xzyj.mvp.model.bean.TaskProgressBean;
import com.sylafen.xzyj.mvp.model.bean.TaskProgressListBean;
import com.sylafen.xzyj.mvp.model.bean.save.UndoTaskBean;
import com.sylafen.xzyj.mvp.model.event.CommonEvent;
import com.sylafen.xzyj.mvp.presenter.main.HomePresenter;
import com.sylafen.xzyj.pushtools.oppo.AppParam;
import com.sylafen.xzyj.ui.equipment.activity.DeviceAbnormalActivity;
import com.sylafen.xzyj.ui.equipment.activity.DeviceEditActivity;
import com.sylafen.xzyj.ui.equipment.activity.EquipmentSurveyActivity;
import com.sylafen.xzyj.ui.equipment.activity.MessageNotifyActivity;
import com.sylafen.xzyj.ui.main.activity.HomeTodoSearchResultActivity;
import com.sylafen.xzyj.ui.main.activity.ScanActivity;
import com.sylafen.xzyj.ui.main.activity.StudyActivity;
import com.sylafen.xzyj.ui.main.activity.WebActivity;
import com.sylafen.xzyj.ui.main.activity.WorkLogActivity;
import com.sylafen.xzyj.ui.main.adapter.HomeAdapter;
import com.sylafen.xzyj.ui.main.adapter.TaskProgressStatePagerAdapter;
import com.sylafen.xzyj.ui.repair.activity.RepairActivity;
import com.sylafen.xzyj.util.SystemUtil;
import com.sylafen.xzyj.widget.MyLoopViewPager;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.maning.imagebrowserlibrary.utils.immersionbar.OSUtils;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class HomeFragment extends BaseFragment<HomePresenter> implements HomeContract.View, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Assigned only in initHeaderView, so it stays null until the first task-progress-list
     * callback; onResume and onPause check for null before touching it.
     */
    MyLoopViewPager vPager;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    PullToRefreshLayout refreshLayout;
    /**
     * Inflated in initEventAndData with no parent before any request is sent, because every header
     * TextView below is looked up from it in initHeaderView; those fields are null until that
     * method runs, and the statistics and progress callbacks write into them.
     */
    View headerView;
    TextView
            tvSpzxlPercent, //视频在线率百分比
            tvSpwhlPercent, //视频正常率百分比
            tvSpwhlPlan,  //视频正常
            tvSpwhlReal,   //视频总数
            tvYcjslPercent,  //异常率百分比
            tvYcjsljsCount,   //异常 到时处理
            tvYcjslywCount,   //异常 总数
            tvGdjslPercent,   //工单完成率百分比
            tvGdjslPlan,   //工单 到时处理
            tvGdjslReal,   //工单 总数
            tvMoreTaskProgress,  //更多任务流转
            tvUndoTaskNum,  //待办任务数量
            tvMoreUndo,
            tvProgress;
    ImageView ivMoreSearch;

    HomeAdapter adapter;
    SimpleCircleIndicator indicator_point;

    /**
     * page is the 1-based page of the undo-task list and limit is its page size; loadMore raises
     * page, and an empty load-more result lowers it again.
     */
    int page = 1, limit = 5;
    /**
     * True until the first undo-task response creates the adapter and attaches headerView; later
     * responses reuse that adapter instead of building a new one.
     */
    boolean isFirstRequest = true;
    /**
     * Rows shown by the adapter; getUndoTaskSucc may swap in the result's own list, and an empty
     * result leaves one placeholder row whose deviceId is "001".
     */
    List<UndoTaskBean.ListBean> listData = new ArrayList<>();
    ProgressBar progress;

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initEventAndData() {
        // Any exception here is only printed, so a failure leaves the screen partly set up instead
        // of crashing the host activity.
        try {
            ((BaseActivity) getActivity()).showLoading("");
            //头部
            headerView = LayoutInflater.from(getActivity()).inflate(R.layout.header_home, null);

            // Page 1 with size 10, passed as strings; whichever callback answers
            // (getTaskProgressListSucc or getTaskProgressListError) starts the rest of the loading
            // chain.
            mPresenter.getTaskProgressList(String.valueOf(1),String.valueOf(10));

            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

            initRefreshLayout();

            // The title is replaced by the project name only when a project image bean exists and
            // the build is a private project; otherwise the layout's title stays.
            ProjectImgsBean imgsBean = mPresenter.getProjectImg();
            if (imgsBean != null) {
                if (Constants.IS_PRIVATE_PROJECT) {
                    String projectName = imgsBean.getTitleName();
                    tvTitle.setText(projectName);
                }
            }

            //push初始化
            initPushFunction();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    //dialog 是否开通临时或离线消息，需要转向系统设置页面
    private void initPushFunction() {
        //这里开通通知权限
        if (!SystemUtil.areNotificationsEnabled(mContext)) {
            // When notifications are disabled for the app, asks the user to enable them; cancel
            // just closes the dialog, and the positive button opens the system settings page for
            // this package.
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setTitle("提示");
            builder.setMessage("你可能错过重要通知");
            builder.setNegativeButton("取消", null);
            builder.setPositiveButton("允许通知", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent localIntent = new Intent();
                    localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // On API 9 and above the standard application details settings action is used
                    // with a package: URI; on 8 and below the InstalledAppDetails activity of the
                    // settings app is opened by class name with the package passed as an extra.
                    if (Build.VERSION.SDK_INT >= 9) {
                        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        localIntent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
                    } else if (Build.VERSION.SDK_INT <= 8) {
                        localIntent.setAction(Intent.ACTION_VIEW);
                        localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                        localIntent.putExtra("com.android.settings.ApplicationPkgName", mContext.getPackageName());
                    }
                    startActivity(localIntent);
                }
            });
            builder.show();
        }

        // Exactly one channel is set up per call, tested in the order EMUI, MIUI, OPPO, and
        // anything else falls back to JPush; the first matching check wins.
        if (OSUtils.isEMUI()) {//华为机型
            initHuaWeiPush();
        } else if (OSUtils.isMIUI()) {//小米机型
            initXiaoMiPush(MOBILEPHONEMODELS_XM);
        } else if (OSUtils.isOPPO()) {
            initOppoPush();
        } else {//其他机型
            initJpush(MOBILEPHONEMODELS_OTHERS);
        }
    }

    /**
     * Channel codes sent as the second argument of setOnlineStatus next to the registration id, so
     * each id is reported together with the channel that issued it.
     */
    private static final String MOBILEPHONEMODELS_XM = "XM";    //小米
    private static final String MOBILEPHONEMODELS_HW = "HW";    //华为
    private static final String MOBILEPHONEMODELS_OP = "OP";    //oppo
    private static final String MOBILEPHONEMODELS_OTHERS = "OT";   //其他

    //华为push
    private static final String CODELABS_ACTION = "com.huawei.codelabpush.action";
    /**
     * Created and registered on mContext for CODELABS_ACTION broadcasts in initHuaWeiPush; it
     * delivers tokens that arrive after the initial fetch.
     */
    private MyHMSReceiver hmsReceiver;

    /**
     * Registers the broadcast receiver before fetching the token, so a token can reach the
     * presenter both from the fetch thread and later from a broadcast.
     */
    private void initHuaWeiPush() {
        hmsReceiver = new MyHMSReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(CODELABS_ACTION);
        mContext.registerReceiver(hmsReceiver, filter);

        //获取token
        getToken();
    }

    /**
     * Sets the JPush alias to NEW_UID followed by PUSHTAG and reads the registration id at once;
     * if that id is still empty, setRegid reports the fixed value instead.
     */
    private void initJpush(String tp) {
        JPushInterface.setAlias(mContext, sequence, Constants.NEW_UID + Constants.PUSHTAG);
        LogUtils.d("initJpush" + Constants.NEW_UID + Constants.PUSHTAG);
        String jpushRegId = JPushInterface.getRegistrationID(mContext);
        setRegid(jpushRegId, tp);
    }

    /**
     * oppo 推送通道初始化
     */
    private void initOppoPush() {
        try {
            // The callback passed to register gets the outcome later in onRegister; an exception
            // from any of the three calls is printed and the channel stays unregistered.
            HeytapPushManager.init(mContext, true);
            //注册推送服务
            HeytapPushManager.register(mContext, AppParam.appKey, AppParam.appSecret, mPushCallback);
            //oppo通道调用
            HeytapPushManager.requestNotificationPermission();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * oppo 推送回调函数
     */
    private ICallBackResultService mPushCallback = new ICallBackResultService() {

        @Override
        public void onSetPushTime(int code, String s) {
        }

        // Code 0 means the registration succeeded and s is the registration id, which is reported
        // with the OPPO code; any other code only calls getRegister again and reports nothing
        // here.
        @Override
        public void onRegister(int code, String s) {
            //注册 0-成功
            if (code == 0) {
                //开始区分厂商
                setRegid(s, MOBILEPHONEMODELS_OP);
            } else {
                //错误检查注册环境,
                HeytapPushManager.getRegister();//调一下这个方法
            }
        }

        @Override
        public void onUnRegister(int code) {

        }

        @Override
        public void onGetPushStatus(int code, int status) {

        }

        @Override
        public void onGetNotificationStatus(int code, int status) {
        }
    };

    /**
     * Sequence number passed to JPushInterface.setAlias in initJpush; pushSet passes the same
     * value 100 as a literal.
     */
    private int sequence = 100;

    /**
     * Push is enabled before the id is read; getRegId can still return an empty or null id at this
     * point, which setRegid handles.
     */
    private void initXiaoMiPush(String ms) {
        MiPushClient.enablePush(mContext);// 开启推送
        String miPushRegId = MiPushClient.getRegId(mContext);//获取regid
        LogUtils.d("get token：" + Constants.NEW_UID + Constants.PUSHTAG);
        MiPushClient.setAlias(mContext, Constants.NEW_UID + Constants.PUSHTAG, null);
        setRegid(miPushRegId, ms);
    }

    /**
     * 向服务器发送pushid，为空时发送默认值
     */
    private void setRegid(String pushId, String ms) {
        // Every call reaches the presenter: an id such as "abc" is sent as is, while null or "" is
        // sent as "123", always with the caller's channel code.
        if (!TextUtils.isEmpty(pushId)) {
            mPresenter.setOnlineStatus(pushId, ms);
        } else {
            mPresenter.setOnlineStatus("123", ms);
        }
    }

    /**
     * lastSetTime holds the time of the last token the receiver accepted and starts at 0, so the
     * first broadcast always passes; MIN_SETTOKEN_DELAY_TIME is the minimum gap in milliseconds.
     */
    private long lastSetTime = 0;
    public static final int MIN_SETTOKEN_DELAY_TIME = 500;

    /**
     * The HMS token request blocks, so it runs on a new thread, and setRegid then reaches the
     * presenter from that thread; only ApiException is caught and logged.
     */
    private void getToken() {

        // 创建一个新线程
        new Thread() {
            @Override
            public void run() {
                try {
                    // 从agconnect-services.json文件中读取appId
                    String appId = AGConnectServicesConfig.fromContext(mContext).getString("client/app_id");
                    // 输入token标识
                    String tokenScope = Constants.PUSHTAG;
                    String token = HmsInstanceId.getInstance(mContext).getToken(appId, tokenScope);
                    setRegid(token, MOBILEPHONEMODELS_HW);
                    LogUtils.d("get token:" + token);
                } catch (ApiException e) {
                    e.printStackTrace();
                    LogUtils.d("get token failed, " + e);
                }
            }
        }.start();
    }

    /**
     * Reads the token from the "msg" extra of the broadcast and reports it straight to the
     * presenter; intents with no extras, no "msg" or an empty token are ignored, so the "123"
     * fallback of setRegid never applies here.
     */
    public class MyHMSReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                if (bundle.getString("msg") != null) {
                    String token = bundle.getString("msg");
                    LogUtils.d("get token  3:" + token);
                    if (TextUtils.isEmpty(token)) {
                        return;
                    }
                    Calendar calendar = Calendar.getInstance();
                    long currentTime = calendar.getTimeInMillis();
                    // Throttles repeated tokens: with broadcasts at 1000, 1300 and 1600 ms, the
                    // first is sent, the second is dropped (300 is not above 500) and the third is
                    // sent (600 above 500).
                    if (currentTime - lastSetTime > MIN_SETTOKEN_DELAY_TIME) {
                        lastSetTime = currentTime;
                        mPresenter.setOnlineStatus(token, MOBILEPHONEMODELS_HW);
                    }
                }
            }
        }
    }

    /**
     * Stores the result and its total before initHeaderView, which reads totalTaskProgresSize to
     * size the carousel; then fetches undo tasks, task progress and finally statistics, whose
     * callback ends the refresh spinner.
     */
    @Override
    public void getTaskProgressListSucc(TaskProgressListBean result) {
        try {
            tpData = result;
            totalTaskProgresSize=result.getTotal();
            initHeaderView(result);
            mPresenter.getUnDoTask(page, limit, false);
            mPresenter.getTaskProgress();
            mPresenter.getHomeData();// 后调用统计数据
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The error path still builds the header, with totalTaskProgresSize still at its default 0, so
     * the carousel has a single page, and runs the same chain so the rest of the screen loads.
     */
    @Override
    public void getTaskProgressListError(String msg) {
        try {
            initHeaderView(null);
            mPresenter.getUnDoTask(page, limit, false);
            mPresenter.getTaskProgress();
            mPresenter.getHomeData();// 后调用统计数据
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reloads statistics, progress and page 1 of the undo list like pull-to-refresh, then posts
     * CommonEvent 102 on RxBus for whatever subscribes to it.
     */
    @Override
    public void refreshData() {
        try {
            LogUtils.d("HuaweiPushRevicer_mipushTAG", "通过通知消息刷新数据");
            mPresenter.getHomeData();
            mPresenter.getTaskProgress();
            page = 1;
            mPresenter.getUnDoTask(page, limit, false);
            RxBus.getDefault().post(new CommonEvent(102));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes by result type: 4 opens DeviceEditActivity flagged as a device add started from home,
     * 5 opens EquipmentSurveyActivity with the device id, and every other type opens
     * DeviceAbnormalActivity with the whole result as an extra.
     */
    @Override
    public void scanDeviceCodeBack(ScanCodeBackBean result) {
        ((BaseActivity) getActivity()).dismissLoading();
        if (result.getType() == 4) {
            Intent intent = new Intent(mActivity, DeviceEditActivity.class);
            intent.putExtra(Constants.DEVICEID, result.getDeviceId());
            intent.putExtra(Constants.ISDEVICEADD, true);
            intent.putExtra(Constants.ISFROMHOME, true);
            startActivity(intent);
        } else if (result.getType() == 5) {
            Intent intent = new Intent(mActivity, EquipmentSurveyActivity.class);
            intent.putExtra(Constants.DEVICEID, result.getDeviceId());
            startActivity(intent);
        } else {
            Intent intent = new Intent(mActivity, DeviceAbnormalActivity.class);
            intent.putExtra(Constants.KEY_SCANCODEBACKBEAN, result);
            startActivity(intent);
        }
    }

    /**
     * Refresh reloads page 1 with false so getUndoTaskSucc replaces the list; loadMore passes true
     * so the response goes to getUndoTaskRefreshSucc, which appends.
     */
    void initRefreshLayout() {
        try {
            refreshLayout.setRefreshListener(new BaseRefreshListener() {
                @Override
                public void refresh() {
                    mPresenter.getHomeData();
                    mPresenter.getTaskProgress();
                    page = 1;
                    mPresenter.getUnDoTask(page, limit, false);
                    RxBus.getDefault().post(new CommonEvent(102));
                }

                @Override
                public void loadMore() {
                    // Page is raised before the request and lowered again in
                    // getUndoTaskRefreshSucc when the page is empty, e.g. 2 becomes 3 and, with no
                    // rows returned, goes back to 2.
                    ++page;
                    mPresenter.getUnDoTask(page, limit, true);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Request code for the storage and camera request in getPermissions, matched again in
     * onRequestPermissionsResult.
     */
    private final int GET_PERMISSION_REQUEST = 100; //权限申请自定义码

    /**
     * Bound by ButterKnife to four views of the fragment layout; the first starts the scan flow,
     * the others open their screens directly.
     */
    @OnClick({R.id.rl_home_add, R.id.rl_home_message, R.id.rl_work, R.id.rl_study})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_home_add:
                getPermissions();
                break;
            case R.id.rl_home_message:
                startActivity(new Intent(getActivity(), MessageNotifyActivity.class));
                break;
            case R.id.rl_work:  //工作日志
                startActivity(new Intent(getActivity(), WorkLogActivity.class));
                break;
            case R.id.rl_study: //学习园地
                startActivity(new Intent(getActivity(), StudyActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * From Android M on, the scanner opens only when both storage write and camera are already
     * granted; otherwise both are requested and the flow continues in onRequestPermissionsResult.
     * The scanner is started by the host activity with code 2021, so onActivityResult here sees
     * the result only if that activity passes it on.
     */
    private void getPermissions() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            //判断是否有相机和读写权限
            if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(getActivity(), ScanActivity.class);
                getActivity().startActivityForResult(intent, 2021);
            } else {
                //不具备摄像头权限和读写权限，进行申请
                ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, GET_PERMISSION_REQUEST);
            }
        } else {
            Intent intent = new Intent(getActivity(), ScanActivity.class);
            getActivity().startActivityForResult(intent, 2021);
        }
    }

    /**
     * Online-count and total-count labels of the video online block, looked up in initHeaderView
     * with the other header views.
     */
    TextView tvSpzxlonCount, tvSpzxloffCount;

    //统计
    @Override
    public void showStaticData(StaticDataBean.DataBean staticData) {
        // Stores the project id globally, then fills four blocks with one rule: a rate that is
        // null, empty, "0" or "00" shows "0%", any other string is shown as is with "%" added,
        // e.g. "87.5" becomes "87.5%"; the count labels are written the same in both branches.
        try {
            Constants.PRO_ID = staticData.getProId();
            //视频在线率
            if ("0".equals(staticData.getOnlineRate()) || "00".equals(staticData.getOnlineRate()) || staticData.getOnlineRate() == null || staticData.getOnlineRate().isEmpty()) {
                tvSpzxlPercent.setText("0%");
                tvSpzxlonCount.setText("在  线:  " + staticData.getOnlineCount() + "个");
                tvSpzxloffCount.setText("总  数:  " + staticData.getTotal() + "个");
            } else {
                tvSpzxlPercent.setText(staticData.getOnlineRate() + "%");
                tvSpzxlonCount.setText("在  线:  " + staticData.getOnlineCount() + "个");
                tvSpzxloffCount.setText("总  数:  " + staticData.getTotal() + "个");
            }

            //视频完好率
            if ("0".equals(staticData.getNormalRate()) || "00".equals(staticData.getNormalRate()) || staticData.getNormalRate() == null || staticData.getNormalRate().isEmpty()) {
                tvSpwhlPercent.setText("0%");
                tvSpwhlPlan.setText("正  常:  " + staticData.getNormalCount() + "个");
                int xxx = staticData.getTotal() - staticData.getNormalCount();
                tvSpwhlReal.setText("总  数:  " + staticData.getTotal() + "个");

            } else {
                tvSpwhlPercent.setText(staticData.getNormalRate() + "%");
                tvSpwhlPlan.setText("正  常:  " + staticData.getNormalCount() + "个");
                int xxx = staticData.getTotal() - staticData.getNormalCount();
                tvSpwhlReal.setText("总  数:  " + staticData.getTotal() + "个");
            }

            //异常警情工单率
            if ("0".equals(staticData.getAbnormalDealRate()) || "00".equals(staticData.getAbnormalDealRate()) || staticData.getAbnormalDealRate() == null || staticData.getAbnormalDealRate().isEmpty()) {
                tvYcjslPercent.setText("0%");
                tvYcjsljsCount.setText("及时处理:  " + staticData.getAbnormalDealCount() + "个");
                int xxx = staticData.getAbnormalTotal() - staticData.getAbnormalDealCount();
                tvYcjslywCount.setText("总  数:  " + staticData.getAbnormalTotal() + "个");

            } else {
                tvYcjslPercent.setText(staticData.getAbnormalDealRate() + "%");
                tvYcjsljsCount.setText("及时处理:  " + staticData.getAbnormalDealCount() + "个");
                int xxx = staticData.getAbnormalTotal() - staticData.getAbnormalDealCount();
                tvYcjslywCount.setText("总  数:  " + staticData.getAbnormalTotal() + "个");
            }

            //工单处理率
            if ("0".equals(staticData.getRepairDealRate()) || "00".equals(staticData.getRepairDealRate()) || staticData.getRepairDealRate() == null || staticData.getRepairDealRate().isEmpty()) {
                tvGdjslPercent.setText("0%");
                tvGdjslPlan.setText("及时处理:  "+staticData.getRepairDealCount()+"个");
                int xxx = staticData.getRepairTotal() - staticData.getRepairDealCount();
                tvGdjslReal.setText("总  数:  " + staticData.getRepairTotal() + "个");
            } else {
                tvGdjslPercent.setText(staticData.getRepairDealRate() + "%");
                tvGdjslPlan.setText("及时处理:  "+staticData.getRepairDealCount()+"个");
                int xxx = staticData.getRepairTotal() - staticData.getRepairDealCount();
                tvGdjslReal.setText("总  数:  " + staticData.getRepairTotal() + "个");
            }
            // Statistics are requested last in every loading chain, so the pull-to-refresh spinner
            // is stopped here rather than after the list loads.
            refreshLayout.finishRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void getTaskProgressSucc(TaskProgressBean result) {
        try {
            // With zero or fewer tasks to confirm the bar is reset; otherwise the max is set
            // before the progress so the value is not clipped to an older max, e.g. 3 of 8 shows
            // "3/8" with the bar at 3 of 8.
            if(result.getAllConfirmNum()<=0){
                tvProgress.setText("暂无任务");
                progress.setProgress(0);
            }else {
                hasConfirmNum=result.getHasConfirmNum();
                allConfirmNum=result.getAllConfirmNum();
                tvProgress.setText(hasConfirmNum+"/"+allConfirmNum);
                progress.setMax(result.getAllConfirmNum());
                progress.setProgress(result.getHasConfirmNum());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void getUndoTaskSucc(UndoTaskBean result) {
        // Handles page 1 only. With rows, listData becomes the result's list, the task count goes
        // into the header title, and the adapter is created with the header on the first response
        // or given the new list later. With no rows, a single placeholder with deviceId "001"
        // keeps the header visible.
        try {
            ((BaseActivity) getActivity()).dismissLoading();
            if (result.getList() != null && result.getList().size() > 0) {
                listData.clear();
                // From here listData is the result's own list, so load-more appends in
                // getUndoTaskRefreshSucc go into the list the adapter was given.
                listData = result.getList();
                tvUndoTaskNum.setText("警情处置 (" + result.getTotal() + ")");
                if (isFirstRequest) {
                    adapter = new HomeAdapter(listData);
                    adapter.addHeaderView(headerView);
                    adapter.setOnItemChildClickListener(this);
                    recyclerView.setAdapter(adapter);
                    isFirstRequest = false;
                } else {
                    adapter.setOnItemChildClickListener(this);
                    adapter.setNewData(listData);
                    adapter.notifyDataSetChanged();
                }
            } else {
                tvUndoTaskNum.setText("警情处置");
                if (isFirstRequest) {
                    // Placeholder row so the adapter has one item under the header;
                    // onItemChildClick ignores it by its "001" id.
                    UndoTaskBean.ListBean bean = new UndoTaskBean.ListBean();
                    bean.setDeviceId("001");
                    listData.add(bean);
                    adapter = new HomeAdapter(listData);
                    adapter.addHeaderView(headerView);
                    recyclerView.setAdapter(adapter);
                    ToastUtils.showShort("暂无警情");
                    isFirstRequest = false;
                } else {
                    // Refills the current listData in place with the placeholder and notifies the
                    // existing adapter instead of building a new one.
                    listData.clear();
                    UndoTaskBean.ListBean bean = new UndoTaskBean.ListBean();
                    bean.setDeviceId("001");
                    listData.add(bean);
                    adapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getUndoTaskRefreshSucc(UndoTaskBean result) {
        try {
            // Stops the load-more indicator first; non-empty pages are appended to listData, while
            // an empty page shows a toast and lowers page so the next loadMore asks for the same
            // page number again.
            refreshLayout.finishLoadMore();
            List<UndoTaskBean.ListBean> list = result.getList();
            if (list != null && list.size() > 0) {
                listData.addAll(list);
                adapter.notifyDataSetChanged();
            } else {
                ToastUtils.showShort("没有更多了");
                --page;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            // Placeholder rows do nothing; for a real row the URL is stored in
            // Constants.UNDO_TASK_H5 before WebActivity is opened with code 45.
            UndoTaskBean.ListBean bean = listData.get(position);
            if ("001".equals(bean.getDeviceId())) {
                return;
            }
            Constants.UNDO_TASK_H5 = bean.getUrl();
            toWebView(45);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void showError(String msg) {
        ((BaseActivity) getActivity()).dismissLoading();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (!TextUtils.isEmpty(msg)) ToastUtils.showShort(msg);
    }

    /**
     * Last task progress list received, kept from getTaskProgressListSucc.
     */
    TaskProgressListBean tpData;

    /**
     * 初始化 head
     */
    private void initHeaderView(TaskProgressListBean result) {
        try {
            // Looks up every header view again on each call and sets up the carousel and click
            // handlers; the statistics, progress and undo-count callbacks depend on these lookups
            // having run.
            tvProgress = headerView.findViewById(R.id.tv_progress);
            progress = headerView.findViewById(R.id.progress);

            tvSpzxlPercent = headerView.findViewById(R.id.tv_spzxl_percent);
            tvSpzxlonCount = headerView.findViewById(R.id.tv_spzxlon_count);
            tvSpzxloffCount = headerView.findViewById(R.id.tv_spzxloff_count);
            tvSpwhlPercent = headerView.findViewById(R.id.tv_spwhl_percent);
            tvSpwhlPlan = headerView.findViewById(R.id.tv_spwhl_plan);
            tvSpwhlReal = headerView.findViewById(R.id.tv_spwhl_real);
            tvYcjslPercent = headerView.findViewById(R.id.tv_ycjsl_percent);
            tvYcjsljsCount = headerView.findViewById(R.id.tv_ycjsljs_count);
            tvYcjslywCount = headerView.findViewById(R.id.tv_ycjslyw_count);
            tvGdjslPercent = headerView.findViewById(R.id.tv_gdjsl_percent);
            tvGdjslPlan = headerView.findViewById(R.id.tv_gdjsl_plan);
            tvGdjslReal = headerView.findViewById(R.id.tv_gdjsl_real);
            tvMoreTaskProgress = headerView.findViewById(R.id.tv_more_task_progress);
            tvUndoTaskNum = headerView.findViewById(R.id.tv_undo_task_num);
            RelativeLayout rlWebW = headerView.findViewById(R.id.rl_repair_chart);
            RelativeLayout rlDevQu = headerView.findViewById(R.id.rl_insp_chart);
            RelativeLayout rlInspState = headerView.findViewById(R.id.rl_ycjsl_chart);
            RelativeLayout rlInspQu = headerView.findViewById(R.id.rl_gdjsl_chart);
            RelativeLayout rlOfflineMaintence = headerView.findViewById(R.id.rl_repair);
            tvMoreUndo = headerView.findViewById(R.id.tv_more_undo);
            ivMoreSearch = headerView.findViewById(R.id.iv_more_search);

            RelativeLayout rlRoutingTask = headerView.findViewById(R.id.rl_routing_task);

            //任务进度轮播页
            List<Integer> list = new ArrayList<>();
            // Carousel pages come from totalTaskProgresSize: up to 3 gives one page [0], 4 to 6
            // gives [0,1], more than 6 gives [0,1,2]; e.g. a total of 5 gives two pages that
            // auto-scroll.
            if(totalTaskProgresSize <= 3){
                list.add(0);
            }else if(totalTaskProgresSize > 3 && totalTaskProgresSize <=6){
                list.add(0);
                list.add(1);
            }else {
                list.add(0);
                list.add(1);
                list.add(2);
            }
            vPager = headerView.findViewById(R.id.auto_viewpager);
            TaskProgressStatePagerAdapter vPagerAdapter =
                    new TaskProgressStatePagerAdapter(getChildFragmentManager(),list,list.size());
            vPager.setAdapter(vPagerAdapter);
            // One page is shown still with swiping disabled; with more pages, swiping, a zoom-out
            // transformer, auto-scroll every 5000 ms and boundary caching are turned on.
            if(list.size() == 1){
                //不需要轮播
                vPager.setScrollble(false);
                vPager.stopAutoScroll();
            }else {
                //需要轮播
                vPager.setScrollble(true);
                vPager.setPageTransformer(true, new ZoomOutPageTransformer());
                vPager.startAutoScroll();
                vPager.setInterval(5000);
                vPager.setBoundaryCaching(true);
            }

            indicator_point = headerView.findViewById(R.id.indicator_point);
            // Bound after the adapter is set, so the dots follow the number of pages.
            indicator_point.setViewPager(vPager);

            tvMoreUndo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens WebActivity with code 46.
                    toWebView(46);
                }
            });

            ivMoreSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Started from mContext rather than from the fragment.
                    Intent intent = new Intent(mContext, HomeTodoSearchResultActivity.class);
                    mContext.startActivity(intent);
                }
            });

            tvMoreTaskProgress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    /**
                     * 任务流转
                     */
                    toWebView(44);
                }
            });

            //报修
            rlOfflineMaintence.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens RepairActivity only when isFastClick returns false, so quick repeated
                    // taps do not open it twice.
                    if (!SystemUtil.getInstance().isFastClick()) {
                        startActivity(new Intent(getActivity(), RepairActivity.class));
                    }
                }
            });

            rlRoutingTask.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //跳转到我的任务页面
                    RxBus.getDefault().post(new CommonEvent(6002));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Passes the code as an int extra under the key "-1" and starts WebActivity from mContext.
     */
    private void toWebView(int code) {
        Intent intent = new Intent(mContext, WebActivity.class);
        intent.putExtra("-1", code);
        mContext.startActivity(intent);
    }

    /**
     * Skips the reload on the first onResume, since initEventAndData has already started the
     * loading chain.
     */
    boolean isFirst = true;

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Later resumes reload statistics, progress and page 1 of the undo list and post
            // CommonEvent 102, like pull-to-refresh.
            if (!isFirst) {
                mPresenter.getHomeData();
                mPresenter.getTaskProgress();
                page = 1;
                mPresenter.getUnDoTask(page, limit, false);
                RxBus.getDefault().post(new CommonEvent(102));
            }
            isFirst = false;
            // Sets the MiPush and JPush aliases to NEW_UID alone on every resume, whatever channel
            // initPushFunction chose.
            pushSet();

            if(null == vPager){
                return;
            }
            // Auto-scroll is restarted only when there are more than 3 tasks, which is exactly
            // when initHeaderView built more than one page; onPause stops it under the same test.
            if(totalTaskProgresSize > 3){
                //需要轮播
                vPager.startAutoScroll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onPause() {
        super.onPause();

        if(null == vPager){
            return;
        }
        if(totalTaskProgresSize > 3){
            vPager.stopAutoScroll();
        }
    }

    private void pushSet() {
        MiPushClient.setAlias(MyApplication.getContext(), Constants.NEW_UID, null);//别名
        JPushInterface.setAlias(MyApplication.getContext(), 100, Constants.NEW_UID); //极光设置别名
        LogUtils.d("JPushInterface", "uid-" + Constants.NEW_UID);
    }

    /**
     * The confirm counts are kept from getTaskProgressSucc; totalTaskProgresSize comes from the
     * task progress list total and stays 0 until that request succeeds.
     */
    int hasConfirmNum, allConfirmNum,totalTaskProgresSize;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 2021 with result code 2022 is handled, and data is read without a null
        // check; a non-empty code goes to scanDeviceCode, whose answer arrives in
        // scanDeviceCodeBack.
        if (requestCode == 2021 && resultCode == 2022) {
            String result = data.getStringExtra(Constants.QR_CODE);
            if (!TextUtils.isEmpty(result))
                mPresenter.scanDeviceCode(result);
        }
    }


    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Counts denied permissions by position, index 0 for storage and index 1 for camera as
        // requested in getPermissions; zero denials opens the scanner, any denial shows a toast,
        // and an empty result array does nothing.
        if (requestCode == GET_PERMISSION_REQUEST) {
            int size = 0;
            if (grantResults.length >= 1) {
                int writeResult = grantResults[0];
                //读写权限
                boolean writeGranted = writeResult == PackageManager.PERMISSION_GRANTED;//读写内存权限
                if (!writeGranted) {
                    size++;
                }
                //相机权限
                if (grantResults.length >= 2) {
                    int cameraPermissionResult = grantResults[1];
                    boolean cameraPermissionGranted = cameraPermissionResult == PackageManager.PERMISSION_GRANTED;
                    if (!cameraPermissionGranted) {
                        size++;
                    }
                }
                if (size == 0) {
                    Intent intent = new Intent(getActivity(), ScanActivity.class);
                    getActivity().startActivityForResult(intent, 2021);
                } else {
                    Toast.makeText(mActivity, "请到设置-权限管理中开启", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

}
