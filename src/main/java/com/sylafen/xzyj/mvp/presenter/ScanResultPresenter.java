/*
 * Sends device control commands and loads device details for the attached view. Each call builds
 * an outer request map with the command, a fixed source app id, an aslp service path,
 * authentication and a JSON-encoded "params" string. crateContral posts to an explicit URL whose
 * port comes from Constants.DYNAMIC_PORT. The two info lookups go through DataManager's own calls.
 * Results are switched with RxUtil.rxSchedulerHelper and then shown through the view or through
 * short toasts.
 */
package com.sylafen.xzyj.mvp.presenter;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.base.RxPresenter;
import com.sylafen.xzyj.mvp.contract.main.ScanResultContract;
import com.sylafen.xzyj.mvp.model.DataManager;
import com.sylafen.xzyj.mvp.model.bean.DeviceInfoBean;
import com.sylafen.xzyj.mvp.model.bean.ResultBean;
import com.sylafen.xzyj.mvp.model.bean.ScanResultBean;
import com.sylafen.xzyj.util.RxUtil;
import com.sylafen.xzyj.widget.CommonSubscriber;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class ScanResultPresenter extends RxPresenter<ScanResultContract.View> implements ScanResultContract.Presenter {

    private DataManager mDataManager;
    private static final String TAG = "ScanResultPresenter";

    @Inject
    public ScanResultPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void attachView(ScanResultContract.View view) {
        super.attachView(view);
        registerEvent();
    }
    private void registerEvent() {

    }

    /**
     * 创建发送设备的指令
     * @param strDeviceID 设备ID
     * @param strCommandType 控制类型
     */
    @Override
    public void crateContral(String
                                                   strDeviceID, String strCommandType, int btn_switch,int Operation_Type) {
        //请求地址由固定IP加上端口号+固定路径组成
        String devUrl= "http://192.168.11.1:"+Constants.DYNAMIC_PORT+"/portal/r/jd";
        // Only the device id and command type go into params for DeviceControlASLP. The URL joins
        // the fixed host, the DYNAMIC_PORT value and /portal/r/jd, so a port of 8088 gives
        // host:8088/portal/r/jd.
        Map<String,String> map_param=new HashMap<>();
        map_param.put("deviceId", strDeviceID);
        map_param.put("commandType",strCommandType);
        Map<String,String> map_ASLP=new HashMap<>();
        map_ASLP.put("cmd","API_CALL_ASLP");
        map_ASLP.put("sourceAppId","com.actionsoft.apps.sylafen");
        map_ASLP.put("aslp","aslp://com.actionsoft.apps.sylafen/DeviceControlASLP");
        map_ASLP.put("params",new Gson().toJson(map_param));
        map_ASLP.put("authentication","YOUR_AUTH_TOKEN");
        mDataManager.justRequestWithUrl(devUrl,map_ASLP)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<ResultBean>(mView) {
                    @Override
                    public void onNext(ResultBean o) {
                        // A result of "ok" shows the success toast; any other result shows the
                        // server's msg text instead.
                        if (o.getResult().equals("ok")) {
                            ToastUtils.showShort("打开设备成功");
                        }else {
                            ToastUtils.showShort(o.getMsg());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // CommonSubscriber's own error handling runs first, then the message is
                        // shown; appending "" turns a null message into the text "null".
                        super.onError(e);
                        mView.showError(e.getMessage()+"");
                    }
                });
    }

    @Override
    public void getDeviceInfo(String strQrcode,int iQRcode){
        Map<String, Object> params_map=new HashMap();
        Map<String, Object> params_json=new HashMap();
        // iQRcode picks the lookup key. 0 treats strQrcode as a device id, and any other value
        // treats it as QR code content, e.g. ("ABC", 1) sends qrCode=ABC.
        if(iQRcode==0){
            params_json.put("deviceId",strQrcode);
        }else{
            params_json.put("qrCode",strQrcode);
        }
        params_json.put("proId",Constants.PRO_ID);
        params_map.put("method","getDeviceInfoByParam");
        // toJSON gives a fastjson object, so the later toJSONString nests it as a JSON object
        // inside the single params string rather than as an escaped string.
        params_map.put("jsonStr", JSON.toJSON(params_json));
        Map<String, Object> map = new HashMap<>();
        map.put("cmd","API_CALL_ASLP");
        map.put("sourceAppId","com.actionsoft.apps.sylafen");
        map.put("aslp","aslp://com.actionsoft.apps.sylafen/DeviceInfoASLP");
        map.put("authentication",Constants.NEW_SID);
        map.put("params", JSON.toJSONString(params_map));
        mDataManager.fetchGetDeviceBean(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<ScanResultBean>(mView) {
                    @Override
                    public void onNext(ScanResultBean myHttpResponse) {
                        if(myHttpResponse.getResult().equals("ok")) {
                            // An ok response with no device info updates nothing; only a non-ok
                            // result shows the failure toast.
                            if (myHttpResponse.getData().getDeviceInfo()!=null) {
                                mView.setDeviceInfo(myHttpResponse.getData().getDeviceInfo());
                            }
                        }else{
                            ToastUtils.showShort("设备信息获取失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A network or parsing failure shows the same toast as a non-ok result,
                        // after CommonSubscriber has handled the error.
                        ToastUtils.showShort("设备信息获取失败");
                    }
                });
    }

    /**
     * 获取设备信息
     * @param id
     */
    @Override
    public void getDeviceChangeInfo(String id, String txid) {
        // Uses the same envelope as getDeviceInfo, but calls getDeviceInfoById and also sends txid
        // as the source and the current user id.
        Map<String, Object> params_map=new HashMap();
        Map<String, Object> params_json=new HashMap();
        params_json.put("deviceId",id);
        params_json.put("source",txid);
        params_json.put("proId",Constants.PRO_ID);
        params_json.put("uid",Constants.NEW_UID);
        params_map.put("method","getDeviceInfoById");
        params_map.put("jsonStr", JSON.toJSON(params_json));
        Map<String, Object> map = new HashMap<>();
        map.put("cmd","API_CALL_ASLP");
        map.put("sourceAppId","com.actionsoft.apps.sylafen");
        map.put("aslp","aslp://com.actionsoft.apps.sylafen/DeviceInfoASLP");
        map.put("authentication",Constants.NEW_SID);
        map.put("params", JSON.toJSONString(params_map));
        // Unlike the two calls above, this subscription is passed to addSubscribe.
        addSubscribe(mDataManager.fetchGetDeviceInfoById(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<DeviceInfoBean>() {
            @Override
            public void accept(@NonNull DeviceInfoBean changeBean) throws Exception {
                // A non-ok result, or an ok result with null data, leaves the view unchanged.
                if (changeBean.getResult().equals("ok")) {
                    if (changeBean.getData() != null) {
                        DeviceInfoBean.DataBean data = changeBean.getData();
                        mView.showDeviceInfo(data);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                // Every failure shows the same fixed network-error text, whatever the throwable
                // was.
                mView.showError("网络错误");
            }
        }));


    }

}
