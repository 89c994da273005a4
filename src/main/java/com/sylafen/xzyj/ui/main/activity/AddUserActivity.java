/*
 * Lets a user enter a new account's name, mobile number, admin and enabled flags, pick a unit and
 * then a post through SelectUnitsActivity, and send the result to UserPresenter. A text watcher
 * keeps mobileIsUnable in step with the phone field. The save handler checks the fields in order
 * and builds a UserBean only when every check passes. The unit and post picks come back through
 * onActivityResult, which stores the chosen beans for save to read. The presenter answers through
 * addUserResultSucc or requestError, and each of them closes the loading dialog that save opened.
 */
package com.sylafen.xzyj.ui.main.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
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

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class AddUserActivity extends BaseActivity<UserPresenter> implements UserContract.View{

    //用户名
    @BindView(R.id.et_name)
    EditText et_name;

    //手机号
    @BindView(R.id.et_phone_number)
    EditText et_phone_number;

    //是否管理员
    @BindView(R.id.cb_admin_status)
    CheckBox cb_admin_status;

    @BindView(R.id.tv_unit)
    TextView tv_unit;

    @BindView(R.id.tv_job)
    TextView tv_job;

    //是否启用
    @BindView(R.id.cb_user_status)
    CheckBox cb_user_status;

    @BindView(R.id.btn_save)
    Button btn_save;

    //判断手机号码格式是否正确
    boolean mobileIsUnable = false;

    /**
     * Set by onActivityResult: the unit from request 1000 and the post from request 2000. Save
     * reads unitId and roleId from them.
     */
    UnitBean resultUnitBean;
    UnitBean.PostInfosBean resultJobBean;

    @Override
    protected int getLayout() {
        return R.layout.activity_add_user;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        CheckEmojiUtil.addEmojiListener(et_name);
        et_phone_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String mobile = et_phone_number.getText().toString();
                // Only an entry of exactly 11 characters is tested, so shorter or longer input
                // clears the flag without a warning. For example, 13812345678 matches (138
                // followed by eight digits) and sets the flag true, while 15412345678 fails
                // because the digit after 15 cannot be 4.
                if (mobile.length() == 11) {
                   if (isPhoneNumber(mobile)) {
                       mobileIsUnable = true;
                   } else {
                       mobileIsUnable = false;
                       ToastUtils.showShort("手机号格式不正确！");
                   }
                } else {
                    mobileIsUnable = false;
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.btn_save, R.id.iv_select_unit, R.id.iv_select_job, R.id.tv_unit, R.id.tv_job})
    void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.iv_back: {
                finish();
                break;
            }
            case R.id.btn_save: {
                // The checks run in this order and stop at the first failure: empty name, reserved
                // name, phone flag, unit text, post text.
                String userID = et_name.getText().toString();
                if (userID.isEmpty()) {
                    ToastUtils.showShort("请输入姓名");
                    return;
                }
                // Only exact matches are rejected: a name that merely contains one of the four
                // reserved words still passes.
                if (userID.equals("admin") || userID.equals("业主领导") || userID.equals("维护组长") || userID.equals("值班员")) {
                    ToastUtils.showShort("admin、业主领导、维护组长、值班员均为关键字，请修改！");
                    return;
                }
                if (!mobileIsUnable) {
                    ToastUtils.showShort("手机号格式不正确！");
                    return;
                }
                // The label texts, not the bean fields, decide whether a unit and a post were
                // chosen. Both labels get their values only in onActivityResult, where the beans
                // are also stored.
                if (tv_unit.getText().toString().isEmpty()) {
                    ToastUtils.showShort("请选择所属单位");
                    return;
                }
                if (tv_job.getText().toString().isEmpty()) {
                    ToastUtils.showShort("请选择所在岗位");
                    return;
                }

               String unitId = resultUnitBean.getUnitId();
               String roleId = resultJobBean.getRoleId();

                showLoading("添加中...");
                UserBean data;

                    // A checked box maps to "0" and an unchecked one to "1", for both the admin
                    // flag and the enabled flag.
                    data = new UserBean(et_name.getText().toString(),
                            et_phone_number.getText().toString(),
                            cb_admin_status.isChecked() ? "0" : "1",
                            cb_user_status.isChecked() ? "0" : "1", unitId, roleId);

                // The loading dialog stays up until addUserResultSucc or requestError dismisses
                // it.
                mPresenter.addUser(data);
                break;
            }
            case R.id.iv_select_unit:
            case R.id.tv_unit: {
                // Request code 1000 marks a unit pick, and onActivityResult matches on it.
                Intent unitIntent = new Intent(this, SelectUnitsActivity.class);
                unitIntent.putExtra("type", "unit");
                unitIntent.putExtra("isFirstRequest", true);
                startActivityForResult(unitIntent, 1000);
                break;
            }
            case R.id.iv_select_job:
            case R.id.tv_job: {
                // Posts belong to a unit, so the post picker receives the chosen UnitBean under
                // the extra "role". It does not open while the unit label is empty.
                if (TextUtils.isEmpty(tv_unit.getText().toString())) {
                    ToastUtils.showShort("请选选择所在单位");

                    return;
                }
                Intent roleIntent = new Intent(this, SelectUnitsActivity.class);
                roleIntent.putExtra("type", "role");
                roleIntent.putExtra("role", resultUnitBean);
                startActivityForResult(roleIntent, 2000);
                break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result code 200 is accepted. Any other code leaves the current choice untouched.
        if (requestCode == 1000 && resultCode == 200) {

            resultUnitBean = (UnitBean) data.getSerializableExtra("unit");
            tv_unit.setText(resultUnitBean.getUnitName());
            // Changing the unit clears the post label, so save refuses until a post is picked
            // again. Meanwhile resultJobBean keeps its old value.
            tv_job.setText("");

        } else if (requestCode == 2000 && resultCode == 200) {

            resultJobBean = (UnitBean.PostInfosBean) data.getSerializableExtra("role");
            tv_job.setText(resultJobBean.getPostName());

        }
    }

    /**
     * Only addUserResultSucc and requestError act on this screen. The other contract callbacks
     * have empty bodies.
     */
    @Override
    public void getUserListResult(ArrayList<UserBean> datas) {

    }

    @Override
    public void deleteResultSucc() {

    }

    @Override
    public void updateInfoResultSucc() {

    }

    @Override
    public void addUserResultSucc() {
        dismissLoading();
        ToastUtils.showShort("添加用户成功");
        finish();
    }

    @Override
    public void resetPwdResultSucc() {

    }

    @Override
    public void checkMobileResult(ResultBean o) {

    }

    @Override
    public void dismissLoadingDialog() {

    }

    /**
     * Shows the presenter's message and closes the loading dialog that save opened.
     */
    @Override
    public void requestError(String msg) {
        ToastUtils.showShort(msg);
        dismissLoading();
    }

    @Override
    public void checkPermission(boolean result) {

    }

    @Override
    public void gotoCallPhone(boolean isGranted, String mobileNum) {

    }

    @Override
    public void getSystemUserCountSucc(UserCountBean bean) {

    }

    @Override
    public void getUserOnlineCountSucc(ArrayList<UserOnlineCountBean> bean) {

    }

    @Override
    public void setUserCountText(int userCount) {

    }
    /**
     * Matches the whole string: one of the listed three-digit prefixes followed by exactly eight
     * digits, so every match is 11 characters long.
     */
    public static boolean isPhoneNumber(String phone) throws PatternSyntaxException {

        String regExp = "^((13[0-9])|(15[^4])|(166)|(17[0-8])|(18[0-9])|(19[8-9])|(147)|(145))\\d{8}$";
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(phone);
        return m.matches();
    }
}
