/*
 * Shows one device's details. The device id comes in through the launching intent, and every
 * resume asks the presenter to load that device. The presenter's answer arrives in setDeviceInfo,
 * which fills the text views, picks the photo and keeps the loaded bean for the click handlers.
 * Clicks on the photo, address, edit, topology, business-chain and error entries open dialogs or
 * other screens, and most of them first check that the id or the bean is present. The
 * self-learning entry is shown for only one device type code; it asks for confirmation, then sends
 * a LEARN command whose success comes back through commandBakSucc. The loading indicator opened
 * before each request is closed in setDeviceInfo, showError or commandBakSucc.
 */
package com.sylafen.xzyj.ui.equipment.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.base.BaseActivity;
import com.sylafen.xzyj.mvp.contract.equipment.DeviceDetailContract;
import com.sylafen.xzyj.mvp.model.bean.equipment.DeviceDetailBean;
import com.sylafen.xzyj.mvp.presenter.equipment.DeviceDetailPresenter;
import com.sylafen.xzyj.ui.change.BusinessLinkActivity;
import com.sylafen.xzyj.ui.change.TopologyActivity;
import com.sylafen.xzyj.ui.equipment.dialog.DeviceFullScreenImageDialog;
import com.sylafen.xzyj.ui.equipment.dialog.InstructionsSuccDialog;
import com.sylafen.xzyj.ui.main.dialog.CommonWarningDialog;
import com.sylafen.xzyj.util.ImageLoader;

/**
 * 设备详情
 */
public class DeviceDetailActivity extends BaseActivity<DeviceDetailPresenter> implements DeviceDetailContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.tv_device_type)
    TextView tvDeviceType;
    @BindView(R.id.img_photo)
    ImageView img_photo;
    @BindView(R.id.tv_device_name)
    TextView tvDeviceName;
    @BindView(R.id.tv_device_num)
    TextView tvDeviceNum;
    @BindView(R.id.tv_owner_unit)
    TextView tvOwnerUnit;
    @BindView(R.id.tv_maintrain_unit)
    TextView tvMaintrainUnit;
    @BindView(R.id.tv_hVersion)
    TextView tvHVersion;
    @BindView(R.id.tv_sVersion)
    TextView tvSVersion;
    @BindView(R.id.tv_mgmtFatherNode)
    TextView tvMgmtFatherNode;
    @BindView(R.id.tv_remarks)
    TextView tvRemarks;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_device_project)
    TextView tv_device_project;
    @BindView(R.id.tv_device_imei)
    TextView tv_device_imei;
    @BindView(R.id.tv_device_mac)
    TextView tv_device_mac;
    @BindView(R.id.tv_device_ip)
    TextView tv_device_ip;
    @BindView(R.id.tv_device_mask)
    TextView tv_device_mask;
    @BindView(R.id.tv_device_gateway)
    TextView tv_device_gateway;
    @BindView(R.id.tv_device_service_ip)
    TextView tv_device_service_ip;
    @BindView(R.id.tv_owner_manage)
    TextView tv_owner_manage;
    @BindView(R.id.tv_owner_unit_people)
    TextView tv_owner_unit_people;
    @BindView(R.id.tv_maintrain_people)
    TextView tv_maintrain_people;

    @BindView(R.id.tv_create_man)
    TextView tv_create_man;
    @BindView(R.id.tv_change_man)
    TextView tv_change_man;
    @BindView(R.id.ll_study)
    LinearLayout ll_study;

    /**
     * Holds either the image path string from the loaded device or a fallback Drawable chosen in
     * setDeviceInfo, and stays null until the first load; the photo dialog receives whichever it
     * holds.
     */
    private Object imgPath;
    /**
     * Code from the last loaded device; the topology entry does nothing while it is empty.
     */
    private String deviceCode;
    /**
     * Id taken from the launching intent; it keys the detail request, the edit screen, the
     * business chain and the LEARN command, and each of these is skipped when it is empty.
     */
    private String deviceId;
    /**
     * Null until setDeviceInfo runs, so before the first load the error entry does nothing and the
     * location entries only show a toast.
     */
    private DeviceDetailBean mDeviceInfo;
    /**
     * Kept so commandBakSucc can close a still-open success dialog before showing a new one.
     */
    private InstructionsSuccDialog instructionsSuccDialog;
    /**
     * Coordinates copied from the loaded device (newLont from getX, newLoat from getY) and handed
     * to the map screen; they start as empty strings rather than null.
     */
    private String newLoat = "";
    private String newLont = "";

    @Override
    protected int getLayout() {
        return R.layout.activity_device_detail;
    }

    @Override
    protected void initEventAndData() {
        // Only reads the id here; the request itself is sent from onResume.
        deviceId = getIntent().getStringExtra(Constants.DEVICEID);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the edit screen or any other screen reloads
        // the device and refreshes every field; the indicator is closed in setDeviceInfo or
        // showError.
        showLoading("");
        mPresenter.getDeviceInfo(deviceId);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * One handler serves every clickable view; the ids listed here must match the cases below and
     * the listeners set up in DeviceDetailActivity_ViewBinding.
     */
    @OnClick({R.id.iv_back, R.id.iv_edit, R.id.ll_error, R.id.ll_topo, R.id.ll_business_chain, R.id.img_loc, R.id.tv_address, R.id.ll_study, R.id.img_photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The map pin and the address text share one branch; the map screen opens with
            // KEY_JUMP_ISEDIT false and only when an address was loaded, otherwise a short toast
            // is shown.
            case R.id.img_loc:
            case R.id.tv_address:
                if (null != mDeviceInfo && !TextUtils.isEmpty(mDeviceInfo.getDeviceAddress())) {
                    Intent intent = new Intent(this, DeviceMapToSelectActivity.class);
                    intent.putExtra(Constants.DEVICEID, deviceId);
                    intent.putExtra(Constants.DEVICE_NAME, mDeviceInfo.getDeviceName());
                    intent.putExtra(Constants.KEY_DEVICE_TYPE_NAME, mDeviceInfo.getDeviceTypeName());
                    intent.putExtra(Constants.KEY_DEVICE_ADDRESS, mDeviceInfo.getDeviceAddress());
                    intent.putExtra(Constants.KEY_JUMP_ISEDIT, false);
                    intent.putExtra(Constants.KEY_DEVICE_X, newLont);
                    intent.putExtra(Constants.KEY_DEVICE_Y, newLoat);
                    startActivity(intent);
                } else {
                    ToastUtils.showShort("此设备暂无地址！");
                }
                break;
            case R.id.img_photo:
                // Passes imgPath as is, so the dialog gets a path string or a Drawable depending
                // on what setDeviceInfo chose.
                DeviceFullScreenImageDialog imageDialog = new DeviceFullScreenImageDialog(this, imgPath, 0);
                imageDialog.setCancelable(true);
                imageDialog.show();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_edit:
                if (!TextUtils.isEmpty(deviceId)) {
                    Intent intent = new Intent(this, DeviceEditActivity.class);
                    intent.putExtra(Constants.DEVICEID, deviceId);
                    intent.putExtra(Constants.ISDEVICEADD, false);
                    startActivity(intent);
                }
                break;
            case R.id.ll_business_chain:
                if (!TextUtils.isEmpty(deviceId)) {
                    Intent intent = new Intent(this, BusinessLinkActivity.class);
                    // Sends deviceId under the DEVICE_CODE key together with IDORCODE set to 1.
                    intent.putExtra(Constants.DEVICE_CODE, deviceId);
                    intent.putExtra(Constants.IDORCODE, 1);
                    startActivity(intent);
                }
                break;
            case R.id.ll_error:
                if (null != mDeviceInfo) {
                    Intent intent = new Intent(this, AbnormalWorkOrderActivity.class);
                    // Uses the id from the loaded bean rather than the intent's id, so this branch
                    // needs a completed load.
                    intent.putExtra(Constants.DEVICEID, mDeviceInfo.getDeviceId());
                    intent.putExtra(Constants.DEVICE_NAME, mDeviceInfo.getDeviceName());
                    startActivity(intent);
                }
                break;
            case R.id.ll_study:
                if (!TextUtils.isEmpty(deviceId)) {
                    // Nothing is sent until the user confirms; onOkClick closes the dialog, shows
                    // loading and sends the LEARN command, whose success returns through
                    // commandBakSucc.
                    CommonWarningDialog warningDialog = new CommonWarningDialog(mContext, "执行自学习，请务必确保信号系统正常，确定要自学习吗？", "");
                    warningDialog.setOnButtonClickListener(new CommonWarningDialog.OnButtonClickListener() {
                        @Override
                        public void onOkClick() {
                            warningDialog.dismiss();
                            DeviceDetailActivity.this.showLoading("");
                            mPresenter.sendCommand(deviceId, "LEARN", "");
                        }
                    });
                    warningDialog.show();
                }
                break;
            case R.id.ll_topo:
                // Topology is keyed by the device code under TOPO_CODE, which is only known after
                // setDeviceInfo has run.
                if (!TextUtils.isEmpty(deviceCode)) {
                    Intent intent = new Intent(this, TopologyActivity.class);
                    intent.putExtra("TOPO_CODE", deviceCode);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setDeviceInfo(DeviceDetailBean deviceInfo) {
        // Closes the indicator opened in onResume, then stores the bean and the code that the
        // click handlers rely on.
        dismissLoading();
        mDeviceInfo = deviceInfo;
        deviceCode = deviceInfo.getDeviceCode();
        tvDeviceName.setText(deviceInfo.getDeviceName());
        imgPath = deviceInfo.getImagePath();
        // When no image path came back, a built-in drawable is chosen by type code: three known
        // codes each map to their own drawable, and any other code, null included, gets the
        // generic empty-equipment image.
        if (TextUtils.isEmpty(deviceInfo.getImagePath())) {
            if ("WTOS-VN-DH".equals(deviceInfo.getTypeCode())) {
                imgPath = getResources().getDrawable(R.drawable.img_jg);
            } else if ("WTOS-VN-TE".equals(deviceInfo.getTypeCode())) {
                imgPath = getResources().getDrawable(R.drawable.img_zd);
            } else if ("WTOS-VN-ME".equals(deviceInfo.getTypeCode())) {
                imgPath = getResources().getDrawable(R.drawable.img_jx);
            } else {
                imgPath = getResources().getDrawable(R.drawable.icon_empty_image_equipment);
            }
        }

        // The type of imgPath decides how it is shown: a Drawable is set directly, while a path
        // string is loaded through ImageLoader.
        if (imgPath instanceof Drawable) {
            img_photo.setImageDrawable((Drawable) imgPath);
        } else {
            ImageLoader.loadDeviceImageForDefault(DeviceDetailActivity.this, (String) imgPath, img_photo);
        }
        newLont = deviceInfo.getX();
        newLoat = deviceInfo.getY();
        // A null address becomes empty so the length check and substring below cannot fail.
        String address = deviceInfo.getDeviceAddress() == null ? "" : deviceInfo.getDeviceAddress();
        LogUtils.e("address : " + address + ",length:" + (address).length());

        // An address longer than 15 characters keeps only its last 15, prefixed with dots: a
        // 20-character address shows "..." followed by the characters at positions 5 through 19
        // (counting from 0), while one of exactly 15 characters shows in full.
        tv_address.setText((address.length() > 15) ? "..." + address.substring(address.length() - 15, address.length()) : address);
        tvDeviceType.setText(deviceInfo.getDeviceTypeName());
        tvDeviceNum.setText(deviceInfo.getModelName());
        tv_device_project.setText(deviceInfo.getAreaName());
        tvRemarks.setText(deviceInfo.getRemarks());
        tv_device_imei.setText(deviceInfo.getImei());
        tv_device_mac.setText(deviceInfo.getMac());
        tv_device_ip.setText(deviceInfo.getPrivateIp());
        tv_device_mask.setText(deviceInfo.getPrivateMask());
        tv_device_gateway.setText(deviceInfo.getPrivateGateway());
        tv_device_service_ip.setText(deviceInfo.getPrivateServerIp());
        tv_owner_manage.setText(deviceInfo.getMgmtUnitName());
        tvOwnerUnit.setText(deviceInfo.getOwnerUnitName());
        tv_owner_unit_people.setText(deviceInfo.getDeviceOwnerName());
        tvMaintrainUnit.setText(deviceInfo.getMaintainName());
        tv_maintrain_people.setText(deviceInfo.getPersonLiableName());
        tv_create_man.setText(deviceInfo.getCreateUser());
        tv_change_man.setText(deviceInfo.getUpdateUser());
        tvHVersion.setText(deviceInfo.getHversion());
        tvSVersion.setText(deviceInfo.getSversion());
        tvMgmtFatherNode.setText(deviceInfo.getMgmtFatherNode());

        // The self-learning entry is visible only for the WTOS-VN-TE type code and set to GONE for
        // every other type.
        ll_study.setVisibility("WTOS-VN-TE".equals(deviceInfo.getTypeCode()) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showError(String refreshTime) {
        dismissLoading();
        ToastUtils.showShort(refreshTime);
    }

    @Override
    public void commandBakSucc(String commandType) {
        dismissLoading();
        if (null != instructionsSuccDialog) {
            if (instructionsSuccDialog.isShowing()) {
                instructionsSuccDialog.dismiss();
            }
            instructionsSuccDialog = null;
        }
        instructionsSuccDialog = new InstructionsSuccDialog(this, R.style.dialog, "已下发自学习！");
        instructionsSuccDialog.show();
        instructionsSuccDialog.setCanceledOnTouchOutside(true);
    }
}
