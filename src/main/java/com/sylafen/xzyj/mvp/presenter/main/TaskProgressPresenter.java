/*
 * Fetches pages of task progress entries for the view. It also refreshes the view when a
 * CommonEvent with code 102 is posted on RxBus. attachView starts the event subscription.
 * getTaskProgressList builds a remote-call request that uses NEW_SID for authentication and
 * reports success or failure to the view.
 */
package com.sylafen.xzyj.mvp.presenter.main;

import com.google.gson.Gson;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.base.RxPresenter;
import com.sylafen.xzyj.component.RxBus;
import com.sylafen.xzyj.mvp.contract.main.TaskProgresssContract;
import com.sylafen.xzyj.mvp.model.DataManager;
import com.sylafen.xzyj.mvp.model.bean.ResultBean;
import com.sylafen.xzyj.mvp.model.bean.TaskProgressListBean;
import com.sylafen.xzyj.mvp.model.event.CommonEvent;
import com.sylafen.xzyj.util.RxUtil;
import com.sylafen.xzyj.widget.CommonSubscriber;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class TaskProgressPresenter extends RxPresenter<TaskProgresssContract.View> implements TaskProgresssContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public TaskProgressPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void attachView(TaskProgresssContract.View view) {
        super.attachView(view);
        registerEvent();
    }

    private void registerEvent() {
        // Each attach adds another bus subscription, kept with the request subscriptions in the
        // presenter.
        addSubscribe(RxBus.getDefault().toFlowable(CommonEvent.class)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<CommonEvent>(mView, null) {
                    @Override
                    public void onNext(CommonEvent commonevent) {
                        // Events with any other code are ignored.
                        if (commonevent.getCode() == 102) {
                           mView.refreshData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // An error ends a Flowable subscription, so the handler subscribes again
                        // to keep getting refresh events after a failure.
                        registerEvent();
                    }
                }));
    }
    
    public void getTaskProgressList(String page,String size) {
        Map<String, String> params = new HashMap<>();
        params.put("cmd", "API_CALL_ASLP");
        params.put("sourceAppId", "com.actionsoft.apps.sylafen");
        params.put("aslp", "aslp://com.actionsoft.apps.sylafen/getIndexEventInfoASLP");
        params.put("authentication", Constants.NEW_SID);

        Map<String, String> paramMap =new HashMap<>();
        // Paging values are sent as strings inside the params JSON. For example, page "1" and size
        // "10" give a JSON object with pageNow "1" and limit "10".
        paramMap.put("pageNow",page);
        paramMap.put("limit",size);
        Gson gson = new Gson();
        String jsonStr = gson.toJson(paramMap);

        params.put("params", jsonStr);

        addSubscribe(mDataManager.getTaskProgressList(params)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<ResultBean<TaskProgressListBean>>() {
                    @Override
                    public void accept(@NonNull ResultBean<TaskProgressListBean> resultBean) throws Exception {
                        // Only an "ok" result delivers the page. Any other result passes the
                        // server message to getTaskProgressListError.
                        if (resultBean.getResult().equals("ok")){
                            mView.getTaskProgressListSucc(resultBean.getData());
                        }else {
                            mView.getTaskProgressListError(resultBean.getMsg());
                        }
                    }
                },new Consumer<Throwable>(){

                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Stream errors use the same callback as a failed result, passing the
                        // exception message instead of a server message.
                        mView.getTaskProgressListError(throwable.getMessage());
                    }
                })
        );

    }
}
