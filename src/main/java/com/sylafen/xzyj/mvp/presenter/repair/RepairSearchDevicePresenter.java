/*
 * Keeps a per-user local history of device search keywords and searches repair devices by name on
 * the server. Each history change writes through DataManager and then calls getHistorySearchList.
 * That method reloads the records for Constants.NEW_UID into the view, so the view shows the
 * stored list after every change. searchDeviceByName is independent of the history and does not
 * record the keyword; callers use recordHistorySearch for that.
 */
package com.sylafen.xzyj.mvp.presenter.repair;

import android.text.TextUtils;

import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.base.RxPresenter;
import com.sylafen.xzyj.mvp.contract.repair.RepairSearchDeviceContract;
import com.sylafen.xzyj.mvp.model.DataManager;
import com.sylafen.xzyj.mvp.model.db.RepairDeviceHistorySearch;
import com.sylafen.xzyj.mvp.model.http.exception.ApiException;
import com.sylafen.xzyj.util.RxUtil;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * 排故：按名称搜索设备，搜索记录按用户存在本地
 */
public class RepairSearchDevicePresenter extends RxPresenter<RepairSearchDeviceContract.View> implements RepairSearchDeviceContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public RepairSearchDevicePresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void getHistorySearchList() {
        // Records are loaded synchronously on the calling thread, and only those stored under the
        // current user id.
        mView.showSearchRecord(mDataManager.loadRepairDeviceSearchRecord(Constants.NEW_UID));
    }

    @Override
    public void deleteHistorySearch(RepairDeviceHistorySearch history) {
        mDataManager.deleteRepairDeviceSearchRecord(history);
        getHistorySearchList();
    }

    @Override
    public void deletRepairDeviceHistory(String user_id) {
        // Deletion uses the passed user_id, but the reload that follows always shows the records
        // of Constants.NEW_UID.
        mDataManager.deletRepairDeviceHistory(user_id);
        getHistorySearchList();
    }

    @Override
    public void recordHistorySearch(String keyWord) {
        // A null or empty keyword is ignored, so nothing is stored and the view is not refreshed.
        if (TextUtils.isEmpty(keyWord)) {
            return;
        }
        // No duplicate check is made here, so repeating a keyword inserts another record.
        mDataManager.insertRepairDeviceSearchRecord(new RepairDeviceHistorySearch(null, Constants.NEW_UID, keyWord));
        getHistorySearchList();
    }

    @Override
    public void searchDeviceByName(String name) {
        Map<String, Object> params = new HashMap<>();
        params.put("cmd", "com.actionsoft.apps.sylafen.searchRepairDevice");
        params.put("deviceName", name);
        params.put("uid", Constants.NEW_UID);
        params.put("sid", Constants.NEW_SID);
        // The whole reply bean goes to the view unfiltered. Failures reach view.onError, not a
        // toast.
        addSubscribe(mDataManager.searchRepairDevice(params)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleMyResult())
                .subscribe(devicesBean -> mView.showSearchDevices(devicesBean),
                        throwable -> {
                            throwable.printStackTrace();
                            // ApiException carries a message meant for display. Every other
                            // throwable is shown as the generic network error.
                            mView.onError(throwable instanceof ApiException ? throwable.getMessage() : "网络错误");
                        }));
    }
}
