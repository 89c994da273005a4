/*
 * The presenter's one call, getDeviceOthers, takes an int vlx and an id. The view has separate
 * entries for DeviceTypeBean and DeviceModelBean data, an error message, and a finish call.
 */
package com.sylafen.xzyj.mvp.contract.main;

import com.sylafen.xzyj.base.BasePresenter;
import com.sylafen.xzyj.base.BaseView;
import com.sylafen.xzyj.mvp.model.bean.DeviceModelBean;
import com.sylafen.xzyj.mvp.model.bean.DeviceTypeBean;

public interface NewAddDeviceContract {

    interface View extends BaseView {
        void showDeviceType(DeviceTypeBean.DataBean data);
        void showDeviceModel(DeviceModelBean.DataBean data);
        void showError(String errorMsg);
        void finishView();
    }

    interface Presenter extends BasePresenter<View> {
        void getDeviceOthers(int vlx,String id);
    }
}
