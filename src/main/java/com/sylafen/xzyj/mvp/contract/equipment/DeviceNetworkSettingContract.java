/*
 * MVP contract for a device's WAN settings. The presenter loads network info by device id and sets
 * a switch state chosen by interface index and type. The view shows the data or a command hint
 * dialog.
 */
package com.sylafen.xzyj.mvp.contract.equipment;

import com.sylafen.xzyj.base.BasePresenter;
import com.sylafen.xzyj.base.BaseView;
import com.sylafen.xzyj.mvp.model.bean.equipment.DeviceNetworkWanBean;

public interface DeviceNetworkSettingContract {



    interface View extends BaseView {
        
        void displayDeviceNetworkData(DeviceNetworkWanBean bean);

        void showCMDHintDialog(String cmd);

    }

    interface Presenter extends BasePresenter<View> {


        /**
         * 获取广域网信息
         *
         * @param deviceId
         */
        void getDeviceNetworkInfo(String deviceId);

        void setDeviceSwitchStatus(String deviceId,String ifIdx,String type,int switchCheck);


    }

}
