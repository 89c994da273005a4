/*
 * Presenter for the work log screen that listens on RxBus for CommonEvent and switches the view to
 * the read-log page when code 101 arrives. attachView does not subscribe, so the view has to call
 * registerEvent itself. Each call adds another bus subscription through addSubscribe, so two calls
 * make every event trigger the switch twice.
 */
package com.sylafen.xzyj.mvp.presenter.main;

import com.sylafen.xzyj.base.RxPresenter;
import com.sylafen.xzyj.component.RxBus;
import com.sylafen.xzyj.mvp.contract.main.WorkLogContract;
import com.sylafen.xzyj.mvp.model.DataManager;
import com.sylafen.xzyj.mvp.model.event.CommonEvent;
import com.sylafen.xzyj.util.RxUtil;
import com.sylafen.xzyj.widget.CommonSubscriber;

import javax.inject.Inject;

public class WorkLogPresenter extends RxPresenter<WorkLogContract.View>
        implements WorkLogContract.Presenter {

    private String TAG = "WorkLogPresenter";
    private DataManager mDataManager;

    @Inject
    public WorkLogPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void attachView(WorkLogContract.View view) {
        super.attachView(view);
    }


    /**
     * 注册Rxbus
     */
    public void registerEvent() {
        addSubscribe(RxBus.getDefault().toFlowable(CommonEvent.class)
                .compose(RxUtil.<CommonEvent>rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<CommonEvent>(mView, null) {
                    @Override
                    public void onNext(CommonEvent commonEvent) {
                        // Any code other than 101 is ignored, and the event is left for other
                        // subscribers of the bus.
                        if (commonEvent.getCode() == 101) {
                            mView.chagePageToReadWorkLog();
                        }
                    }
                })
        );
    }
}
