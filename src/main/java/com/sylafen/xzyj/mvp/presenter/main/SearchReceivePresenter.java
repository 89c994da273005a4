/*
 * Holds a DataManager for the receiver search screen and attaches its view; it sends no requests
 * itself.
 */
package com.sylafen.xzyj.mvp.presenter.main;

import com.sylafen.xzyj.base.RxPresenter;
import com.sylafen.xzyj.mvp.contract.main.SearchReceiveContract;
import com.sylafen.xzyj.mvp.model.DataManager;

import javax.inject.Inject;

public class SearchReceivePresenter extends RxPresenter<SearchReceiveContract.View> implements SearchReceiveContract.Presenter {

    /**
     * TAG is never read in this class.
     */
    private String TAG = "SearchReceivePresenter";

    private DataManager mDataManager;

    @Inject
    public SearchReceivePresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void attachView(SearchReceiveContract.View view) {
        super.attachView(view);
    }
}
