/*
 * Presenter for the video play screen that holds a DataManager. Attaching a view runs the base
 * attach and then registerEvent, which subscribes to nothing.
 */
package com.sylafen.xzyj.mvp.presenter.main;

import com.sylafen.xzyj.base.RxPresenter;
import com.sylafen.xzyj.mvp.contract.main.VideoPlayContract;
import com.sylafen.xzyj.mvp.model.DataManager;

import javax.inject.Inject;

public class VideoPlayPresenter extends RxPresenter<VideoPlayContract.View> implements VideoPlayContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public VideoPlayPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void attachView(VideoPlayContract.View view) {
        super.attachView(view);
        // Runs after super.attachView, so the view is set before any event registration.
        registerEvent();
    }

    private void registerEvent() {
    }
}
