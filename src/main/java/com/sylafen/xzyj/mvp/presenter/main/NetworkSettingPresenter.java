/*
 * Reads and writes the local network flag for the network settings screen. Both methods pass
 * straight through to DataManager, which holds the value.
 */
package com.sylafen.xzyj.mvp.presenter.main;

import com.sylafen.xzyj.base.RxPresenter;
import com.sylafen.xzyj.mvp.contract.main.NetworkSettingContract;
import com.sylafen.xzyj.mvp.model.DataManager;

import javax.inject.Inject;

public class NetworkSettingPresenter extends RxPresenter<NetworkSettingContract.View> implements NetworkSettingContract.Presenter {

    private String TAG = "NetworkSettingPresenter";
    private DataManager mDataManager;

    @Inject
    public NetworkSettingPresenter(DataManager dataManager){
        this.mDataManager = dataManager;
    }

    @Override
    public void attachView(NetworkSettingContract.View view) {
        super.attachView(view);
    }

    @Override
    public void setLocalNet(boolean is) {
        mDataManager.setLocallNetWork(is);
    }

    @Override
    public boolean getLocalNet() {
        return mDataManager.getLocallNetWork();

    }




}
