/*
 * MVP contract for a device detail screen. The presenter fetches device information by id and
 * sends a command with a parameter. The view receives the details, a command reply text or an
 * error message.
 */
package com.sylafen.xzyj.mvp.contract.equipment;

import com.sylafen.xzyj.base.BasePresenter;
import com.sylafen.xzyj.base.BaseView;
import com.sylafen.xzyj.mvp.model.bean.equipment.DeviceDetailBean;

public interface DeviceDetailContract {

    interface View extends BaseView {
        void setDeviceInfo(DeviceDetailBean deviceInfo);

        void commandBakSucc(String comBak);

        void showError(String msg);

    }

    interface Presenter extends BasePresenter<View> {
        /**
         * 获取设备状态信息
         */
        void getDeviceInfo(String deviceId);

        /**
         * 发送命令
         *
         * @param deviceId
         * @param req
         */
        void sendCommand(String deviceId, String req,String parm);
    }

}
