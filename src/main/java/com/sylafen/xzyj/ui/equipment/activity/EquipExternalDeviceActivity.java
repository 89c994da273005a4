/*
 * Adds or edits an external device attached to a controlling device, then sends the result to the
 * presenter as a JSON command. initEventAndData picks add or edit mode from the "id" extra and
 * asks the presenter for details. The presenter calls back displayDeviceDetail or
 * setupExternalDeviceLocation, which fill the form and the selected type, model, port, image and
 * location fields. Picker screens started with startActivityForResult overwrite those fields in
 * onActivityResult. On commit the input is checked, a local photo is uploaded first, and
 * uploadFileResult continues into saveDeviceChange. saveResult then shows a result dialog that
 * closes the screen after a successful send.
 */
package com.sylafen.xzyj.ui.equipment.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.base.BaseActivity;
import com.sylafen.xzyj.mvp.contract.equipment.EquipExternalDeviceContract;
import com.sylafen.xzyj.mvp.model.bean.equipment.DeviceDetailBean;
import com.sylafen.xzyj.mvp.presenter.equipment.EquipExternalDevicePresenter;
import com.sylafen.xzyj.ui.equipment.dialog.DeviceFullScreenImageDialog;
import com.sylafen.xzyj.ui.equipment.dialog.InstructionsSuccDialog;
import com.sylafen.xzyj.util.ImageLoader;
import com.sylafen.xzyj.util.SystemUtil;
import com.sylafen.xzyj.util.UriUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class EquipExternalDeviceActivity extends BaseActivity<EquipExternalDevicePresenter> implements EquipExternalDeviceContract.View {

    @BindView(R.id.et_external_device_ip)
    EditText et_device_ip;
    @BindView(R.id.et_external_device_name)
    EditText et_device_name;
    @BindView(R.id.tv_external_device_type)
    TextView tv_device_type;
    @BindView(R.id.tv_external_device_mode)
    TextView tv_device_mode;
    @BindView(R.id.tv_external_device_wan)
    TextView tv_device_wan;
    @BindView(R.id.tv_external_device_addr)
    TextView tv_device_addr;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.ib_list_image_delete)
    ImageButton ib_list_image_delete;

    /**
     * An empty or missing id means a new device is being added.
     */
    private String selectedId = "";
    /**
     * For example "dev1@3" yields "dev1" as the device id sent with commands and "3" as
     * OUTDEV_POWERID.
     */
    private String powerId = "";    //拼装（设备唯一ID@关联操控设备ID）
    private String proName = "";
    /**
     * Set once in initEventAndData; it chooses OUTDEV_ADD over OUTDEV_SET in saveDeviceChange.
     */
    private boolean isAddDevice = false;
    /**
     * The value 7 changes the rules: the name is prefilled, saving requires type code "12", and
     * the power id is sent as "0".
     */
    private int groupType = 0;
    private String selectedTypeId = "";
    private String selectedTypeCode = "";
    private String selectedModeId = "";
    private String selectedWanId = "";
    /**
     * Holds one of three things: empty, an image URL that is saved as is, or a local path from the
     * camera screen that must be uploaded first.
     */
    private String imagePath = "";
    /**
     * Cleared by dismissHintDialog, so each saveResult builds a fresh dialog.
     */
    private InstructionsSuccDialog instructionsSuccDialog;
    private String locAddr = "";//地址
    private String mLont = "";//经度
    private String mLoat = "";//纬度
    private DeviceDetailBean mDetailBean;
    private static final int REQUEST_DEVICE_TYPE = 401;
    private static final int REQUEST_DEVICE_MODE = 402;
    private static final int REQUEST_DEVICE_WAN = 403;
    private static final int REQUEST_DEVICE_LOCATION = 404;
    private static final int REQUEST_DEVICE_PERMISSION = 405;

    @Override
    protected int getLayout() {
        return R.layout.activity_equip_external_device;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        selectedId = getIntent().getStringExtra("id");
        String name = getIntent().getStringExtra("name");
        powerId = getIntent().getStringExtra("powerId");
        proName = getIntent().getStringExtra("proName");
        groupType = getIntent().getIntExtra("type", 0);
        // A null id counts as empty, so add mode is used.
        if (selectedId == null || selectedId.equals("")) {
            isAddDevice = true;
        }

        if (!isAddDevice) {
            // Edit mode loads the device by its own id with a true flag. Add mode loads by the
            // controlling device id taken from before the '@' in powerId, with a false flag.
            // Without an '@' that id stays "".
            mPresenter.getExternalDeviceDetail(selectedId, true);
        } else {
            String deviceId = "";
            if (powerId.contains("@")) {
                deviceId = powerId.substring(0, powerId.indexOf("@"));
            }
            mPresenter.getExternalDeviceDetail(deviceId, false);
        }

        // The "name" extra wins; proName is used when that extra is empty.
        if (groupType == 7) {
            if (!StringUtils.isEmpty(name)) {
                et_device_name.setText(name);
            } else {
                et_device_name.setText(proName);
            }
        }
    }

    @OnClick(R.id.iv_title_left)
    public void goBack() {
        finish();
    }


    @OnClick(R.id.tv_external_device_addr)
    public void gotoLocationMap() {
        Intent intent = new Intent(mContext, DeviceMapToSelectActivity.class);
        intent.putExtra(Constants.KEY_JUMP_ISEDIT, true);
        intent.putExtra(Constants.KEY_DEVICE_X, mLont);
        intent.putExtra(Constants.KEY_DEVICE_Y, mLoat);
        intent.putExtra(Constants.KEY_DEVICE_ADDRESS, locAddr);
        // The literal 404 equals REQUEST_DEVICE_LOCATION, which is the code onActivityResult
        // checks for the picked address.
        startActivityForResult(intent, 404);
    }

    @Override
    public void uploadFileResult(boolean isUploadSuccess, String url) {
        // The uploaded URL replaces the local path, so saveDeviceChange sends the remote image. On
        // failure the second argument is shown as the error text.
        if (isUploadSuccess) {
            imagePath = url;
            saveDeviceChange();
        } else {
            dismissLoading();
            ToastUtils.showShort(url);
        }
    }

    @Override
    public void setupExternalDeviceLocation(DeviceDetailBean bean) {
        // Without a bean, the address comes from the presenter and the coordinates from the cached
        // "GetLocationpvs" string. Its first comma-separated part goes to mLoat and its second to
        // mLont, for example "30.1,120.2" gives mLoat "30.1" and mLont "120.2".
        if (bean != null) {
            mLoat = bean.getY();
            mLont = bean.getX();
            locAddr = bean.getDeviceAddress();
        } else {
            locAddr = mPresenter.getLocationAddr();
            String[] LatLongArr = SPUtils.getInstance().getString("GetLocationpvs").split(",");
            if (LatLongArr.length > 1) {
                mLoat = LatLongArr[0];
                mLont = LatLongArr[1];
            }
        }
        if (locAddr != null) {
            // Only the last 15 characters are shown, so a 20-character address displays as "..."
            // plus characters 5 to 19.
            if (locAddr.length() > 15) {
                tv_device_addr.setText("..." + locAddr.substring(locAddr.length() - 15));
            } else {
                tv_device_addr.setText(locAddr);
            }
        }
    }
    @OnClick(R.id.btn_commit)
    public void commitMessage() {
        String ip = et_device_ip.getText().toString().trim();
        String name = et_device_name.getText().toString().trim();
        // The IP is optional and is only checked for format when it was entered.
        if (!ip.isEmpty()) {
            if (!SystemUtil.getInstance().isIP(ip)) {
                ToastUtils.showShort("IP地址格式错误！");
                return;
            }
        }
        if (name.equals("")) {
            ToastUtils.showShort("名称不能为空！");
            return;
        }
        // An empty path or an existing image URL needs no upload. Otherwise the loading indicator
        // stays up until saveResult, the upload failure branch, or the type-code check in
        // saveDeviceChange dismisses it.
        if (UriUtil.isImageUrl(imagePath) || TextUtils.isEmpty(imagePath)) {
            saveDeviceChange();
        } else {
            showLoading("");
            mPresenter.uploadFile(Arrays.asList(imagePath));
        }
    }

    private void saveDeviceChange() {
        String ip = et_device_ip.getText().toString().trim();
        String name = et_device_name.getText().toString().trim();
        Map<String, Object> paramMap = new HashMap<>();
        // OUTDEV_ID is only included once details have loaded; without them the map has no such
        // key.
        if(mDetailBean!=null){
            paramMap.put("OUTDEV_ID", String.valueOf(mDetailBean.getOutDevId()));
        }
        paramMap.put("OUTDEV_TYPE", selectedTypeCode);

        paramMap.put("OUTDEV_PORT", selectedWanId);
        paramMap.put("OUTDEV_IP", ip);
        paramMap.put("OUTDEV_NAME", name);
        paramMap.put("imagePath", imagePath);
        paramMap.put("addr", locAddr);
        paramMap.put("x", mLont);
        paramMap.put("y", mLoat);
        paramMap.put("deviceTypeId", selectedTypeId);
        paramMap.put("deviceModeId", selectedModeId);
        paramMap.put("id", selectedId);
        paramMap.put("type", groupType);
        // The power number is the text after the first '@'. Both a missing '@' and the value
        // "other" give "0", so "dev1@2" sends "2" and "dev1@other" sends "0".
        if (groupType != 7) {
            String powerNum = "0";
            if (powerId.contains("@")) {
                powerNum = powerId.substring(powerId.indexOf("@") + 1);
            }
            if ("other".equals(powerNum)) {
                powerNum = "0";
            }
            paramMap.put("OUTDEV_POWERID", powerNum);
        } else {
            // For group type 7, only type code "12" may be sent. The loading dismiss here covers
            // the case where an upload ran first.
            if (!"12".equals(selectedTypeCode)) {
                dismissLoading();
                ToastUtils.showShort("设备类型不是信号机，不能下发！");
                return;
            }
            paramMap.put("OUTDEV_POWERID", "0");
        }

        // Unlike initEventAndData, a powerId without '@' is used whole as the device id here.
        String deviceId = powerId;
        if (powerId.contains("@")) {
            deviceId = powerId.substring(0, powerId.indexOf("@"));
        }

        String commandType;
        if (isAddDevice) {
            commandType = "OUTDEV_ADD";
        } else {
            commandType = "OUTDEV_SET";
        }
        // The whole form goes as one JSON string, with the command type and target device passed
        // separately.
        mPresenter.saveExternalDeviceInfo(new Gson().toJson(paramMap), commandType, deviceId);
    }

    @OnClick(R.id.iv_plus_img)
    public void takePhoto() {
        // From API 23 on, the camera screen opens only when both storage and camera are granted.
        // Otherwise both are requested together, and onRequestPermissionsResult reopens the camera
        // once both are granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {

                toCameraActivity(REQUEST_DEVICE_PERMISSION);

            } else {
                ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, REQUEST_DEVICE_PERMISSION);
            }
        } else {
            toCameraActivity(REQUEST_DEVICE_PERMISSION);

        }
    }

    /**
     * Every caller passes REQUEST_DEVICE_PERMISSION, so the returned photo is handled in that
     * branch of onActivityResult.
     */
    private void toCameraActivity(int get_permission_request) {
        Intent intent = new Intent(EquipExternalDeviceActivity.this, DeviceCameraActivity.class);
        intent.putExtra("title", "拍照或选择图片-1");
        intent.putExtra("type", "image");
        startActivityForResult(intent, get_permission_request);
    }


    @OnClick(R.id.iv_image)
    public void displayBigImage() {
        DeviceFullScreenImageDialog imageDialog = new DeviceFullScreenImageDialog(EquipExternalDeviceActivity.this, imagePath, 0);
        imageDialog.setCancelable(true);
        imageDialog.show();
    }

    @OnClick(R.id.ib_list_image_delete)
    public void deleteImage() {
        // With the path emptied, commit skips the upload and sends an empty imagePath.
        imagePath = "";
        iv_image.setVisibility(View.GONE);
        ib_list_image_delete.setVisibility(View.GONE);
    }

    @OnClick(R.id.rl_external_device_type)
    public void getDeviceType() {
        Intent intent = new Intent(mContext, EquipmentOtherInfoActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("deviceType", 2);
        intent.putExtra("id", "");
        startActivityForResult(intent, REQUEST_DEVICE_TYPE);
    }

    @OnClick(R.id.rl_external_device_mode)
    public void getDeviceMode() {
        // The model list is fetched for the chosen type id, so a type must be picked first.
        if (selectedTypeId != null && !selectedTypeId.equals("")) {
            Intent intent = new Intent(mContext, EquipmentOtherInfoActivity.class);
            intent.putExtra("type", 2);
            intent.putExtra("id", selectedTypeId);
            startActivityForResult(intent, REQUEST_DEVICE_MODE);
        } else {
            ToastUtils.showShort("请先选择设备类型！");
        }
    }

    @OnClick(R.id.rl_external_device_wan)
    public void getDeviceWan() {
        Intent intent = new Intent(mContext, ExternalDeviceWanActivity.class);
        String deviceId = powerId;
        if (powerId.contains("@")) {
            deviceId = powerId.substring(0, powerId.indexOf("@"));
        }
        intent.putExtra("deviceId", deviceId);
        startActivityForResult(intent, REQUEST_DEVICE_WAN);
    }

    @Override
    public void displayDeviceDetail(DeviceDetailBean detailBean) {
        // A null result leaves the form and mDetailBean unchanged.
        if (detailBean == null) {
            ToastUtils.showShort("网络错误！");
            return;
        }
        mDetailBean = detailBean;
        imagePath = detailBean.getImagePath();
        if(!TextUtils.isEmpty(imagePath)) {
            iv_image.setVisibility(View.VISIBLE);
            ib_list_image_delete.setVisibility(View.VISIBLE);
            ImageLoader.loadDeviceImageForDefault(this, imagePath, iv_image);
        }else{
            iv_image.setVisibility(View.GONE);
            ib_list_image_delete.setVisibility(View.GONE);
        }
        et_device_name.setText(detailBean.getDeviceName());
        et_device_ip.setText(detailBean.getIp());
        tv_device_type.setText(detailBean.getDeviceTypeName());
        tv_device_mode.setText(detailBean.getModelName());
        // Null ids become "" so that getDeviceMode's check and the values put into the JSON map
        // are never null.
        selectedModeId = detailBean.getModelId();
        if (selectedModeId == null) {
            selectedModeId = "";
        }
        selectedTypeId = detailBean.getDeviceTypeId();
        if (selectedTypeId == null) {
            selectedTypeId = "";
        }
        selectedTypeCode = detailBean.getTypeCode();
        if (selectedTypeCode == null) {
            selectedTypeCode = "";
        }
        mLoat = detailBean.getY();
        mLont = detailBean.getX();
        // The port is stored even when it is 0 or less, but only a positive port gets a label such
        // as "网口2".
        int networkPort = detailBean.getNetworkPort();
        selectedWanId = String.valueOf(networkPort);
        if (networkPort > 0) {
            tv_device_wan.setText("网口" + networkPort);
        } else {
            tv_device_wan.setText("");
        }
        locAddr = detailBean.getDeviceAddress();
        String addr_tmp;
        // An empty detail address falls back to the presenter address and the cached coordinates.
        // This overrides the x and y just read from the bean.
        if (locAddr == null || locAddr.equals("")) {
            locAddr = mPresenter.getLocationAddr();
            String[] LatLongArr = SPUtils.getInstance().getString("GetLocationpvs").split(",");
            if (LatLongArr.length > 1) {
                mLoat = LatLongArr[0];
                mLont = LatLongArr[1];
            }
            addr_tmp = locAddr;
        } else {
            addr_tmp = locAddr;
        }
        if (addr_tmp.length() > 15) {
            tv_device_addr.setText("..." + addr_tmp.substring(addr_tmp.length() - 15));
        } else {
            tv_device_addr.setText(addr_tmp);
        }
    }

    @Override
    public void saveResult(boolean isSuccess) {
        dismissHintDialog();
        dismissLoading();
        String hintContent;
        // A null hint marks success; a failure passes its message to the dialog.
        if (isSuccess) {
            hintContent = null;
        } else {
            hintContent = "指令下发失败";
        }
        // dismissHintDialog has just cleared the field, so a new dialog is built each time and its
        // listener captures this call's isSuccess.
        if (null == instructionsSuccDialog) {
            instructionsSuccDialog = new InstructionsSuccDialog(EquipExternalDeviceActivity.this, R.style.dialog, hintContent);
            instructionsSuccDialog.setCanceledOnTouchOutside(false);
            instructionsSuccDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Only a successful send closes the screen; after a failure the user stays to
                    // retry.
                    if (isSuccess) {
                        finish();
                    }
                }
            });
        }
        instructionsSuccDialog.show();
    }

    /**
     * Dismisses a dialog still on screen and drops the reference so the next result gets its own
     * listener.
     */
    private void dismissHintDialog() {
        if (null != instructionsSuccDialog) {
            if (instructionsSuccDialog.isShowing()) {
                instructionsSuccDialog.dismiss();
            }
            instructionsSuccDialog = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each picker signals success with its own result code: 2011 for type, 2004 for model, -1
        // for port and location.
        if (requestCode == REQUEST_DEVICE_TYPE && resultCode == 2011) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String typeId = bundle.getString("typeId");
                String deviceTypeCode = bundle.getString("deviceTypeCode");
                String typeName = bundle.getString("tvDeviceTypeName");
                selectedTypeId = typeId;
                selectedTypeCode = deviceTypeCode;
                tv_device_type.setText(typeName);
                // A new type clears the chosen model. It also renames the device to proName
                // followed by the type name, for example "A" plus "Camera" gives "ACamera".
                selectedModeId = "";
                tv_device_mode.setText(selectedModeId);
                et_device_name.setText(proName + typeName);
            }
        } else if (requestCode == REQUEST_DEVICE_MODE && resultCode == 2004) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String modeId = bundle.getString("modelId");
                String modeName = bundle.getString("modelName");
                selectedModeId = modeId;
                tv_device_mode.setText(modeName);
            }
        } else if (requestCode == REQUEST_DEVICE_WAN && resultCode == -1) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                int wanId = bundle.getInt("wanId");
                String wanName = bundle.getString("wanName");
                // The port id is kept as a string because it goes into the JSON map that way.
                selectedWanId = String.valueOf(wanId);
                tv_device_wan.setText(wanName);
            }
        } else if (requestCode == REQUEST_DEVICE_PERMISSION) {
            // Code 101 returns the photo path and 103 reports a camera permission problem. The
            // preview is only shown for a non-empty path.
            if (resultCode == 101) {
                imagePath = data.getStringExtra("path");
                if (!TextUtils.isEmpty(imagePath)) {
                    iv_image.setVisibility(View.VISIBLE);
                    ib_list_image_delete.setVisibility(View.VISIBLE);
                    ImageLoader.loadDeviceImageForDefault(this, imagePath, iv_image);
                }
            } else if (resultCode == 103) {
                ToastUtils.showShort("请检查相机权限~");
            }
        } else if (requestCode == REQUEST_DEVICE_LOCATION && resultCode == -1) {
            // The map screen returns latitude, longitude and address, which replace the current
            // location and its shortened label.
            String selectedLat = data.getStringExtra("SELECTED_LAT");
            String selectedLongt = data.getStringExtra("SELECTED_LONGT");
            locAddr = data.getStringExtra("SELECTED_ADDRESS");
            mLoat = selectedLat;
            mLont = selectedLongt;
            if (locAddr.length() > 15) {
                tv_device_addr.setText("..." + locAddr.substring(locAddr.length() - 15));
            } else {
                tv_device_addr.setText(locAddr);
            }
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_DEVICE_PERMISSION) {
            // size counts the denied permissions. Index 0 is storage and index 1 is camera, in the
            // order they were requested in takePhoto.
            int size = 0;
            if (grantResults.length >= 1) {
                boolean writeResult = grantResults[0] == PackageManager.PERMISSION_GRANTED;//读写内存权限
                if (!writeResult) {
                    size++;
                }
                boolean cameraResult = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                if (!cameraResult) {
                    size++;
                }
                if (size == 0) {
                    toCameraActivity(REQUEST_DEVICE_PERMISSION);
                } else {
                    Toast.makeText(EquipExternalDeviceActivity.this, "请到设置-权限管理中开启", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

}
