/*
 * Both halves are empty; the only link between them is that BasePresenter binds the presenter to
 * this View.
 */
package com.sylafen.xzyj.mvp.contract.main;

import com.sylafen.xzyj.base.BasePresenter;
import com.sylafen.xzyj.base.BaseView;

public interface SettingContract {
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<SettingContract.View> {

    }
}
