/*
 * Serves the device detail screen by fetching one device's information and sending commands to a
 * device. Both methods put a command name, the deviceId and the session id from Constants into a
 * map. Each then calls DataManager.getEquipmentBaseData, schedules the call through
 * RxUtil.rxSchedulerHelper and registers the subscription with addSubscribe. Successful responses
 * go to setDeviceInfo or commandBakSucc. Server errors and request failures go to showError
 * whenever a view is attached.
 */
package com.sylafen.xzyj.mvp.presenter.equipment;

import android.text.TextUtils;

import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.base.RxPresenter;
import com.sylafen.xzyj.mvp.contract.equipment.DeviceDetailContract;
import com.sylafen.xzyj.mvp.model.DataManager;
import com.sylafen.xzyj.mvp.model.bean.equipment.DeviceDetailBean;
import com.sylafen.xzyj.mvp.model.http.response.MyHttpResponse;
import com.sylafen.xzyj.util.GsonUtils;
import com.sylafen.xzyj.util.RxUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * desc  : 设备详情页 Presenter
 */

public class DeviceDetailPresenter extends RxPresenter<DeviceDetailContract.View> implements DeviceDetailContract.Presenter {

    private static final String TAG = "ScanResultPresenter";
    private DataManager mDataManager;

    @Inject
    public DeviceDetailPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    /**
     * Only delegates to RxPresenter; no event subscription is started here, unlike
     * ToPologPresenter.
     */
    @Override
    public void attachView(DeviceDetailContract.View view) {
        super.attachView(view);
    }


    @Override
    public void getDeviceInfo(String deviceId) {

        Map<String, Object> map = new HashMap<>();
        map.put("cmd", "com.actionsoft.apps.sylafen.getDeviceInfo");
        map.put("deviceId", deviceId);
        map.put("sid", Constants.NEW_SID);

        addSubscribe(mDataManager.getEquipmentBaseData(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(
                        new Consumer<MyHttpResponse>() {
                            @Override
                            public void accept(@NonNull MyHttpResponse changeBean) throws Exception {
                                if ("ok".equals(changeBean.getResult())) {
                                    // An "ok" response with null data is ignored. Otherwise
                                    // GsonUtils.convertGson turns the data into a DeviceDetailBean
                                    // for the view.
                                    if (changeBean.getData() != null) {
                                        DeviceDetailBean dataBean = GsonUtils.convertGson(changeBean.getData(), DeviceDetailBean.class);
                                        mView.setDeviceInfo(dataBean);
                                    }
                                } else {
                                    if (mView != null) {
                                        // The empty-string prefix turns a null msg into the text
                                        // "null", so showError never receives null.
                                        mView.showError("" + changeBean.getMsg());
                                    }
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                if (mView != null) {
                                    mView.showError("网络错误");
                                }
                            }
                        }
                )
        );

    }

    /**
     * 发送命令
     */
    @Override
    public void sendCommand(String deviceId,String commandType, String postParam) {

        Map<String, Object> map = new HashMap<>();
        map.put("cmd", "com.actionsoft.apps.sylafen.sendCommand");
        map.put("deviceId", deviceId);
        map.put("commandType",commandType);
        // postParam is added only when it is non-empty. A postParam of "" or null therefore leaves
        // four entries: cmd, deviceId, commandType and sid.
        if(!TextUtils.isEmpty(postParam)){
            map.put("postParam",postParam);
        }
        map.put("sid", Constants.NEW_SID);

        addSubscribe(mDataManager.getEquipmentBaseData(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(
                        new Consumer<MyHttpResponse>() {
                            @Override
                            public void accept(@NonNull MyHttpResponse httpResponse) throws Exception {
                                if ("ok".equals(httpResponse.getResult())) {

                                    // The commandType from the call is passed back, telling the
                                    // view which command the server acknowledged.
                                    mView.commandBakSucc(commandType);

                                } else {
                                    if(mView!=null){
                                        mView.showError(""+httpResponse.getMsg());
                                    }
                                }
                            }
                        },

                        new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                if(mView!=null){
                                    mView.showError("网络错误");
                                }
                            }
                        }
                )
        );
    }
}
