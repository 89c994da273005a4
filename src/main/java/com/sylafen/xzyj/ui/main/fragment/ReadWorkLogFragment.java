/*
 * Shows work logs in two tabs, each a WorkLogFragment: logs the user sent out and logs copied to
 * the user. initEventAndData first builds both children and their titles in initFragment. It then
 * hands the two parallel lists to a UserPagerAdapter on the child fragment manager and ties the
 * TabLayout to the ViewPager. Activity results reaching this fragment are passed on to both
 * children, so each can react to results of screens it started.
 */
package com.sylafen.xzyj.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.base.BaseFragment;
import com.sylafen.xzyj.mvp.contract.main.ReadWorkLogContract;
import com.sylafen.xzyj.mvp.model.bean.WorkLogBean;
import com.sylafen.xzyj.mvp.presenter.main.ReadWorkLogPresenter;
import com.sylafen.xzyj.ui.main.adapter.UserPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 工作日志查阅
 */
public class ReadWorkLogFragment extends BaseFragment<ReadWorkLogPresenter> implements ReadWorkLogContract.View {


    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    /**
     * Pages and their tab titles are kept as parallel lists: index i of titles labels index i of
     * fragments, so both must be filled in the same order.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    WorkLogFragment mySendOutFragment, copyToMeFragment;  // 我发出的 , 抄送我的

    @Override
    public void changePageAndRefreshData() {

    }

    @Override
    public void getDataResult(WorkLogBean data) {
    }

    @Override
    public void getDataRefreshResult(WorkLogBean data) {

    }

    @Override
    public void checkLogResult() {

    }


    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_read_worklog;
    }

    @Override
    protected void initEventAndData() {
        initFragment();

        // The child fragment manager is used because the pages live inside this fragment, not in
        // the activity.
        UserPagerAdapter userPagerAdapter = new UserPagerAdapter(getChildFragmentManager(),
                getActivity(), fragments, titles);
        viewPager.setAdapter(userPagerAdapter);

        tabLayout.setupWithViewPager(viewPager);
        // MODE_FIXED spreads the two tabs evenly across the width instead of letting them scroll.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    @Override
    public void requestError(String msg) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both children get every result; the request code is not filtered here.
        mySendOutFragment.onActivityResult(requestCode, resultCode, data);
        copyToMeFragment.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 初始化Fragment
     */
    void initFragment() {
        mySendOutFragment = new WorkLogFragment();
        Bundle bundle = new Bundle();
        // The two children differ only in this "type" argument: my_send_out versus copy_to_me.
        bundle.putString("type", "my_send_out");
        mySendOutFragment.setArguments(bundle);

        copyToMeFragment = new WorkLogFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("type", "copy_to_me");
        copyToMeFragment.setArguments(bundle1);


        fragments.add(mySendOutFragment);
        fragments.add(copyToMeFragment);

        titles.add("我发出的");
        titles.add("抄送我的");

    }

}
