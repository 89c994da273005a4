/*
 * Hosts the five bottom tabs of the logged-in app, and also reports the device location and shows
 * queued instruction messages. Tab switching goes through selectTab, which shows the fragment held
 * at the same index in fragments and recolours the matching entry in tabs. replaceTab swaps in a
 * fresh fragment for a tab when arguments must be passed, and handleJump and changeButton use it
 * for the equipment and work tabs. Location fixes flow from startLocation or the listener into
 * onLocation and on to the presenter. Instruction messages arrive through mainDisplayMessage,
 * which shows one in a dialog and queues the rest in the application's shared msgList, and
 * onResume takes them off one at a time.
 */
package com.sylafen.xzyj.ui.main.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.app.MyApplication;
import com.sylafen.xzyj.base.BaseActivity;
import com.sylafen.xzyj.base.BaseFragment;
import com.sylafen.xzyj.mvp.contract.main.MainContract;
import com.sylafen.xzyj.mvp.model.bean.equipment.MainDisplayMessageBean;
import com.sylafen.xzyj.mvp.model.bean.equipment.NotifyMessageBean;
import com.sylafen.xzyj.mvp.presenter.main.MainPresenter;
import com.sylafen.xzyj.ui.equipment.dialog.InstructionsDialog;
import com.sylafen.xzyj.ui.main.fragment.ChartListFragment;
import com.sylafen.xzyj.ui.main.fragment.EquipmentFragment;
import com.sylafen.xzyj.ui.main.fragment.HomeFragment;
import com.sylafen.xzyj.ui.main.fragment.VideoFragment;
import com.sylafen.xzyj.ui.main.fragment.WorkFragment1;
import com.sylafen.xzyj.util.CommonUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 登录后的主页面：底部标签切换 首页/工单/设备/视频/统计，定位上报，指令消息提示
 */
public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View {

    /**
     * Points at the newest instance. initEventAndData finishes any older one, and onDestroy clears
     * this field only if it still points at the instance being destroyed.
     */
    public static MainActivity mMainActivity;

    // 标签序号，KEY_JUMP_MAIN 传的就是它
    public static final int TAB_HOME = 0;
    public static final int TAB_WORK = 1;
    public static final int TAB_EQUIPMENT = 2;
    public static final int TAB_VIDEO = 3;
    public static final int TAB_CHART = 4;

    private static final int LOCATION_PERMISSION_REQUEST = 101;
    /**
     * Minimum time between location updates, 30 seconds in milliseconds; no minimum distance is
     * set.
     */
    private static final long LOCATION_INTERVAL = 30 * 1000;

    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    @BindView(R.id.tv_tab_home)
    TextView tvTabHome;
    @BindView(R.id.tv_tab_work)
    TextView tvTabWork;
    @BindView(R.id.tv_tab_equipment)
    TextView tvTabEquipment;
    @BindView(R.id.tv_tab_video)
    TextView tvTabVideo;
    @BindView(R.id.tv_tab_chart)
    TextView tvTabChart;

    /**
     * Indexed by the TAB_ constants in the same order as tabs. An entry is replaced, not reused,
     * when a tab needs new arguments.
     */
    private final Fragment[] fragments = new Fragment[5];
    private TextView[] tabs;
    /**
     * Stays -1 until the first tab is shown. Result forwarding and back handling check it before
     * indexing fragments.
     */
    private int currentTab = -1;
    /**
     * True between onResume and onPause.
     */
    private boolean isShown = false;
    /**
     * Time of the last back press that only showed the exit toast.
     */
    private long lastBackTime = 0;
    private InstructionsDialog instructionsDialog;
    private LocationManager locationManager;

    /**
     * Only new fixes are acted on; provider state changes are ignored.
     */
    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(@NonNull Location location) {
            onLocation(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(@NonNull String provider) {
        }

        @Override
        public void onProviderDisabled(@NonNull String provider) {
        }
    };

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // 只保留一个主页面
        if (mMainActivity != null && mMainActivity != this) {
            mMainActivity.finish();
        }
        mMainActivity = this;
        // Must list the tab views in TAB_ order, because selectTab colours tabs[i] for
        // fragments[i].
        tabs = new TextView[]{tvTabHome, tvTabWork, tvTabEquipment, tvTabVideo, tvTabChart};
        fragments[TAB_HOME] = new HomeFragment();
        fragments[TAB_WORK] = new WorkFragment1();
        fragments[TAB_EQUIPMENT] = new EquipmentFragment();
        fragments[TAB_VIDEO] = new VideoFragment();
        fragments[TAB_CHART] = new ChartListFragment();
        // A jump request in the launch intent decides the first tab, and the home tab is the
        // fallback.
        if (!handleJump(getIntent())) {
            selectTab(TAB_HOME);
        }

        // 私有项目下载项目图片（登录页、首页用），公共项目用默认图片
        if (Constants.IS_PRIVATE_PROJECT) {
            mPresenter.getProjctImgs();
        } else {
            mPresenter.clearProjectImgs();
        }
        startLocation();
        mPresenter.getUnreadMessage();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls see its extras. Unlike the first launch,
        // an intent with no jump extras leaves the current tab as it is.
        setIntent(intent);
        handleJump(intent);
    }

    /** 按传入参数打开标签，没有参数时返回 false */
    private boolean handleJump(Intent intent) {
        if (intent == null) {
            return false;
        }
        // The tohome extra is checked first, so it wins over any KEY_JUMP_MAIN value in the same
        // intent.
        if (intent.hasExtra("tohome")) {
            selectTab(TAB_HOME);
            return true;
        }
        // The value is -1 when absent. For example, 4 opens the chart tab, while 7 or -1 makes
        // this return false.
        int jump = intent.getIntExtra(Constants.KEY_JUMP_MAIN, -1);
        if (jump == TAB_EQUIPMENT) {
            // 新建设备页以刷新设备树；设备操作带来的 id/name/type/deviceType 作为参数
            EquipmentFragment fragment = new EquipmentFragment();
            if (intent.getExtras() != null) {
                // Copies every extra, including KEY_JUMP_MAIN itself, into the new fragment's
                // arguments.
                fragment.setArguments(new Bundle(intent.getExtras()));
            }
            replaceTab(TAB_EQUIPMENT, fragment);
            return true;
        }
        if (jump >= 0 && jump < fragments.length) {
            selectTab(jump);
            return true;
        }
        return false;
    }

    private void selectTab(int index) {
        // switchFragment receives the array entry, so replaceTab must store the new fragment
        // before calling here.
        switchFragment(fragments[index], R.id.fl_container);
        currentTab = index;
        for (int i = 0; i < tabs.length; i++) {
            // The selected tab is blue and all others grey.
            tabs[i].setTextColor(i == index ? Color.parseColor("#0A84FF") : Color.parseColor("#999999"));
        }
    }

    /** 用新的页面替换某个标签的页面并显示它 */
    private void replaceTab(int index, Fragment fragment) {
        Fragment old = fragments[index];
        fragments[index] = fragment;
        selectTab(index);
        // The old fragment is removed only after the new one is shown, and only if it is still
        // attached. commitAllowingStateLoss lets the removal run even after the activity state has
        // been saved.
        if (old != null && old != fragment && old.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(old).commitAllowingStateLoss();
        }
    }

    @OnClick({R.id.tv_tab_home, R.id.tv_tab_work, R.id.tv_tab_equipment, R.id.tv_tab_video, R.id.tv_tab_chart})
    void onTabClick(View view) {
        switch (view.getId()) {
            case R.id.tv_tab_home:
                selectTab(TAB_HOME);
                break;
            case R.id.tv_tab_work:
                selectTab(TAB_WORK);
                break;
            case R.id.tv_tab_equipment:
                selectTab(TAB_EQUIPMENT);
                break;
            case R.id.tv_tab_video:
                selectTab(TAB_VIDEO);
                break;
            case R.id.tv_tab_chart:
                selectTab(TAB_CHART);
                break;
            default:
                break;
        }
    }

    /**
     * 切换标签：6000 远程运程、6001 待处工单、6002 巡检任务 打开工单页对应的分类；其它值为标签序号
     */
    @Override
    public void changeButton(int position) {
        // For example, changeButton(6001) puts a new WorkFragment1 with XTYC_TAG 6001 on the work
        // tab, changeButton(3) shows the video tab, and changeButton(9) does nothing.
        if (position == 6000 || position == 6001 || position == 6002) {
            WorkFragment1 workFragment = new WorkFragment1();
            Bundle bundle = new Bundle();
            bundle.putInt(Constants.XTYC_TAG, position);
            workFragment.setArguments(bundle);
            replaceTab(TAB_WORK, workFragment);
        } else if (position >= 0 && position < fragments.length) {
            selectTab(position);
        }
    }

    @Override
    public void reLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("LOGIN_TAG", true);
        // Clearing the task drops this and every other activity in it, so the login screen becomes
        // the only one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void resetLocation() {
        // startLocation unregisters the listener before registering it again, so repeated calls do
        // not stack updates.
        startLocation();
    }

    /**
     * 显示指令消息：没有对话框时弹出第一条，其余的（或对话框正在显示时的全部）排队，对话框关闭后接着显示
     */
    @Override
    public void mainDisplayMessage(List<NotifyMessageBean.ListBean> listBeans, boolean hasNext) {
        if (listBeans == null || listBeans.isEmpty() || isFinishing()) {
            return;
        }
        // Trace with three messages, no dialog showing and hasNext false. Message 0 is shown with
        // its more flag true because the list has more than one entry. Message 1 is then queued
        // with more true and message 2 with more false. If a dialog is already showing, start
        // stays 0 and all three are queued.
        int start = 0;
        if (!isDialogShowing()) {
            instructionsDialog = new InstructionsDialog(this, listBeans.get(0), hasNext || listBeans.size() > 1);
            instructionsDialog.show();
            Constants.instructionsDialogIsShow = true;
            start = 1;
        }
        for (int i = start; i < listBeans.size(); i++) {
            boolean more = i < listBeans.size() - 1 || hasNext;
            // The queue lives on the application object, so messages wait there until a
            // MainActivity is in front.
            MyApplication.getInstance().msgList.add(new MainDisplayMessageBean(listBeans.get(i), more));
        }
    }

    private boolean isDialogShowing() {
        return instructionsDialog != null && instructionsDialog.isShowing();
    }

    /** 主页面是否在前台 */
    public boolean isShown() {
        return isShown;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isShown = true;
        // 不在前台时收到的指令消息
        List<MainDisplayMessageBean> msgList = MyApplication.getInstance().msgList;
        // Shows at most one queued message per resume. Its more flag is also set when further
        // messages remain in the queue.
        if (!isDialogShowing() && !msgList.isEmpty()) {
            MainDisplayMessageBean bean = msgList.remove(0);
            instructionsDialog = new InstructionsDialog(this, bean.getListBean(), bean.isHaveMore() || !msgList.isEmpty());
            instructionsDialog.show();
            Constants.instructionsDialogIsShow = true;
        }
    }

    @Override
    protected void onPause() {
        isShown = false;
        super.onPause();
    }

    /** 定位：先用最近一次的位置，再按间隔接收更新 */
    private void startLocation() {
        // Either fine or coarse permission is enough, and the request is made only when both are
        // missing. If one is granted, onRequestPermissionsResult comes back here.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_PERMISSION_REQUEST);
            return;
        }
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return;
        }
        try {
            // Drops any earlier registration, so repeated calls leave a single set of updates.
            locationManager.removeUpdates(locationListener);
            Location best = null;
            // Only enabled providers are used. With no enabled provider, nothing is registered and
            // no position is reported.
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                // Keeps the newest cached fix by timestamp, so a position is reported at once
                // instead of waiting for the first update.
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
                // Updates arrive on the main thread, at most every LOCATION_INTERVAL, with no
                // distance threshold.
                locationManager.requestLocationUpdates(provider, LOCATION_INTERVAL, 0, locationListener, Looper.getMainLooper());
            }
            if (best != null) {
                onLocation(best);
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    private void onLocation(Location location) {
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        CommonUtil.setLocArray(latitude, longitude);
        // A fix whose timestamp is zero is stamped with the current time instead.
        long time = location.getTime() > 0 ? location.getTime() : System.currentTimeMillis();
        String timeDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(time));
        // 不做逆地理编码，地址用经纬度表示
        String addr = String.format(Locale.CHINA, "纬度%.6f,经度%.6f", latitude, longitude);
        // The time is sent both as formatted text and as milliseconds.
        mPresenter.saveLocationAddr(addr, latitude, longitude, timeDate, time);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Codes with bits set above the low 16 belong to requests that the fragment framework
        // tagged for one fragment, and super routes those. Plain codes other than the location
        // request are forwarded to the current tab's fragment once a tab has been shown.
        if (requestCode == LOCATION_PERMISSION_REQUEST) {
            // The request counts as granted if either of the two permissions was granted. A denial
            // leaves location off until startLocation is called again.
            if (grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED
                    || grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
                startLocation();
            }
        } else if ((requestCode >> 16) == 0 && currentTab >= 0) {
            // 页面用 Activity 申请的权限，结果交回当前页面
            fragments[currentTab].onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 页面用 Activity 打开的页面（如首页扫码），结果交回当前页面
        if ((requestCode >> 16) == 0 && currentTab >= 0) {
            // Only codes with nothing above the low 16 bits reach here, because super already
            // routes fragment-tagged results.
            fragments[currentTab].onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressedSupport() {
        Fragment current = currentTab >= 0 ? fragments[currentTab] : null;
        // The current fragment gets the first chance to consume the back press.
        if (current instanceof BaseFragment && ((BaseFragment<?>) current).onBackPressedSupport()) {
            return;
        }
        long now = System.currentTimeMillis();
        // For example, a press 1.5 s after the toast exits the app, while a press 2.5 s after
        // shows the toast again and restarts the two-second window.
        if (now - lastBackTime > 2000) {
            lastBackTime = now;
            ToastUtils.showShort("再按一次退出程序");
            return;
        }
        MyApplication.getInstance().exitApp();
    }

    @Override
    protected void onDestroy() {
        if (locationManager != null) {
            // Stops updates so this activity's listener no longer receives fixes after
            // destruction.
            locationManager.removeUpdates(locationListener);
        }
        // A newer instance may already have replaced the static reference, and it must be kept.
        if (mMainActivity == this) {
            mMainActivity = null;
        }
        if (instructionsDialog != null && instructionsDialog.isShowing()) {
            // Dismisses a dialog that is still showing before the activity goes away.
            instructionsDialog.dismiss();
        }
        super.onDestroy();
    }
}
