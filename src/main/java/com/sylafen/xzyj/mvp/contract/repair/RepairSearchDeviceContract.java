/*
 * Declares a device search with stored history. The Presenter records keywords, lists history,
 * deletes one entry or a user's history, and searches devices by name. The View shows history
 * records, found devices or an error message.
 */
package com.sylafen.xzyj.mvp.contract.repair;

import com.sylafen.xzyj.base.BasePresenter;
import com.sylafen.xzyj.base.BaseView;
import com.sylafen.xzyj.mvp.model.bean.repair.RepairDevicesBean;
import com.sylafen.xzyj.mvp.model.db.RepairDeviceHistorySearch;

import java.util.List;

public interface RepairSearchDeviceContract {
    interface View extends BaseView {

        void showSearchRecord(List<RepairDeviceHistorySearch> repairs);

        void showSearchDevices(RepairDevicesBean result);

        void onError(String errorMsg);
    }


    interface Presenter extends BasePresenter<View> {

        void getHistorySearchList();

        void deleteHistorySearch(RepairDeviceHistorySearch history);

        void deletRepairDeviceHistory(String user_id);

        void recordHistorySearch(String keyWord);

        void searchDeviceByName(String name);
    }
}
