/*
 * Loads the option lists needed to add a device and listens for CommonEvent on the RxBus.
 * getDeviceOthers turns a numeric type into a server method name and builds a small JSON parameter
 * object. That object is nested inside a params JSON string inside the outer request map, which is
 * sent through DataManager.fetchDeviceOtherInfos. Only responses for type 1 and type 2 are parsed
 * into typed beans and shown on the view. The bus subscription is made in attachView and made
 * again whenever it ends with an error.
 */
package com.sylafen.xzyj.mvp.presenter;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.base.RxPresenter;
import com.sylafen.xzyj.component.RxBus;
import com.sylafen.xzyj.mvp.contract.main.NewAddDeviceContract;
import com.sylafen.xzyj.mvp.model.DataManager;
import com.sylafen.xzyj.mvp.model.bean.DeviceModelBean;
import com.sylafen.xzyj.mvp.model.bean.DeviceTypeBean;
import com.sylafen.xzyj.mvp.model.event.CommonEvent;
import com.sylafen.xzyj.mvp.model.http.response.MyHttpResponse;
import com.sylafen.xzyj.util.RxUtil;
import com.sylafen.xzyj.widget.CommonSubscriber;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * NewAddDevice
 */
public class NewAddDevicePresenter extends RxPresenter<NewAddDeviceContract.View> implements NewAddDeviceContract.Presenter {

    private static final String TAG = "NewAddDevicePresenter";

    private DataManager mDataManager;

    @Inject
    public NewAddDevicePresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void attachView(NewAddDeviceContract.View view) {
        super.attachView(view);
        registerEvent();
    }

    /**
     * 注册事件
     */
    private void registerEvent() {
        // The bus subscription goes through addSubscribe alongside the request subscriptions, and
        // the CommonSubscriber is built with mView and null.
        addSubscribe(RxBus.getDefault().toFlowable(CommonEvent.class)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<CommonEvent>(mView, null) {
                    @Override
                    public void onNext(CommonEvent mCommonEvent) {
                        mCommonEvent.getCode();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // A Flowable that has signalled an error is finished, so a new
                        // subscription is made to keep listening. Each error adds one more
                        // subscription through addSubscribe.
                        registerEvent(); //出现异常时重新注册监听
                    }
                })
        );
    }

    @Override
    public void getDeviceOthers(int type,String puId) {


        Map<String, Object> params_map = new HashMap<>();
        Map<String, Object> params_json = new HashMap<>();
        // type selects the method and decides which key carries puId: 1 uses "facId" and 2 uses
        // "typeId", while 0, 3 and 4 send only proId. Any other type puts no "method" at all. For
        // example, type 2 with puId "7" gives params
        // {"method":"initModel","jsonStr":{"typeId":"7","proId":...}}.
        if (type == 0) {
            params_map.put("method", "initFac");
        } else if (type == 1) {
            params_map.put("method", "initDeviceType");
            params_json.put("facId", puId);
        } else if (type == 2) {
            params_map.put("method", "initModel");
            params_json.put("typeId", puId);
        } else if (type == 3) {
            params_map.put("method", "initMaintain");
        } else if (type == 4) {
            params_map.put("method", "initMgmtUnit");
        }
        params_json.put("proId", Constants.PRO_ID);

        // JSON.toJSON turns the map into a JSON object, not a string. When params_map is
        // serialized below, jsonStr therefore appears as a nested object.
        params_map.put("jsonStr", JSON.toJSON(params_json));

        Map<String, Object> map = new HashMap<>();
        map.put("cmd", "API_CALL_ASLP");
        map.put("sourceAppId", "com.actionsoft.apps.sylafen");
        map.put("aslp", "aslp://com.actionsoft.apps.sylafen/DeviceInfoASLP");
        map.put("authentication", Constants.NEW_SID);

        // The whole inner map is serialized once into the "params" string. The outer map carries
        // the fixed command, source app id, service address, and Constants.NEW_SID as
        // authentication.
        map.put("params", JSON.toJSONString(params_map));
        addSubscribe(mDataManager.fetchDeviceOtherInfos(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<MyHttpResponse>() {
                    @Override
                    public void accept(@NonNull MyHttpResponse areaBean) throws Exception {
                        if (areaBean.getResult().equals("ok")) {
                            // Null data skips the view without a message. So does every type other
                            // than 1 and 2, even when the result is "ok".
                            if (areaBean.getData() != null) {
                                if (type == 1) {
                                    LogUtils.d("getDeviceOthers-initDeviceType", JSON.toJSONString(areaBean));
                                    // The generic response is serialized back to JSON and parsed
                                    // again so that its data is read with DeviceTypeBean's field
                                    // types. This costs one extra serialize and parse per
                                    // response.
                                    DeviceTypeBean deviceTypeBean = JSON.parseObject(JSON.toJSONString(areaBean), DeviceTypeBean.class);
                                    mView.showDeviceType(deviceTypeBean.getData());
                                }else if (type == 2) {
                                    LogUtils.d("getDeviceOthers-initModel", JSON.toJSONString(areaBean));
                                    DeviceModelBean deviceModelBean = JSON.parseObject(JSON.toJSONString(areaBean), DeviceModelBean.class);
                                    // An empty model list is not shown, so the view keeps whatever
                                    // it had. A null data or list throws here and reaches the
                                    // error consumer.
                                    if (deviceModelBean.getData().getList().size()!=0){
                                        mView.showDeviceModel(deviceModelBean.getData());
                                    }
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Any failure, including an exception thrown in the success consumer,
                        // shows the same fixed network-error text.
                        mView.showError("网络错误");
                    }
                }));
    }
}
