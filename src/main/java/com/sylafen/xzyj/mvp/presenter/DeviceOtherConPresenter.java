/*
 * Loads the option lists a device form picks from: one method serves eight list kinds selected by
 * an int type, and another loads power supply points for an area. Both build the same envelope in
 * deviceInfoAslp, send it through fetchDeviceOtherInfos on RxUtil's schedulers, and parse the
 * reply into a list bean before calling the matching view method. The same type value builds the
 * request and chooses the parser, since the lambda captures it.
 */
package com.sylafen.xzyj.mvp.presenter;

import com.alibaba.fastjson.JSON;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.base.RxPresenter;
import com.sylafen.xzyj.mvp.contract.main.DeviceOtherContract;
import com.sylafen.xzyj.mvp.model.DataManager;
import com.sylafen.xzyj.mvp.model.DeviceMgmtBean;
import com.sylafen.xzyj.mvp.model.bean.DeviceCSBean;
import com.sylafen.xzyj.mvp.model.bean.DeviceMainBean;
import com.sylafen.xzyj.mvp.model.bean.DeviceModelBean;
import com.sylafen.xzyj.mvp.model.bean.DeviceTypeBean;
import com.sylafen.xzyj.mvp.model.bean.MainPersonBean;
import com.sylafen.xzyj.mvp.model.bean.OwnUnitBean;
import com.sylafen.xzyj.mvp.model.bean.PowerSupInfoBean;
import com.sylafen.xzyj.util.RxUtil;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * DeviceOtherCon：设备厂商、类型、型号、单位、责任人、供电点的选择列表
 */
public class DeviceOtherConPresenter extends RxPresenter<DeviceOtherContract.View> implements DeviceOtherContract.Presenter {

    private static final String TAG = "DeviceOtherConPresenter";

    private DataManager mDataManager;

    @Inject
    public DeviceOtherConPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void getDeviceOhterInfo(int type, String id) {
        Map<String, Object> params_map = new HashMap<>();
        Map<String, Object> params_json = new HashMap<>();
        // Types 0 to 7 map to server methods here and to parsers below; manufacturer, maintenance,
        // management and owner unit lists ignore id, while type 1 filters by manufacturer and type
        // 2 by device type.
        if (type == 0) {
            //设备厂商
            params_map.put("method", "initFac");
        } else if (type == 1) {
            //设备类型
            params_map.put("method", "initDeviceType");
            params_json.put("facId", id);
        } else if (type == 2) {
            //设备型号
            params_map.put("method", "initModel");
            params_json.put("typeId", id);
        } else if (type == 3) {
            //维护单位
            params_map.put("method", "initMaintain");
        } else if (type == 4) {
            //管理单位
            params_map.put("method", "initMgmtUnit");
        } else if (type == 5) {
            //业主单位
            params_map.put("method", "initOwnerUnit");
        } else if (type == 6) {
            //维修责任人
            params_map.put("method", "initUserByDeptType");
            // Maintenance persons use department type 3 within the department passed as id.
            params_json.put("deptType", "3");
            params_json.put("deptId", id);
        } else if (type == 7) {
            //业主责任人
            params_map.put("method", "initUserByDeptType");
            // Owner persons cover department types 1 and 2 and are scoped by the project id, so id
            // is ignored.
            params_json.put("deptType", "1,2");
            params_json.put("deptId", Constants.PRO_ID);
        }
        // Every type sends proId, added after the branch.
        params_json.put("proId", Constants.PRO_ID);
        params_map.put("jsonStr", JSON.toJSON(params_json));

        addSubscribe(mDataManager.fetchDeviceOtherInfos(deviceInfoAslp(params_map))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(areaBean -> {
                    // The failure check runs before any parsing; msg is shown when present, else a
                    // fallback.
                    if (!"ok".equals(areaBean.getResult()) || areaBean.getData() == null) {
                        mView.showError(areaBean.getMsg() == null ? "获取失败" : areaBean.getMsg());
                        return;
                    }
                    // The whole envelope is serialized once and re-parsed per type, so each bean's
                    // own data field yields the typed list; for example type 2 gives
                    // DeviceModelBean's data.
                    String json = JSON.toJSONString(areaBean);
                    if (type == 0) {
                        mView.showDeviceCS(JSON.parseObject(json, DeviceCSBean.class).getData());
                    } else if (type == 1) {
                        mView.showDeviceType(JSON.parseObject(json, DeviceTypeBean.class).getData());
                    } else if (type == 2) {
                        mView.showDeviceModel(JSON.parseObject(json, DeviceModelBean.class).getData());
                    } else if (type == 3) {
                        mView.showDeviceMain(JSON.parseObject(json, DeviceMainBean.class).getData());
                    } else if (type == 4) {
                        mView.showDeviceMgmt(JSON.parseObject(json, DeviceMgmtBean.class).getData());
                    } else if (type == 5) {
                        mView.showDeviceOwnUnit(JSON.parseObject(json, OwnUnitBean.class).getData());
                    } else if (type == 6) {
                        // Types 6 and 7 share MainPersonBean and differ only in the view method
                        // they call.
                        mView.showDevicePersonUnit(JSON.parseObject(json, MainPersonBean.class).getData());
                    } else if (type == 7) {
                        mView.showDeviceMigtPersonUnit(JSON.parseObject(json, MainPersonBean.class).getData());
                    }
                }, throwable -> mView.showError("网络错误")));
    }

    /**
     * 区域下的供电点列表
     */
    @Override
    public void getPowerSupInfoList(String areaCode) {
        // Area code selects the power supply points; the view receives the whole parsed
        // PowerSupInfoBean rather than its data list.
        Map<String, Object> params_map = new HashMap<>();
        Map<String, Object> params_json = new HashMap<>();
        params_json.put("areaCode", areaCode);
        params_json.put("proId", Constants.PRO_ID);
        params_map.put("method", "getPowerGetInfoList");
        params_map.put("jsonStr", JSON.toJSON(params_json));

        addSubscribe(mDataManager.fetchDeviceOtherInfos(deviceInfoAslp(params_map))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(areaBean -> {
                    if ("ok".equals(areaBean.getResult()) && areaBean.getData() != null) {
                        mView.showPowerSupInfo(JSON.parseObject(JSON.toJSONString(areaBean), PowerSupInfoBean.class));
                    } else {
                        mView.showError(areaBean.getMsg() == null ? "获取失败" : areaBean.getMsg());
                    }
                }, throwable -> mView.showError("网络错误")));
    }

    /**
     * Same envelope as the other device presenters: routing fields, the session id as
     * authentication, and params_map as one JSON string in which jsonStr is a nested object.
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
