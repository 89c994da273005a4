/*
 * Presenter for the WorkContract1 view. It keeps the injected DataManager, and attaching a view
 * runs the RxPresenter attach first and then calls registerEvent.
 */
package com.sylafen.xzyj.mvp.presenter.main;

import com.sylafen.xzyj.base.RxPresenter;
import com.sylafen.xzyj.mvp.contract.main.WorkContract1;
import com.sylafen.xzyj.mvp.model.DataManager;

import javax.inject.Inject;

public class WorkPresenter1 extends RxPresenter<WorkContract1.View> implements WorkContract1.Presenter {

    private DataManager mDataManager;

    @Inject
    public WorkPresenter1(DataManager dataManager){
        this.mDataManager = dataManager;
    }

    @Override
    public void attachView(WorkContract1.View view) {
        super.attachView(view);
        registerEvent();
    }


    /**
     * 注册
     */
    public void registerEvent() {

    }
}
