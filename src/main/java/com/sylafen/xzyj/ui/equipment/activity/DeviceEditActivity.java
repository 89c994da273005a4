/*
 * Lets the user add a device or edit an existing one, gathering its fields and submitting them as
 * one DeviceDetailBean through the injected presenter. When the intent carries a device id, the
 * stored detail is fetched and shown in showDeviceInfo. Without an id, a default device type, the
 * first project branch and the current location are preloaded instead. Picker screens (other-info
 * lists, project branches, map, camera) return through onActivityResult, which fills the id fields
 * and their labels. Saving validates the form, uploads a local image first if needed, then copies
 * everything into the bean in saveDeviceChange; finishView closes the screen once the presenter is
 * done.
 */
package com.sylafen.xzyj.ui.equipment.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.app.MyApplication;
import com.sylafen.xzyj.base.BaseActivity;
import com.sylafen.xzyj.mvp.contract.equipment.DeviceEditContract;
import com.sylafen.xzyj.mvp.model.bean.equipment.AppDeviceTypeBean;
import com.sylafen.xzyj.mvp.model.bean.equipment.DeviceDetailBean;
import com.sylafen.xzyj.mvp.model.bean.equipment.ProjectBranchBean;
import com.sylafen.xzyj.mvp.presenter.equipment.DeviceEditPresenter;
import com.sylafen.xzyj.ui.equipment.dialog.DeviceFullScreenImageDialog;
import com.sylafen.xzyj.ui.main.activity.MainActivity;
import com.sylafen.xzyj.util.CommonUtil;
import com.sylafen.xzyj.util.ImageLoader;
import com.sylafen.xzyj.util.NoDoubleClickListener;
import com.sylafen.xzyj.util.SystemUtil;
import com.sylafen.xzyj.util.UriUtil;

import java.util.Arrays;
import java.util.List;

/**
 * @Description 设备编辑
 */
public class DeviceEditActivity extends BaseActivity<DeviceEditPresenter> implements DeviceEditContract.View, View.OnClickListener {

    @BindView(R.id.rl_add_process_title)
    RelativeLayout rlAddProcessTitle;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.et_device_name)
    EditText etDeviceName;

    @BindView(R.id.tv_device_project)
    TextView tv_device_project;

    @BindView(R.id.img_address)
    ImageView img_address;

    @BindView(R.id.tv_address)
    TextView tv_address;

    @BindView(R.id.et_device_imei)
    EditText et_device_imei;

    @BindView(R.id.et_device_mac)
    EditText et_device_mac;

    @BindView(R.id.tv_device_type)
    TextView tvDeviceType;

    @BindView(R.id.rl_device_project)
    ViewGroup rl_device_project;

    @BindView(R.id.rl_device_type)
    ViewGroup rlDeviceType;

    @BindView(R.id.tv_device_model)
    TextView tvDeviceModel;

    @BindView(R.id.rl_device_model)
    ViewGroup rlDeviceModel;

    @BindView(R.id.et_remarks)
    EditText et_remarks;

    @BindView(R.id.et_ip_device)
    EditText etIpDevice;

    @BindView(R.id.rl_device_ip)
    ViewGroup rlDeviceIp;

    @BindView(R.id.tv_main_un)
    TextView tvMainUn;

    @BindView(R.id.rl_main_un)
    ViewGroup rlMainUn;

    @BindView(R.id.tv_manage_un)
    TextView tvManageUn;

    @BindView(R.id.rl_manage_un)
    ViewGroup rlManageUn;

    @BindView(R.id.tv_own_unit)
    TextView tvOwnUnit;

    @BindView(R.id.rl_own_unit)
    ViewGroup rlOwnUnit;

    @BindView(R.id.img_photo)
    ImageView img_photo;

    @BindView(R.id.iv_image)
    ImageView iv_image;

    @BindView(R.id.bt_save)
    Button btSave;

    @BindView(R.id.tv_main_respon)
    TextView tvMainRespon;

    @BindView(R.id.rl_main_respon)
    ViewGroup rlMainRespon;

    @BindView(R.id.tv_own_respon)
    TextView tvOwnRespon;

    @BindView(R.id.rl_own_respon)
    ViewGroup rlOwnRespon;

    @BindView(R.id.et_device_mask)
    EditText et_device_mask;

    @BindView(R.id.et_device_gateway)
    EditText et_device_gateway;

    @BindView(R.id.et_device_service_ip)
    EditText et_device_service_ip;

    @BindView(R.id.ib_list_image_delete)
    ImageButton ib_list_image_delete;



    private boolean isShowPop = true;
    /**
     * Latitude (newLoat, stored as the bean's Y) and longitude (newLont, stored as X) kept as
     * strings; they come from CommonUtil.getLocArray, the loaded detail or the map picker.
     */
    private String newLoat = "", newLont = "";
    /**
     * Stays null until showDeviceInfo or upBeanDetail sets it; the save click uses null to tell a
     * new device (IMEI/MAC check first) from an existing one.
     */
    private DeviceDetailBean deviceDetailBean;
    /**
     * Request code for the map picker; it must differ from 100, 1001 and 1002, which share the
     * same switch in onActivityResult.
     */
    public final int REQUESTCODE_FROM_MAP_SELECTED = 1;
    private boolean isDeviceAdd;
    private boolean isFromHome;
    private String address, deviceId;
    /**
     * Ids of the current selections; facId and areaId start empty while the rest stay null until a
     * picker or loaded detail sets them, and saveDeviceChange sends them as they are.
     */
    private String facId = "", areaId = "", deviceTypeId, modelId, mainId, personLiableId, deviceOwner;
    private String mgmtId, ownerUnitId;
    /**
     * imagePath holds either an image URL or a local file path from the camera screen, and the
     * save logic branches on which one it is.
     */
    private String deviceName, deviceIP, deviceMsk, deviceGateway, deviceServiceIp, imagePath;


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_device_edit;
    }

    @Override
    protected void initEventAndData() {
        // This local deviceId shadows the field; the field is only set later by showDeviceInfo or
        // upData.
        String deviceId = getIntent().getStringExtra(Constants.DEVICEID);
        isDeviceAdd = getIntent().getBooleanExtra(Constants.ISDEVICEADD, false);
        isFromHome = getIntent().getBooleanExtra(Constants.ISFROMHOME,false);
        // Add mode sets the title, a default device name and the button label; edit mode only
        // changes the title.
        if (isDeviceAdd) {
            tv_title.setText(getResources().getText(R.string.device_add));
            etDeviceName.setText("未知点位");
            btSave.setText("添加");
        } else {
            tv_title.setText(getResources().getText(R.string.device_change));

        }
        // With an id, the stored record is fetched and IMEI/MAC become read-only; without one,
        // both default lists are requested and their callbacks dismiss the loading dialog.
        if (!TextUtils.isEmpty(deviceId)) {
            mPresenter.getDeviceChangeInfo(deviceId);
            et_device_imei.setEnabled(false);
            et_device_mac.setEnabled(false);
        } else {
            showLoading("");
            mPresenter.getAppDeviceType(1);
            mPresenter.getProjectBranch();
            et_device_imei.setEnabled(true);
            et_device_mac.setEnabled(true);
            // Index 1 of the location array is used as longitude and index 0 as latitude, matching
            // the X/Y order used in saveDeviceChange.
            newLont = CommonUtil.getLocArray(1);
            newLoat = CommonUtil.getLocArray(0);
            address = MyApplication.getAppComponent().getDataManager().getLocationAddr();

            // Long addresses keep only their tail, e.g. a 20-character address shows "..."
            // followed by its last 15 characters; 15 characters or fewer are shown whole.
            tv_address.setText(address.length() > 15  ? "..." + address.substring(address.length() - 15, address.length()) : address);

        }
        initListener();
    }

    /**
     * Each picker row opens EquipmentOtherInfoActivity with a type code from 1 to 7 through
     * NoDoubleClickListener; the remaining views share this activity's onClick.
     */
    private void initListener() {

        rlDeviceType.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The type list (code 1) is given facId, which is empty for a new device and the
                // loaded value otherwise.
                selectDeviceOtherInfo(1, facId);

            }
        });


        rlDeviceModel.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The model list (code 2) is filtered by the chosen type id, so it stays closed
                // until a type has been picked.
                if (TextUtils.isEmpty(deviceTypeId)) {
                    ToastUtils.showShort("请先选择设备类型！");
                }else
                    selectDeviceOtherInfo(2, deviceTypeId);

            }
        });

        rlMainUn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                selectDeviceOtherInfo(3, "");

            }
        });

        rlManageUn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                selectDeviceOtherInfo(4, "");

            }
        });

        rlOwnUnit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                selectDeviceOtherInfo(5, "");

            }
        });

        img_address.setOnClickListener(this);
        tv_address.setOnClickListener(this);

        rlMainRespon.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Code 6 is looked up under the chosen maintenance id and code 7 under the owner
                // unit id, so each needs its parent selection first.
                if (TextUtils.isEmpty(mainId)) {
                    ToastUtils.showShort("请先选择维护责任人！");
                }else
                    selectDeviceOtherInfo(6, mainId);
            }
        });

        rlOwnRespon.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (TextUtils.isEmpty(ownerUnitId)) {
                    ToastUtils.showShort("请先选择业主单位！");
                }else
                selectDeviceOtherInfo(7, ownerUnitId);

            }
        });

        btSave.setOnClickListener(this);
        img_photo.setOnClickListener(this);
        iv_image.setOnClickListener(this);
        ib_list_image_delete.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        rl_device_project.setOnClickListener(this);
        // Keeps deviceName in step with the field while typing; the save click also rereads it
        // before validating.
        etDeviceName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                deviceName = etDeviceName.getText().toString();
            }
        });
    }

    /**
     * The code travels as "type" and the id as "id" under request code 1001; the chosen item comes
     * back with one of the result codes handled in onActivityResult.
     */
    private void selectDeviceOtherInfo(int i, String facId) {
        Intent intent = new Intent(this, EquipmentOtherInfoActivity.class);
        intent.putExtra("type",i);
        intent.putExtra("id",facId);
        startActivityForResult(intent, 1001);
    }

    /**
     * Copies every id from the loaded record into the fields, so a save without edits resubmits
     * the same selections; names go straight into the labels.
     */
    @Override
    public void showDeviceInfo(DeviceDetailBean deviceInfoBean) {
        deviceDetailBean = deviceInfoBean;
        deviceId = deviceInfoBean.getDeviceId();
        facId = deviceInfoBean.getFacId();
        modelId = deviceInfoBean.getModelId();
        mainId = deviceInfoBean.getMaintainId();
        personLiableId = deviceInfoBean.getPersonLiableId();
        mgmtId = deviceInfoBean.getMgmtUnitId();
        ownerUnitId = deviceInfoBean.getOwnerUnitId();
        deviceOwner = deviceInfoBean.getDeviceOwner();
        deviceTypeId = deviceInfoBean.getDeviceTypeId();
        deviceName = deviceInfoBean.getDeviceName();
        deviceIP = deviceInfoBean.getPrivateIp();
        areaId = deviceInfoBean.getAreaId();
        // An empty stored name falls back to the same default name used in add mode.
        if (TextUtils.isEmpty(deviceInfoBean.getDeviceName())) {
            etDeviceName.setText("未知点位");
        } else {
            etDeviceName.setText(deviceInfoBean.getDeviceName());
        }
        et_device_imei.setText(deviceInfoBean.getImei());
        et_device_mac.setText(deviceInfoBean.getMac());
        et_remarks.setText(deviceInfoBean.getRemarks());
        // If the area name or the type id is missing, only the missing default list is requested;
        // showAppDeviceTypeList and displayProjectBranchList then fill it and dismiss the loading
        // dialog.
        if (TextUtils.isEmpty(deviceInfoBean.getAreaName())||TextUtils.isEmpty(deviceTypeId)){
            showLoading("");
            if (TextUtils.isEmpty(deviceTypeId)) {
                mPresenter.getAppDeviceType(1);
            }
            if (TextUtils.isEmpty(deviceInfoBean.getAreaName())) {
                mPresenter.getProjectBranch();
            }
        }else{
            tv_device_project.setText(deviceInfoBean.getAreaName());
        }

        etIpDevice.setText(deviceIP);
        et_device_mask.setText(deviceInfoBean.getPrivateMask());
        et_device_gateway.setText(deviceInfoBean.getPrivateGateway());
        et_device_service_ip.setText(deviceInfoBean.getPrivateServerIp());
        tvDeviceType.setText(deviceInfoBean.getDeviceTypeName());
        tvDeviceModel.setText(deviceInfoBean.getModelName());
        tvMainUn.setText(deviceInfoBean.getMaintainName());
        tvManageUn.setText(deviceInfoBean.getMgmtUnitName());
        tvOwnUnit.setText(deviceInfoBean.getOwnerUnitName());


        // A stored image shows the preview together with its delete button; an empty path hides
        // both.
        imagePath = deviceDetailBean.getImagePath();
        if (!TextUtils.isEmpty(imagePath)) {
            iv_image.setVisibility(View.VISIBLE);
            ib_list_image_delete.setVisibility(View.VISIBLE);
            ImageLoader.loadDeviceImageForDefault(this, imagePath, iv_image);
        }else{
            iv_image.setVisibility(View.GONE);
            ib_list_image_delete.setVisibility(View.GONE);
        }

        newLont = deviceInfoBean.getX();
        newLoat = deviceInfoBean.getY();
        address = deviceInfoBean.getDeviceAddress();
        // A record without longitude gets the current location and cached address, replacing the
        // stored address as well.
        if (TextUtils.isEmpty(newLont)) {
            newLont = CommonUtil.getLocArray(1);
            newLoat = CommonUtil.getLocArray(0);
            address = MyApplication.getAppComponent().getDataManager().getLocationAddr();
        }
        tv_address.setText(address.length() > 15  ? "..." + address.substring(address.length() - 15, address.length()) : address);

        tvMainRespon.setText(deviceInfoBean.getPersonLiableName());
        tvOwnRespon.setText(deviceInfoBean.getDeviceOwnerName());
    }

    @Override
    public void showError(String msg) {
        // Loading is dismissed here so a failed request does not leave the dialog on screen.
        dismissLoading();
        ToastUtils.showShort(msg);
    }

    @Override
    public void finishView() {
        dismissLoading();
        // After an add started from home, MainActivity is opened with KEY_JUMP_MAIN set to 2;
        // after other adds RESULT_OK is returned to the caller; an edit just finishes without
        // setting a result.
        if (isDeviceAdd) {
            if (isFromHome){
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra(Constants.KEY_JUMP_MAIN, 2);
                startActivity(intent);

            }else{
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
            }

        }
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_save:
                // The network fields are trimmed but IMEI and MAC are read as typed.
                CommonUtil.hideInput(this);
                deviceIP = etIpDevice.getText().toString().trim();
                deviceMsk = et_device_mask.getText().toString().trim();
                deviceGateway = et_device_gateway.getText().toString().trim();
                deviceServiceIp = et_device_service_ip.getText().toString().trim();
                String imei = et_device_imei.getText().toString();
                String mac = et_device_mac.getText().toString();

                deviceName = etDeviceName.getText().toString();
                // Name and MAC are required; each break leaves the switch after the toast, so
                // nothing is submitted.
                if (TextUtils.isEmpty(deviceName)) {
                    ToastUtils.showShort("请填写设备名称");
                    break;
                }
                if (TextUtils.isEmpty(mac)) {
                    ToastUtils.showShort("请填写设备MAC地址");
                    break;
                }

                // The four network fields are all-or-nothing: if any one is filled, all four must
                // be present and pass SystemUtil.isIP, checked in the order IP, mask, gateway,
                // server, stopping at the first failure. Example: only the gateway filled gives
                // the missing-IP toast.
                if (!TextUtils.isEmpty(deviceIP) || !TextUtils.isEmpty(deviceMsk) || !TextUtils.isEmpty(deviceGateway) || !TextUtils.isEmpty(deviceServiceIp)) {
                    if (TextUtils.isEmpty(deviceIP)) {
                        ToastUtils.showShort("请填写专网IP");
                        break;
                    }

                    if (!SystemUtil.getInstance().isIP(deviceIP)) {
                        ToastUtils.showShort("IP地址格式错误！");
                        break;
                    }

                    if (TextUtils.isEmpty(deviceMsk)) {
                        ToastUtils.showShort("请填写专网掩码");
                        break;
                    }

                    if (!SystemUtil.getInstance().isIP(deviceMsk)) {
                        ToastUtils.showShort("专网掩码格式错误！");
                        break;
                    }

                    if (TextUtils.isEmpty(deviceGateway)) {
                        ToastUtils.showShort("请填写专网网关");
                        break;
                    }
                    if (!SystemUtil.getInstance().isIP(deviceGateway)) {
                        ToastUtils.showShort("专网网关格式错误！");
                        break;
                    }
                    if (TextUtils.isEmpty(deviceServiceIp)) {
                        ToastUtils.showShort("请填写服务器IP");
                        break;
                    }

                    if (!SystemUtil.getInstance().isIP(deviceServiceIp)) {
                        ToastUtils.showShort("服务器IP格式错误！");
                        break;
                    }

                }
                showLoading("");
                // A new device first goes through imeiAndMacCheck; that flow continues through
                // upData, getDeviceDetailInfo and upBeanDetail, which makes the same image
                // decision as the else branch here.
                if (deviceDetailBean == null) {
                    mPresenter.imeiAndMacCheck(imei,mac);
                } else {
                    // An image URL or an empty path is saved directly; a local path is uploaded
                    // first and uploadFileResult then performs the save with the returned URL.
                    if (UriUtil.isImageUrl(imagePath) || TextUtils.isEmpty(imagePath)) {
                        deviceDetailBean.setImagePath(imagePath);
                        saveDeviceChange();
                    } else {

                        mPresenter.uploadFile(Arrays.asList(imagePath));

                    }
                }

                break;
            case R.id.ib_list_image_delete:
                // Clearing to an empty string sends the next save down the direct path and stores
                // an empty image path.
                imagePath = "";
                iv_image.setVisibility(View.GONE);
                ib_list_image_delete.setVisibility(View.GONE);

                break;


            case R.id.img_address:
            case R.id.tv_address:
                // The map picker starts from the current coordinates and address; its choice
                // returns under REQUESTCODE_FROM_MAP_SELECTED.
                Intent intent = new Intent(this, DeviceMapToSelectActivity.class);
                intent.putExtra(Constants.KEY_JUMP_ISEDIT, true);
                intent.putExtra(Constants.KEY_DEVICE_X, newLont);
                intent.putExtra(Constants.KEY_DEVICE_Y, newLoat);
                intent.putExtra(Constants.KEY_DEVICE_ADDRESS, address);
                startActivityForResult(intent, REQUESTCODE_FROM_MAP_SELECTED);
                break;

            case R.id.img_photo:
                getPermissions();
                break;
            case R.id.iv_back:
                CommonUtil.hideInput(this);
                finish();
                break;
            case R.id.iv_image:
                // Shows whatever imagePath holds, either a URL or a local path.
                DeviceFullScreenImageDialog imageDialog = new DeviceFullScreenImageDialog(this, imagePath, 0);
                imageDialog.setCancelable(true);
                imageDialog.show();
                break;

            case R.id.rl_device_project:

                Intent intent1 = new Intent(this, ProjectBranchActivity.class);
                // The current area id is passed only when one is known; the picker's answer comes
                // back under request code 1002.
                if (!TextUtils.isEmpty(areaId)){
                    intent1.putExtra("id",areaId);
                }
                mContext.startActivityForResult(intent1, 1002);
                break;
        }
    }

    /**
     * Serves both as the permission request code and as the camera screen's request code, so both
     * callbacks test against this value.
     */
    private final int GET_PERMISSION_REQUEST  = 100;

    /**
     * From API 23 both storage and camera permissions must be granted at runtime; if either is
     * missing, both are requested and onRequestPermissionsResult continues. Older versions go
     * straight to the camera.
     */
    private void getPermissions() {
        if (Build.VERSION.SDK_INT >= 23) {
            // 检查该权限是否已经获取
            int checkToStore = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int checCamera = ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA);

            // 权限是否已经 授权 GRANTED---授权 DENIED---拒绝
            if (checkToStore != PackageManager.PERMISSION_GRANTED || checCamera != PackageManager.PERMISSION_GRANTED) {
                // 如果没有授予该权限，就去提示用户请求
                ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, GET_PERMISSION_REQUEST);
            } else {
                toCameraActivity(GET_PERMISSION_REQUEST);
            }
        } else {
            toCameraActivity(GET_PERMISSION_REQUEST);
        }
    }

    /**
     * The camera screen answers under the given request code; onActivityResult treats result 101
     * as carrying the image "path" extra and 103 as a camera permission problem.
     */
    private void toCameraActivity(final int requestCameraCode) {
        Intent intent = new Intent(DeviceEditActivity.this, DeviceCameraActivity.class);
        intent.putExtra("title", "拍照或选择图片-" + 1);
        intent.putExtra("type", "image");
        startActivityForResult(intent, requestCameraCode);
    }

    /**
     * Takes the device id produced by the IMEI/MAC check and fetches its full detail, which
     * arrives in upBeanDetail.
     */
    @Override
    public void upData(String deviceId) {
        this.deviceId = deviceId;
        mPresenter.getDeviceDetailInfo(deviceId);
    }

    @Override
    public void uploadFileResult(boolean isUploadSuccess, String url) {
        // The returned URL replaces the local path in both the field and the bean, so the saved
        // record points at the uploaded file.
        imagePath = url;
        deviceDetailBean.setImagePath(url);
        saveDeviceChange();
    }

    @Override
    public void showAppDeviceTypeList(List<AppDeviceTypeBean> dataBean) {
        // Scans the whole list and selects the type whose code matches the fixed constant,
        // clearing any model; if several match, the last one wins, and if none match only the
        // loading dialog is dismissed.
        dismissLoading();
        for (AppDeviceTypeBean deviceTypeBean : dataBean){
            if ("WTOS-VN-TE".equals(deviceTypeBean.getDeviceTypeCode())){
                deviceTypeId = deviceTypeBean.getDeviceTypeId();
                tvDeviceType.setText(deviceTypeBean.getDeviceTypeName());
                modelId = "";
                tvDeviceModel.setText("");
            }
        }
    }

    @Override
    public void displayProjectBranchList(List<ProjectBranchBean> branchBeans) {
        dismissLoading();
        // A null or empty list leaves areaId and the project label unchanged; otherwise the first
        // branch becomes the selection.
        if (branchBeans == null || branchBeans.isEmpty()) {
            return;
        }
        areaId = branchBeans.get(0).getId();
        String deviceProjectName = branchBeans.get(0).getName();
        tv_device_project.setText(deviceProjectName);

    }

    @Override
    public void upBeanDetail(DeviceDetailBean deviceInfoBean) {
        // The detail returned for a new device becomes the base bean, so saveDeviceChange only
        // overwrites the fields the form controls.
        deviceDetailBean = deviceInfoBean;
        if (UriUtil.isImageUrl(imagePath) || TextUtils.isEmpty(imagePath)) {
            saveDeviceChange();
        } else {

            mPresenter.uploadFile(Arrays.asList(imagePath));

        }
    }

    /**
     * Requires deviceDetailBean to be non-null; every route into here sets it first. Ids come from
     * fields while display names are read back from the labels, and each pair is updated together
     * by the same picker result.
     */
    private void saveDeviceChange() {
        deviceDetailBean.setDeviceName(deviceName);
        deviceDetailBean.setY(newLoat);
        // X receives the longitude and Y the latitude, matching how showDeviceInfo reads them.
        deviceDetailBean.setX(newLont);
        deviceDetailBean.setDeviceAddress(address);
        deviceDetailBean.setDeviceTypeId(deviceTypeId);
        deviceDetailBean.setDeviceTypeName(tvDeviceType.getText().toString());
        deviceDetailBean.setModelId(modelId);
        deviceDetailBean.setModelName(tvDeviceModel.getText().toString());
        deviceDetailBean.setAreaId(areaId);
        deviceDetailBean.setAreaName(tv_device_project.getText().toString());

        deviceDetailBean.setRemarks(et_remarks.getText().toString());//备注
        deviceDetailBean.setImei(et_device_imei.getText().toString());//IMEI
        deviceDetailBean.setMac(et_device_mac.getText().toString());//MAC

        deviceDetailBean.setPrivateIp(deviceIP);
        deviceDetailBean.setPrivateMask(deviceMsk);
        deviceDetailBean.setPrivateGateway(deviceGateway);
        deviceDetailBean.setPrivateServerIp(deviceServiceIp);

        deviceDetailBean.setMgmtUnitName(tvManageUn.getText().toString());
        deviceDetailBean.setMgmtUnitId(mgmtId);
        deviceDetailBean.setOwnerUnitId(ownerUnitId);
        deviceDetailBean.setOwnerUnitName(tvOwnUnit.getText().toString());

        deviceDetailBean.setDeviceOwner(deviceOwner);
        deviceDetailBean.setDeviceOwnerName(tvOwnRespon.getText().toString());

        deviceDetailBean.setMaintainId(mainId);
        deviceDetailBean.setMaintainName(tvMainUn.getText().toString());

        deviceDetailBean.setPersonLiableId(personLiableId);
        deviceDetailBean.setPersonLiableName(tvMainRespon.getText().toString());
        mPresenter.saveAndSubmit(deviceDetailBean);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            case REQUESTCODE_FROM_MAP_SELECTED://位置
                // Only an accepted map choice replaces the coordinates and address; a cancel keeps
                // the previous ones.
                if (resultCode == RESULT_OK) {
                    String lat = data.getStringExtra("SELECTED_LAT");
                    String lont = data.getStringExtra("SELECTED_LONGT");
                    address = data.getStringExtra("SELECTED_ADDRESS");

                    newLoat = lat;
                    newLont = lont;

                    tv_address.setText(address.length() > 15  ? "..." + address.substring(address.length() - 15, address.length()) : address);


                }
                break;
            case GET_PERMISSION_REQUEST:
                // Result 103 only shows a toast; result 101 shows the preview when a non-empty
                // path is returned, and any other code leaves the image unchanged.
                if (resultCode == 103) {
                    ToastUtils.showShort("请检查相机权限~");
                } else if (resultCode == 101) {
                    imagePath = data.getStringExtra("path");
                    if (!TextUtils.isEmpty(imagePath)) {
                        iv_image.setVisibility(View.VISIBLE);
                        ib_list_image_delete.setVisibility(View.VISIBLE);

                        ImageLoader.loadDeviceImageForDefault(this, imagePath, iv_image);
                    }
                }
                break;
            case 1001:
                // Each result code from the other-info picker updates one id and its label; a new
                // type (2011) also clears the model, because models are listed per type.
                if (resultCode == 2011){
                    deviceTypeId = data.getStringExtra("typeId");
                    String  tvDeviceTypeName = data.getStringExtra("tvDeviceTypeName");
                    tvDeviceType.setText(tvDeviceTypeName);
                    modelId = "";
                    tvDeviceModel.setText("");
                } else if (resultCode == 2004){
                    modelId = data.getStringExtra("modelId");
                    String modelName = data.getStringExtra("modelName");
                    tvDeviceModel.setText(modelName);

                }else if (resultCode == 2005){
                    mainId = data.getStringExtra("mainId");
                    String mainName = data.getStringExtra("mainName");
                    tvMainUn.setText(mainName);

                }else if (resultCode == 2006){

                    mgmtId = data.getStringExtra("mgmtId");
                    String manageUn = data.getStringExtra("tvManageUn");
                    tvManageUn.setText(manageUn);

                }else if (resultCode == 2007){
                    ownerUnitId = data.getStringExtra("ownerUnitId");
                    String ownUnit = data.getStringExtra("ownUnit");
                    tvOwnUnit.setText(ownUnit);

                }else if (resultCode == 2008){
                    personLiableId = data.getStringExtra("personLiableId");
                    String mainPespon = data.getStringExtra("mainPespon");
                    tvMainRespon.setText(mainPespon);

                }else if (resultCode == 2009){
                    deviceOwner = data.getStringExtra("deviceOwner");
                    String ownRespon = data.getStringExtra("ownRespon");
                    tvOwnRespon.setText(ownRespon);
                }
                break;
            case 1002:
                // Any result code is accepted here; a return counts as a choice only when the data
                // carries an "id" extra.
                if (data != null) {
                    if (data.hasExtra("id")) {
                        areaId = data.getStringExtra("id");
                        String deviceProjectName = data.getStringExtra("name");
                        tv_device_project.setText(deviceProjectName);
                    }
                }
                break;
            default:break;

        }
    }


    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == GET_PERMISSION_REQUEST) {
            // grantResults follows the order of the request array, storage first and then camera.
            // Both must be granted to open the camera; otherwise a toast points the user to the
            // settings screen.
            int nPermissionNum = 0;//未授权权限的个数
            //获取两个权限之后判断是否打开权限
            if (grantResults.length >= 1) {
                if (!(grantResults[0] == PackageManager.PERMISSION_GRANTED)) {//用户不同意
                    nPermissionNum++;

                }
                if (!(grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
                    nPermissionNum++;

                }
                if (nPermissionNum == 0) {
                    //两个权限均被允许
                    toCameraActivity(GET_PERMISSION_REQUEST);
                } else {
                    Toast.makeText(this, "请到设置-权限管理中开启", Toast.LENGTH_SHORT).show();

                }
            }
        }

    }

}
