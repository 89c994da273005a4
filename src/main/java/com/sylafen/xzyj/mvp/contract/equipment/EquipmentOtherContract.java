/*
 * MVP contract for a screen that fills device attribute fields. The presenter loads app device
 * types and other device info keyed by a position and a parent id. The view has one callback per
 * attribute kind (area, owning and managing units, branch, team, power supply, main device,
 * status, type and model), plus finish, type-list and error callbacks.
 */
package com.sylafen.xzyj.mvp.contract.equipment;

import com.sylafen.xzyj.base.BasePresenter;
import com.sylafen.xzyj.base.BaseView;
import com.sylafen.xzyj.mvp.model.DeviceMgmtBean;
import com.sylafen.xzyj.mvp.model.bean.DeviceCSBean;
import com.sylafen.xzyj.mvp.model.bean.DeviceMainBean;
import com.sylafen.xzyj.mvp.model.bean.DeviceModelBean;
import com.sylafen.xzyj.mvp.model.bean.DeviceTypeBean;
import com.sylafen.xzyj.mvp.model.bean.MainPersonBean;
import com.sylafen.xzyj.mvp.model.bean.OwnUnitBean;
import com.sylafen.xzyj.mvp.model.bean.PowerSupInfoBean;
import com.sylafen.xzyj.mvp.model.bean.equipment.AppDeviceTypeBean;

import java.util.List;

public interface EquipmentOtherContract {

    interface View extends BaseView {
        //所属区域展示
        void showDeviceArea();

        //所属单位
        void showDeviceOwnUnit(OwnUnitBean.DataBean data);

        //管理单位
        void showDeviceMgmt(DeviceMgmtBean.DataBean data);

        //管理分局
        void showDeviceMigtPersonUnit(MainPersonBean.DataBean data);

        //管理班组
        void showDevicePersonUnit(MainPersonBean.DataBean data);

        //供电信息
        void showPowerSupInfo(PowerSupInfoBean data);

        //主设备信息
        void showDeviceMain(DeviceMainBean.DataBean data);

        //更新数据
        void finishView(String msg);

        //设备状态
        void showDeviceCS(DeviceCSBean.DataBean data);

        //设备类型
        void showDeviceType(DeviceTypeBean.DataBean data);

        //设备型号
        void showDeviceModel(DeviceModelBean.DataBean data);

        void showAppDeviceTypeList(List<AppDeviceTypeBean> beanList);

        void showError(String msg);


    }

    interface Presenter extends BasePresenter<View> {
        //应用层设备类型。
        void getAppDeviceType(int position);

        /**
         * Uses the same int position as getAppDeviceType, plus a parent id.
         */
        void getDeviceOhterInfo(int position, String pid);


    }


}
