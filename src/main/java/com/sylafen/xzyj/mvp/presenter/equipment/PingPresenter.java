/*
 * Drives a remote ping through the device server, plus two related lookups. launchPing starts a
 * ping for an ip and count and shows the returned data as text. checkPingResult polls for output
 * by ip and token and calls itself after each reply until the server signals the end.
 * searchPingDevice queries a device search service through an API_CALL_ASLP request, and
 * getDeviceInfoByDeviceId loads operation details for one device.
 */
package com.sylafen.xzyj.mvp.presenter.equipment;

import com.google.gson.Gson;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.base.RxPresenter;
import com.sylafen.xzyj.mvp.contract.equipment.PingContract;
import com.sylafen.xzyj.mvp.model.DataManager;
import com.sylafen.xzyj.mvp.model.bean.VideoTreeBean;
import com.sylafen.xzyj.mvp.model.bean.equipment.OperationInfoBean;
import com.sylafen.xzyj.mvp.model.bean.equipment.PingResBean;
import com.sylafen.xzyj.mvp.model.http.response.MyHttpResponse;
import com.sylafen.xzyj.util.RxUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class PingPresenter extends RxPresenter<PingContract.View> implements PingContract.Presenter {
    private DataManager mDataManager;

    @Inject
    public PingPresenter(DataManager mDataManager)
    {
        this.mDataManager = mDataManager;
    }


    @Override
    public void launchPing(String ip, String count) {
        Map<String, Object> map = new HashMap<>();
        map.put("cmd", "com.actionsoft.apps.sylafen.device_ping_command");
        map.put("sid", Constants.NEW_SID);
        map.put("ip", ip);
        // count is sent as the string it was given, without conversion.
        map.put("count", count);

        addSubscribe(mDataManager.fetchLaunchPing(map).compose(RxUtil.rxSchedulerHelper()).subscribe(new Consumer<MyHttpResponse>() {
            @Override
            public void accept(@NonNull MyHttpResponse busBean) throws Exception {
                // Calling equals on getResult() means a null result throws inside the consumer,
                // and RxJava routes that exception to the error consumer below.
                if(busBean.getResult().equals("ok")){
                    if(busBean.getData() != null){
                        // The payload reaches the view as its toString() text, without further
                        // parsing.
                        String data = busBean.getData().toString();

                        mView.showContent(data);
                    }
                }else{
                    mView.showError(busBean.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                mView.showError("网络错误");
            }
        }));
    }

    @Override
    public void checkPingResult(String ip, String token) {
        Map<String, Object> map = new HashMap<>();
        map.put("cmd", "com.actionsoft.apps.sylafen.device_ping_result");
        map.put("sid", Constants.NEW_SID);
        map.put("ip", ip);
        map.put("token", token);

        // delay holds each response for 1000 ms before it is handled. So one polling cycle takes
        // the request time plus one second.
        addSubscribe(mDataManager.fetchPingResult(map).delay(1000, TimeUnit.MILLISECONDS).compose(RxUtil.rxSchedulerHelper()).subscribe(new Consumer<PingResBean>() {
            @Override
            public void accept(@NonNull PingResBean busBean) throws Exception {
                if(busBean.getResult().equals("ok")){
                    // An ok result with null data stops the polling without any view callback.
                    if(busBean.getData() != null){
                        String complete =  busBean.getData().getComplete();

                        // complete works as a state code. "2" means poll again with no output, "1"
                        // means show this chunk and keep polling, and any other value, including
                        // null, ends the run. Example: replies 2, 1, 1, 0 show two results and
                        // then call showPingEnd("").
                        if("2".equals(complete)){
                            //需要继续递归
                            checkPingResult(ip, token);
                        }else if("1".equals(complete)){
                            String result =  busBean.getData().getData();

                            mView.showPingResult(result);
                            checkPingResult(ip, token);
                        }else{
                            mView.showPingEnd("");
                        }
                    }
                }else{
                    mView.showError(busBean.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                mView.showError("网络错误");
            }
        }));

    }

    @Override
    public void searchPingDevice(String name, String typeCode) {
        // The search criteria go into a separate string map. It is serialized to JSON and sent as
        // the single params value of the outer request.
        Map<String, String> map_param = new HashMap<>();
        map_param.put("deviceName", name);
        map_param.put("uid", Constants.NEW_UID);
        map_param.put("deviceTypeCode", typeCode);

        Map<String, Object> map = new HashMap<>();
        // This request uses the API_CALL_ASLP command, with the aslp address naming the
        // DeviceSearch service. The session id travels as authentication rather than as sid.
        map.put("cmd", "API_CALL_ASLP");
        map.put("sourceAppId", "com.actionsoft.apps.sylafen");
        map.put("aslp", "aslp://com.actionsoft.apps.sylafen/DeviceSearch");
        map.put("params", new Gson().toJson(map_param));
        map.put("authentication", Constants.NEW_SID);

        addSubscribe(mDataManager.getVideoTree(map).compose(RxUtil.rxSchedulerHelper()).subscribe(new Consumer<VideoTreeBean>() {
            @Override
            public void accept(@NonNull VideoTreeBean videoTreeBean) throws Exception {
                if(videoTreeBean.getResult().equals("ok")){
                    // A non-empty area node list counts as a match, and the view receives the
                    // whole tree plus the searched name. getData() and getAreaNode() are used
                    // without null checks, so a null there throws into the error consumer.
                    if(videoTreeBean.getData().getAreaNode().size()>0){
                        mView.showPingDevice(videoTreeBean,name);
                    }else{
                        mView.searchPingResult("无对应ip设备");

                    }
                }else{
                    mView.showError("");
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                // On error the view receives showError twice: first with the throwable's message,
                // then with an empty string.
                mView.showError(throwable.getMessage());
                mView.showError("");
            }
        }));
    }

    @Override
    public void getDeviceInfoByDeviceId(String deviceId) {
        Map<String, Object> map = new HashMap<>();
        map.put("cmd", "com.actionsoft.apps.sylafen.mrepairDetailByDeviceId");
        map.put("sid", Constants.NEW_SID);
        map.put("deviceId", deviceId);

        // The schedulers are set explicitly and rxSchedulerHelper is applied as well.
        // handleMyResult unwraps the response into an OperationInfoBean before the consumer runs.
        addSubscribe(mDataManager.getDeviceInfoByDeviceId(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(RxUtil.rxSchedulerHelper()).compose(RxUtil.handleMyResult()).subscribe(new Consumer<OperationInfoBean>() {
            @Override
            public void accept(@NonNull OperationInfoBean operationInfoBean) throws Exception {
                mView.showOperationInfo(operationInfoBean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                // errors are ignored here
            }
        }));
    }


}
