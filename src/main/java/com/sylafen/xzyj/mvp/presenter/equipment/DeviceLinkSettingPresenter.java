/*
 * Backs a device's linkage settings screen. getDeviceLinkInfo loads the current settings with the
 * getOutDevSet command, and commitLinkSetting sends new values with outDevSet. Both methods add
 * Constants.NEW_SID and the deviceId, and both register their subscription with addSubscribe.
 * Neither shows an error message; each reports failure to the view through its normal callback
 * instead.
 */
package com.sylafen.xzyj.mvp.presenter.equipment;

import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.base.RxPresenter;
import com.sylafen.xzyj.mvp.contract.equipment.DeviceLinkSettingContract;
import com.sylafen.xzyj.mvp.model.DataManager;
import com.sylafen.xzyj.util.RxUtil;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class DeviceLinkSettingPresenter extends RxPresenter<DeviceLinkSettingContract.View> implements DeviceLinkSettingContract.Presenter {

    private String TAG = DeviceLinkSettingPresenter.class.getSimpleName();
    private DataManager mDataManager;

    @Inject
    public DeviceLinkSettingPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void attachView(DeviceLinkSettingContract.View view) {
        super.attachView(view);
    }

    @Override
    public void getDeviceLinkInfo(String deviceId) {
        Map<String, Object> params = new HashMap<>();
        params.put("cmd", "com.actionsoft.apps.sylafen.getOutDevSet");
        params.put("sid", Constants.NEW_SID);
        params.put("deviceId", deviceId);
        // The reply passes through RxUtil.handleMyResult, and the success callback receives the
        // value that it emits.
        addSubscribe(mDataManager.getDeviceLinkSettingInfo(params)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleMyResult())
                .subscribe(linkSettingBean -> {
                    mView.displayDeviceLinkInfo(linkSettingBean);
                }, throwable -> {
                    throwable.printStackTrace();
                    mView.displayDeviceLinkInfo(null);
                }));
    }

    /**
     * All four values are sent as the strings given, with no checks here. The view gets only a
     * boolean, which is true just when the result is "ok"; a thrown error also becomes false.
     */
    @Override
    public void commitLinkSetting(String rebootCount, String interval, String outDevIds, String deviceId) {
        Map<String, Object> params = new HashMap<>();
        params.put("cmd", "com.actionsoft.apps.sylafen.outDevSet");
        params.put("sid", Constants.NEW_SID);
        params.put("deviceId", deviceId);
        params.put("outDevIds", outDevIds);
        params.put("rebootCount", rebootCount);
        params.put("interval", interval);
        addSubscribe(mDataManager.commonRequestForEmpty(params)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(myHttpResponse ->
                        mView.handlerCommitResult("ok".equals(myHttpResponse.getResult()))
                        , throwable -> {
                            throwable.printStackTrace();
                            mView.handlerCommitResult(false);
                        }));
    }
}
