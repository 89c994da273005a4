/*
 * Pairs a view that takes a BusBean.DataBean or an error message with a presenter bound to that
 * view through BasePresenter, whose one call takes an id and an int lx.
 */
package com.sylafen.xzyj.mvp.contract.main;

import com.example.smartview.smart.BusBean;
import com.sylafen.xzyj.base.BasePresenter;
import com.sylafen.xzyj.base.BaseView;

public interface BusinessLinkContract {
    interface View extends BaseView {
        void showBusLink(BusBean.DataBean dataBean);
        void showError(String errorMsg);
    }

    interface Presenter extends BasePresenter<View> {
        void  getDeviceLink(String id,int lx);
    }
}
