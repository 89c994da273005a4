/*
 * Presenter for the abnormal-device selection screen. It holds the injected DataManager and
 * defines no requests or view updates of its own.
 */
package com.sylafen.xzyj.mvp.presenter.repair;

import com.sylafen.xzyj.base.RxPresenter;
import com.sylafen.xzyj.mvp.contract.repair.SelectAbnormalDeviceContract;
import com.sylafen.xzyj.mvp.model.DataManager;

import javax.inject.Inject;

/**
 * 选择异常设备：区域树与搜索两页各有自己的 Presenter
 */
public class SelectAbnormalDevicePresenter extends RxPresenter<SelectAbnormalDeviceContract.View> implements SelectAbnormalDeviceContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public SelectAbnormalDevicePresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }
}
