/*
 * Presenter for a single daily work report: it loads the report, deletes it, updates its text and
 * marks it as examined. Every method builds an outer request map with the API_CALL_ASLP command,
 * an aslp address for that operation and NEW_SID as authentication, plus a Gson-serialized params
 * map keyed by dailyId. Requests are subscribed on the io scheduler and observed on the Android
 * main thread, so view callbacks run on the UI thread; each subscription goes through
 * addSubscribe. A result string of "ok" counts as success, and anything else, or a transport
 * error, becomes requestError with a fixed Chinese prefix.
 */
package com.sylafen.xzyj.mvp.presenter.main;

import com.google.gson.Gson;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.base.RxPresenter;
import com.sylafen.xzyj.mvp.contract.main.WorkDetailContract;
import com.sylafen.xzyj.mvp.model.DataManager;
import com.sylafen.xzyj.mvp.model.bean.ResultBean;
import com.sylafen.xzyj.mvp.model.bean.WorkLogBean;
import com.sylafen.xzyj.widget.CommonSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class WorkDetailPresenter extends RxPresenter<WorkDetailContract.View>
        implements WorkDetailContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public WorkDetailPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void attachView(WorkDetailContract.View view) {
        super.attachView(view);
        registerEvent();
    }


    public void registerEvent() {

    }

    /**
     * Loads one report by id and passes its WorkLogBean data to getDataResult.
     */
    public void getDailyDetailData(String dailyId) {
        Map<String, String> map = new HashMap<>();
        map.put("cmd", "API_CALL_ASLP");
        map.put("sourceAppId", "com.actionsoft.apps.sylafen");
        map.put("aslp", "aslp://com.actionsoft.apps.sylafen/getDailyDetailInfoASLP");
        map.put("authentication", Constants.NEW_SID);
        Map params = new HashMap();
        params.put("dailyId", dailyId);
        map.put("params", new Gson().toJson(params));
        addSubscribe(mDataManager.getWorkLogData(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CommonSubscriber<ResultBean<WorkLogBean>>(mView) {
                    @Override
                    public void onNext(ResultBean<WorkLogBean> result) {
                        // Writing "ok".equals(...) means a response with no result field goes to
                        // the failure branch instead of throwing; the server's msg is then
                        // appended to the error text.
                        if ("ok".equals(result.getResult())) {
                            mView.getDataResult(result.getData());
                        } else {
                            mView.requestError("获取日报详情失败：" + result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base subscriber's onError still runs first, and only then does the
                        // view receive the report-specific message.
                        super.onError(e);
                        mView.requestError("获取日报详情失败，请检查网络或者联系管理员");
                    }
                }));
    }

    /**
     * Deletes a report by id. Only the result string is read, so ResultBean is used without a type
     * argument.
     */
    public void deleteWorkLog(String dailyId) {
        Map<String, String> map = new HashMap<>();
        map.put("cmd", "API_CALL_ASLP");
        map.put("sourceAppId", "com.actionsoft.apps.sylafen");
        map.put("aslp", "aslp://com.actionsoft.apps.sylafen/deleteDailyInfoASLP");
        map.put("authentication", Constants.NEW_SID);
        Map params = new HashMap();
        params.put("dailyId", dailyId);
        map.put("params", new Gson().toJson(params));
        addSubscribe(mDataManager.justRequest(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CommonSubscriber<ResultBean>(mView) {
                    @Override
                    public void onNext(ResultBean result) {
                        if ("ok".equals(result.getResult())) {
                            mView.deleteWorkLogSucc();
                        } else {
                            mView.requestError("删除日报失败：" + result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.requestError("删除日报失败，请检查网络或者联系管理员");
                    }
                }));
    }

    /**
     * Sends the edited report fields for dailyId together with the current user's uid. Every text
     * argument must be non-null, because replaceAll is called on each one; line breaks become
     * spaces, so "a\nb" is sent as "a b". When isCheck is true the request still runs, but the
     * view gets neither the success nor the error callback, so the caller learns nothing of the
     * outcome.
     */
    public void updateWorkLog(String dailyId, String todWorkContent, String towWorkSchedule, String remarks, String comment, boolean isCheck) {
        Map<String, String> map = new HashMap<>();
        map.put("cmd", "API_CALL_ASLP");
        map.put("sourceAppId", "com.actionsoft.apps.sylafen");
        map.put("aslp", "aslp://com.actionsoft.apps.sylafen/updateDailyInfoASLP");
        map.put("authentication", Constants.NEW_SID);
        Map params = new HashMap();
        params.put("uid", Constants.NEW_UID);
        params.put("dailyId", dailyId);
        params.put("todWorkContent", todWorkContent.replaceAll("\n", " "));
        params.put("towWorkSchedule", towWorkSchedule.replaceAll("\n", " "));
        params.put("remarks", remarks.replaceAll("\n", " "));
        params.put("comment", comment.replaceAll("\n", " "));

        //默认为空
        params.put("receiveUserId", "");
        map.put("params", new Gson().toJson(params));
        addSubscribe(mDataManager.justRequest(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CommonSubscriber<ResultBean>(mView) {
                    @Override
                    public void onNext(ResultBean result) {
                        if ("ok".equals(result.getResult())) {
                            if (!isCheck) {
                                mView.updateWorkLogSucc();
                            }
                        } else {
                            if (!isCheck) {
                                mView.requestError("修改日报失败：" + result.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (!isCheck) {
                            mView.requestError("修改日报失败，请检查网络或者联系管理员");
                        }
                    }
                }));
    }

    /**
     * Marks the report as examined by sending hasExamine "1", and reports success through
     * checkLogSucc.
     */
    public void workLogCheck(String dailyId) {
        Map<String, String> map = new HashMap<>();
        map.put("cmd", "API_CALL_ASLP");
        map.put("sourceAppId", "com.actionsoft.apps.sylafen");
        map.put("aslp", "aslp://com.actionsoft.apps.sylafen/examineDailyInfoASLP");
        map.put("authentication", Constants.NEW_SID);
        Map params = new HashMap();
        params.put("dailyId", dailyId);
        params.put("hasExamine", "1");
        map.put("params", new Gson().toJson(params));
        addSubscribe(mDataManager.justRequest(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CommonSubscriber<ResultBean>(mView) {
                    @Override
                    public void onNext(ResultBean result) {
                        if ("ok".equals(result.getResult())) {
                            mView.checkLogSucc();
                        } else {
                            mView.requestError("审核失败：" + result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.requestError("审核失败，请检查网络或者联系管理员");
                    }
                }));
    }

}
