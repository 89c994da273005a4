/*
 * Edits an existing user passed as the Serializable "userInfo" extra and fills the form from it.
 * Save, reset password and delete each go through UserPresenter; after save or delete, the success
 * callback closes the screen with result 200. Unit and post are chosen in SelectUnitsActivity
 * under request codes 1000 and 2000. deptId and roleId hold the current choice and are what save
 * sends. Choosing a new unit clears the post, so a post must be picked again before saving. The
 * phone button first asks the presenter to check permissions, and the answer arrives through
 * gotoCallPhone.
 */
package com.sylafen.xzyj.ui.main.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.base.BaseActivity;
import com.sylafen.xzyj.mvp.contract.main.UserContract;
import com.sylafen.xzyj.mvp.model.bean.ResultBean;
import com.sylafen.xzyj.mvp.model.bean.UnitBean;
import com.sylafen.xzyj.mvp.model.bean.UserBean;
import com.sylafen.xzyj.mvp.model.bean.UserCountBean;
import com.sylafen.xzyj.mvp.model.bean.UserOnlineCountBean;
import com.sylafen.xzyj.mvp.presenter.main.UserPresenter;
import com.sylafen.xzyj.util.CheckEmojiUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;

/**
 * 用户管理：修改用户信息、重置为默认密码、删除用户、拨打电话
 */
public class UserManagementActivity extends BaseActivity<UserPresenter> implements UserContract.View {

    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone_number)
    EditText et_phone_number;
    @BindView(R.id.tv_unit)
    TextView tv_unit;
    @BindView(R.id.tv_job)
    TextView tv_job;
    //是否管理员
    @BindView(R.id.cb_admin_status)
    CheckBox cb_admin_status;
    //是否启用
    @BindView(R.id.cb_user_status)
    CheckBox cb_user_status;

    /**
     * Required: initEventAndData uses it without a null check, so starting the screen without the
     * extra fails.
     */
    UserBean userInfo;
    /**
     * Set only after a unit is picked; null means the original unit is still in use.
     */
    UnitBean resultUnitBean;
    /**
     * Unit id sent on save. It starts from userInfo and changes with each picked unit.
     */
    String deptId;
    /**
     * Post id sent on save. It is cleared when the unit changes.
     */
    String roleId;

    @Override
    protected int getLayout() {
        return R.layout.activity_user_management;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        CheckEmojiUtil.addEmojiListener(et_name);
        userInfo = (UserBean) getIntent().getSerializableExtra("userInfo");
        deptId = userInfo.getDeptId();
        roleId = userInfo.getRoleId();
        et_name.setText(userInfo.getUserName());
        et_phone_number.setText(userInfo.getMobile());
        tv_unit.setText(userInfo.getDepartmentName());
        tv_job.setText(userInfo.getRoleName());
        // "0" means checked for both flags, and save writes the reverse mapping. An untouched box
        // saves its original value only if that value was "0" or "1"; an isManager of "2" shows
        // unchecked and saves as "1".
        cb_admin_status.setChecked("0".equals(userInfo.getIsManager()));
        cb_user_status.setChecked("0".equals(userInfo.getIsActive()));
    }

    @OnClick({R.id.iv_back, R.id.btn_save, R.id.btn_reset_pwd, R.id.btn_delete, R.id.tv_phone,
            R.id.iv_select_unit, R.id.tv_unit, R.id.iv_select_job, R.id.tv_job})
    void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_save:
                save();
                break;
            case R.id.btn_reset_pwd:
                // The request starts only after the user confirms in the dialog; cancel does
                // nothing.
                confirm("确定将该用户的密码重置为默认密码？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showLoading("重置中...");
                        mPresenter.resetPwdToDefault(userInfo.getUid());
                    }
                });
                break;
            case R.id.btn_delete:
                confirm("确定删除用户 " + userInfo.getUserName() + "？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showLoading("删除中...");
                        mPresenter.deleteUser(userInfo.getUid());
                    }
                });
                break;
            case R.id.tv_phone:
                // Passes the number currently in the field, not the stored one. The result comes
                // back through gotoCallPhone.
                mPresenter.checkPermissions(new RxPermissions(this), et_phone_number.getText().toString().trim());
                break;
            case R.id.iv_select_unit:
            case R.id.tv_unit: {
                Intent unitIntent = new Intent(this, SelectUnitsActivity.class);
                unitIntent.putExtra("type", "unit");
                unitIntent.putExtra("isFirstRequest", true);
                startActivityForResult(unitIntent, 1000);
                break;
            }
            case R.id.iv_select_job:
            case R.id.tv_job: {
                // 未重选单位时只带单位编号，岗位由选择页按编号取
                UnitBean unit = resultUnitBean;
                // A fresh UnitBean carrying only the id has null posts, which makes
                // SelectUnitsActivity fetch the unit list and look the unit up.
                if (unit == null) {
                    unit = new UnitBean();
                    unit.setUnitId(deptId);
                }
                Intent roleIntent = new Intent(this, SelectUnitsActivity.class);
                roleIntent.putExtra("type", "role");
                roleIntent.putExtra("role", unit);
                startActivityForResult(roleIntent, 2000);
                break;
            }
        }
    }

    /**
     * The positive button runs onOk. The negative button has no listener, so it only closes the
     * dialog.
     */
    private void confirm(String msg, DialogInterface.OnClickListener onOk) {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage(msg)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", onOk)
                .show();
    }

    private void save() {
        String name = et_name.getText().toString().trim();
        String mobile = et_phone_number.getText().toString().trim();
        // Checks run in order and stop at the first failure, so only one toast shows.
        if (name.isEmpty()) {
            ToastUtils.showShort("请输入姓名");
            return;
        }
        // Reserved names are rejected only when the name is changed, so a user already named
        // "admin" can still be saved unchanged.
        if (!name.equals(userInfo.getUserName()) && (name.equals("admin") || name.equals("业主领导") || name.equals("维护组长") || name.equals("值班员"))) {
            ToastUtils.showShort("admin、业主领导、维护组长、值班员均为关键字，请修改！");
            return;
        }
        // Uses AddUserActivity's phone check, so both screens accept the same numbers.
        if (!AddUserActivity.isPhoneNumber(mobile)) {
            ToastUtils.showShort("手机号格式不正确！");
            return;
        }
        if (TextUtils.isEmpty(deptId)) {
            ToastUtils.showShort("请选择所属单位");
            return;
        }
        // Empty after a new unit is picked, until a post is picked as well.
        if (TextUtils.isEmpty(roleId)) {
            ToastUtils.showShort("请选择所在岗位");
            return;
        }
        // Argument order is name, mobile, manager flag, active flag, unit and post. The uid is
        // copied from the original so the request names this user.
        UserBean data = new UserBean(name, mobile,
                cb_admin_status.isChecked() ? "0" : "1",
                cb_user_status.isChecked() ? "0" : "1", deptId, roleId);
        data.setUid(userInfo.getUid());
        showLoading("保存中...");
        mPresenter.saveUserInfo(data);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than 200, such as backing out of the picker, leaves the current choice
        // alone. data is read without a null check, so a 200 result must carry its extra.
        if (requestCode == 1000 && resultCode == 200) {
            resultUnitBean = (UnitBean) data.getSerializableExtra("unit");
            deptId = resultUnitBean.getUnitId();
            tv_unit.setText(resultUnitBean.getUnitName());
            // A post belongs to a unit, so changing the unit drops the old post and blanks its
            // label.
            roleId = null;
            tv_job.setText("");
        } else if (requestCode == 2000 && resultCode == 200) {
            UnitBean.PostInfosBean job = (UnitBean.PostInfosBean) data.getSerializableExtra("role");
            roleId = job.getRoleId();
            tv_job.setText(job.getPostName());
        }
    }

    /** 保存成功（修改用户与添加用户共用此回调） */
    @Override
    public void addUserResultSucc() {
        updateInfoResultSucc();
    }

    @Override
    public void updateInfoResultSucc() {
        dismissLoading();
        ToastUtils.showShort("修改用户信息成功");
        // 200 tells the caller the user changed. Resetting the password neither sets a result nor
        // finishes.
        setResult(200);
        finish();
    }

    @Override
    public void resetPwdResultSucc() {
        dismissLoading();
        ToastUtils.showShort("密码已重置为默认密码");
    }

    @Override
    public void deleteResultSucc() {
        dismissLoading();
        ToastUtils.showShort("删除用户成功");
        setResult(200);
        finish();
    }

    @Override
    public void gotoCallPhone(boolean isCallPhone, String phone) {
        // false means permission was not granted, and no dial intent is started.
        if (!isCallPhone) {
            ToastUtils.showShort("无拨号权限，不能呼叫！");
            return;
        }
        try {
            // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
            // The catch turns a failure to start it into a toast.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
        } catch (Exception e) {
            ToastUtils.showShort("拨点电话出错，请检查SIM卡状态");
        }
    }

    @Override
    public void requestError(String msg) {
        dismissLoading();
        ToastUtils.showShort(msg);
    }

    @Override
    public void dismissLoadingDialog() {
        dismissLoading();
    }

    /**
     * These remaining UserContract callbacks do nothing on this screen.
     */
    @Override
    public void getUserListResult(ArrayList<UserBean> data) {
    }

    @Override
    public void checkMobileResult(ResultBean bean) {
    }

    @Override
    public void checkPermission(boolean result) {
    }

    @Override
    public void getSystemUserCountSucc(UserCountBean bean) {
    }

    @Override
    public void getUserOnlineCountSucc(ArrayList<UserOnlineCountBean> data) {
    }

    @Override
    public void setUserCountText(int count) {
    }
}
