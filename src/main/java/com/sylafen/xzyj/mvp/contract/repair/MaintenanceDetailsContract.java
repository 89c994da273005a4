/*
 * Declares the abnormal-repair detail screen. The Presenter loads repair info and event detail by
 * event id, sends reminders, converts a device id, checks the video role, finds the department and
 * fetches the abnormal location. Each answer lands on a matching View method, such as displayInfo,
 * showRepariInfos, setupBoid or showAbnormalLanAndLon.
 */
package com.sylafen.xzyj.mvp.contract.repair;

import com.sylafen.xzyj.base.BasePresenter;
import com.sylafen.xzyj.base.BaseView;
import com.sylafen.xzyj.mvp.model.bean.repair.LocationInfoBean;
import com.sylafen.xzyj.mvp.model.bean.repair.MaintenanceBoidToIdBean;
import com.sylafen.xzyj.mvp.model.bean.repair.MaintenanceRepairBean;
import com.sylafen.xzyj.mvp.model.bean.repair.RepairDetailBean;

/**
 * @description 设备异常检修详情
 */
public interface MaintenanceDetailsContract {
    interface View extends BaseView {
        void displayInfo(MaintenanceRepairBean maintenanceRepairBean);

        /**
         * Reports the reminder result with a user id, while repairReminders itself is keyed by
         * event id and description.
         */
        void repairRemindersResult(String userId);

        void showRepariInfos(RepairDetailBean repairDetailBean);

        void videoRole(boolean hasRole);

        void isDeartment(boolean isDeartment);

        void setupBoid(MaintenanceBoidToIdBean maintenanceBoidToIdBean);

        void endSuccess(String msg);

        void showAbnormalLanAndLon(LocationInfoBean locationBean);
    }

    interface Presenter extends BasePresenter<View> {

        void getMaintenanceRepairInfo(String eventId);

        void repairReminders(String eventId, String abnormalDesc);

        //event_id去事件详情
        void selectEasyuiEventInfosDetailById(String eventId);

        //波ID转其他ID
        void changeBoid(String device_id);

        //登录后去权限
        void checkVideoRole(String userId);

        //去找部门
        void getDeartmentId();

        //获取异常位置经纬度
        void getLatAndLon(String eventId);
    }
}
