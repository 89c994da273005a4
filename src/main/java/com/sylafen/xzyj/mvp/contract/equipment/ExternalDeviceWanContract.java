/*
 * MVP contract for an external device's WAN list. The presenter loads the list by device id, and
 * the view displays it.
 */
package com.sylafen.xzyj.mvp.contract.equipment;

import com.sylafen.xzyj.base.BasePresenter;
import com.sylafen.xzyj.base.BaseView;
import com.sylafen.xzyj.mvp.model.bean.equipment.DeviceWanBean;

import java.util.List;

public interface ExternalDeviceWanContract {


    interface View extends BaseView {
        void displayDeviceWanList(List<DeviceWanBean> beanList);

    }

    interface Presenter extends BasePresenter<View> {

        void getExternalDeviceWanList(String deviceId);

    }
}
