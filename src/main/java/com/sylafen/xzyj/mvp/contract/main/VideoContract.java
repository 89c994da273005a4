/*
 * Declares a video screen. The Presenter checks a user's video role, loads the area-node tree for
 * a user, and loads a further level by tree id. Each result goes to its matching View method, and
 * errors go to showError.
 */
package com.sylafen.xzyj.mvp.contract.main;

import com.sylafen.xzyj.base.BasePresenter;
import com.sylafen.xzyj.base.BaseView;
import com.sylafen.xzyj.mvp.model.bean.VideoTreeBean;

import java.util.List;

public interface VideoContract {
    interface View extends BaseView {
        void videoRole(boolean hasRole);

        void showError(String msg);

        void showVideoTree(List<VideoTreeBean.DataBean.AreaNodeBean> areaNode);

        void showNextTree(List<VideoTreeBean.DataBean.AreaNodeBean> areaNode);
    }

    interface Presenter extends BasePresenter<View> {
        void checkVideoRole(String userId);

        void getVideoTree(String userId);

        void getNextTree(String treeId);
    }
}
