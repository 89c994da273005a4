/*
 * MVP contract for a video tree screen. The presenter loads a video list for a device model and a
 * parent id, and reports back through the view's content, tree-change message and role callbacks.
 */
package com.sylafen.xzyj.mvp.contract;

import com.sylafen.xzyj.base.BasePresenter;
import com.sylafen.xzyj.base.BaseView;
import com.sylafen.xzyj.mvp.model.bean.VideoTreeBean;

public interface CameraListView {


    interface View extends BaseView {

        void showContent(VideoTreeBean videoTreeBean);

        void showContent();

        //通用树结构组件数据变化消息通知
        void showTreeChangeMessage(String message);

        void videoRole(boolean isRole);
    }

    interface Presenter extends BasePresenter<View> {

        void getVideoList(String deviceModel, String parentId);
    }


}
