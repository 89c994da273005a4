/*
 * Declares a View and Presenter pair with no methods beyond those of BaseView and BasePresenter.
 */
package com.sylafen.xzyj.mvp.contract.main;

import com.sylafen.xzyj.base.BasePresenter;
import com.sylafen.xzyj.base.BaseView;

/**
 * 现场作业首页
 *
 */
public interface WorkContract1 {
    interface View extends BaseView {
        }

    interface Presenter extends BasePresenter<View> {
       }
}
