/*
 * MVP contract for a device overview screen. The presenter loads info, status, capability sets and
 * abnormal lists, clears abnormal status, reads performance data, sends commands and pushes
 * environment device settings. The view shows each result, refreshes after a successful request,
 * or shows an error.
 */
package com.sylafen.xzyj.mvp.contract.equipment;

import com.sylafen.xzyj.base.BasePresenter;
import com.sylafen.xzyj.base.BaseView;
import com.sylafen.xzyj.mvp.model.bean.equipment.CapabilitySetBean;
import com.sylafen.xzyj.mvp.model.bean.equipment.DeviceAbnormalBean;
import com.sylafen.xzyj.mvp.model.bean.equipment.DeviceCapabilityBean;
import com.sylafen.xzyj.mvp.model.bean.equipment.DeviceDetailBean;
import com.sylafen.xzyj.mvp.model.bean.equipment.DeviceStatusBean;

import java.util.List;

public interface EquipmentSurveyContract {
    interface View extends BaseView {
        void showDeviceInfo(DeviceDetailBean deviceInfo);

        void showDeviceStatus(DeviceStatusBean data);

        void showDeviceCapabilityDialog(DeviceCapabilityBean data);

        void showDeviceCapabilitySet(List<CapabilitySetBean> data);

        /**
         * The list arrives together with an int flag.
         */
        void showDeviceAbnormalList(List<DeviceAbnormalBean> data, int flag);

        void requestSuccessAndRefreshData();

        void showError(String message);

        /**
         * Takes the command reply together with a data string, whereas DeviceDetailContract's
         * version takes the reply alone.
         */
        void commandBakSucc(String comBak, String data);
    }

    interface Presenter extends BasePresenter<View> {
        void getDeviceInfo(String deviceId);

        void getDeviceStatus(String deviceId);

        void getDeviceCapabilitySet(String deviceId);

        void getDeviceAbnormalList(String deviceId, int abnormalType);

        void cleanAbnormalInfoStatus(String deviceId, String typeCode);

        void getDevicePerform(String deviceId, String typeCode);

        /**
         * Takes the same device id and type code arguments as getDevicePerform.
         */
        void getPerformCodeByCapabilityCode(String deviceId, String typeCode);

        //发送命令
        void sendCommand(String deviceId, String command,String parm);
        //环境设备配置下发
        void envirDevSet(String deviceId, int cmd,String parCode,int parm,String mainCode,String addrCode,String name);
    }
}
