/*
 * The presenter has three calls: crateContral with a device id, state, value and sequence;
 * getDeviceInfo with an id and vlx; and getDeviceChangeInfo with id and pk. The view gets device
 * info, errors, and two updates that each take an int index and an int state.
 */
package com.sylafen.xzyj.mvp.contract.main;

import com.sylafen.xzyj.base.BasePresenter;
import com.sylafen.xzyj.base.BaseView;
import com.sylafen.xzyj.mvp.model.bean.DeviceInfoBean;
import com.sylafen.xzyj.mvp.model.bean.ScanResultBean;

public interface ScanResultContract {

    interface View extends BaseView {

        void showError(String errorMsg);

        /**
         * Its type is the DeviceInfoBean nested in ScanResultBean, not the top-level
         * DeviceInfoBean used by showDeviceInfo.
         */
        void setDeviceInfo(ScanResultBean.DataBean.DeviceInfoBean deviceDetail);

        void showDeviceInfo(DeviceInfoBean.DataBean data);

        void updateFanState(int fanIndex,int state);
        void updateState(int fanIndex,int state);
    }

    interface Presenter extends BasePresenter<View> {

        void crateContral(String deviceId, String state, int value, int sequence);

        void getDeviceInfo(String deviceId,int vlx);

        void getDeviceChangeInfo(String id, String pk);

    }
}
