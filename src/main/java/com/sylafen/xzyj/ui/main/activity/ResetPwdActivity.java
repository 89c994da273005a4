/*
 * Final step of a password reset: it receives the phone number and project name from the intent
 * and collects a new password twice. On next it checks length and match, then asks the presenter
 * to reset, and the presenter replies through requestResult or requestError. On success a dialog
 * confirms the reset. Its button sets result code 200 and closes the screen so the caller can
 * react.
 */
package com.sylafen.xzyj.ui.main.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.base.BaseActivity;
import com.sylafen.xzyj.mvp.contract.main.ResetPwdContract;
import com.sylafen.xzyj.mvp.model.bean.ResultBean;
import com.sylafen.xzyj.mvp.presenter.main.ResetPwdPresenter;

public class ResetPwdActivity extends BaseActivity<ResetPwdPresenter> implements ResetPwdContract.View {

    @BindView(R.id.et_new_pwd) EditText etPwd;
    @BindView(R.id.et_confirm_pwd) EditText etConfirmPwd;
    @BindView(R.id.bt_next) Button btnNext;
    String phoneNumber;
    /**
     * The "" default is replaced in initEventAndData by the intent extra, which is null when that
     * extra is absent.
     */
    String projectName="";

    @Override
    protected int getLayout() {
        return R.layout.activity_reset_pwd;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        phoneNumber = getIntent().getStringExtra(Constants.PHONE_NUMBER);
        projectName = getIntent().getStringExtra(Constants.FORGET_PROJECTNAME);
    }

    @OnClick({R.id.iv_back, R.id.bt_next}) void onClickEvent(View v){
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_next:
                String pwd = etPwd.getText().toString().trim();
                String comfirmPwd = etConfirmPwd.getText().toString().trim();
                // Length is checked first on the trimmed text, so "abc" stops here and so does an
                // empty entry of length 0.
                if (pwd.length() < 6) {
                    ToastUtils.showShort("密码长度不能少于6位");
                    return;
                }
                // At this point pwd has at least six characters, so this mainly catches an empty
                // confirmation. For example, "abcdef" with "abcdeg" gives the mismatch message
                // instead.
                if (TextUtils.isEmpty(pwd) || TextUtils.isEmpty(comfirmPwd)) {
                    ToastUtils.showShort("请填新密码！");
                } else if (!pwd.equals(comfirmPwd)) {
                    ToastUtils.showShort("两次密码不一致！");
                } else {
                    mPresenter.resetPwd(pwd, phoneNumber,projectName);
                }
                break;
        }
    }

    @Override
    public void requestResult(ResultBean bean) {
        // Only the exact result "ok" counts as success. Anything else shows the failure text
        // followed by the server's message.
        if ("ok".equals(bean.getResult())) {
            alertDialogToConfirm();
        } else {
            ToastUtils.showShort("重置密码失败 "+bean.getMsg());
        }
    }

    @Override
    public void requestError(String msg) {
        ToastUtils.showShort(msg);
    }

    void alertDialogToConfirm(){
        AlertDialog.Builder ab = new AlertDialog.Builder(this);
        ab.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Result code 200 is what the calling screen receives when the reset succeeds.
                setResult(200);
                finish();
            }
        });
        ab.setTitle("密码已重置");
        ab.setMessage("您已经成功重设密码，请使用新密码登录");
        ab.show();
    }
}
