/*
 * Serves both recovery flows from one screen, chosen by the tag in the launching Intent. Any tag
 * other than the forget-project tag means the password flow, which also shows and requires the
 * project name. Next checks the input, shows a loading state and asks the presenter to send a
 * code; sendMsgResult or requestError then dismisses it. On success it opens VerifyCodeActivity
 * for a result, and it finishes when that page returns code 200.
 */
package com.sylafen.xzyj.ui.main.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.base.BaseActivity;
import com.sylafen.xzyj.mvp.contract.main.ForgetInfoContract;
import com.sylafen.xzyj.mvp.model.ProjectInfo;
import com.sylafen.xzyj.mvp.model.bean.ResultBean;
import com.sylafen.xzyj.mvp.presenter.main.ForgetInfoPresenter;

import java.util.List;

/**
 * 忘记密码 / 忘记项目：填写手机号（找回密码还要项目名称），发送验证码后进入验证码页
 */
public class ForgetInfoActivity extends BaseActivity<ForgetInfoPresenter> implements ForgetInfoContract.View {

    /**
     * Lets onActivityResult recognise the result coming back from the verification page.
     */
    private static final int REQUEST_VERIFY_CODE = 1000;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_project_name)
    EditText etProjectName;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;

    private String forgetTag;

    @Override
    protected int getLayout() {
        return R.layout.activity_forget_info;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        forgetTag = getIntent().getStringExtra(Constants.FORGET_INFO_TAG);
        // A missing tag counts as the password flow, since only the exact forget-project tag turns
        // it off.
        tvTitle.setText(isForgetPwd() ? "忘记密码" : "忘记项目");
        etProjectName.setVisibility(isForgetPwd() ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.iv_back, R.id.bt_next})
    void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_next:
                sendVerifyCode();
                break;
        }
    }

    private boolean isForgetPwd() {
        return !Constants.FORGET_PROJECT_TAG.equals(forgetTag);
    }

    private void sendVerifyCode() {
        String phone = etPhoneNumber.getText().toString().trim();
        String projectName = etProjectName.getText().toString().trim();
        // The project name is checked first, so with both fields wrong the user sees the project
        // message.
        if (isForgetPwd() && TextUtils.isEmpty(projectName)) {
            ToastUtils.showShort("请输入项目名称");
            return;
        }
        // The phone must be exactly 11 characters after trimming the ends.
        if (phone.length() != 11) {
            ToastUtils.showShort("请输入正确的手机号");
            return;
        }
        showLoading("发送中...");
        // The project flow passes null instead of the hidden field's text.
        mPresenter.sendVerifyMsgToPhone(phone, isForgetPwd() ? projectName : null);
    }

    @Override
    public void sendMsgResult(ResultBean result) {
        dismissLoading();
        // Only a result string equal to "ok" counts as sent. Anything else, including null, shows
        // the failure toast with the server message when there is one.
        if ("ok".equals(result.getResult())) {
            Intent intent = new Intent(this, VerifyCodeActivity.class);
            // The tag is rewritten to one of the two known tags, so a missing or unknown incoming
            // tag reaches the next page as the password tag.
            intent.putExtra(Constants.FORGET_INFO_TAG, isForgetPwd() ? Constants.FORGET_PWD_TAG : Constants.FORGET_PROJECT_TAG);
            intent.putExtra(Constants.PHONE_NUMBER, etPhoneNumber.getText().toString().trim());
            // The project name is passed even in the project flow, where the field is hidden.
            intent.putExtra(Constants.FORGET_PROJECTNAME, etProjectName.getText().toString().trim());
            startActivityForResult(intent, REQUEST_VERIFY_CODE);
        } else {
            ToastUtils.showShort("发送验证码失败 " + (result.getMsg() == null ? "" : result.getMsg()));
        }
    }

    @Override
    public void retrieveProjectResult(ResultBean<List<ProjectInfo>> result) {
        // 在验证码页找回项目
    }

    @Override
    public void checkMsgResult(ResultBean result) {
        // 在验证码页校验
    }

    @Override
    public void requestError(String errorMsg) {
        // Clears the loading state started in sendVerifyCode, so a failed request doesn't leave it
        // showing.
        dismissLoading();
        ToastUtils.showShort(errorMsg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code or result leaves this page open, so backing out of the code page
        // returns here with the inputs kept.
        super.onActivityResult(requestCode, resultCode, data);
        // 密码已重置，回到登录页
        if (requestCode == REQUEST_VERIFY_CODE && resultCode == 200) {
            finish();
        }
    }
}
