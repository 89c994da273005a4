/*
 * Drives the real-time camera video screen by sending server calls and pushing results to the
 * view. playPing first asks the server to connect to the device IP, retrying up to three times; on
 * success getVideoUrl fetches an RTMP stream URL and asks the view to play it. If either step
 * fails, the flow falls back to getVideoStata, which shows the resource's status or the server's
 * message instead. Every request is a map with cmd, sourceAppId, an aslp address, JSON-encoded
 * params and Constants.NEW_SID as authentication. stopVideo ends a stream, and the recording and
 * local-network flags are read and written through DataManager.
 */
package com.sylafen.xzyj.mvp.presenter.main;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.base.RxPresenter;
import com.sylafen.xzyj.component.RxBus;
import com.sylafen.xzyj.mvp.contract.main.RealVideoContract;
import com.sylafen.xzyj.mvp.model.DataManager;
import com.sylafen.xzyj.mvp.model.bean.ResultBean;
import com.sylafen.xzyj.mvp.model.bean.VideoStataBean;
import com.sylafen.xzyj.mvp.model.bean.VideoUrlbean;
import com.sylafen.xzyj.mvp.model.bean.livedata.PingResultBean;
import com.sylafen.xzyj.mvp.model.event.CommonEvent;
import com.sylafen.xzyj.mvp.model.http.response.MyHttpResponse;
import com.sylafen.xzyj.util.RxUtil;
import com.sylafen.xzyj.widget.CommonSubscriber;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import javax.inject.Inject;

/**
 * 实施视频监控
 */

public class RealVideoPlayPresenter extends RxPresenter<RealVideoContract.View> implements RealVideoContract.Presenter {

    private DataManager mDataManager;
    /**
     * Stream URL from the latest "ok" answer of getVideoUrl; it is overwritten on each such
     * answer, even when that answer holds no URL.
     */
    private String rtmpStr;

    @Inject
    public RealVideoPlayPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    /**
     * super.attachView runs first so that mView is set before registerEvent builds its subscriber
     * with it.
     */
    @Override
    public void attachView(RealVideoContract.View view) {
        super.attachView(view);
        registerEvent();
    }

    /**
     * Listens for CommonEvent on RxBus, on the threads chosen by RxUtil.rxSchedulerHelper, and
     * hands the subscription to addSubscribe.
     */
    private void registerEvent() {
        addSubscribe(RxBus.getDefault().toFlowable(CommonEvent.class)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<CommonEvent>(mView, null) {
                    @Override
                    public void onNext(CommonEvent commonEvent) {
                        commonEvent.getCode();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // An error ends the stream, so a fresh subscription is made here to keep
                        // listening to the bus.
                        registerEvent();
                    }
                })
        );
    }

    /**
     * 获取播放的视频链接
     *
     * @param videoType
     */
    @Override
    public void getVideoUrl(final String resid, String videoType) {
        // Raw maps are used here; the inner map becomes the JSON string under the "params" key, so
        // the server sees its four fields as one encoded value.
        Map paramMap = new HashMap();
        //sid,resid,menuName,remark
        paramMap.put("sid", Constants.NEW_SID);
        paramMap.put("resid", resid);
        paramMap.put("menuName", videoType);
        paramMap.put("remark", "android");
        Map map = new HashMap();
        map.put("cmd", "API_CALL_ASLP");
        map.put("sourceAppId", "com.actionsoft.apps.sylafen");
        map.put("aslp", "aslp://com.actionsoft.apps.sylafen/GetMobileRtmpUrl");

        map.put("params", new Gson().toJson(paramMap));
        map.put("authentication", Constants.NEW_SID);
        addSubscribe(mDataManager.getVideoUrl(map).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<VideoUrlbean>(mView) {
                    @Override
                    public void onNext(VideoUrlbean videoUrlBean) {
                        // Three outcomes: "ok" with a non-empty URL plays it, "ok" without a URL
                        // shows a message that the camera resource does not exist, and any other
                        // result falls back to the status query.
                        if (videoUrlBean.getResult().equals("ok")) {
                            rtmpStr = videoUrlBean.getData().getRtmpStr();
                            if (rtmpStr != null && !rtmpStr.isEmpty() && !rtmpStr.equals("")) {
                                mView.playVideo(rtmpStr);
                            } else {
                                mView.showalongMsg("该摄像头资源不存在");
                            }
                        } else {
                            //直接获取资源状态
                            getVideoStata(resid);
                        }
                    }

                    // Unlike getVideoStata's handler, this does not call super.onError; a
                    // transport failure goes straight to the status query, so the user sees the
                    // status, not a raw error.
                    @Override
                    public void onError(Throwable t) {
                        getVideoStata(resid);
                    }
                })
        );
    }


    /**
     * 停止播放视频流媒体
     *
     * @param resid
     */
    public void stopVideo(String resid) {
        // Without a session id nothing is sent.
        if (TextUtils.isEmpty(Constants.NEW_SID)) {
            return;
        }
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("sid", Constants.NEW_SID);
        paramMap.put("resid", resid);

        Map<String, String> map = new HashMap<>();
        map.put("cmd", "API_CALL_ASLP");
        map.put("sourceAppId", "com.actionsoft.apps.sylafen");
        map.put("aslp", "aslp://com.actionsoft.apps.sylafen/StopVideoPlay");

        map.put("params", new Gson().toJson(paramMap));
        map.put("authentication", Constants.NEW_SID);

        // The response passes through RxUtil.handleMyEmptyResult, and both outcomes are only
        // logged, so the view is never told whether the stop worked.
        mDataManager.fetchVideoLiveStop(map)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleMyEmptyResult())
                .subscribeWith(new CommonSubscriber<MyHttpResponse>(mView) {

                    @Override
                    public void onNext(MyHttpResponse liveVideoStatusBean) {
                        LogUtils.i("停止播放成功");
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.i("停止播放失败");
                    }
                });
    }


    /**
     * 添加录屏
     *
     * @param resId
     * @param isChecked
     */
    @Override
    public void addRecordStatus(String resId, boolean isChecked) {
        // The recording choice is stored per resource id in DataManager; getRecordStatus reads it
        // back.
        mDataManager.setResRecord(resId, isChecked);
    }

    /**
     * 获取当前录屏资源状态
     *
     * @param resId
     * @return
     */
    @Override
    public boolean getRecordStatus(String resId) {
        return mDataManager.getResRecord(resId);
    }

    /**
     * 获取是否是局域网状态
     *
     * @return
     */
    @Override
    public boolean getLocaNet() {
        // Local-network flag kept by DataManager; setLocaNet writes the same value.
        return mDataManager.getLocallNetWork();
    }

    @Override
    public void getVideoStata(String resid) {
        // Also reached from getVideoUrl and playPing when they fail, so this is the last step of
        // the play flow.
        Map paramMap = new HashMap();
        paramMap.put("sid", Constants.NEW_SID);
        paramMap.put("resid", resid);
        Map map = new HashMap();
        map.put("cmd", "API_CALL_ASLP");
        map.put("sourceAppId", "com.actionsoft.apps.sylafen");
        map.put("aslp", "aslp://com.actionsoft.apps.sylafen/getRealTimeVqdInfoASLP");

        map.put("params", new Gson().toJson(paramMap));
        map.put("authentication", Constants.NEW_SID);

        addSubscribe(mDataManager.showVideoStata(map).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<ResultBean<VideoStataBean>>(mView) {
                                   @Override
                                   public void onNext(ResultBean<VideoStataBean> resultBean) {

                                       //VideoStataBean数据需要判断
                                       if (resultBean.getResult().equals("ok")) {
                                           // An "ok" answer with null data shows nothing at all.
                                           if (resultBean.getData() != null) {
                                               VideoStataBean data = resultBean.getData();
                                               mView.showMsg(data);
                                           }
                                       } else {
                                           // Any other result shows the server's own message text.
                                           String msg = resultBean.getMsg();
                                           mView.showalongMsg(msg);
                                       }


                                   }

                                   @Override
                                   public void onError(Throwable t) {
                                       super.onError(t);
                                       // After the default handling, a message asks the user to
                                       // check the network and retry.
                                       mView.showalongMsg("视频播放失败,请检查网络后重试");
                                   }
                               }

                )

        );
    }


    @Override
    public void setLocaNet(boolean statue) {
        mDataManager.setLocallNetWork(statue);
    }

    /**
     * Entry point of the play flow; resid and videoType are only carried forward to getVideoUrl or
     * getVideoStata.
     */
    public void playPing(String deviceIP, final String resid, final String videoType) {
        if (TextUtils.isEmpty(Constants.NEW_SID)) {
            return;
        }
        // Random token from 0 to 9999 as text, such as "4821"; it is sent in the params and logged
        // together with the device IP.
        String token = String.valueOf(new Random().nextInt(10000));
        LogUtils.i("perception_hasDeviceIpConnection", token + deviceIP);
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("deviceIp", deviceIP);
        paramMap.put("sid", Constants.NEW_SID);
        paramMap.put("token", token);

        Map<String, String> map = new HashMap<>();
        map.put("cmd", "API_CALL_ASLP");
        map.put("sourceAppId", "com.actionsoft.apps.sylafen");
        map.put("aslp", "aslp://com.actionsoft.apps.sylafen/connectionDeviceService");
        map.put("params", new Gson().toJson(paramMap));
        map.put("authentication", Constants.NEW_SID);

        // retry(3) resubscribes after an error up to three more times, so up to four attempts are
        // made before onError runs.
        addSubscribe(mDataManager.fetchVideoPingCheck(map)
                .retry(3)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<PingResultBean>(mView) {


                    @Override
                    public void onNext(PingResultBean pingResultBean) {
                        // A result other than "ok" is ignored, so the user sees nothing in that
                        // case.
                        if (pingResultBean.getResult().equals("ok")) {
                            boolean result = pingResultBean.getData().isResult();
                            if (result) {
                                getVideoUrl(resid, videoType);
                            } else {
                                // The device check answered false, and the message says no
                                // streaming media service is configured.
                                mView.showalongMsg("未配置流媒体服务");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Once the retries run out, the flow falls back to showing the resource
                        // status.
                        getVideoStata(resid);
                    }

                }));

    }


}
