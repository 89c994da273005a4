/*
 * Pairs a device-change view with a presenter of four calls: change info by id and pk, other data
 * by int and id, saveOrUpdateMidData with one string, and saveAndSubmit with a params string. The
 * view takes device info, DeviceCSBean data, errors, or a finish call.
 */
package com.sylafen.xzyj.mvp.contract.main;

import com.sylafen.xzyj.base.BasePresenter;
import com.sylafen.xzyj.base.BaseView;
import com.sylafen.xzyj.mvp.model.bean.DeviceCSBean;
import com.sylafen.xzyj.mvp.model.bean.DeviceInfoBean;

public interface DeviceChangeContract {

    interface View extends BaseView {
        void showDeviceInfo(DeviceInfoBean.DataBean data);
        void showDeviceCS(DeviceCSBean.DataBean data);
        void showError(String errorMsg);
        void finishView();
    }

    interface Presenter extends BasePresenter<View> {
        void  getDeviceChangeInfo(String id,String pk);
        void getDeviceOthers(int i,String id);
        void saveOrUpdateMidData(String s);
        void saveAndSubmit(String paramsObj);
    }
}
