/*
 * Keeps a DataManager for the settings screen and leaves view attachment to the RxPresenter base.
 * It issues no requests and holds no state beyond these two fields.
 */
package com.sylafen.xzyj.mvp.presenter.main;

import com.sylafen.xzyj.base.RxPresenter;
import com.sylafen.xzyj.mvp.contract.main.SettingContract;
import com.sylafen.xzyj.mvp.model.DataManager;

import javax.inject.Inject;

public class SettingPresenter extends RxPresenter<SettingContract.View> implements SettingContract.Presenter{

    private String TAG="SettingPresenter";

    private DataManager mDataManager;

    @Inject
    public SettingPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void attachView(SettingContract.View view) {
        super.attachView(view);
    }

}
