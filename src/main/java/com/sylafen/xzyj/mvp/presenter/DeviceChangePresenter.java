/*
 * Loads one device's details and its manufacturer list for a change form, and submits edits
 * through one of two server methods. Read calls wrap method and jsonStr in the envelope built by
 * deviceInfoAslp, while both submit calls share deviceChangeRequest, which sends a flat command
 * map instead. Each request is registered through addSubscribe and runs on RxUtil's schedulers;
 * outcomes reach the view as data, an error text or a finish.
 */
package com.sylafen.xzyj.mvp.presenter;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.base.RxPresenter;
import com.sylafen.xzyj.component.RxBus;
import com.sylafen.xzyj.mvp.contract.main.DeviceChangeContract;
import com.sylafen.xzyj.mvp.model.DataManager;
import com.sylafen.xzyj.mvp.model.bean.DeviceCSBean;
import com.sylafen.xzyj.mvp.model.event.CommonEvent;
import com.sylafen.xzyj.mvp.model.event.EventCode;
import com.sylafen.xzyj.mvp.model.http.response.MyHttpResponse;
import com.sylafen.xzyj.util.RxUtil;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * DeviceChange：设备信息变更
 */
public class DeviceChangePresenter extends RxPresenter<DeviceChangeContract.View> implements DeviceChangeContract.Presenter {

    private static final String TAG = "DeviceChangePresenter";

    private DataManager mDataManager;

    @Inject
    public DeviceChangePresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    /**
     * 获取设备信息
     * @param id     设备 id
     * @param source 设备来源
     */
    @Override
    public void getDeviceChangeInfo(String id, String source) {
        Map<String, Object> params_map = new HashMap<>();
        Map<String, Object> params_json = new HashMap<>();
        params_json.put("deviceId", id);
        params_json.put("source", source);
        params_json.put("proId", Constants.PRO_ID);
        params_json.put("uid", Constants.NEW_UID);
        params_map.put("method", "getDeviceInfoById");
        // JSON.toJSON turns the map into a JSON object, so once deviceInfoAslp serializes the
        // outer map, jsonStr appears as a nested object inside the params string rather than as
        // quoted text.
        params_map.put("jsonStr", JSON.toJSON(params_json));
        addSubscribe(mDataManager.fetchGetDeviceInfoById(deviceInfoAslp(params_map))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(changeBean -> {
                    // Success needs both result "ok" and non-null data; on failure a fixed message
                    // is shown and msg is ignored.
                    if ("ok".equals(changeBean.getResult()) && changeBean.getData() != null) {
                        mView.showDeviceInfo(changeBean.getData());
                    } else {
                        mView.showError("设备信息获取失败");
                    }
                }, throwable -> mView.showError("网络错误")));
    }

    /**
     * 获取设备的其他信息，0 为设备厂商
     */
    @Override
    public void getDeviceOthers(int type, String id) {
        Map<String, Object> params_map = new HashMap<>();
        Map<String, Object> params_json = new HashMap<>();
        // Type picks the server method: 0 takes no id, 1 sends id as facId, 2 sends it as typeId.
        if (type == 0) {
            params_map.put("method", "initFac");
        } else if (type == 1) {
            params_map.put("method", "initDeviceType");
            params_json.put("facId", id);
        } else if (type == 2) {
            params_map.put("method", "initModel");
            params_json.put("typeId", id);
        }
        params_json.put("proId", Constants.PRO_ID);
        params_map.put("jsonStr", JSON.toJSON(params_json));
        addSubscribe(mDataManager.fetchDeviceOtherInfos(deviceInfoAslp(params_map))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(areaBean -> {
                    if ("ok".equals(areaBean.getResult()) && areaBean.getData() != null) {
                        if (type == 0) {
                            // Round-trips the whole envelope through fastjson so data is bound to
                            // DeviceCSBean's typed field instead of the raw parsed value.
                            DeviceCSBean deviceCSBean = JSON.parseObject(JSON.toJSONString(areaBean), DeviceCSBean.class);
                            mView.showDeviceCS(deviceCSBean.getData());
                        }
                    } else {
                        mView.showError(areaBean.getMsg() == null ? "获取失败" : areaBean.getMsg());
                    }
                }, throwable -> mView.showError("网络错误")));
    }

    /**
     * 保存变更到中间表，待领导审核
     */
    @Override
    public void saveOrUpdateMidData(String jsStr) {
        deviceChangeRequest("saveOrUpdateMidData", jsStr, "提交成功,待领导审核");
    }

    /**
     * 直接保存并提交变更
     */
    @Override
    public void saveAndSubmit(String paramsObj) {
        deviceChangeRequest("submitSave", paramsObj, "保存成功");
    }

    /**
     * Unlike the read calls, command, session id and project id sit at the top level, and jsStr is
     * passed as the caller's JSON text without re-encoding.
     */
    private void deviceChangeRequest(String method, String jsStr, String succMsg) {
        Map<String, Object> map = new HashMap<>();
        map.put("cmd", "com.actionsoft.apps.deviceInfoAslp");
        map.put("method", method);
        map.put("jsonStr", jsStr);
        map.put("proId", Constants.PRO_ID);
        map.put("sid", Constants.NEW_SID);
        addSubscribe(mDataManager.fetchDeviceOtherInfos(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe((MyHttpResponse response) -> {
                    // The server signals success by data being 1: String.valueOf makes an Integer
                    // 1 and a string "1" both match, while data 0 falls to the error branch.
                    if ("ok".equals(response.getResult()) && "1".equals(String.valueOf(response.getData()))) {
                        ToastUtils.showShort(succMsg);
                        // Other screens learn of the change through RxBus before this screen
                        // closes.
                        RxBus.getDefault().post(new CommonEvent(EventCode.DEVICE_CHANGE_RESULT));
                        mView.finishView();
                    } else {
                        // With result "ok" but data not 1, the data itself becomes the error text,
                        // for example "0"; otherwise msg is shown, which may be null.
                        mView.showError("ok".equals(response.getResult()) ? String.valueOf(response.getData()) : response.getMsg());
                    }
                }, throwable -> mView.showError("网络错误")));
    }

    /**
     * Wraps params_map as one JSON string under params, alongside fixed routing fields and the
     * session id as authentication.
     */
    private Map<String, Object> deviceInfoAslp(Map<String, Object> params_map) {
        Map<String, Object> map = new HashMap<>();
        map.put("cmd", "API_CALL_ASLP");
        map.put("sourceAppId", "com.actionsoft.apps.sylafen");
        map.put("aslp", "aslp://com.actionsoft.apps.sylafen/DeviceInfoASLP");
        map.put("authentication", Constants.NEW_SID);
        map.put("params", JSON.toJSONString(params_map));
        return map;
    }
}
