/*
 * Once a view is attached, listens on the RxBus for CommonEvent objects and turns those with code
 * 8002 into a tab state change on the view. The subscription goes through addSubscribe with the
 * RxUtil scheduler transformer. After an error it subscribes again, so the listener keeps running
 * across failures.
 */
package com.sylafen.xzyj.mvp.presenter;

import com.sylafen.xzyj.base.RxPresenter;
import com.sylafen.xzyj.component.RxBus;
import com.sylafen.xzyj.mvp.contract.main.ToPoContract;
import com.sylafen.xzyj.mvp.model.DataManager;
import com.sylafen.xzyj.mvp.model.event.CommonEvent;
import com.sylafen.xzyj.util.RxUtil;
import com.sylafen.xzyj.widget.CommonSubscriber;

import javax.inject.Inject;

public class ToPoPresenter extends RxPresenter<ToPoContract.View> implements ToPoContract.Presenter {

    private DataManager mDataManager;
    private static final String TAG = "ToPoPresenter";

    @Inject
    public ToPoPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void attachView(ToPoContract.View view) {
        super.attachView(view);
        registerEvent();
    }

    /**
     * 注册RxBus
     */
    private void registerEvent() {
        // Subscribing from attachView means mView is already set before any event is delivered.
        addSubscribe(RxBus.getDefault()
                .toFlowable(CommonEvent.class)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<CommonEvent>(mView, null) {
                    @Override
                    public void onNext(CommonEvent commonevent) {
                        // Events with any other code pass through without effect.
                        if (commonevent.getCode() == 8002) {
                            String temp_str = commonevent.getTemp_str();
                            // Only the exact text "YES" enables the tab; "NO", null or anything
                            // else, e.g. "yes" in lower case, gives tabChange(false).
                            if ("NO".equals(temp_str)) {
                                mView.tabChange(false);
                            } else if ("YES".equals(temp_str)) {
                                mView.tabChange(true);
                            } else {
                                mView.tabChange(false);
                            }
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A Flowable that has signalled an error delivers no more events, so a
                        // fresh subscription is made through registerEvent, which adds one new
                        // subscription per error.
                        registerEvent();
                    }
                }));

    }

}
