/*
 * The view takes a GuideViewBean.DataBean and a call to jump to login. The presenter declares
 * nothing beyond BasePresenter bound to this View.
 */
package com.sylafen.xzyj.mvp.contract.main;

import com.sylafen.xzyj.base.BasePresenter;
import com.sylafen.xzyj.base.BaseView;
import com.sylafen.xzyj.mvp.model.bean.GuideViewBean;

public interface GuideContract {
    interface View extends BaseView {
        void getGuideImagesResult(GuideViewBean.DataBean content);

        void jumpToLoginActivity();
    }

    interface Presenter extends BasePresenter<GuideContract.View> {
    }
}
