/*
 * Hosts live video for one device. It reads the device's resource id, mount IP, type, control flag
 * and name from the hosting activity's intent, shows the name, and embeds a MultFragment in the
 * video frame. Below the video, a ViewPager with three control pages (lens, PTZ, preset) is paired
 * with a TabLayout. The intent values other than the name go into static fields, so every instance
 * shares them and other classes can read them until the next instance overwrites them. Back
 * presses are passed to the MultFragment before the usual handling.
 */
package com.sylafen.xzyj.ui.main.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.google.android.material.tabs.TabLayout;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.base.RootFragment;
import com.sylafen.xzyj.mvp.contract.main.RealVideoContract;
import com.sylafen.xzyj.mvp.model.bean.VideoStataBean;
import com.sylafen.xzyj.mvp.presenter.main.RealVideoPlayPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频播放
 */
public class RealVideoPlayFragment extends RootFragment<RealVideoPlayPresenter> implements RealVideoContract.View {
    @BindView(R.id.iv_back)
    ImageView back;
    @BindView(R.id.tb_layout)
    TabLayout mTablayout;
    @BindView(R.id.vp_ptz)
    ViewPager viewPagerPTZ;
    @BindView(R.id.tv_video_name)
    TextView videoName;
    @BindView(R.id.fl_video)
    FrameLayout frameLayoutVideo;
    /**
     * Static, so each new RealVideoPlayFragment overwrites the values left by the previous one.
     */
    public static String resid;
    public static String videoType;
    public static String deviceIP;
    public static String isControl;
    public String deviceName;
    private FragmentTransaction ft;
    private ArrayList<Fragment> mFragments;
    private MultFragment multFragment;
    private String mRtmp = "";

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_real_video;
    }

    @Override
    protected void initEventAndData() {
        //获取传递的视频地址
        resid = getActivity().getIntent().getStringExtra(Constants.VIDEO_RESID);
        //获取设备使用的挂载IP地址
        deviceIP = getActivity().getIntent().getStringExtra(Constants.VIDEO_DEVICEIP);
        //获取设备的类型
        videoType = getActivity().getIntent().getStringExtra(Constants.VIDEO_TYPE);

        LogUtils.i("视频地址resid"+resid+"deviceID"+deviceIP);
        //获取设备是不是有云台
        isControl = getActivity().getIntent().getStringExtra(Constants.VIDEO_CONTROL);
        //获取设备的名称
        deviceName = getActivity().getIntent().getStringExtra(Constants.VIDEO_NAME);
        videoName.setText(deviceName);
        //初始化顶部的tablaout
        initViewPager();
        //初始化多分屏
        initMultFragment();
        //返回
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    private void initMultFragment() {
        // MultFragment is added into fl_video through the child fragment manager, so its lifecycle
        // follows this fragment; commit is asynchronous, so it is not yet attached when this
        // method returns.
        multFragment = new MultFragment();
        ft = getChildFragmentManager().beginTransaction();
        ft.add(R.id.fl_video, multFragment);
        ft.commit();
    }
    /**
     * 初始化viewpager
     */
    private void initViewPager() {
        mFragments = new ArrayList<>();
        mFragments.add(new LensConFragment());
        mFragments.add(new PtzConFragment());
        mFragments.add(new PresetPosFragment());
        // setFragments must run before the adapter is attached, since getCount reads the list and
        // would fail on null.
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getChildFragmentManager());
        myPagerAdapter.setFragments(mFragments);
        viewPagerPTZ.setAdapter(myPagerAdapter);
        mTablayout.addTab(mTablayout.newTab());
        mTablayout.addTab(mTablayout.newTab());
        mTablayout.addTab(mTablayout.newTab());
        // setupWithViewPager removes the three tabs added above and creates one tab per adapter
        // page. MyPagerAdapter supplies no page titles, so the labels can only be set afterwards,
        // and getTabAt(0..2) relies on the adapter holding exactly three pages.
        mTablayout.setupWithViewPager(viewPagerPTZ);
        mTablayout.getTabAt(0).setText("图像镜头");
        mTablayout.getTabAt(1).setText("PTZ控制");
        mTablayout.getTabAt(2).setText("预置位");
    }

    @Override
    public void playVideo(String url) {
    }
    @Override
    public void showMsg(VideoStataBean msg) {

    }

    @Override
    public void showalongMsg(String msg) {

    }

    /**
     * Serves the supplied list by position. It keeps the list reference it was given, so later
     * changes to that list change the pages.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> mFragmentList;

        public void setFragments(ArrayList<Fragment> fragments) {
            mFragmentList = fragments;
        }

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = mFragmentList.get(position);
            return fragment;
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

    }

    @Override
    public boolean onBackPressedSupport() {
        // The MultFragment's return value is discarded; the result comes only from the superclass.
        multFragment.onBackPressedSupport();
        return super.onBackPressedSupport();
    }

}
