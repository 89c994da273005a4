/*
 * Pairs a presenter whose one call, getDeviceArea, takes no arguments with a view that takes a
 * DeviceAreaBean.DataBean, an error message, or a string for finishView.
 */
package com.sylafen.xzyj.mvp.contract.main;

import com.sylafen.xzyj.base.BasePresenter;
import com.sylafen.xzyj.base.BaseView;
import com.sylafen.xzyj.mvp.model.bean.DeviceAreaBean;

public interface DeviceAreaContract {
    interface View extends BaseView {
        void showDeviceArea(DeviceAreaBean.DataBean data);
        void showError(String msg);
        void finishView(String s);
    }

    interface Presenter extends BasePresenter<View> {
        void getDeviceArea();
    }
}
