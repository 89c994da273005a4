/*
 * Declares an area-tree picker whose Presenter loads a user's areas and devices in one request,
 * handing the area nodes or an error message to the View.
 */
package com.sylafen.xzyj.mvp.contract.repair;

import com.sylafen.xzyj.base.BasePresenter;
import com.sylafen.xzyj.base.BaseView;
import com.sylafen.xzyj.mvp.model.bean.repair.RepairDevicesBean;

import java.util.List;

public interface SelectAreaTreeContract {
    interface View extends BaseView {
        void onError(String errorMsg);

        void fetchAreaAndDevices(List<RepairDevicesBean.AreaNodeBean> areaNodeBeans);
    }

    interface Presenter extends BasePresenter<View> {
        void getAbnormalDevicesAndArea(String userId);
    }
}
