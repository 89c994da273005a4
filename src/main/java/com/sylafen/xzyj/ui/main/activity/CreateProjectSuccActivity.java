/*
 * Confirms a created project. It shows the project name, the first added user's name, and a line
 * listing every added user followed by three fixed role names, all taken from the extras
 * CreateProjectAddActivity1 sends. Its next button opens LoginActivity with the project name and
 * the first user's name. Leaving by the back arrow or the back key returns result code 2000, which
 * makes the calling screen close as well.
 */
package com.sylafen.xzyj.ui.main.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylafen.xzyj.R;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.base.BaseActivity;
import com.sylafen.xzyj.mvp.contract.main.CreateProjectContract;
import com.sylafen.xzyj.mvp.model.bean.ResultBean;
import com.sylafen.xzyj.mvp.model.bean.UnitBean;
import com.sylafen.xzyj.mvp.presenter.main.CreateProjectPresenter;

import java.util.ArrayList;

public class CreateProjectSuccActivity extends BaseActivity<CreateProjectPresenter> implements CreateProjectContract.View {
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.tv_project_username)
    TextView tvProjectUsername;
    @BindView(R.id.tv_added_user)
    TextView tvAddUser;
    String projectName;

    @Override
    protected int getLayout() {
        return R.layout.activity_create_project_succ;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        projectName = getIntent().getStringExtra(Constants.PROJECT_NAME_TAG);
        // Names arrive in the order they were added, so index 0 is the first user, the one entered
        // with the manager box locked on.
        ArrayList<String> nameList = getIntent().getStringArrayListExtra(Constants.PROJECT_INFO_TAG);
        tvProjectName.setText(projectName);
        StringBuilder sb = new StringBuilder();
        // Each name is followed by "; " and the three fixed names are appended after the loop.
        // Example: names A and B give "A; B; " and then the fixed names.
        for (int i = 0; i < nameList.size(); i++) {
            if (i == 0) {
                tvProjectUsername.setText(nameList.get(i));
            }
            sb.append(nameList.get(i));
            sb.append("; ");

        }

        tvAddUser.setText(sb.toString() + "维护组长; 业主领导; 值班员;");
    }

    @OnClick({R.id.bt_next, R.id.iv_back})
    void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.bt_next:
                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra("LOGIN_TAG", true);
                // Login is started on top of this screen without finishing it or setting a result.
                intent.putExtra(Constants.TEMP_PROJECT_NAME, projectName);
                intent.putExtra(Constants.TEMP_USER_NAME, tvProjectUsername.getText().toString());
                startActivity(intent);
                break;
            case R.id.iv_back:
                // Result 2000 tells the calling screen, which used request 1000, to finish too.
                setResult(2000);
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key sets the same 2000 result, then the default key handling closes
        // the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(2000);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void getUnitInfoResult(ResultBean<ArrayList<UnitBean>> info) {

    }

    @Override
    public void checkMobileResult(ResultBean resultStr) {

    }

    @Override
    public void createProjectResult(ResultBean resultStr) {

    }

    @Override
    public void checkProjectNameResult(ResultBean resultStr) {

    }

    @Override
    public void getVerifyCodeResult(boolean isSucceed, String code) {

    }

    @Override
    public void checkVerifyCodeResult(boolean isRegister, String errorMsg, String phone) {

    }

    @Override
    public void requestError(String error) {

    }
}
