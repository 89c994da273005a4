/*
 * The presenter requests a video URL by appid and channel and a state by id. It also keeps a
 * local-net boolean it can set and read, and a recording flag per deviceStateId. The view plays a
 * uri or shows messages.
 */
package com.sylafen.xzyj.mvp.contract.main;

import com.sylafen.xzyj.base.BasePresenter;
import com.sylafen.xzyj.base.BaseView;
import com.sylafen.xzyj.mvp.model.bean.VideoStataBean;

/**
 * 功能：摄像头播放
 */
public interface RealVideoContract {

    interface View extends BaseView {
        void playVideo(String uri);
        void showMsg(VideoStataBean msg);
        void showalongMsg(String msg);
    }

    interface Presenter extends BasePresenter<View> {
        void getVideoUrl(String appid,String channel);
        void getVideoStata(String id);
        void setLocaNet(boolean state);
        boolean getLocaNet();

        /**
         * Pairs with getRecordStatus, keyed by the same deviceStateId string.
         */
        void addRecordStatus(String deviceStateId,boolean isRecording);
        boolean getRecordStatus(String deviceStateId);
    }
}
