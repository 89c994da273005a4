/*
 * Hosts the live video screen: it keeps the display awake, places one RealVideoPlayFragment in the
 * fl_video_play container, and offers each back press to that fragment before closing.
 */
package com.sylafen.xzyj.ui.main.activity;

import android.view.WindowManager;

import com.sylafen.xzyj.R;
import com.sylafen.xzyj.base.BaseActivity;
import com.sylafen.xzyj.mvp.contract.main.VideoPlayContract;
import com.sylafen.xzyj.mvp.presenter.main.VideoPlayPresenter;
import com.sylafen.xzyj.ui.main.fragment.RealVideoPlayFragment;

/**
 * 视频播放页：承载实时视频及镜头、PTZ、预置位控制（RealVideoPlayFragment 从本页 Intent 取 VIDEO_* 参数）
 */
public class VideoPlayActivity extends BaseActivity<VideoPlayPresenter> implements VideoPlayContract.View {

    /**
     * Kept so back presses can be offered to the fragment; it is null only until initEventAndData
     * has run.
     */
    private RealVideoPlayFragment realVideoPlayFragment;

    @Override
    protected int getLayout() {
        return R.layout.activity_video_play;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        //播放时保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        realVideoPlayFragment = new RealVideoPlayFragment();
        switchFragment(realVideoPlayFragment, R.id.fl_video_play);
    }

    @Override
    public void onBackPressedSupport() {
        //全屏时先退出全屏，否则关闭页面
        if (realVideoPlayFragment == null || !realVideoPlayFragment.onBackPressedSupport()) {
            // Reached when no fragment exists yet or when its onBackPressedSupport returns false,
            // meaning it did not consume the back press.
            finish();
        }
    }
}
