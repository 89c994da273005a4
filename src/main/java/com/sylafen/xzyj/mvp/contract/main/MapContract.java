/*
 * The presenter's one call takes a device id. The view receives either the whole
 * LinkedDevicesBean, not a nested data bean, or an error message.
 */
package com.sylafen.xzyj.mvp.contract.main;

import com.sylafen.xzyj.base.BasePresenter;
import com.sylafen.xzyj.base.BaseView;
import com.sylafen.xzyj.mvp.model.bean.LinkedDevicesBean;

public interface MapContract {

    interface View extends BaseView {

        void getLinkedDevicesResult(LinkedDevicesBean result);

        void onError(String errorMsg);

    }

    interface Presenter extends BasePresenter<View> {

        void getLinkedDevices(String deviceId);
    }
}
