/*
 * The presenter both sets and returns a boolean local-net value. The view declares nothing beyond
 * BaseView.
 */
package com.sylafen.xzyj.mvp.contract.main;

import com.sylafen.xzyj.base.BasePresenter;
import com.sylafen.xzyj.base.BaseView;

/**
 * @desc：局网开关
 */

public interface NetworkSettingContract {

    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {
        void setLocalNet(boolean value);
        boolean getLocalNet();
    }
}
