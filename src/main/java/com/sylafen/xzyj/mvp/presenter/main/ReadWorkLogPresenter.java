/*
 * Backs the daily work-log reading screen. It loads pages of logs either written by the user or
 * sent to the user, marks a log as examined, and refreshes the view when another part of the app
 * posts event code 101 on RxBus. Requests use the same ASLP map shape as the other presenters,
 * with the shared Constants session id and uid. Results go to the view on the main thread after
 * the network work runs on the io scheduler.
 */
package com.sylafen.xzyj.mvp.presenter.main;

import com.google.gson.Gson;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.base.RxPresenter;
import com.sylafen.xzyj.component.RxBus;
import com.sylafen.xzyj.mvp.contract.main.ReadWorkLogContract;
import com.sylafen.xzyj.mvp.model.DataManager;
import com.sylafen.xzyj.mvp.model.bean.ResultBean;
import com.sylafen.xzyj.mvp.model.bean.WorkLogBean;
import com.sylafen.xzyj.mvp.model.event.CommonEvent;
import com.sylafen.xzyj.util.RxUtil;
import com.sylafen.xzyj.widget.CommonSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class ReadWorkLogPresenter extends RxPresenter<ReadWorkLogContract.View> implements ReadWorkLogContract.Presenter {
    private DataManager mDataManager;
    private String TAG = "ReadWorkLogPresenter";

    @Inject
    public ReadWorkLogPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void attachView(ReadWorkLogContract.View view) {
        // Subscribing to bus events is not done here; the view must call registerEvent itself to
        // receive refresh requests.
        super.attachView(view);
    }


    /**
     * Every CommonEvent on the default bus reaches this subscriber, but only code 101 triggers a
     * page change and reload. The subscription lives until the presenter's subscriptions are
     * disposed.
     */
    public void registerEvent() {
        addSubscribe(RxBus.getDefault().toFlowable(CommonEvent.class)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<CommonEvent>(mView, null) {
                    @Override
                    public void onNext(CommonEvent commonEvent) {
                        if (101 == commonEvent.getCode()) {
                            mView.changePageAndRefreshData();
                        }
                    }
                }));
    }



    /**
     * The isMySendWorkLog flag picks between the logs written by the user and those sent to the
     * user. Page number and size are passed through unchanged as the pageNow and limit strings.
     * The isRefresh flag decides whether the view treats the page as an append or a full reload.
     */
    public void getWorkLogInfo(boolean isMySendWorkLog, String pageNum, String pageSize,boolean isRefresh) {
        Map<String, String> map = new HashMap<>();
        map.put("cmd", "API_CALL_ASLP");
        map.put("sourceAppId", "com.actionsoft.apps.sylafen");
        if (isMySendWorkLog) {
            map.put("aslp", "aslp://com.actionsoft.apps.sylafen/getDailyInfoByMeWriteASLP");
        } else {
            map.put("aslp", "aslp://com.actionsoft.apps.sylafen/getDailyInfoBySendMeASLP");
        }
        map.put("authentication", Constants.NEW_SID);

        Map<String, String> params = new HashMap<>();
        params.put("uid", Constants.NEW_UID);
        params.put("pageNow", pageNum);
        params.put("limit", pageSize);
        map.put("params", new Gson().toJson(params));
        addSubscribe(mDataManager.getWorkLogData(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CommonSubscriber<ResultBean<WorkLogBean>>(mView) {

                    @Override
                    public void onNext(ResultBean<WorkLogBean> result) {
                        // "ok".equals is used, so a null result falls to the failure branch with
                        // the server message.
                        if ("ok".equals(result.getResult())) {
                            if (!isRefresh) {
                                mView.getDataResult(result.getData());
                            } else {
                                mView.getDataRefreshResult(result.getData());
                            }
                        } else {
                            mView.requestError("获取日报列表失败：" + result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Runs after the base subscriber's own error handling, and adds a fixed
                        // message for the user.
                        mView.requestError("获取日报列表失败，请检查网络或者联系管理员");
                    }
                }));
    }

    /***
     * 确认日报
     */
    public void workLogCheck(String dailyId) {
        // Marks one log as examined. Success only notifies the view, which decides how to update
        // its list.
        Map<String, String> map = new HashMap<>();
        map.put("cmd", "API_CALL_ASLP");
        map.put("sourceAppId", "com.actionsoft.apps.sylafen");
        map.put("aslp", "aslp://com.actionsoft.apps.sylafen/examineDailyInfoASLP");
        map.put("authentication", Constants.NEW_SID);
        Map<String, String> params = new HashMap<>();
        params.put("dailyId", dailyId);// 日报id
        // Always sends "1", so this call can only set the examined flag, never clear it.
        params.put("hasExamine", "1"); //是否审核 1:是  0:否
        map.put("params", new Gson().toJson(params));
        addSubscribe(mDataManager.justRequest(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CommonSubscriber<ResultBean>(mView) {

                    @Override
                    public void onNext(ResultBean result) {
                        if ("ok".equals(result.getResult())) {
                            mView.checkLogResult();
                        } else {
                            mView.requestError("审核失败：" + result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.requestError("审核失败，请检查网络或者联系管理员");
                    }
                }));
    }
}
