/*
 * Pairs a presenter that passes an id to getLinkedPowerSupInfo with a view that takes a
 * PowerSupplyRelationBean.DataBean, an error message, or an id string for updataDeviceNum.
 */
package com.sylafen.xzyj.mvp.contract.main;

import com.sylafen.xzyj.base.BasePresenter;
import com.sylafen.xzyj.base.BaseView;
import com.sylafen.xzyj.mvp.model.bean.PowerSupplyRelationBean;

public interface EquipInfoContract {

    interface View extends BaseView {
        void updataDeviceNum(String id);
        void showError(String errorMsg);
        void showPowerRelation(PowerSupplyRelationBean.DataBean bean);
    }

    interface Presenter extends BasePresenter<View> {
        void getLinkedPowerSupInfo(String id);
    }

}
