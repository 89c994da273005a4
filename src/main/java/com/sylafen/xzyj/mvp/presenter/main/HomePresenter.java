/*
 * Drives the home screen: each public request method builds a parameter map, sends it through the
 * DataManager, and routes the reply to the attached view, while attachView also starts listening
 * on the RxBus for refresh events. Most requests share one envelope, made of cmd API_CALL_ASLP,
 * the app's sourceAppId, an aslp service address and the session id from Constants.NEW_SID as
 * authentication, with extra arguments packed by Gson into a JSON string under "params". Replies
 * whose result is "ok" go to a view method tied to that request, and other results or stream
 * errors mostly end in showError. Every subscription is handed to addSubscribe from RxPresenter,
 * and callbacks call mView directly, so a view must be attached before requests are made.
 */
package com.sylafen.xzyj.mvp.presenter.main;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.base.RxPresenter;
import com.sylafen.xzyj.component.RxBus;
import com.sylafen.xzyj.mvp.contract.main.HomeContract;
import com.sylafen.xzyj.mvp.model.DataManager;
import com.sylafen.xzyj.mvp.model.bean.ProjectImgsBean;
import com.sylafen.xzyj.mvp.model.bean.ResultBean;
import com.sylafen.xzyj.mvp.model.bean.ScanCodeBackBean;
import com.sylafen.xzyj.mvp.model.bean.StaticDataBean;
import com.sylafen.xzyj.mvp.model.bean.TaskProgressBean;
import com.sylafen.xzyj.mvp.model.bean.TaskProgressListBean;
import com.sylafen.xzyj.mvp.model.bean.TestBean;
import com.sylafen.xzyj.mvp.model.bean.save.UndoTaskBean;
import com.sylafen.xzyj.mvp.model.db.LoginInfo;
import com.sylafen.xzyj.mvp.model.event.CommonEvent;
import com.sylafen.xzyj.mvp.model.http.response.MyHttpResponse;
import com.sylafen.xzyj.util.GsonUtils;
import com.sylafen.xzyj.util.RxUtil;
import com.sylafen.xzyj.widget.CommonSubscriber;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class HomePresenter extends RxPresenter<HomeContract.View> implements HomeContract.Presenter {

    /**
     * Set once by the injected constructor; every remote request and the local reads (project
     * images, login info) go through it.
     */
    private DataManager mDataManager;

    /**
     * Pre-encoded value sent unchanged as the messageAction entry of the params built in
     * returnUesrStatus; it is assigned only here.
     */
    private String MessageAction = "intents%2Fpush_detail%3Fmessage%3Dwhat%23In%3A%2F%2Fcom.ivosm.pvmtent%3Bscheme%3Dmyscheme%3BlaunchFlags%3D0x10000000%3Bend";

    @Inject
    public HomePresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }


    @Override
    public void attachView(HomeContract.View view) {
        super.attachView(view);
        // Registered after super.attachView so that mView is set before any bus event can reach
        // refreshData.
        registerEvent();
    }

    private void registerEvent() {
        // Listens for every CommonEvent on the RxBus but reacts only to code 103, asking the view
        // to reload its data; other codes are ignored.
        addSubscribe(RxBus.getDefault().toFlowable(CommonEvent.class)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<CommonEvent>(mView, null) {
                    @Override
                    public void onNext(CommonEvent commonEvent) {
                        if (commonEvent.getCode() == 103) {//刷新数据
                            mView.refreshData();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // An error ends an Rx stream, so the listener subscribes itself again to
                        // keep receiving later events; each such error adds a new subscription
                        // through addSubscribe.
                        registerEvent();
                    }
                }));
    }

    /**
     * Reads the stored project images through the DataManager; any exception is printed and turned
     * into a null return, so callers must handle null.
     */
    public ProjectImgsBean getProjectImg() {
        try {
            return mDataManager.getProjectImgs();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void getHomeData() {
        Map<String, String> map = new HashMap<>();
        map.put("cmd", "API_CALL_ASLP");
        map.put("sourceAppId", "com.actionsoft.apps.sylafen");
        map.put("aslp", "aslp://com.actionsoft.apps.sylafen/GetHomeChartData");
        map.put("authentication", Constants.NEW_SID);
        // Sends the shared envelope with no params entry to the GetHomeChartData service.
        addSubscribe(mDataManager.getStatisticData(map)
                .compose(RxUtil.<StaticDataBean>rxSchedulerHelper())
                .subscribe(new Consumer<StaticDataBean>() {
                    @Override
                    public void accept(@NonNull StaticDataBean resultBean) throws Exception {
                        // On "ok" the view gets the data first, then its deviceRefreshTime is
                        // saved in the default SPUtils store under the key "deviceRefreshTime".
                        if (resultBean.getResult().equals("ok")) {
                            mView.showStaticData(resultBean.getData());
                            String deviceRefreshTime = resultBean.getData().getDeviceRefreshTime();
                            SPUtils.getInstance().put("deviceRefreshTime", deviceRefreshTime);
                        } else if (resultBean.getResult().equals("error")) {
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Any transport or parsing failure shows a fixed network-or-administrator
                        // message rather than the throwable's own text.
                        mView.showError("获取数据失败，请检查网络或者联系管理员");
                    }
                }));
    }

    //获取任务进度
    public void getTaskProgress() {
        Map<String, String> map = new HashMap<>();
        map.put("cmd", "API_CALL_ASLP");
        map.put("sourceAppId", "com.actionsoft.apps.sylafen");
        // Like getHomeData, this request has no params entry and only targets a different service.
        map.put("aslp", "aslp://com.actionsoft.apps.sylafen/getInspectionNumASLP");
        map.put("authentication", Constants.NEW_SID);
        addSubscribe(mDataManager.getTaskProgress(map)
                .compose(RxUtil.<ResultBean<TaskProgressBean>>rxSchedulerHelper())
                .subscribe(new Consumer<ResultBean<TaskProgressBean>>() {
                    @Override
                    public void accept(@NonNull ResultBean<TaskProgressBean> resultBean) throws Exception {
                        if (resultBean.getResult().equals("ok")) {
                            mView.getTaskProgressSucc(resultBean.getData());
                        } else {
                            // Non-ok replies show the server's own msg, while stream errors below
                            // show the fixed message.
                            mView.showError(resultBean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        mView.showError("获取数据失败，请检查网络或者联系管理员");
                    }
                }));
    }

    //获取未做的任务
    public void getUnDoTask(int PageNow, int Limit, boolean isRefresh) {
        Map<String, String> map = new HashMap<>();
        map.put("cmd", "API_CALL_ASLP");
        map.put("sourceAppId", "com.actionsoft.apps.sylafen");
        String excuteUrl = "aslp://com.actionsoft.apps.sylafen/indexTaskProcess";
        String url = excuteUrl;
        map.put("aslp", url);
        map.put("authentication", Constants.NEW_SID);
        // Page values are Integers here, so Gson writes them as JSON numbers: PageNow 2 and Limit
        // 10 give pageIndex 2 and pageSize 10 unquoted, unlike the string values
        // HomeTodoSearchPresenter sends to the same service.
        Map<String, Integer> params = new HashMap<>();
        params.put("pageIndex", PageNow);
        params.put("pageSize", Limit);
        map.put("params", new Gson().toJson(params));
        addSubscribe(mDataManager.getUndoTask(map)
                .compose(RxUtil.<ResultBean<UndoTaskBean>>rxSchedulerHelper())
                .subscribe(new Consumer<ResultBean<UndoTaskBean>>() {
                    @Override
                    public void accept(@NonNull ResultBean<UndoTaskBean> resultBean) throws Exception {
                        if (resultBean.getResult().equals("ok")) {
                            // isRefresh only picks which view callback receives the page: false
                            // goes to getUndoTaskSucc, true to getUndoTaskRefreshSucc.
                            if (!isRefresh) {
                                mView.getUndoTaskSucc(resultBean.getData());
                            } else {
                                mView.getUndoTaskRefreshSucc(resultBean.getData());
                            }
                        } else {
                            mView.showError(resultBean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        mView.showError("获取数据失败，请检查网络或者联系管理员");
                    }
                }));
    }

    //首页事件列表
    public void getTaskProgressList(String pageNowItme, String limitPage) {
        Map<String, String> map = new HashMap<>();
        map.put("cmd", "API_CALL_ASLP");
        map.put("sourceAppId", "com.actionsoft.apps.sylafen");
        String excuteUrl = "aslp://com.actionsoft.apps.sylafen/getIndexEventInfoASLP";
        String url = excuteUrl;
        map.put("aslp", url);
        map.put("authentication", Constants.NEW_SID);
        // Paging values are passed through as strings, so they appear quoted in the JSON; for
        // example "1" and "20" become pageNow "1" and limit "20".
        Map<String, String> params = new HashMap<>();
        params.put("pageNow", pageNowItme);
        params.put("limit", limitPage);
        map.put("params", new Gson().toJson(params));
        addSubscribe(mDataManager.getTaskProgressList(map)
                .compose(RxUtil.<ResultBean<TaskProgressListBean>>rxSchedulerHelper())
                .subscribe(new Consumer<ResultBean<TaskProgressListBean>>() {
                    @Override
                    public void accept(@NonNull ResultBean<TaskProgressListBean> resultBean) throws Exception {
                        if (resultBean.getResult().equals("ok")) {
                            mView.getTaskProgressListSucc(resultBean.getData());
                        } else {
                            mView.getTaskProgressListError(resultBean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Stream errors reach both the list-specific error callback, with the
                        // throwable's message, which can be null, and the generic showError.
                        mView.getTaskProgressListError(throwable.getMessage());
                        mView.showError("获取数据失败，请检查网络或者联系管理员");
                    }
                }));
    }

    @Override
    public void setOnlineStatus(String regid, String mobilePhoneModels) {
        // Sends the device token and phone model to the GetUserToken service, using the ordered
        // request map from returnUesrStatus.
        addSubscribe(mDataManager.OnlineUserStatus(returnUesrStatus(regid, mobilePhoneModels))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<TestBean>(mView) {
                    @Override
                    public void onNext(TestBean userStatusBean) {
                        if (userStatusBean.getResult().equals("ok")) {

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));

    }

    @Override
    public void scanDeviceCode(String qrCode) {
        // Uses a different request shape from the ASLP calls: cmd names the scan command directly,
        // the session id goes under "sid" instead of "authentication", and values are Objects.
        Map<String, Object> parms = new HashMap<>();
        parms.put("cmd", "com.actionsoft.apps.sylafen.scanDeviceCode");
        parms.put("qrCode", qrCode);
        parms.put("sid", Constants.NEW_SID);
        addSubscribe(mDataManager.getEquipmentBaseData(parms)
                .compose(RxUtil.<MyHttpResponse>rxSchedulerHelper())
                .subscribe(new Consumer<MyHttpResponse>() {
                    @Override
                    public void accept(@NonNull MyHttpResponse changeBean) throws Exception {
                        // Three outcomes: "ok" with data converts the raw data into a
                        // ScanCodeBackBean via GsonUtils and hands it to the view; "ok" without
                        // data shows the server msg; any other result shows nothing.
                        if ("ok".equals(changeBean.getResult())) {//网络请求成功
                            if (changeBean.getData() != null) {
                                ScanCodeBackBean dataBean = GsonUtils.convertGson(changeBean.getData(), ScanCodeBackBean.class);
                                mView.scanDeviceCodeBack(dataBean);
                            } else {
                                mView.showError(changeBean.getMsg());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Only this error path checks mView for null before using it.
                        if (mView != null)                            mView.showError("获取数据失败，请检查网络或者联系管理员");
                    }
                }));
    }

    /**
     * LinkedHashMap keeps insertion order, so the outer map reads cmd, sourceAppId, aslp, params,
     * authentication, and the params JSON lists deviceToken, uid, messageAction, mobilePhoneModels
     * in that order.
     */
    private LinkedHashMap<String, String> returnUesrStatus(String regID, String mobilePhoneModels) {
        LinkedHashMap<String, String> linkedParamMap = new LinkedHashMap<>();
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("cmd", "API_CALL_ASLP");
        linkedHashMap.put("sourceAppId", "com.actionsoft.apps.sylafen");
        linkedHashMap.put("aslp", "aslp://com.actionsoft.apps.sylafen/GetUserToken");
        linkedParamMap.put("deviceToken", regID);
        linkedParamMap.put("uid", Constants.NEW_UID);
        linkedParamMap.put("messageAction", MessageAction);
        linkedParamMap.put("mobilePhoneModels", mobilePhoneModels);
        // The inner map becomes one JSON string nested as the params value, the same way the other
        // requests pass their arguments.
        linkedHashMap.put("params", new Gson().toJson(linkedParamMap));
        linkedHashMap.put("authentication", Constants.NEW_SID);
        return linkedHashMap;
    }

    /**
     * Returns the first stored login record; loadLoginUserInfo must return a non-empty list, since
     * get(0) on an empty list throws IndexOutOfBoundsException.
     */
    public LoginInfo getLoginInfo() {
        List<LoginInfo> loginUserInfo = mDataManager.loadLoginUserInfo();
        LoginInfo loginInfo = loginUserInfo.get(0);
        return loginInfo;
    }
}
