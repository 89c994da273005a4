/*
 * Declares a view with one show method per data bean (management, type, model, main, CS, own unit,
 * two MainPersonBean variants and power supply info), plus error and finish callbacks. Its
 * presenter has getDeviceOhterInfo, keyed by an int type and a fatherId, and getPowerSupInfoList,
 * keyed by an area code.
 */
package com.sylafen.xzyj.mvp.contract.main;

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

public interface DeviceOtherContract {

    interface View extends BaseView {

        void showError(String errorMsg);

        void showDeviceMgmt(DeviceMgmtBean.DataBean data);

        void showDeviceType(DeviceTypeBean.DataBean data);

        void showDeviceModel(DeviceModelBean.DataBean data);

        void showDeviceMain(DeviceMainBean.DataBean data);

        void showDeviceCS(DeviceCSBean.DataBean data);

        /**
         * Unlike the other show methods, this one takes no data.
         */
        void showDeviceArea();

        void finishView(String msg);

        /**
         * Takes the same MainPersonBean.DataBean type as showDevicePersonUnit, so only the choice
         * of method tells the two apart.
         */
        void showDeviceMigtPersonUnit(MainPersonBean.DataBean data);

        void showDevicePersonUnit(MainPersonBean.DataBean data);

        void showDeviceOwnUnit(OwnUnitBean.DataBean data);

        /**
         * Takes the whole PowerSupInfoBean instead of a nested DataBean, unlike most show methods
         * here.
         */
        void showPowerSupInfo(PowerSupInfoBean bean);
    }

    interface Presenter extends BasePresenter<View> {

        void getDeviceOhterInfo(int type,String fatherId);

        void getPowerSupInfoList(String areaCode);
    }
}
