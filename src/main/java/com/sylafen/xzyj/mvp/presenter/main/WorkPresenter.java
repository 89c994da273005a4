/*
 * Presenter for a work screen that sends ASLP requests through DataManager and pushes the replies
 * into the attached WorkContract view. Each request is an outer map holding the command, source
 * app id, aslp target and session authentication, plus a "params" entry that carries the call's
 * own arguments as a JSON string. The two list methods build the same map and then route by type
 * code to one of four fetch helpers, and each helper ends the loading state and sends its list to
 * either the first-load or the refresh callback. The action calls (ignore check, status clear,
 * ignore strategy, end event, video role check) build maps the same way but answer with a dialog
 * value, a refresh request or a permission flag. Each stream is composed with
 * RxUtil.rxSchedulerHelper and registered through addSubscribe from RxPresenter.
 */
package com.sylafen.xzyj.mvp.presenter.main;

import com.google.gson.Gson;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.base.RxPresenter;
import com.sylafen.xzyj.mvp.contract.main.WorkContract;
import com.sylafen.xzyj.mvp.model.DataManager;
import com.sylafen.xzyj.mvp.model.bean.ResultBean;
import com.sylafen.xzyj.mvp.model.bean.ResultCount;
import com.sylafen.xzyj.mvp.model.bean.RoutingInspectBean;
import com.sylafen.xzyj.mvp.model.bean.VideoRoleBean;
import com.sylafen.xzyj.mvp.model.bean.WorkEventBean;
import com.sylafen.xzyj.mvp.model.bean.WorkExceptionBean;
import com.sylafen.xzyj.mvp.model.bean.WorkOrderBean;
import com.sylafen.xzyj.util.RxUtil;
import com.sylafen.xzyj.widget.CommonSubscriber;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class WorkPresenter extends RxPresenter<WorkContract.View> implements WorkContract.Presenter {

    /**
     * Set once in the constructor; every request in this presenter goes through it.
     */
    private DataManager mDataManager;

    /**
     * WorkPresenter_Factory calls this constructor, passing the DataManager from its provider.
     */
    @Inject
    public WorkPresenter(DataManager dataManager){
        this.mDataManager = dataManager;
    }

    @Override
    public void attachView(@NonNull WorkContract.View view) {
        // The base attach runs first, so registerEvent is called with the view already handed to
        // RxPresenter.
        super.attachView(view);
        registerEvent();
    }


    /**
     * 注册
     */
    public void registerEvent() {

    }

    /**
     * Builds one GetInfoListData page request and routes it by type: "1" exceptions, "2" events,
     * "3" work orders, "4" routing inspection. Any other type builds the map but sends nothing.
     * page and pageSize go out unchanged as the "page" and "limit" strings, and isRefresh decides
     * which view callback gets the data.
     */
    @Override
    public void getWorkListData(String type,String status,String searchContent, String page,String pageSize,boolean isRefresh) {
        //封装参数
        Map map = new HashMap<>();
        Map mapParams = new HashMap<>();
        map.put(Constants.KEY_CMD,Constants.API_CALL_ASLP);
        map.put(Constants.SOURCEAPPID,Constants.SOURCEAPPID_VALUE);
        map.put(Constants.KEY_ASLP,"aslp://com.actionsoft.apps.sylafen/GetInfoListData");
        map.put(Constants.KEY_AUTHENTICATION,Constants.NEW_SID);
        mapParams.put(Constants.KEY_UID,Constants.NEW_UID);
        mapParams.put(Constants.KEY_TYPE,type);
        mapParams.put("status",status);
        mapParams.put("searchContent",searchContent);
        mapParams.put("page",page);
        mapParams.put("limit",pageSize);
        // params is turned into a JSON string before it is stored, so the per-call fields travel
        // as one nested value and the outer map holds only flat entries.
        map.put("params",new Gson().toJson(mapParams));
        // Each case checks mView, so no request starts when no view is attached; in that case the
        // map that was built goes unused.
        switch (type){
            case "1":
                if(mView != null){
                    requestExceptionData(map,isRefresh);
                }
                break;
            case "2":
                if(mView !=null){
                    requestEventData(map,isRefresh);
                }
                break;
            case "3":
                if(mView != null){
                    requestOrderData(map,isRefresh);
                }
                break;
            case "4":
                if(mView != null){
                    requestRoutingInspection(map,isRefresh);
                }
                break;
        }

    }

    /**
     * Same request and type routing as getWorkListData, with deviceId added to the params.
     */
    @Override
    public void getAbnormalWorkOrderListData(String type, String status, String searchContent, String deviceId, String page, String pageSize, boolean isRefresh) {
        //封装参数
        Map map = new HashMap<>();
        Map mapParams = new HashMap<>();
        map.put(Constants.KEY_CMD,Constants.API_CALL_ASLP);
        map.put(Constants.SOURCEAPPID,Constants.SOURCEAPPID_VALUE);
        map.put(Constants.KEY_ASLP,"aslp://com.actionsoft.apps.sylafen/GetInfoListData");
        map.put(Constants.KEY_AUTHENTICATION,Constants.NEW_SID);
        mapParams.put(Constants.KEY_UID,Constants.NEW_UID);
        mapParams.put(Constants.KEY_TYPE,type);
        mapParams.put("status",status);
        mapParams.put("searchContent",searchContent);
        mapParams.put("deviceId",deviceId);
        mapParams.put("page",page);
        mapParams.put("limit",pageSize);
        map.put("params",new Gson().toJson(mapParams));
        switch (type){
            case "1":
                if(mView != null){
                    requestExceptionData(map,isRefresh);
                }
                break;
            case "2":
                if(mView !=null){
                    requestEventData(map,isRefresh);
                }
                break;
            case "3":
                if(mView != null){
                    requestOrderData(map,isRefresh);
                }
                break;
            case "4":
                if(mView != null){
                    requestRoutingInspection(map,isRefresh);
                }
                break;
        }
    }

    /**
     * 获取异常数据
     * @param map
     * @param isRefresh
     */
    void requestExceptionData(Map map,boolean isRefresh){
        // Fetches exception rows. On success it hides loading, then isRefresh false goes to
        // setWorkExceptionListData and true goes to updateRefreshData. All four helpers share
        // updateRefreshData, so it receives whichever list type was requested.
        addSubscribe(
                mDataManager.getWorkExceptionListData(map)
                        .compose(RxUtil.<ResultBean<List<WorkExceptionBean>>>rxSchedulerHelper())
                        .subscribeWith(new CommonSubscriber<ResultBean<List<WorkExceptionBean>>>(mView) {

                            @Override
                            public void onNext(ResultBean<List<WorkExceptionBean>> listResultBean) {
                                // A response that arrives after the view has been detached is
                                // dropped here without touching the view.
                                if(mView != null){
                                    mView.dismissShowLoading();
                                    if(!isRefresh){
                                        mView.setWorkExceptionListData(listResultBean.getData());
                                    }else{
                                        mView.updateRefreshData(listResultBean.getData());
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // CommonSubscriber's own error handling runs before loading is
                                // hidden and the generic fetch-failure message is shown.
                                super.onError(e);

                                mView.dismissShowLoading();
                                mView.onError("获取数据失败，请检查网络或者联系管理员");

                            }
                        })
        );

    }

    /**
     * 获取事件数据
     * @param map
     * @param isRefresh
     */
    void requestEventData(Map map,boolean isRefresh){
        // Event counterpart of requestExceptionData, with the same loading and isRefresh handling;
        // first loads go to setWorkEventListData.
        addSubscribe(
                mDataManager.getWorkEventListData(map)
                        .compose(RxUtil.<ResultBean<List<WorkEventBean>>>rxSchedulerHelper())
                        .subscribeWith(new CommonSubscriber<ResultBean<List<WorkEventBean>>>(mView) {

                            @Override
                            public void onNext(ResultBean<List<WorkEventBean>>  listResultBean) {
                                mView.dismissShowLoading();
                                if(!isRefresh){
                                    mView.setWorkEventListData(listResultBean.getData());
                                }else{
                                    mView.updateRefreshData(listResultBean.getData());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);

                                mView.dismissShowLoading();
                                mView.onError("获取数据失败，请检查网络或者联系管理员");
                            }
                        })
        );
    }

    /**
     * 获取工单数据
     * @param map
     * @param isRefresh
     */
    void requestOrderData(Map map,boolean isRefresh){

        // Work-order counterpart of requestExceptionData; a first load delivers WorkOrderBean
        // lists to setWorkOrderListData.
        addSubscribe(
                mDataManager.getWorkOrderListData(map)
                        .compose(RxUtil.<ResultBean<List<WorkOrderBean>>>rxSchedulerHelper())
                        .subscribeWith(new CommonSubscriber<ResultBean<List<WorkOrderBean>>>(mView) {

                            @Override
                            public void onNext(ResultBean<List<WorkOrderBean>> listResultBean) {
                                mView.dismissShowLoading();
                                if(!isRefresh){
                                    mView.setWorkOrderListData(listResultBean.getData());
                                }else{
                                    mView.updateRefreshData(listResultBean.getData());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);

                                mView.dismissShowLoading();
                                mView.onError("获取数据失败，请检查网络或者联系管理员");
                            }
                        })
        );
    }

    /**
     * 获取巡检数据
     * @param map
     * @param isRefresh
     */
    void requestRoutingInspection(Map map,boolean isRefresh){
        // Routing-inspection counterpart of requestExceptionData; a first load delivers
        // RoutingInspectBean lists to setWorkRoutingInspectionListData.
        addSubscribe(
                mDataManager.getWorkRoutingInspectionListData(map)
                        .compose(RxUtil.<ResultBean<List<RoutingInspectBean>>>rxSchedulerHelper())
                        .subscribeWith(new CommonSubscriber<ResultBean<List<RoutingInspectBean>>>(mView) {

                            @Override
                            public void onNext(ResultBean<List<RoutingInspectBean>> listResultBean) {
                                mView.dismissShowLoading();
                                if(!isRefresh){
                                    mView.setWorkRoutingInspectionListData(listResultBean.getData());
                                }else{
                                    mView.updateRefreshData(listResultBean.getData());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);

                                mView.dismissShowLoading();
                                mView.onError("获取数据失败，请检查网络或者联系管理员");
                            }
                        })
        );
    }

    /**
     * Queries the HasDeviceIgnor endpoint for one device and exception. exceptionId is sent under
     * the key "abnormalId", which is the same key openIgnoreStrategy uses. Unlike the list
     * helpers, this call does not hide any loading indicator.
     */
    @Override
    public void hasDeviceIgnore(String deviceId, String exceptionId) {
        Map map = new HashMap<>();
        Map mapParams = new HashMap<>();
        map.put(Constants.KEY_CMD,Constants.API_CALL_ASLP);
        map.put(Constants.SOURCEAPPID,Constants.SOURCEAPPID_VALUE);
        map.put(Constants.KEY_ASLP , "aslp://com.actionsoft.apps.sylafen/HasDeviceIgnor");
        map.put(Constants.KEY_AUTHENTICATION,Constants.NEW_SID);
        mapParams.put("deviceId",deviceId);
        mapParams.put("abnormalId",exceptionId);
        mapParams.put(Constants.KEY_UID,Constants.NEW_UID);
        map.put("params",new Gson().toJson(mapParams));
        addSubscribe(
                mDataManager.hasDeviceIgnore(map)
                        .compose(RxUtil.<ResultBean<Integer>>rxSchedulerHelper())
                        .subscribeWith(new CommonSubscriber<ResultBean<Integer>>(mView) {

                            @Override
                            public void onNext(ResultBean<Integer> datas) {
                                // Only a non-null integer opens the tip dialog; a reply with null
                                // data causes no view call.
                                if(datas.getData() != null){
                                    mView.showTipDialog(datas.getData());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);

                                mView.onError("获取数据失败，请检查网络或者联系管理员");
                            }
                        })
        );
    }

    /**
     * Sends the given flag for one exception to CleanAbnormalInfoStatus, with the exception id
     * under "id" and a fixed remark of "Android". Any successful reply, whatever its ResultCount
     * holds, triggers requestSuccessAndRefreshData.
     */
    @Override
    public void cleanAbnormalInfoStatus(String exceptionId, String flag) {
        Map map = new HashMap<>();
        Map mapParams = new HashMap<>();
        map.put(Constants.KEY_CMD,Constants.API_CALL_ASLP);
        map.put(Constants.SOURCEAPPID,Constants.SOURCEAPPID_VALUE);
        map.put(Constants.KEY_ASLP , "aslp://com.actionsoft.apps.sylafen/CleanAbnormalInfoStatus");
        map.put(Constants.KEY_AUTHENTICATION,Constants.NEW_SID);
        mapParams.put("id",exceptionId);
        mapParams.put("flag",flag);
        mapParams.put("remark","Android");
        mapParams.put(Constants.KEY_UID,Constants.NEW_UID);
        map.put("params",new Gson().toJson(mapParams));
        addSubscribe(
                mDataManager.cleanAbnormalInfoStatus(map)
                        .compose(RxUtil.<ResultBean<ResultCount>>rxSchedulerHelper())
                        .subscribeWith(new CommonSubscriber<ResultBean<ResultCount>>(mView) {

                            @Override
                            public void onNext(ResultBean<ResultCount> datas) {
                                    mView.requestSuccessAndRefreshData();
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);

                                mView.onError("接口调用失败，请检查网络或者联系管理员");
                            }
                        })
        );
    }

    /**
     * Sends the ignore-strategy request for a device and exception, using the same params as
     * hasDeviceIgnore. A failed call shows the call-failure message rather than the fetch-failure
     * one.
     */
    @Override
    public void openIgnoreStrategy(String deviceId, String exceptionId) {
        Map map = new HashMap<>();
        Map mapParams = new HashMap<>();
        map.put(Constants.KEY_CMD,Constants.API_CALL_ASLP);
        map.put(Constants.SOURCEAPPID,Constants.SOURCEAPPID_VALUE);
        map.put(Constants.KEY_ASLP , "aslp://com.actionsoft.apps.sylafen/OpenIgnorStrategy");
        map.put(Constants.KEY_AUTHENTICATION,Constants.NEW_SID);
        mapParams.put("deviceId",deviceId);
        mapParams.put("abnormalId",exceptionId);
        mapParams.put(Constants.KEY_UID,Constants.NEW_UID);
        map.put("params",new Gson().toJson(mapParams));
        addSubscribe(
                mDataManager.openIgnoreStrategy(map)
                        .compose(RxUtil.<ResultBean<Integer>>rxSchedulerHelper())
                        .subscribeWith(new CommonSubscriber<ResultBean<Integer>>(mView) {

                            @Override
                            public void onNext(ResultBean<Integer> datas) {

                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);

                                mView.onError("接口调用失败，请检查网络或者联系管理员");
                            }
                        })
        );
    }

    /**
     * Ends one event by id. Any successful reply, whatever Integer it carries, triggers
     * requestSuccessAndRefreshData.
     */
    @Override
    public void endEvent(String eventId) {
        Map map = new HashMap<>();
        Map mapParams = new HashMap<>();
        map.put(Constants.KEY_CMD,Constants.API_CALL_ASLP);
        map.put(Constants.SOURCEAPPID,Constants.SOURCEAPPID_VALUE);
        map.put(Constants.KEY_ASLP , "aslp://com.actionsoft.apps.sylafen/EventEnd");
        map.put(Constants.KEY_AUTHENTICATION,Constants.NEW_SID);
        mapParams.put("eventId",eventId);
        mapParams.put(Constants.KEY_UID,Constants.NEW_UID);
        map.put("params",new Gson().toJson(mapParams));
        addSubscribe(
                mDataManager.endEvent(map)
                        .compose(RxUtil.<ResultBean<Integer>>rxSchedulerHelper())
                        .subscribeWith(new CommonSubscriber<ResultBean<Integer>>(mView) {

                            @Override
                            public void onNext(ResultBean<Integer> datas) {

                                mView.requestSuccessAndRefreshData();
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);

                                mView.onError("接口调用失败，请检查网络或者联系管理员");
                            }
                        })
        );

    }

    /**
     * Asks whether the current session may watch video for a device. The other arguments are final
     * so the callback can pass them back to videoRole unchanged next to the answer, and the view
     * does not need to keep them. This call subscribes with two Consumers rather than a
     * CommonSubscriber.
     */
    @Override
    public void checkVideoRole(final String deviceId, final String resId, final String deviceName, final String isControl, final String videoType, final String deviceIP) {
        Map<String,String> params_map = new HashMap<>();
        // Unlike the other calls, these params carry the session id under "sid" and send no user
        // id.
        params_map.put("sid", Constants.NEW_SID);
        params_map.put("deviceId", deviceId);

        Map<String,String> map = new HashMap<>();
        // These keys and values are literals, so a change to Constants does not reach this
        // request.
        map.put("cmd","API_CALL_ASLP");
        map.put("sourceAppId","com.actionsoft.apps.sylafen");
        map.put("aslp","aslp://com.actionsoft.apps.sylafen/hasHaveRoleWatchVidoeByUidASLP");
        map.put("authentication",Constants.NEW_SID);
        map.put("params",new Gson().toJson(params_map));
        addSubscribe(
        mDataManager.fetchCheckVideoRole(map)
                .compose(RxUtil.<VideoRoleBean>rxSchedulerHelper())
                .subscribe(new Consumer<VideoRoleBean>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull VideoRoleBean videoRoleBean) throws Exception {
                        // Only a result of "ok" reaches the view, and isData() becomes the
                        // permission flag; any other result produces no callback at all.
                        if(videoRoleBean.getResult().equals("ok")){
                            if(videoRoleBean.isData()){
                                mView.videoRole(true ,resId,deviceName,isControl,videoType,deviceIP);
                            }else{
                                mView.videoRole(false ,resId,deviceName,isControl,videoType,deviceIP);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                    }
                })
        );
    }
}
