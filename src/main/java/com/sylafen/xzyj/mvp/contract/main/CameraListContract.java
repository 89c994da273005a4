/*
 * Pairs a camera view with its presenter. The presenter has getCameraList, which takes a project
 * id, and getNextTree, which takes an id and a domId. The view has separate entries for the two
 * trees, both taking lists of VideoTreeBean.DataBean.AreaNodeBean, plus an error entry and a
 * boolean videoRole flag.
 */
package com.sylafen.xzyj.mvp.contract.main;

import com.sylafen.xzyj.base.BasePresenter;
import com.sylafen.xzyj.base.BaseView;
import com.sylafen.xzyj.mvp.model.bean.VideoTreeBean;

import java.util.List;

/**
 * 功能：摄像头列表 契约类
 */
public interface CameraListContract {

    interface View extends BaseView {
        void showCameraTree(List<VideoTreeBean.DataBean.AreaNodeBean> bean);
        void showNextTree(List<VideoTreeBean.DataBean.AreaNodeBean> bean);
        void showError(String errorMsg);
        void videoRole(boolean isVideo);
    }

    interface Presenter extends BasePresenter<View> {

        void getCameraList(String projectId);
        void getNextTree(String id,String domId);
    }
}
