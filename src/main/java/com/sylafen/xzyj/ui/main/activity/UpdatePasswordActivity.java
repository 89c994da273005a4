/*
 * Password-change screen. It reads the old and new password fields, checks them locally, and
 * passes only a valid pair to the injected presenter. The presenter reports back through
 * updatePasswordResult, which shows the returned message and closes the screen shortly after a
 * success.
 */
package com.sylafen.xzyj.ui.main.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.base.BaseActivity;
import com.sylafen.xzyj.mvp.contract.main.UpdatepasswordContract;
import com.sylafen.xzyj.mvp.presenter.main.UpdatePasswrodPresenter;

public class UpdatePasswordActivity extends BaseActivity<UpdatePasswrodPresenter> implements UpdatepasswordContract.View {

    @BindView(R.id.et_new_password)
    EditText et_new_password;

    @BindView(R.id.et_old_password)
    EditText et_old_password;

    @Override
    protected int getLayout() {
        return R.layout.activity_update_password;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {

    }

    @OnClick({R.id.iv_back, R.id.btn_confirm})
    void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_confirm:
                final String oldPsd = et_old_password.getText().toString();
                String newPsd = et_new_password.getText().toString();
                // Equality is checked before emptiness, so two empty fields show the "same
                // password" message rather than the empty-password one.
                if (oldPsd.equals(newPsd)) {
                    ToastUtils.showShort("新密码与原密码相同, 请检查");
                } else {
                    if (TextUtils.isEmpty(oldPsd) || TextUtils.isEmpty(newPsd)) {
                        ToastUtils.showShort("密码不能为空");
                    } else {
                        // Reached only with two different, non-empty strings. No length or format
                        // rule is applied here.
                        mPresenter.updatePassword(oldPsd, newPsd);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void updatePasswordResult(String resultCode, String resultMsg) {
        // Only the exact string "ok" counts as success. Any other code, including null, takes the
        // else branch and only shows the message.
        if ("ok".equals(resultCode)) {
            ToastUtils.showShort(resultMsg);
            // new Handler() binds to the calling thread's Looper, so this result must arrive on a
            // thread that has one. The activity then finishes 500 ms later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 500);
        } else {
            ToastUtils.showShort(resultMsg);
        }
    }
}
