/*
 * Both the view and the presenter are empty and inherit only BaseView and BasePresenter.
 */
package com.sylafen.xzyj.mvp.contract.main;

import com.sylafen.xzyj.base.BasePresenter;
import com.sylafen.xzyj.base.BaseView;

/**
 * 功能：查询领取窗口契约类
 */
public interface SearchReceiveContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

    }
}
