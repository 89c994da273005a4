/*
 * Declares a View and Presenter pair with no methods of their own, bound through BasePresenter's
 * type parameter.
 */
package com.sylafen.xzyj.mvp.contract.repair;

import com.sylafen.xzyj.base.BasePresenter;
import com.sylafen.xzyj.base.BaseView;

public interface SelectAbnormalDeviceContract {
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

    }
}
