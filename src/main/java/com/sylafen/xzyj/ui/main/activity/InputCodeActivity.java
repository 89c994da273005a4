/*
 * Lets the user type QR code content by hand and returns it to the calling activity as a result. A
 * non-empty entry first writes false to the TD_TAG preference. It is then stored under
 * Constants.QR_CODE in the result intent with result code 2023, and the activity finishes. An
 * empty entry only shows a toast.
 */
package com.sylafen.xzyj.ui.main.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.base.BaseActivity;
import com.sylafen.xzyj.mvp.contract.main.SettingContract;
import com.sylafen.xzyj.mvp.presenter.main.SettingPresenter;
import com.sylafen.xzyj.patch.utils.ToastUtil;

/**
 * <p>文件描述：<p>手动输入二维码内容页面
 */
public class InputCodeActivity extends BaseActivity<SettingPresenter> implements SettingContract.View {
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    @Override
    protected int getLayout() {
        return R.layout.activity_input_code;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // Focus goes to the input field at once so the user can type without tapping it.
        etCode.requestFocus();
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(etCode.getText().toString())) {
                    ToastUtil.toast(InputCodeActivity.this, "请输入二维码");
                } else {
                    commit(etCode.getText().toString());
                }
            }
        });
    }

    @OnClick({R.id.iv_back})
    void onClickEvent(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    /**
     * 提交输入的二维码内容并返回
     */
    private void commit(String result) {
        SPUtils.getInstance().put("TD_TAG", false);
        Intent mIntent = new Intent();
        mIntent.putExtra(Constants.QR_CODE, result);
        // The result code is 2023 rather than RESULT_OK, so the caller's onActivityResult must
        // check for 2023.
        setResult(2023, mIntent);
        finish();
    }
}
