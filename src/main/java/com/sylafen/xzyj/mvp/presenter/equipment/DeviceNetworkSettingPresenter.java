/*
 * Backs a device's network port screen. getDeviceNetworkInfo loads the port data with
 * getNetworkSet and passes it to the view, or passes null on error. setDeviceSwitchStatus sends a
 * port command through sendCommand and always answers with a hint dialog. Both methods add
 * Constants.NEW_SID and the deviceId and register their subscription with addSubscribe.
 */
package com.sylafen.xzyj.mvp.presenter.equipment;

import com.google.gson.Gson;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.base.RxPresenter;
import com.sylafen.xzyj.mvp.contract.equipment.DeviceNetworkSettingContract;
import com.sylafen.xzyj.mvp.model.DataManager;
import com.sylafen.xzyj.mvp.model.bean.equipment.DeviceNetworkWanBean;
import com.sylafen.xzyj.util.RxUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class DeviceNetworkSettingPresenter extends RxPresenter<DeviceNetworkSettingContract.View> implements DeviceNetworkSettingContract.Presenter {

    private String TAG = DeviceNetworkSettingPresenter.class.getSimpleName();
    private DataManager mDataManager;

    @Inject
    public DeviceNetworkSettingPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void attachView(DeviceNetworkSettingContract.View view) {
        super.attachView(view);
    }

    @Override
    public void getDeviceNetworkInfo(String deviceId) {
        Map<String, Object> params = new HashMap<>();
        params.put("cmd", "com.actionsoft.apps.sylafen.getNetworkSet");
        params.put("deviceId", deviceId);
        params.put("sid", Constants.NEW_SID);
        // Only the getDeviceNetworkSettingInfo reply goes through RxUtil.handleMyResult; the
        // success callback receives the DeviceNetworkWanBean that it emits.
        addSubscribe(mDataManager.getDeviceNetworkSettingInfo(params)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleMyResult())
                .subscribe(new Consumer<DeviceNetworkWanBean>() {
                               @Override
                               public void accept(@NonNull DeviceNetworkWanBean networkWanBean) throws Exception {
                                   mView.displayDeviceNetworkData(networkWanBean);
                               }
                           }
                        , throwable -> {
                            throwable.printStackTrace();
                            mView.displayDeviceNetworkData(null);
                        }));
    }

    /**
     * type 1 chooses PORT_BIND_SET, whose postParam holds NETWORK_PORT and BIND_SET. Any other
     * type, for example 0 or 2, sends PORT_ADMIN_SET with SWITCH_STATUS instead. The status string
     * goes into whichever of the two keys is chosen.
     */
    @Override
    public void setDeviceSwitchStatus(String deviceId, String netPort, String status, int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("deviceId", deviceId);
        params.put("sid", Constants.NEW_SID);
        params.put("cmd", "com.actionsoft.apps.sylafen.sendCommand");
        if (type == 1) {
            params.put("commandType", "PORT_BIND_SET");
            Map<String, Object> postParam = new HashMap<>();
            postParam.put("NETWORK_PORT", netPort);
            postParam.put("BIND_SET", status);
            // postParam is sent as one JSON string, not as nested parameters. For example, netPort
            // "1" and status "0" give {"NETWORK_PORT":"1","BIND_SET":"0"}, with the key order left
            // to the HashMap.
            params.put("postParam", new Gson().toJson(postParam));
        } else {
            params.put("commandType", "PORT_ADMIN_SET");
            Map<String, Object> postParam = new HashMap<>();
            postParam.put("NETWORK_PORT", netPort);
            postParam.put("SWITCH_STATUS", status);
            params.put("postParam", new Gson().toJson(postParam));
        }
        addSubscribe(mDataManager.commonRequestForEmpty(params)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(response -> {
                                   if ("ok".equals(response.getResult())) {
                                       mView.showCMDHintDialog("指令已下发");
                                   } else {
                                       mView.showCMDHintDialog("指令下发失败");
                                   }
                               }
                        , throwable -> {
                            throwable.printStackTrace();
                            mView.showCMDHintDialog("指令下发失败");
                        }));
    }
}
