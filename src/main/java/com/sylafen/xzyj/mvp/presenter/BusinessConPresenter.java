/*
 * Presenter that asks the server for a device's links and hands the result to the attached view.
 * getDeviceLink wraps the lookup arguments in three nested maps and fetches through DataManager on
 * schedulers supplied by RxUtil. It registers the subscription with the base presenter through
 * addSubscribe. The view hears back only on an ok result with a non-empty list, or on a transport
 * error.
 */
package com.sylafen.xzyj.mvp.presenter;

import com.alibaba.fastjson.JSON;
import com.example.smartview.smart.BusBean;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.base.RxPresenter;
import com.sylafen.xzyj.mvp.contract.main.BusinessLinkContract;
import com.sylafen.xzyj.mvp.model.DataManager;
import com.sylafen.xzyj.util.RxUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class BusinessConPresenter extends RxPresenter<BusinessLinkContract.View> implements BusinessLinkContract.Presenter {
    private static final String TAG = "BusinessConPresenter";
    private DataManager mDataManager;

    @Inject
    public BusinessConPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void attachView(BusinessLinkContract.View view) {
        super.attachView(view);
        registerEvent();
    }

    private void registerEvent() {

    }

    @Override
    public void getDeviceLink(String code, int idOrCode) {
        // The inner map becomes jsonStr. JSON.toJSON turns it into a JSON object, so after
        // toJSONString on the params map it is nested as an object rather than as a quoted string.
        Map<String, Object> params_map = new HashMap<>();
        Map<String, Object> params_json = new HashMap<>();
        // idOrCode 0 sends code as deviceCode; any other value, for example 1, sends the same text
        // as deviceId.
        if (idOrCode == 0) {
            params_json.put("deviceCode", code);
        } else {
            params_json.put("deviceId", code);
        }
        params_json.put("proId", Constants.PRO_ID);
        params_map.put("method", "getDeviceLink");
        params_map.put("jsonStr", JSON.toJSON(params_json));
        // Outer request body: a fixed command, source app id and ASLP address, the session from
        // Constants.NEW_SID, and the serialized inner maps under params.
        Map<String, Object> map = new HashMap<>();
        map.put("cmd", "API_CALL_ASLP");
        map.put("sourceAppId", "com.actionsoft.apps.sylafen");
        map.put("aslp", "aslp://com.actionsoft.apps.sylafen/DeviceInfoASLP");
        map.put("authentication", Constants.NEW_SID);
        map.put("params", JSON.toJSONString(params_map));
        addSubscribe(mDataManager.fetchgetDeviceLink(map)
                .compose(RxUtil.<BusBean>rxSchedulerHelper())
                .subscribe(new Consumer<BusBean>() {
                    @Override
                    public void accept(@NonNull BusBean busBean) throws Exception {
                        // A non-ok result or an empty list ends silently; the view gets no call,
                        // so any loading state it shows is not cleared here.
                        if (busBean.getResult().equals("ok") && busBean.getData().getList().size() != 0) {
                            BusBean.DataBean data = busBean.getData();
                            mView.showBusLink(data);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Every failure, whatever its cause, is shown as the same fixed message.
                        mView.showError("网络错误");
                    }
                }));
    }
}
