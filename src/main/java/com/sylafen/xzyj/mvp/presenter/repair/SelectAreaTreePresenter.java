/*
 * Loads the area tree together with its devices for one user and hands the root area node to the
 * view. The user id comes from the caller rather than Constants.NEW_UID, while the session always
 * comes from Constants.NEW_SID. Errors reach view.onError with the ApiException message, or else
 * the generic network text.
 */
package com.sylafen.xzyj.mvp.presenter.repair;

import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.base.RxPresenter;
import com.sylafen.xzyj.mvp.contract.repair.SelectAreaTreeContract;
import com.sylafen.xzyj.mvp.model.DataManager;
import com.sylafen.xzyj.mvp.model.http.exception.ApiException;
import com.sylafen.xzyj.util.RxUtil;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * 排故：区域树及其下的设备
 */
public class SelectAreaTreePresenter extends RxPresenter<SelectAreaTreeContract.View> implements SelectAreaTreeContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public SelectAreaTreePresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void getAbnormalDevicesAndArea(String userId) {
        Map<String, Object> params = new HashMap<>();
        params.put("cmd", "com.actionsoft.apps.sylafen.getAbnormalAreaAndDevices");
        // The caller decides whose tree is loaded, so passing another user's id loads that user's
        // areas under the current session.
        params.put("uid", userId);
        params.put("sid", Constants.NEW_SID);
        // Only getAreaNode() from the reply is used, and it is passed on even if null.
        addSubscribe(mDataManager.getAbnormalAreaAndDevices(params)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleMyResult())
                .subscribe(devicesBean -> mView.fetchAreaAndDevices(devicesBean.getAreaNode()),
                        throwable -> {
                            throwable.printStackTrace();
                            mView.onError(throwable instanceof ApiException ? throwable.getMessage() : "网络错误");
                        }));
    }
}
