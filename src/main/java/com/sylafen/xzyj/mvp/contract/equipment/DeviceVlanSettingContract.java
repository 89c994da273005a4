/*
 * MVP contract for local-network VLAN settings. The presenter reads VLAN info for one device
 * interface and writes VLAN info as a single string. The view displays the data or a success flag
 * with a message.
 */
package com.sylafen.xzyj.mvp.contract.equipment;

import com.sylafen.xzyj.base.BasePresenter;
import com.sylafen.xzyj.base.BaseView;
import com.sylafen.xzyj.mvp.model.bean.equipment.DeviceNetworkVlanBean;

public interface DeviceVlanSettingContract {


    interface View extends BaseView {

        void displayNetworkVlanInfo(DeviceNetworkVlanBean networkVlanBean);
        void handleResult(boolean isSuccess,String msg);


    }

    interface Presenter extends BasePresenter<View> {

        //获取本地网vlan信息.
        void getNetworkVlanInfo(String deviceId,String ifIdx);

        void setNetworkVlanInfo(String deviceId,String vlanInfo);


    }

}
