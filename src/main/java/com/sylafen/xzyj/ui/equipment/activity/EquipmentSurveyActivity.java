/*
 * Shows one device, chosen by the DEVICEID intent extra, and lets the user act on it. refreshData
 * sends four presenter requests: details, abnormal list (type 0), capability set and status. Each
 * reply comes back through its own show* callback, which clears the loading spinner, ends the
 * pull-to-refresh and fills its section or that section's empty placeholder. Refreshes run on
 * resume, on pull-down, and every 30 seconds on a single-thread scheduler that onDestroy shuts
 * down. Clicks either open other screens using deviceId and the last stored deviceDetailBean, or
 * send device commands whose success is reported in commandBakSucc through a confirmation dialog.
 */
package com.sylafen.xzyj.ui.equipment.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.base.BaseActivity;
import com.sylafen.xzyj.mvp.contract.equipment.EquipmentSurveyContract;
import com.sylafen.xzyj.mvp.model.bean.equipment.CapabilitySetBean;
import com.sylafen.xzyj.mvp.model.bean.equipment.DeviceAbnormalBean;
import com.sylafen.xzyj.mvp.model.bean.equipment.DeviceCapabilityBean;
import com.sylafen.xzyj.mvp.model.bean.equipment.DeviceDetailBean;
import com.sylafen.xzyj.mvp.model.bean.equipment.DeviceStatusBean;
import com.sylafen.xzyj.mvp.presenter.equipment.EquipmentSurveyPresenter;
import com.sylafen.xzyj.ui.equipment.adapter.AbnormalAdapter;
import com.sylafen.xzyj.ui.equipment.adapter.CapabilityAdapter;
import com.sylafen.xzyj.ui.equipment.adapter.StatusAdapter;
import com.sylafen.xzyj.ui.equipment.dialog.DeviceCapabilityDialog;
import com.sylafen.xzyj.ui.equipment.dialog.DeviceFullScreenImageDialog;
import com.sylafen.xzyj.ui.equipment.dialog.FanHeaterDialog;
import com.sylafen.xzyj.ui.equipment.dialog.InstructionsSuccDialog;
import com.sylafen.xzyj.ui.main.activity.MainActivity;
import com.sylafen.xzyj.ui.main.activity.WebActivity;
import com.sylafen.xzyj.ui.repair.activity.RepairActivity;
import com.sylafen.xzyj.util.ImageLoader;
import com.sylafen.xzyj.util.SystemUtil;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * describe: 设备详情页面
 */

public class EquipmentSurveyActivity extends BaseActivity<EquipmentSurveyPresenter> implements EquipmentSurveyContract.View{

    @BindView(R.id.recycler_capability)
    RecyclerView recycler_capability;
    @BindView(R.id.recycler_status)
    RecyclerView recycler_status;
    @BindView(R.id.recycler_warn)
    RecyclerView recycler_warn;
    @BindView(R.id.ll_no_capability)
    LinearLayout ll_no_capability;
    @BindView(R.id.ll_no_status)
    LinearLayout ll_no_status;
    @BindView(R.id.ll_no_warn)
    LinearLayout ll_no_warn;
    @BindView(R.id.refresh)
    PullToRefreshLayout refreshLayout;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.img_equipment)
    ImageView img_equipment;
    @BindView(R.id.rl_device_data)
    RelativeLayout rl_device_data;
    @BindView(R.id.info_title_right)
    View info_title_right;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_remarks)
    TextView tv_remarks;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_status_time)
    TextView tv_status_time;

    /**
     * Rebuilt on every capability-set reply, so it always wraps the latest list.
     */
    private CapabilityAdapter capabilityAdapter;
    private StatusAdapter statusAdapter;
    /**
     * Only one of these two dialogs is kept at a time; both are dismissed and nulled before a new
     * one is built or after most commands succeed.
     */
    private DeviceCapabilityDialog deviceCapabilityDialog;
    private FanHeaterDialog     fanHeaterDialog;
    private InstructionsSuccDialog  instructionsSuccDialog;

    /**
     * Filled from getX and getY in showDeviceInfo; until then the map screen receives empty
     * strings.
     */
    private String newLoat="",newLont="";
    private String deviceId,deviceName;
    /**
     * Null until the first showDeviceInfo call, so clicks that need device fields do nothing
     * before details arrive.
     */
    DeviceDetailBean deviceDetailBean;
    List<CapabilitySetBean> capabilitySetBeanList;
    List<DeviceStatusBean.DeviceStatusItemBean> statusBeanList;

    /**
     * Holds either a String image path from the server or a fallback Drawable; the image click and
     * showDeviceInfo branch on which one it is.
     */
    private Object imgPath;
    private ScheduledExecutorService executorService;

    @Override
    protected int getLayout() {
        return R.layout.activity_equipment_survey;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // Read once; every presenter request and forwarded intent on this screen uses this id.
        deviceId   = getIntent().getStringExtra(Constants.DEVICEID);

        // The first timed refresh runs 30 seconds after start and then every 30 seconds, on the
        // executor's own thread, until shutdown in onDestroy.
        executorService = Executors.newSingleThreadScheduledExecutor();
        executorService.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                LogUtils.e("executorService :刷新时间定时执行");
                refreshData();
            }
        }, 30, 30, TimeUnit.SECONDS);
        // Any exception while wiring the refresh layout is printed and dropped, so setup of the
        // rest of the screen still completes.
        try{
            refreshLayout.setRefreshListener(new BaseRefreshListener() {
                @Override
                public void refresh() {
                    refreshData();
                }
                @Override
                public void loadMore() {

                }
            });
            // Load-more is turned off, so only the pull-down refresh callback is ever used.
            refreshLayout.setCanLoadMore(false);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Each show* callback and showError dismiss this spinner, so the first reply from
        // refreshData hides it.
        showLoading("");
        refreshData();
    }

    /**
     * The four requests are sent back to back without waiting, and each reply is handled by its
     * own callback, so nothing here relies on the order in which replies arrive.
     */
    public void refreshData(){
        mPresenter.getDeviceInfo(deviceId);
        // Type 0 asks for the list to be shown in the warnings section; type 1 from the repair
        // click opens the repair web page instead.
        mPresenter.getDeviceAbnormalList(deviceId,0);
        mPresenter.getDeviceCapabilitySet(deviceId);
        mPresenter.getDeviceStatus(deviceId);
    }

    @OnClick({R.id.img_equipment, R.id.iv_back, R.id.ll_reporting, R.id.ll_repair, R.id.ll_addr,
            R.id.rl_device_data, R.id.info_title_right, R.id.img_warn_setting, R.id.img_warn_repair,
            R.id.ll_disarm_defence, R.id.ll_organize_defence, R.id.img_status_refresh
    , R.id.ll_open,R.id.img_photo})
    void onClickEvent(View view){
        switch (view.getId()){
            case R.id.img_equipment:
                // Shows whatever imgPath holds at the moment of the click: a server path, a
                // fallback Drawable, or nothing if details have not loaded yet.
                DeviceFullScreenImageDialog imageDialog = new DeviceFullScreenImageDialog(this,imgPath,0);
                imageDialog.setCancelable(true);
                imageDialog.show();
                break;
            case R.id.img_photo: { //拍照
                Intent intent = new Intent(mContext,SnapPhotoActivity.class);
                intent.putExtra(Constants.DEVICEID, deviceId);
                mContext.startActivity(intent);
                break;
            }
            case R.id.img_status_refresh: //状态刷新
                showLoading("");
                // Asks the device to report all states; success comes back to commandBakSucc with
                // the same type string.
                mPresenter.sendCommand(deviceId,"ALL_STATUS_GET","");
                break;
            case R.id.img_warn_repair:    //异常报修
                // deviceName is only set in showDeviceInfo, so this click is ignored until details
                // have loaded.
                if(!TextUtils.isEmpty(deviceName)){
                    Intent intent = new Intent(this, AbnormalWorkOrderActivity.class);
                    intent.putExtra(Constants.DEVICEID, deviceId);
                    intent.putExtra(Constants.DEVICE_NAME, deviceName);
                    startActivity(intent);
                }
                break;
            case R.id.img_warn_setting:   //告警设置
                if(deviceDetailBean != null){
                    Intent intent = new Intent(this, AbnormalSettingActivity.class);
                    intent.putExtra(Constants.DEVICEID, deviceId);
                    intent.putExtra(Constants.DEVICE_TYPE_CODE, deviceDetailBean.getTypeCode());
                    intent.putExtra("key_title",deviceDetailBean.getDeviceTypeName() + "—告警设置");
                    startActivity(intent);
                }
                break;
            case R.id.info_title_right:    //设备操作
                if(deviceDetailBean != null){
                    // Hands the device to the main screen with KEY_JUMP_MAIN 2 and type 3 as fixed
                    // extras, plus the device id, name and type id.
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtra(Constants.KEY_JUMP_MAIN, 2);
                    intent.putExtra("id", deviceId);
                    intent.putExtra("name", deviceDetailBean.getDeviceName());
                    intent.putExtra("deviceType", deviceDetailBean.getDeviceTypeId());
                    intent.putExtra("type", 3);
                    startActivity(intent);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_addr:
                if(deviceDetailBean != null){
                    Intent intent = new Intent(this, DeviceMapToSelectActivity.class);
                    intent.putExtra(Constants.DEVICEID, deviceId);
                    intent.putExtra(Constants.DEVICE_NAME, deviceDetailBean.getDeviceName());
                    intent.putExtra(Constants.KEY_DEVICE_TYPE_NAME, deviceDetailBean.getDeviceTypeName());
                    intent.putExtra(Constants.KEY_DEVICE_ADDRESS, deviceDetailBean.getDeviceAddress());
                    // The map is opened read-only; newLont, taken from getX, goes out as
                    // KEY_DEVICE_X and newLoat, taken from getY, as KEY_DEVICE_Y.
                    intent.putExtra(Constants.KEY_JUMP_ISEDIT,false);
                    intent.putExtra(Constants.KEY_DEVICE_X, newLont);
                    intent.putExtra(Constants.KEY_DEVICE_Y, newLoat);
                    startActivity(intent);
                }
                break;
            case R.id.rl_device_data: {    //设备数据
                // Needs no loaded details because only deviceId is passed on.
                Intent intent = new Intent(this, DeviceDetailActivity.class);
                intent.putExtra(Constants.DEVICEID, deviceId);
                startActivity(intent);
                break;
            }
            case R.id.ll_reporting:    //一键上报
                if(deviceDetailBean != null){
                    Intent intent = new Intent(this, RepairActivity.class);
                    intent.putExtra(Constants.DEVICEID, deviceId);
                    intent.putExtra(Constants.DEVICE_NAME, deviceDetailBean.getDeviceName());
                    startActivity(intent);
                }

                break;
            case R.id.ll_repair:    //上报
                showLoading("");
                // The reply arrives in showDeviceAbnormalList with type 1, which either opens the
                // repair page for the first abnormal or shows a no-abnormal toast.
                mPresenter.getDeviceAbnormalList(deviceId,1);
                break;
            case R.id.ll_disarm_defence:    //撤防
                showLoading("");
                // The "0" or "1" parameter comes back unchanged as postParam in commandBakSucc and
                // selects the disarm or arm message there.
                mPresenter.sendCommand(deviceId,"DOOR_ALARM_STATUS_SET","0");
                break;
            case R.id.ll_organize_defence:  //布防
                showLoading("");
                mPresenter.sendCommand(deviceId,"DOOR_ALARM_STATUS_SET","1");
                break;
            case R.id.ll_open:			//开锁
                showLoading("");
                mPresenter.sendCommand(deviceId,"ELEC_LOCK_OPEN","");
                break;
        }
    }

    @Override
    public void showDeviceInfo(DeviceDetailBean deviceDetailBean) {
        dismissLoading();
        refreshLayout.finishRefresh();
        // These two fields gate the clicks that need device data, so storing them here enables
        // those actions.
        this.deviceDetailBean  = deviceDetailBean;
        this.deviceName        = deviceDetailBean.getDeviceName();
        tv_type.setText(deviceDetailBean.getDeviceTypeName());
        tv_type.setVisibility(TextUtils.isEmpty(deviceDetailBean.getDeviceTypeName())? View.GONE :  View.VISIBLE);
        // A getHasOnline value of "1" shows the grey offline label; any other value, including
        // null, shows the green online label.
        if("1".equals(deviceDetailBean.getHasOnline())){
            tv_status.setText("离线");
            tv_status.setBackgroundResource(R.drawable.bg_grey_corner_5px);
        }else{
            tv_status.setText("在线");
            tv_status.setBackgroundResource(R.drawable.bg_32d74b_corner_5px);
        }
        tv_name.setText(deviceDetailBean.getDeviceName());
        tv_remarks.setText(deviceDetailBean.getRemarks());
        String address = deviceDetailBean.getDeviceAddress();
        LogUtils.e("address : " + address + ",length:" + address.length());
        // Addresses longer than 15 characters keep only their last 15, prefixed with "..."; a
        // 20-character address shows "..." plus characters 5 to 19.
        tv_address.setText(address.length() > 15 ? "..." + address.substring(address.length() - 15,address.length()) : address);

        newLont = deviceDetailBean.getX();
        newLoat = deviceDetailBean.getY();
        imgPath = deviceDetailBean.getImagePath();
        // Without a server image, a bundled picture is chosen by exact type-code match, with a
        // generic empty-equipment image for any other code.
        if(TextUtils.isEmpty(deviceDetailBean.getImagePath())){
            if("WTOS-VN-DH".equals(deviceDetailBean.getTypeCode())){
                imgPath = getResources().getDrawable(R.drawable.img_jg);
            }else if("WTOS-VN-TE".equals(deviceDetailBean.getTypeCode())){
                imgPath = getResources().getDrawable(R.drawable.img_zd);
            }else if("WTOS-VN-ME".equals(deviceDetailBean.getTypeCode())){
                imgPath = getResources().getDrawable(R.drawable.img_jx);
            }else{
                imgPath = getResources().getDrawable(R.drawable.icon_empty_image_equipment);
            }
        }
        // A fallback Drawable is set directly, while a server path goes through ImageLoader's
        // default-image loader.
        if (imgPath instanceof Drawable) {
            img_equipment.setImageDrawable((Drawable) imgPath);
        }else{
            ImageLoader.loadDeviceImageForDefault(this, (String) imgPath, img_equipment);
        }
    }

    @Override
    public void showDeviceCapabilitySet(List<CapabilitySetBean> capabilitySetBeanList) {
        dismissLoading();
        refreshLayout.finishRefresh();
        this.capabilitySetBeanList = capabilitySetBeanList;
        // A null or empty list shows the no-capability placeholder and hides the grid.
        if(capabilitySetBeanList != null && capabilitySetBeanList.size() > 0){
            ll_no_capability.setVisibility(View.GONE);
            recycler_capability.setVisibility(View.VISIBLE);

            capabilityAdapter = new CapabilityAdapter(capabilitySetBeanList);
            // Capabilities are shown three per row.
            recycler_capability.setLayoutManager(new GridLayoutManager(this,3));
            recycler_capability.setAdapter(capabilityAdapter);
            capabilityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    CapabilitySetBean itemBean = (CapabilitySetBean) baseQuickAdapter.getItem(i);
                    // Only items with getIsCommand equal to 1 react, and isFastClick drops rapid
                    // repeat taps so one tap sends one request.
                    if(itemBean.getIsCommand() == 1 && !SystemUtil.getInstance().isFastClick()){
                        showLoading("");
                        // The gyro capability first asks the presenter for its perform code by
                        // capability code; every other capability asks for the perform data
                        // directly.
                        if("CAPABILITY_GYRO".equals(itemBean.getPerformCode())){ //倾斜校准
                            mPresenter.getPerformCodeByCapabilityCode(deviceId,itemBean.getPerformCode());
                        }else{
                            mPresenter.getDevicePerform(deviceId,itemBean.getPerformCode());
                        }
                    }
                }
            });
        }else{
            ll_no_capability.setVisibility(View.VISIBLE);
            recycler_capability.setVisibility(View.GONE);
        }

    }

    @Override
    public void showDeviceStatus(DeviceStatusBean deviceStatusBean) {
        dismissLoading();
        refreshLayout.finishRefresh();
        // The list is kept even when empty; it becomes null only when the whole status bean is
        // null.
        statusBeanList = deviceStatusBean != null ? deviceStatusBean.getList() : null;
        if(deviceStatusBean != null && deviceStatusBean.getList() != null && deviceStatusBean.getList().size() > 0){
            ll_no_status.setVisibility(View.GONE);
            recycler_status.setVisibility(View.VISIBLE);
            // The section header shows the bean's getMaxTime value.
            tv_status_time.setText(deviceStatusBean.getMaxTime());

            statusAdapter = new StatusAdapter(statusBeanList);
            // Status items are shown two per row.
            recycler_status.setLayoutManager(new GridLayoutManager(this,2));
            recycler_status.setAdapter(statusAdapter);
        }else{
            ll_no_status.setVisibility(View.VISIBLE);
            recycler_status.setVisibility(View.GONE);
        }
    }

    @Override
    public void showDeviceAbnormalList(List<DeviceAbnormalBean> deviceAbnormalBeanList, int type) {
        dismissLoading();
        refreshLayout.finishRefresh();
        // Type 0 fills the warnings section; any other type belongs to the repair click and goes
        // straight to the repair page or a toast.
        if(type == 0){
            if(deviceAbnormalBeanList.size() > 0){
                ll_no_warn.setVisibility(View.GONE);
                recycler_warn.setVisibility(View.VISIBLE);
                recycler_warn.setLayoutManager(new LinearLayoutManager(this));

                AbnormalAdapter abnormalAdapter = new AbnormalAdapter(deviceAbnormalBeanList);
                // Ignoring an entry calls cleanAbnormalInfoStatus with "1" for that entry's id;
                // requestSuccessAndRefreshData reloads only this list.
                abnormalAdapter.setOnIgnoreClickListener(new AbnormalAdapter.OnIgnoreClickListener() {
                    @Override
                    public void onIgnoreClick(String id) {
                        showLoading("");
                        mPresenter.cleanAbnormalInfoStatus(id,"1");
                    }
                });
                recycler_warn.setAdapter(abnormalAdapter);
            }else{
                ll_no_warn.setVisibility(View.VISIBLE);
                recycler_warn.setVisibility(View.GONE);
            }
        }else{
            if(deviceAbnormalBeanList != null && deviceAbnormalBeanList.size() > 0){
                // Only the first abnormal entry is used, and its details are placed in static
                // Constants fields; the intent itself carries just the "-1" extra with value 30.
                Constants.WORK_EVENTID = deviceAbnormalBeanList.get(0).getId();
                Constants.WORK_ABNORMALNAME = deviceAbnormalBeanList.get(0).getAbnormalName();
                // With device name "Pump" and abnormal name "Leak", the event name becomes
                // "Pump(Leak)".
                Constants.WORK_EVENTNAME = deviceName + "(" + deviceAbnormalBeanList.get(0).getAbnormalName() + ")";
                Constants.WORK_DEVICEID = deviceId;
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("-1", 30);
                startActivity(intent);
            }else{
                ToastUtils.showShort("该设备暂无异常，无需报修！");
            }
        }
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtils.showShort(errorMsg);
        dismissLoading();
        refreshLayout.finishRefresh();
    }

    @Override
    public void commandBakSucc(String type ,String postParam) {
        dismissLoading();
        // After a GYRO_ADJ success the capability dialog stays open; after any other command both
        // capability dialogs are closed.
        if(!"GYRO_ADJ".equals(type)){
            if(deviceCapabilityDialog != null){
                if(deviceCapabilityDialog.isShowing()){
                    deviceCapabilityDialog.dismiss();
                }
                deviceCapabilityDialog = null;
            }
            if(fanHeaterDialog != null){
                if(fanHeaterDialog.isShowing()){
                    fanHeaterDialog.dismiss();
                }
                fanHeaterDialog =null;
            }
        }

        String info = "";
        // The message depends on the command type; for DOOR_ALARM_STATUS_SET, postParam "1" gives
        // the arm message and any other value gives the disarm message.
        switch(type){
            case "ALL_STATUS_GET":  //刷新状态 ALL_STATUS_GET
                info = "已下发状态刷新！";
                break;
            case "ELEC_LOCK_OPEN":
                info = "已下发开锁！";
                break;
            case "DOOR_ALARM_STATUS_SET":   //布、撤防 DOOR_ALARM_STATUS_SET
                if("1".equals(postParam)){
                    info = "已下发布防！";
                }else{
                    info = "已下发撤防！";
                }
                break;
            case "GYRO_ADJ":
                info = "已下发倾斜校准！";
                break;
            case "CAPABILITY_FAN":
                info = "指令已下发！";
                break;
            case "CAPABILITY_HEATER":
                info = "指令已下发！";
                break;
            default:
                info = "指令已下发";
                break;
        }
        // An older success dialog is closed first, so at most one is held and shown.
        if(instructionsSuccDialog != null){
            if(instructionsSuccDialog.isShowing()){
                instructionsSuccDialog.dismiss();
            }
            instructionsSuccDialog = null;
        }
        instructionsSuccDialog = new InstructionsSuccDialog(this, R.style.dialog, info);
        instructionsSuccDialog.show();
        // Only taps outside the dialog are blocked from closing it.
        instructionsSuccDialog.setCanceledOnTouchOutside(false);

    }

    @Override
    public void requestSuccessAndRefreshData(){
        // Only the type 0 abnormal list is reloaded, so the rest of the screen keeps its current
        // data.
        mPresenter.getDeviceAbnormalList(deviceId,0);
    }

    @Override
    public void showDeviceCapabilityDialog(DeviceCapabilityBean deviceCapabilityBean) {
        dismissLoading();
        // Both dialog fields are cleared first, so at most one capability dialog is open at a
        // time.
        if(deviceCapabilityDialog != null){
            if(deviceCapabilityDialog.isShowing()){
                deviceCapabilityDialog.dismiss();
            }
            deviceCapabilityDialog = null;
        }
        if(fanHeaterDialog != null){
            if(fanHeaterDialog.isShowing()){
                fanHeaterDialog.dismiss();
            }
            fanHeaterDialog =null;
        }
        if("CAPABILITY_FAN".equals(deviceCapabilityBean.getPerformCode()) || "CAPABILITY_HEATER".equals(deviceCapabilityBean.getPerformCode())){
            // The fan perform code opens the dialog in mode 1 and the heater code in mode 2.
            fanHeaterDialog = new FanHeaterDialog(this,deviceCapabilityBean,"CAPABILITY_FAN".equals(deviceCapabilityBean.getPerformCode())?1:2);
            fanHeaterDialog.setOnButtonClickListener(new FanHeaterDialog.OnButtonClickListener() {

                @Override
                public void onOkClick(int envirDevType, String envirDevDetailId, int cmd, String parameter, String param1, String param2) {
                    showLoading("");
                    // All values chosen in the fan or heater dialog are passed through unchanged,
                    // together with this screen's deviceId.
                    mPresenter.envirDevSet(deviceId,envirDevType,envirDevDetailId,cmd,parameter,param1,param2);
                }
            });
            fanHeaterDialog.show();
        }else{
            // Any other perform code uses the generic dialog, configured by the bean's getType
            // value.
            deviceCapabilityDialog = new DeviceCapabilityDialog(this, deviceCapabilityBean, deviceCapabilityBean.getType());
            deviceCapabilityDialog.setOnButtonClickListener(new DeviceCapabilityDialog.OnButtonClickListener() {
                @Override
                public void onOkClick(String type, String postParam) {
                    showLoading("");
                    // The dialog provides both the command type and its parameter; success then
                    // reaches commandBakSucc.
                    mPresenter.sendCommand(deviceId, type,  postParam);
                }

                @Override
                public void calibration(String type) {
                    showLoading("");
                    // Calibration sends the dialog's command type with an empty parameter.
                    mPresenter.sendCommand(deviceId, type,  "");
                }
            });
            deviceCapabilityDialog.show();

        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // shutdown stops any further 30-second runs from being scheduled.
        executorService.shutdown();
    }
}
