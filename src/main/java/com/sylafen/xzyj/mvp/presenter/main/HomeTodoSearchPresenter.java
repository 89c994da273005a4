/*
 * Backs the to-do search screen: getStateList loads the task status choices shown in a grid, and
 * the two task-list methods page through tasks filtered by status and device name. Each method
 * builds the shared ASLP envelope (cmd, sourceAppId, aslp address, session id as authentication),
 * packs its arguments as a JSON string under params, subscribes through the DataManager and
 * reports to the attached view. Unlike HomePresenter, stream errors here show the throwable's own
 * message instead of a fixed text.
 */
package com.sylafen.xzyj.mvp.presenter.main;

import com.google.gson.Gson;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.base.RxPresenter;
import com.sylafen.xzyj.mvp.contract.main.HomeTodoSearchContract;
import com.sylafen.xzyj.mvp.model.DataManager;
import com.sylafen.xzyj.mvp.model.bean.ResultBean;
import com.sylafen.xzyj.mvp.model.bean.ToDoItemBean;
import com.sylafen.xzyj.mvp.model.bean.save.UndoTaskBean;
import com.sylafen.xzyj.util.RxUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class HomeTodoSearchPresenter extends RxPresenter<HomeTodoSearchContract.View> implements HomeTodoSearchContract.Presenter {

    /**
     * Set once by the injected constructor and used by every request.
     */
    private DataManager mDataManager;


    @Inject
    public HomeTodoSearchPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }


    @Override
    public void setOnlineStatus(String regid) {

    }


    //获取数据,ToDoSearch界面
    @Override
    public void getStateList() {
        Map<String, String> map = new HashMap<>();
        map.put("cmd", "API_CALL_ASLP");
        map.put("sourceAppId", "com.actionsoft.apps.sylafen");
        String executeUrl = "aslp://com.actionsoft.apps.sylafen/GetMobileIndexTaskStatusAslp";
        String url = executeUrl;
        map.put("aslp", url);
        map.put("authentication", Constants.NEW_SID);
        // Sends the shared envelope with no params entry to the GetMobileIndexTaskStatusAslp
        // service.
        addSubscribe(mDataManager.fetchGetToDoStatues(map)
                .compose(RxUtil.<ResultBean<ToDoItemBean>>rxSchedulerHelper())
                .subscribe(new Consumer<ResultBean<ToDoItemBean>>() {
                    @Override
                    public void accept(@NonNull ResultBean<ToDoItemBean> resultBean) throws Exception {
                        // An "ok" reply with an empty status list leaves the grid untouched and
                        // shows nothing; only a non-empty list reaches initGridView.
                        if (resultBean.getResult().equals("ok")) {
                            List<ToDoItemBean.StatusListBean> statusList = resultBean.getData().getStatusList();
                            if (resultBean.getData().getStatusList().size() > 0) {
                                mView.initGridView(statusList);
                            }
                        } else {
                            mView.showError(resultBean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // The raw throwable message is shown, and it can be null for exceptions
                        // created without one.
                        mView.showError(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void attachView(HomeTodoSearchContract.View view) {
        // Only delegates to the base class; unlike HomePresenter, no RxBus listener is registered
        // here.
        super.attachView(view);
    }

    //获取未做的任务
    public void getUnDoTask(int PageNow, int Limit, boolean isRefresh, String taskStatu, String strSearch) {
        Map<String, String> map = new HashMap<>();
        map.put("cmd", "API_CALL_ASLP");
        map.put("sourceAppId", "com.actionsoft.apps.sylafen");
        String excuteUrl = "aslp://com.actionsoft.apps.sylafen/indexTaskProcess";
        String url = excuteUrl;
        map.put("aslp", url);
        map.put("authentication", Constants.NEW_SID);
        // All values are strings here, so numbers are quoted: PageNow 1 and Limit 20 give
        // pageIndex "1" and pageSize "20", along with taskStatus and deviceName as given.
        Map<String, String> params = new HashMap<>();
        params.put("pageIndex", PageNow + "");
        params.put("pageSize", Limit + "");
        params.put("taskStatus", taskStatu);
        params.put("deviceName", strSearch);
        map.put("params", new Gson().toJson(params));
        // Calls the same indexTaskProcess service and DataManager method as
        // HomePresenter.getUnDoTask, but with the status and search filters added.
        addSubscribe(mDataManager.getUndoTask(map)
                .compose(RxUtil.<ResultBean<UndoTaskBean>>rxSchedulerHelper())
                .subscribe(new Consumer<ResultBean<UndoTaskBean>>() {
                    @Override
                    public void accept(@NonNull ResultBean<UndoTaskBean> resultBean) throws Exception {
                        if (resultBean.getResult().equals("ok")) {
                            // An "ok" reply with an empty task list is shown as an error carrying
                            // the server msg, so getUndoTaskSucc only ever receives a non-empty
                            // page.
                            if (resultBean.getData().getList().size() > 0) {
                                // isRefresh is forwarded to the view instead of choosing between
                                // two callbacks.
                                mView.getUndoTaskSucc(resultBean.getData(), isRefresh);
                            } else {
                                mView.showError(resultBean.getMsg());
                            }
                        } else {
                            mView.showError(resultBean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        mView.showError(throwable.getMessage());
                    }
                }));
    }


    //状态列表点击后的查询列表
    //获取未做的任务
    public void getUnDoTaskByStatus(int PageNow, int Limit, boolean isRefresh, String taskStatu, String strSearch) {
        // Builds the same request and handles the reply exactly as getUnDoTask does, so the server
        // receives identical parameters from either method.
        Map<String, String> map = new HashMap<>();
        map.put("cmd", "API_CALL_ASLP");
        map.put("sourceAppId", "com.actionsoft.apps.sylafen");
        String excuteUrl = "aslp://com.actionsoft.apps.sylafen/indexTaskProcess";
        String url = excuteUrl;
        map.put("aslp", url);
        map.put("authentication", Constants.NEW_SID);
        Map<String, String> params = new HashMap<>();
        params.put("pageIndex", PageNow + "");
        params.put("pageSize", Limit + "");
        params.put("taskStatus", taskStatu);
        params.put("deviceName", strSearch);
        map.put("params", new Gson().toJson(params));
        addSubscribe(mDataManager.getUndoTask(map)
                .compose(RxUtil.<ResultBean<UndoTaskBean>>rxSchedulerHelper())
                .subscribe(new Consumer<ResultBean<UndoTaskBean>>() {
                    @Override
                    public void accept(@NonNull ResultBean<UndoTaskBean> resultBean) throws Exception {
                        if (resultBean.getResult().equals("ok")) {
                            if (resultBean.getData().getList().size() > 0) {
                                mView.getUndoTaskSucc(resultBean.getData(), isRefresh);
                            } else {
                                mView.showError(resultBean.getMsg());
                            }
                        } else {
                            mView.showError(resultBean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        mView.showError(throwable.getMessage());
                    }
                }));
    }

}
