/*
 * Plays one live stream in a MultiVideoView and keeps a heartbeat running through the presenter.
 * initEventAndData finds the player and builds a single GSYVideoOptionBuilder. Once write-storage
 * permission is granted, it starts RealVideoPlayFragment.resid and starts the presenter's ping
 * with the static deviceIP, resid and videoType. playVideo, reached through the contract, plays at
 * once on Wi-Fi and asks the user first on a mobile network. Every start goes through
 * startPlayVideo, and the error callback retries through the same path before handing off to the
 * presenter. onDestroyView releases the player and tells the presenter to stop the video.
 */
package com.sylafen.xzyj.ui.main.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.app.MyApplication;
import com.sylafen.xzyj.base.BaseFragment;
import com.sylafen.xzyj.mvp.contract.main.RealVideoContract;
import com.sylafen.xzyj.mvp.model.bean.VideoStataBean;
import com.sylafen.xzyj.mvp.presenter.main.RealVideoPlayPresenter;
import com.sylafen.xzyj.ui.video.MultiSampleVideoContraller;
import com.sylafen.xzyj.ui.video.MultiVideoView;
import com.sylafen.xzyj.ui.video.gsyvideoplayer.GSYVideoManager;
import com.sylafen.xzyj.ui.video.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.sylafen.xzyj.ui.video.gsyvideoplayer.utils.GSYVideoType;
import com.sylafen.xzyj.ui.video.gsyvideoplayer.utils.NetworkUtils;
import com.sylafen.xzyj.ui.video.gsyvideoplayer.utils.OrientationUtils;
import com.sylafen.xzyj.ui.video.manager.SampleListener;
import com.sylafen.xzyj.util.CommonUtil;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

/**
 * 描述： 多目录
 */
public class MultFragment extends BaseFragment<RealVideoPlayPresenter> implements RealVideoContract.View, MultiSampleVideoContraller {

    /**
     * Found in initEventAndData and set to null in onDestroyView, so startPlayVideo, the lifecycle
     * methods and stopRecord check it for null before use.
     */
    private MultiVideoView detailPlayer;
    /**
     * Reset to false in initEventAndData and set to true when the player reports onPrepared.
     */
    private boolean isPlay;

    private OrientationUtils orientationUtils;
    /**
     * Built once in initVideoView and shared by every start; startPlayVideo changes only its URL,
     * so all other options keep the values set there.
     */
    private GSYVideoOptionBuilder gsyVideoOptionBuilder;


    /**
     * Last address passed to playVideo. The dialog's continue button plays this field rather than
     * the argument, and initVideoView hands it to the builder as the first URL, which is empty
     * unless playVideo ran earlier.
     */
    private String mRtmp = "";
    /**
     * Set true in onPause and false in onResume.
     */
    private boolean isPause = false;
    /**
     * Copied from the presenter in initEventAndData; when true, playVideo skips the mobile-network
     * dialog.
     */
    private boolean locaNet = false;//本地未设置过移动网络播放的
    /**
     * Counts errors since the last playVideo call, which resets it to 0. Example: errors one to
     * three each retry the stream, and the fourth asks the presenter for the video state instead.
     */
    private int playWrongTimes = 0;

    @Override
    public void playVideo(String rtmp) {
        this.mRtmp = rtmp;
        playWrongTimes = 0;
        // Only a non-Wi-Fi connection leads to the locaNet check and the confirmation dialog.
        boolean wifi = NetworkUtils.isWifiConnected(MyApplication.getContext());
        if (wifi) {
            startPlayVideo(rtmp);
        } else {
            //检测是否是移动网络,是,查看是否弹过拦截层
            if (locaNet) {
                startPlayVideo(mRtmp);
            } else {
                // The negative button only dismisses, so nothing plays. The positive button plays
                // mRtmp and stores the user's choice through mPresenter.setLocaNet(true).
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle("");
                builder.setMessage("您当前正在使用移动网络,继续播放将消耗流量");

                builder.setNegativeButton("停止播放", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                    }
                });
                builder.setPositiveButton("继续播放", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        startPlayVideo(mRtmp);
                        mPresenter.setLocaNet(true);
                        dialog.dismiss();
                    }
                });
                builder.create().show();

            }
        }

    }

    private void startPlayVideo(String rtmp) {

        // Returns early once onDestroyView has cleared the player, so a start that arrives later,
        // such as an error retry, does nothing.
        if (detailPlayer == null) {
            return;
        }

        // Only the URL changes here; build applies every option stored in the builder to the
        // player again.
        gsyVideoOptionBuilder.setUrl(rtmp);
        gsyVideoOptionBuilder.build(detailPlayer);

        // In fullscreen, the fullscreen view switches the stream through resolveStartChange.
        // Otherwise the window player is released and started from scratch, so the old stream
        // stops before the new one begins.
        if (detailPlayer.isIfCurrentIsFullscreen()) {
            detailPlayer.resolveStartChange(rtmp);
            return;
        }

        detailPlayer.release();
        detailPlayer.startPlayLogic();
    }

    @Override
    public void showMsg(VideoStataBean msg) {
        CommonUtil.showMessage(getActivity(),msg);
    }

    @Override
    public void showalongMsg(String msg) {

        CommonUtil.showalongMessage(getActivity(),msg);
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mult_video;
    }

    @Override
    protected void initEventAndData() {
        isPlay=false;
        detailPlayer =mView.findViewById(R.id.mult_view);

        GSYVideoType.setShowType(-4);
        // Read before any playback starts, so the first playVideo call already knows whether the
        // user allowed mobile data.
        locaNet = mPresenter.getLocaNet();
        initVideoView();
        //有读写SD卡的权限
        RxPermissions rxPermissions = new RxPermissions(this);
        // Playback and the ping start only after the permission is granted. requestEach emits one
        // Permission per requested permission, which here is a single one.
        rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {

                if (permission.granted) {
                    startPlayVideo(RealVideoPlayFragment.resid);
                    //启动心跳任务
                    mPresenter.playPing(RealVideoPlayFragment.deviceIP,RealVideoPlayFragment.resid,RealVideoPlayFragment.videoType);
                } else {
                    // After a denial, a false rationale flag means Android will no longer show the
                    // request, so the toast is shown only in that case.
                    if (!permission.shouldShowRequestPermissionRationale) {
                        ToastUtils.showLong("权限缺失将导致部分功能异常");
                    }

                }
            }
        });

    }

    private void initVideoView() {

        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(R.drawable.transparent);
        orientationUtils = new OrientationUtils(getActivity(), detailPlayer);
        orientationUtils.setEnable(false);
        gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
        // Every later start keeps these options, because startPlayVideo changes only the URL.
        gsyVideoOptionBuilder.setPlayPosition(1)
                .setPlayTag(String.valueOf(1))
                .setUrl(mRtmp)
                .setThumbImageView(imageView)
                .setIsTouchWiget(true)
                .setSeekRatio(1f)
                .setRotateViewAuto(false)
                .setLockLand(true)
                .setShowFullAnimation(false)
                .setCacheWithPlay(false)
                .setSetUpLazy(true)
                .setVideoAllCallBack(new SampleListener() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        isPlay = true;
                    }

                    @Override
                    public void onPlayError(String url, Object... objects) {
                        super.onPlayError(url, objects);
                        //播放失败,重新开始播放
                        playWrongTimes += 1;
                        // The test is for exactly 4. Errors one to three restart the same url, and
                        // the fourth asks the presenter for the state of
                        // RealVideoPlayFragment.resid. The loading view is dismissed on every
                        // error.
                        if (playWrongTimes == 4) {
                            mPresenter.getVideoStata(RealVideoPlayFragment.resid);
                        } else {
                            LogUtils.i("播放失败重新开始播放");
                            startPlayVideo(url);
                        }
                        dismissLoading();
                    }

                });
        // Registers this fragment as the player's MultiSampleVideoContraller, which gives the
        // player access to the record and reply methods at the end of the class.
        detailPlayer.setContraller(this);
        detailPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailPlayer.startWindowFullscreen(getContext(), true, true,"");
            }
        });

    }


    @Override
    public void onResume() {
        // The player resumes before super.onResume, and onPause pauses it before super.onPause.
        if (detailPlayer != null) {
            detailPlayer.onVideoResume(false);
        }
        super.onResume();
        isPause = false;
    }

    @Override
    public void onPause() {
        System.err.println("VideoPlayActivity onPause");
        if (detailPlayer != null) {
            detailPlayer.onVideoPause();
        }
        super.onPause();
        isPause = true;
    }

    @Override
    public void onDestroyView() {
        System.err.println("VideoPlayActivity onDestroy");
        // Teardown runs inside try so that a failing release still reaches super.onDestroyView.
        try {
            dismissLoading();
            if (detailPlayer != null) {
                GSYVideoManager.releaseAllVideos();
                // Clearing the callback stops onPlayError from starting another retry after
                // teardown.
                detailPlayer.setVideoAllCallBack(null);
                detailPlayer.release();
                detailPlayer.releaseVideos();
                detailPlayer.release();
            }
            // Nulling the field turns later calls to startPlayVideo and the lifecycle methods into
            // no-ops.
            detailPlayer = null;
            if (mPresenter != null) {
                mPresenter.stopVideo(RealVideoPlayFragment.resid);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }


    /**
     * 控制录像
     */
    public void stopRecord() {
        if (detailPlayer != null) {
            detailPlayer.stopRecord();
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        if (detailPlayer == null) {
            return super.onBackPressedSupport();
        }
        //先返回正常状态
        if (detailPlayer.isIfCurrentIsFullscreen()) {
            detailPlayer.backFromFull(getActivity());
            detailPlayer.hideButtomView();
            detailPlayer.releaseVideos();
            return true;
        }
        //释放所有
        detailPlayer.release();
        return super.onBackPressedSupport();
    }

    @Override
    public boolean fullContainerPlay() {
        // Always true for this fragment.
        return true;
    }

    @Override
    public void addRecord(boolean log) {
        // Record state is stored by the presenter, keyed by RealVideoPlayFragment.resid.
        mPresenter.addRecordStatus(RealVideoPlayFragment.resid, log);
    }

    @Override
    public boolean getRecordCheckStatus() {

        // Returns false when there is no presenter.
        if (mPresenter != null)
            return mPresenter.getRecordStatus(RealVideoPlayFragment.resid);
        else return false;
    }

    @Override
    public void replyVideo() {

        // Restarts the heartbeat with the same static values as the first start in
        // initEventAndData.
        mPresenter.playPing(RealVideoPlayFragment.deviceIP,RealVideoPlayFragment.resid,RealVideoPlayFragment.videoType);
    }


}
