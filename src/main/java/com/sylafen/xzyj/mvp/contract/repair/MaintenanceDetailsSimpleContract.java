/*
 * Declares a simpler detail screen that loads details by event id and event type and converts a
 * device id, showing the results through displayDetailsInfo and setupBoid.
 */
package com.sylafen.xzyj.mvp.contract.repair;

import com.sylafen.xzyj.base.BasePresenter;
import com.sylafen.xzyj.base.BaseView;
import com.sylafen.xzyj.mvp.model.bean.repair.MaintenanceBoidToIdBean;
import com.sylafen.xzyj.mvp.model.bean.repair.MaintenanceDetailSimpleBean;

public interface MaintenanceDetailsSimpleContract {
    /**
     * View here refers to the nested interface declared further down, which Java allows inside the
     * same enclosing interface.
     */
    interface Presenter extends BasePresenter<View>{
        void getMaintenanceDetailsInfo(String eventId,String eventType);
        //波ID转其他ID
        void changeBoid(String device_id);
    }
    interface View extends BaseView{
        //显示详情
        void displayDetailsInfo(MaintenanceDetailSimpleBean simpleBean);
        //展示id
        void setupBoid(MaintenanceBoidToIdBean boidToIdBean);
    }


}
