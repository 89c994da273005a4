/*
 * MVP contract for a device link settings screen. The presenter loads link info for a device and
 * commits a dial number with two DNS values. The view shows the info or a commit success flag.
 */
package com.sylafen.xzyj.mvp.contract.equipment;

import com.sylafen.xzyj.base.BasePresenter;
import com.sylafen.xzyj.base.BaseView;
import com.sylafen.xzyj.mvp.model.bean.equipment.DeviceLinkSettingBean;

public interface DeviceLinkSettingContract {



    interface View extends BaseView {

        void displayDeviceLinkInfo(DeviceLinkSettingBean bean);
        void handlerCommitResult(boolean isSuccess);
    }

    interface Presenter extends BasePresenter<View> {
        void getDeviceLinkInfo(String deviceId);
        void commitLinkSetting(String deviceId,String dialNumber,String dns1,String dns2);
    }
}
