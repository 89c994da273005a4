/*
 * Collects a project name and asks CreateProjectPresenter whether it is acceptable. Only on an
 * "ok" answer does it open CreateProjectAddActivity1 with that name. The name is held in
 * projectName between the click and the later checkProjectNameResult callback. When the next
 * screen returns result code 2000 for request 1000, this screen closes as well.
 */
package com.sylafen.xzyj.ui.main.activity;

import android.content.Intent;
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
import com.sylafen.xzyj.mvp.contract.main.CreateProjectContract;
import com.sylafen.xzyj.mvp.model.bean.ResultBean;
import com.sylafen.xzyj.mvp.model.bean.UnitBean;
import com.sylafen.xzyj.mvp.presenter.main.CreateProjectPresenter;
import com.sylafen.xzyj.util.CheckEmojiUtil;

import java.util.ArrayList;

public class CreateProjectActivity extends BaseActivity<CreateProjectPresenter> implements CreateProjectContract.View{

    @BindView(R.id.et_project_name)
    EditText etProjectName;

    @BindView(R.id.bt_next)
    Button btnNext;

    /**
     * The trimmed name from the last accepted tap on next. checkProjectNameResult forwards this
     * value, so it must be set before the check is sent.
     */
    String projectName;

    @Override
    protected int getLayout() {
        return R.layout.activity_create_project;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        CheckEmojiUtil.addEmojiListener(etProjectName);
    }

    @OnClick({R.id.iv_back, R.id.bt_next})
    void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.iv_back: {
                finish();
                break;
            }
            case R.id.bt_next: {
                // Because of the trim, a name made only of spaces counts as empty and is refused
                // before any request is sent.
                projectName = etProjectName.getText().toString().trim();
                if (TextUtils.isEmpty(projectName)) {
                    ToastUtils.showShort("请填写项目名称");
                    return;
                }
                mPresenter.checkProjectName(projectName);
                break;
            }
        }
    }

    @Override
    public void checkProjectNameResult(ResultBean result) {
        if ("ok".equals(result.getResult())) {
            Intent intent = new Intent(this, CreateProjectAddActivity1.class);
            intent.putExtra(Constants.PROJECT_NAME_TAG, projectName);
            startActivityForResult(intent, 1000);
        } else {
            // Any result other than "ok" shows the server's message, or nothing at all when that
            // message is empty.
            if (!TextUtils.isEmpty(result.getMsg())) {
                ToastUtils.showShort(result.getMsg());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code keeps this screen open, so the user can enter another name.
        if (requestCode == 1000 && resultCode == 2000) {
            finish();
        }
    }

    /**
     * Only checkProjectNameResult does anything here. The remaining contract callbacks,
     * requestError included, have empty bodies.
     */
    @Override
    public void getUnitInfoResult(ResultBean<ArrayList<UnitBean>> result) {

    }

    @Override
    public void requestError(String msg) {

    }

    @Override
    public void createProjectResult(ResultBean result) {

    }

    @Override
    public void checkMobileResult(ResultBean result) {

    }

    @Override
    public void getVerifyCodeResult(boolean isSucc, String msg) {

    }

    @Override
    public void checkVerifyCodeResult(boolean isRight, String errorMsg, String tag) {

    }
}
