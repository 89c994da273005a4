/*
 * Declares the work screen, which lists exceptions, routing inspections, work orders and events.
 * The Presenter fetches abnormal orders and inspection lists, ends events, checks the video role,
 * and opens or queries device ignore strategies. The View receives each list, refresh data, role
 * results, tip dialogs, loading dismissal and errors.
 */
package com.sylafen.xzyj.mvp.contract.main;

import com.sylafen.xzyj.base.BasePresenter;
import com.sylafen.xzyj.base.BaseView;
import com.sylafen.xzyj.mvp.model.bean.RoutingInspectBean;
import com.sylafen.xzyj.mvp.model.bean.WorkEventBean;
import com.sylafen.xzyj.mvp.model.bean.WorkExceptionBean;
import com.sylafen.xzyj.mvp.model.bean.WorkOrderBean;

import java.util.List;

/**
 * 工作界面
 *
 */
public interface WorkContract {
    interface View extends BaseView {
        void onError(String error);

        void setWorkExceptionListData(List<WorkExceptionBean> workExceptionBeans);

        void setWorkRoutingInspectionListData(List<RoutingInspectBean> workRoutingInspectionBeans);

        void setWorkOrderListData(List<WorkOrderBean> workOrderBeans);

        void setWorkEventListData(List<WorkEventBean> workEventBeans);

        void dismissShowLoading();

        <T> void updateRefreshData(List<T> objList);

        /**
         * 控制下权限
         *
         * @param hasRole    视频权限
         * @param ignoreRole 是否有忽略的权限
         * @param hasCache   是否有忽略的本地缓存数据
         * @param deviceId   忽略的device_id
         * @param areaId     忽略的区域id
         */
        void videoRole(boolean hasRole, String userId, String areaId,
                       String deviceId, String ignoreRole, String hasCache);

        /**
         * The int type selects which tip dialog to show; this interface does not fix its allowed
         * values.
         */
        void showTipDialog(int type);

        void requestSuccessAndRefreshData();
    }

    interface Presenter extends BasePresenter<View> {
        //异常界面
        void getAbnormalWorkOrderListData(String userId, String userRole, String type, String areaId, String deviceId, String key, boolean isUpDown);

        //巡检界面
        void getWorkListData(String userid, String userRole, String hostName, String ip, String macAdress, boolean isUpDown);

        /**
         * 创建工单
         *
         * @param eventId 事件id
         */
        void endEvent(String eventId);

        /**
         * Shares userId, areaId, deviceId, ignoreRole and hasCache with the parameters of
         * View.videoRole, and adds a types string.
         */
        void checkVideoRole(String userId,  String areaId,
                            String deviceId, String ignoreRole, String hasCache, String types);

        //开启忽略策略
        void openIgnoreStrategy(String deviceId, String type);

        //判断是否存在忽略策略
        void hasDeviceIgnore(String deviceId, String type);

        /**
         * Needs both the event id and the device id, unlike endEvent, which takes only the event
         * id.
         */
        void cleanAbnormalInfoStatus(String eventId, String deviceId);
    }
}
