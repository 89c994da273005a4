/*
 * User-management screen with two tabs, a user list and user statistics, plus an add-user entry
 * gated by a permission check. On start it shows a loading dialog, builds the two fragments and
 * their titles, and asks the presenter to check permission. After 350 ms it attaches the pager
 * adapter and tabs and reveals the add row. The presenter later reports back through
 * checkPermission, dismissLoadingDialog and setUserCountText. Many of the other UserContract
 * callbacks have empty bodies here.
 */
package com.sylafen.xzyj.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.base.BaseActivity;
import com.sylafen.xzyj.mvp.contract.main.UserContract;
import com.sylafen.xzyj.mvp.model.bean.ResultBean;
import com.sylafen.xzyj.mvp.model.bean.UserBean;
import com.sylafen.xzyj.mvp.model.bean.UserCountBean;
import com.sylafen.xzyj.mvp.model.bean.UserOnlineCountBean;
import com.sylafen.xzyj.mvp.presenter.main.UserPresenter;
import com.sylafen.xzyj.ui.main.adapter.UserPagerAdapter;
import com.sylafen.xzyj.ui.main.fragment.UserCountFragment;
import com.sylafen.xzyj.ui.main.fragment.UserListFragment;

import java.util.ArrayList;
import java.util.List;

public class UserActivity extends BaseActivity<UserPresenter> implements UserContract.View {

    @BindView(R.id.tv_user_count)
    TextView tvUserCount;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.tv_add_user)
    TextView tvAddUser;

    @BindView(R.id.rl_add)
    RelativeLayout rl_add;

    /**
     * fragments and titles are kept in the same order, with the list tab first and the statistics
     * tab second. initFragment fills both before the delayed adapter creation reads them.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    /**
     * Stays false until the presenter calls checkPermission, so a tap on add-user before that
     * answer arrives is refused.
     */
    boolean permission = false;

    @Override
    protected int getLayout() {
        return R.layout.activity_user;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        showLoading("加载中");
        // Must run before the delayed block below, which hands these lists to UserPagerAdapter.
        initFragment();

        mPresenter.checkPermission();

        // The add row becomes visible after the delay whatever the permission result is. The
        // permission is enforced when the row is clicked instead.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                UserPagerAdapter pagerAdapter = new UserPagerAdapter(getSupportFragmentManager(), UserActivity.this, fragments, titles);
                viewPager.setAdapter(pagerAdapter);

                tabLayout.setupWithViewPager(viewPager);
                // MODE_FIXED lays the two tabs out across the full width instead of making them
                // scrollable.
                tabLayout.setTabMode(TabLayout.MODE_FIXED);

                rl_add.setVisibility(View.VISIBLE);
            }
        }, 350);

        mPresenter.registerEvent();
    }

    @Override
    public void dismissLoadingDialog() {
        dismissLoading();
    }

    @OnClick({R.id.iv_back, R.id.iv_setting, R.id.tv_add_user})
    void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_setting:
                startActivity(new Intent(UserActivity.this, PersonalCenterAndSettingActivity.class));
                break;
            case R.id.tv_add_user:
                // A denied or not-yet-answered check shows a toast and does not open
                // AddUserActivity.
                if (!permission) {
                    com.blankj.utilcode.util.ToastUtils.showShort("无操作权限，请联系管理员!");
                } else {
                    startActivity(new Intent(this, AddUserActivity.class));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setUserCountText(int count) {
        // For a count of 12, the text reads "共有12条用户数据".
        tvUserCount.setText("共有" + count + "条用户数据");
    }

    @Override
    public void getUserListResult(ArrayList<UserBean> datas) {

    }

    @Override
    public void getSystemUserCountSucc(UserCountBean bean) {

    }

    @Override
    public void requestError(String msg) {

    }

    @Override
    public void resetPwdResultSucc() {

    }

    @Override
    public void gotoCallPhone(boolean isGranted, String mobileNum) {

    }

    @Override
    public void checkMobileResult(ResultBean o) {

    }

    @Override
    public void updateInfoResultSucc() {

    }

    @Override
    public void deleteResultSucc() {

    }

    @Override
    public void addUserResultSucc() {

    }

    @Override
    public void getUserOnlineCountSucc(ArrayList<UserOnlineCountBean> datas) {

    }

    void initFragment() {
        UserListFragment userListFragment = new UserListFragment();
        // Each fragment gets an empty Bundle as its arguments, so they have an arguments object
        // but no entries.
        Bundle bundle = new Bundle();
        userListFragment.setArguments(bundle);

        UserCountFragment userCountFragment = new UserCountFragment();
        Bundle bundle1 = new Bundle();
        userCountFragment.setArguments(bundle1);

        fragments.add(userListFragment);
        fragments.add(userCountFragment);

        titles.add("用户列表");
        titles.add("用户统计");
    }

    @Override
    public void checkPermission(boolean result) {
        // Each call overwrites the flag, so the latest result decides the add-user gate.
        permission = result;
    }
}
