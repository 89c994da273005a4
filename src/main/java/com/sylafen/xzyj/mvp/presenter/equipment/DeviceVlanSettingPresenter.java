/*
 * Presenter for a switch's VLAN screen. It reads the VLAN settings of one device port and sends a
 * whole-port VLAN command back for a device. Each call builds a key/value map with a cmd name, the
 * session id from Constants.NEW_SID and the device fields. It passes the map to DataManager and
 * switches threads with RxUtil.rxSchedulerHelper. The outcome, including any error, goes to a view
 * callback on mView.
 */
package com.sylafen.xzyj.mvp.presenter.equipment;

import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.base.RxPresenter;
import com.sylafen.xzyj.mvp.contract.equipment.DeviceVlanSettingContract;
import com.sylafen.xzyj.mvp.model.DataManager;
import com.sylafen.xzyj.util.RxUtil;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * 交换机VLAN配置
 */

public class DeviceVlanSettingPresenter extends RxPresenter<DeviceVlanSettingContract.View> implements DeviceVlanSettingContract.Presenter {

    private String TAG = DeviceVlanSettingPresenter.class.getSimpleName();

    /**
     * Single data source for both requests, supplied once through the injected constructor.
     */
    private DataManager mDataManager;

    @Inject
    public DeviceVlanSettingPresenter(DataManager dataManager){
        mDataManager=dataManager;
    }
    @Override
    public void attachView(DeviceVlanSettingContract.View view) {
        super.attachView(view);
    }

    //获取vlan信息
    @Override
    public void getNetworkVlanInfo(String deviceId, String netWorkPort){
        Map<String, Object> options = new HashMap<>();
        options.put("cmd","com.actionsoft.apps.sylafen.getNetworkVlanSet");
        options.put("sid", Constants.NEW_SID);
        options.put("deviceId",deviceId);
        options.put("netWorkPort",netWorkPort);
        // Unlike the send path, the result passes through RxUtil.handleMyResult, and the view
        // receives whatever that emits. Any error calls displayNetworkVlanInfo(null), so the view
        // has to accept null.
        addSubscribe(mDataManager.getDeviceNetworkVlanInfo(options)
        .compose(RxUtil.rxSchedulerHelper())
        .compose(RxUtil.handleMyResult())
        .subscribe(branchBean -> {
            mView.displayNetworkVlanInfo(branchBean);
        },throwable -> {
            throwable.printStackTrace();
            mView.displayNetworkVlanInfo(null);
        }));
    }

    //下发VLAN信息
    @Override
    public void setNetworkVlanInfo(String deviceId,String postParam){
        Map<String, Object> options = new HashMap<>();
        options.put("cmd","com.actionsoft.apps.sylafen.sendCommand");
        options.put("sid", Constants.NEW_SID);
        options.put("deviceId",deviceId);
        options.put("postParam",postParam);
        // commandType selects the whole-port VLAN set command. postParam is sent exactly as the
        // caller built it, with no check here.
        options.put("commandType","SW_PORT_VLAN_ALL_SET");
        addSubscribe(mDataManager.commonRequestForEmpty(options)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(myHttpResponse -> {
                    // Only a result of exactly "ok" counts as success. Any other result value,
                    // including null, reports false with the fixed failure text, the same text the
                    // error path uses.
                    if ("ok".equals(myHttpResponse.getResult())){
                        mView.handleResult(true,"");
                    }else{
                        mView.handleResult(false,"VLAN设置失败！");
                    }
                },throwable -> {
                    throwable.printStackTrace();
                    mView.handleResult(false,"VLAN设置失败！");
                }));
    }
}
