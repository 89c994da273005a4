/*
 * Second step of SMS recovery. The screen opens treating the code as already sent to the number in
 * the extras, so a 60-second resend countdown starts at once. The tag extra picks the flow. Any
 * tag other than FORGET_PROJECT_TAG means password recovery: the code is checked and
 * ResetPwdActivity opens. The project tag instead sends phone and code to retrieveProject and
 * lists the returned projects in RetrieveActivity. A resend restarts the countdown only on an "ok"
 * reply, and the timer is cancelled in onDestroy.
 */
package com.sylafen.xzyj.ui.main.activity;

import android.content.Intent;
import android.os.CountDownTimer;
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

import java.util.ArrayList;
import java.util.List;

/**
 * 短信验证码：校验通过后重置密码，或列出找回的项目
 */
public class VerifyCodeActivity extends BaseActivity<ForgetInfoPresenter> implements ForgetInfoContract.View {

    /**
     * Request codes for the two follow-up screens; onActivityResult checks only REQUEST_RESET_PWD.
     */
    private static final int REQUEST_RESET_PWD = 1000;
    private static final int REQUEST_RETRIEVE = 2000;

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;

    private String forgetTag;
    private String phoneNumber;
    private String projectName;
    /**
     * The latest countdown. onDestroy cancels it so its callbacks don't touch views after the
     * activity is gone.
     */
    private CountDownTimer timer;

    @Override
    protected int getLayout() {
        return R.layout.activity_verify_code;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        forgetTag = getIntent().getStringExtra(Constants.FORGET_INFO_TAG);
        phoneNumber = getIntent().getStringExtra(Constants.PHONE_NUMBER);
        projectName = getIntent().getStringExtra(Constants.FORGET_PROJECTNAME);
        tvPhone.setText("验证码已发送至 " + phoneNumber);
        startCountDown();
    }

    private boolean isForgetPwd() {
        // A null or missing tag counts as password recovery, because equals against the constant
        // returns false.
        return !Constants.FORGET_PROJECT_TAG.equals(forgetTag);
    }

    /** 60 秒内不能重发 */
    private void startCountDown() {
        tvGetCode.setEnabled(false);
        // Ticks every second for 60 seconds. The label shows whole seconds by integer division;
        // for example, 59500 ms shows 59.
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetCode.setText((millisUntilFinished / 1000) + "秒后重新获取");
            }

            @Override
            public void onFinish() {
                // The resend link is re-enabled only here.
                tvGetCode.setEnabled(true);
                tvGetCode.setText("重新获取验证码");
            }
        }.start();
    }

    @OnClick({R.id.iv_back, R.id.tv_get_code, R.id.bt_next})
    void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_get_code:
                showLoading("发送中...");
                // The project name is sent only in the password flow; the project flow passes
                // null.
                mPresenter.sendVerifyMsgToPhone(phoneNumber, isForgetPwd() ? projectName : null);
                break;
            case R.id.bt_next:
                String code = etCode.getText().toString().trim();
                // Empty or whitespace-only input stops here with a toast, before any loading
                // dialog.
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showShort("请输入验证码");
                    return;
                }
                showLoading("验证中...");
                if (isForgetPwd()) {
                    mPresenter.checkVerifyCode(phoneNumber, code);
                } else {
                    mPresenter.retrieveProject(phoneNumber, code);
                }
                break;
        }
    }

    @Override
    public void sendMsgResult(ResultBean result) {
        dismissLoading();
        if ("ok".equals(result.getResult())) {
            ToastUtils.showShort("验证码已发送");
            // The countdown restarts only after the server accepts the send. A failed send leaves
            // the link enabled for a retry.
            startCountDown();
        } else {
            ToastUtils.showShort("发送验证码失败 " + (result.getMsg() == null ? "" : result.getMsg()));
        }
    }

    @Override
    public void checkMsgResult(ResultBean result) {
        dismissLoading();
        if ("ok".equals(result.getResult())) {
            Intent intent = new Intent(this, ResetPwdActivity.class);
            intent.putExtra(Constants.PHONE_NUMBER, phoneNumber);
            intent.putExtra(Constants.FORGET_PROJECTNAME, projectName);
            startActivityForResult(intent, REQUEST_RESET_PWD);
        } else {
            ToastUtils.showShort("验证码错误 " + (result.getMsg() == null ? "" : result.getMsg()));
        }
    }

    @Override
    public void retrieveProjectResult(ResultBean<List<ProjectInfo>> result) {
        dismissLoading();
        if ("ok".equals(result.getResult()) && result.getData() != null) {
            Intent intent = new Intent(this, RetrieveActivity.class);
            // Copied into an ArrayList because putParcelableArrayListExtra takes one.
            intent.putParcelableArrayListExtra(Constants.RETRIEVE_PROJECT_NAME, new ArrayList<>(result.getData()));
            startActivityForResult(intent, REQUEST_RETRIEVE);
        } else {
            ToastUtils.showShort("找回项目失败 " + (result.getMsg() == null ? "" : result.getMsg()));
        }
    }

    @Override
    public void requestError(String errorMsg) {
        dismissLoading();
        ToastUtils.showShort(errorMsg);
    }

    /**
     * Only a 200 from the reset screen is acted on; results from RetrieveActivity are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 密码已重置：一并关闭找回页
        if (requestCode == REQUEST_RESET_PWD && resultCode == 200) {
            setResult(200);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
