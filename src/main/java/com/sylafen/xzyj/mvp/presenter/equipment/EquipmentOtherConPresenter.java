/*
 * Fetches equipment lookup data for an equipment form and hands each typed result to the attached
 * view. Each request builds a parameter map, sends it through the DataManager with the scheduler
 * helper, and registers the subscription through addSubscribe. getDeviceOhterInfo uses an integer
 * type code to pick both the remote method and the bean class that parses the reply, while
 * getAppDeviceType converts its reply into a typed list with Gson. The callbacks call mView, so a
 * view should be attached when results arrive.
 */
package com.sylafen.xzyj.mvp.presenter.equipment;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.base.RxPresenter;
import com.sylafen.xzyj.component.RxBus;
import com.sylafen.xzyj.mvp.contract.equipment.EquipmentOtherContract;
import com.sylafen.xzyj.mvp.model.DataManager;
import com.sylafen.xzyj.mvp.model.DeviceMgmtBean;
import com.sylafen.xzyj.mvp.model.bean.DeviceCSBean;
import com.sylafen.xzyj.mvp.model.bean.DeviceMainBean;
import com.sylafen.xzyj.mvp.model.bean.DeviceModelBean;
import com.sylafen.xzyj.mvp.model.bean.DeviceTypeBean;
import com.sylafen.xzyj.mvp.model.bean.MainPersonBean;
import com.sylafen.xzyj.mvp.model.bean.OwnUnitBean;
import com.sylafen.xzyj.mvp.model.bean.equipment.AppDeviceTypeBean;
import com.sylafen.xzyj.mvp.model.event.CommonEvent;
import com.sylafen.xzyj.mvp.model.http.response.MyHttpResponse;
import com.sylafen.xzyj.util.RxUtil;
import com.sylafen.xzyj.widget.CommonSubscriber;

import io.reactivex.Flowable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class EquipmentOtherConPresenter extends RxPresenter<EquipmentOtherContract.View> implements EquipmentOtherContract.Presenter {

    private static final String TAG = "DeviceOtherConPresenter";

    /**
     * Source of both remote calls; it is set once by the injected constructor.
     */
    private DataManager mDataManager;

    @Inject
    public EquipmentOtherConPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void attachView(EquipmentOtherContract.View view) {
        super.attachView(view);
        // Registering here ties the bus listener to view attachment, and each attach adds another
        // subscription.
        registerEvent();
    }

    private void registerEvent() {
        // Receives every CommonEvent posted on the shared bus, whoever sent it.
        Flowable<CommonEvent> deviceManageEventFlowable = RxBus.getDefault().toFlowable(CommonEvent.class);
        addSubscribe(deviceManageEventFlowable
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<CommonEvent>(mView, null) {
                    @Override
                    public void onNext(CommonEvent commonevent) {
                        switch (commonevent.getCode()) {
                            case 8001:

                                break;
                            default:
                                break;
                        }

                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // resubscribe so later events are still received
                        registerEvent();
                    }
                }));
    }

    /**
     * Sends one lookup request whose remote method depends on type and routes the reply to the
     * matching view method. Types 0, 3, 4 and 5 ignore id; 1 sends it as facId, 2 as typeId and 6
     * as deptId, while 7 uses the project id instead. Example: type 2 with id "T9" sends method
     * initModel with jsonStr {typeId:"T9", proId:PRO_ID}.
     */
    @Override
    public void getDeviceOhterInfo(int type, String id) {
        // params_map carries the method name and the nested jsonStr, and params_json carries the
        // method arguments.
        Map<String, Object> params_map = new HashMap<>();
        Map<String, Object> params_json = new HashMap<>();
        if (type == 0) {
            //设备分类
            params_map.put("method", "initFac");
        } else if (type == 1) {
            //设备种类
            params_map.put("method", "initDeviceType");
            params_json.put("facId", id);
        } else if (type == 2) {
            //根据种类获取设备型号
            params_map.put("method", "initModel");
            params_json.put("typeId", id);
        } else if (type == 3) {
            //获取部门专业
            params_map.put("method", "initMaintain");
        } else if (type == 4) {
            // 管理单位
            params_map.put("method", "initMgmtUnit");
        } else if (type == 5) {
            // 产权单位
            params_map.put("method", "initOwnerUnit");
        } else if (type == 6) {
            // 巡检责任人
            params_map.put("method", "initUserByDeptType");
            // Type 7 calls the same remote method; only deptType and deptId differ, and its reply
            // goes to a different view method.
            params_json.put("deptType", "3");
            params_json.put("deptId", id);
        } else if (type == 7) {
            // 管养责任人
            params_map.put("method", "initUserByDeptType");
            params_json.put("deptType", "1,2");
            params_json.put("deptId", Constants.PRO_ID);
        }


        // Added after the branch, so every request carries the project id whatever its type.
        params_json.put("proId", Constants.PRO_ID);
        // JSON.toJSON keeps jsonStr as an object, so after the toJSONString below the arguments
        // appear as a nested object inside the params string rather than as a second escaped
        // string.
        params_map.put("jsonStr", JSON.toJSON(params_json));

        // Outer envelope: the command, the app id and service address, the session from
        // Constants.NEW_SID, and the serialized params.
        Map<String, Object> map = new HashMap<>();
        map.put("cmd", "API_CALL_ASLP");
        map.put("sourceAppId", "com.actionsoft.apps.sylafen");
        map.put("aslp", "aslp://com.actionsoft.apps.sylafen/DeviceInfoASLP");
        map.put("authentication", Constants.NEW_SID);
        map.put("params", JSON.toJSONString(params_map));
        addSubscribe(mDataManager.fetchDeviceOtherInfos(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<MyHttpResponse>() {
                    @Override
                    public void accept(@NonNull MyHttpResponse areaBean) throws Exception {
                        // getResult is called directly, so a null result throws inside this
                        // consumer; in RxJava 2 that exception is passed to the error consumer
                        // below.
                        if (areaBean.getResult().equals("ok") && areaBean.getData() != null) {
                            if (type == 0) {
                                // getData is untyped, so the whole response is serialized again
                                // and parsed into the bean class that matches this type.
                                DeviceCSBean deviceCSBean = JSON.parseObject(JSON.toJSONString(areaBean), DeviceCSBean.class);
                                // Types 0 and 1 pass their data on even when it holds no entries.
                                mView.showDeviceCS(deviceCSBean.getData());
                            } else if (type == 1) {
                                DeviceTypeBean deviceTypeBean = JSON.parseObject(JSON.toJSONString(areaBean), DeviceTypeBean.class);
                                mView.showDeviceType(deviceTypeBean.getData());
                            } else if (type == 2) {
                                DeviceModelBean deviceModelBean = JSON.parseObject(JSON.toJSONString(areaBean), DeviceModelBean.class);
                                // For types 2 to 7 an empty list is dropped and the view method is
                                // not called.
                                if (deviceModelBean.getData().getList().size() != 0 ) {
                                    mView.showDeviceModel(deviceModelBean.getData());
                                }
                            } else if (type == 3) {
                                DeviceMainBean deviceMainBean = JSON.parseObject(JSON.toJSONString(areaBean), DeviceMainBean.class);
                                if (deviceMainBean.getData().getResult().size() != 0 ) {
                                    mView.showDeviceMain(deviceMainBean.getData());
                                }
                            } else if (type == 4) {
                                DeviceMgmtBean deviceMgmtBean = JSON.parseObject(JSON.toJSONString(areaBean), DeviceMgmtBean.class);
                                if (deviceMgmtBean.getData().getResult().size() != 0 ) {
                                    mView.showDeviceMgmt(deviceMgmtBean.getData());
                                }
                            } else if (type == 5) {
                                OwnUnitBean ownUnitBean = JSON.parseObject(JSON.toJSONString(areaBean), OwnUnitBean.class);
                                if (ownUnitBean.getData().getResult().size() != 0 ) {
                                    mView.showDeviceOwnUnit(ownUnitBean.getData());
                                }
                            } else if (type == 6) {
                                MainPersonBean mainPersonBean = JSON.parseObject(JSON.toJSONString(areaBean), MainPersonBean.class);
                                if (mainPersonBean.getData().getResult().size() != 0 ) {
                                    mView.showDevicePersonUnit(mainPersonBean.getData());
                                }
                            } else if (type == 7) {
                                MainPersonBean mainPersonBean = JSON.parseObject(JSON.toJSONString(areaBean), MainPersonBean.class);
                                if (mainPersonBean.getData().getResult().size() != 0 ) {
                                    mView.showDeviceMigtPersonUnit(mainPersonBean.getData());
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Both a failed request and an exception thrown while handling the reply
                        // end here, with one fixed message.
                        mView.showError("网络错误");

                    }
                }));
    }

    /**
     * Fetches the app device type list for deviceType from a separate command that takes the
     * session as sid rather than as authentication.
     */
    @Override
    public void getAppDeviceType(int deviceType) {
        Map<String, Object> map = new HashMap<>();
        map.put("cmd", "com.actionsoft.apps.sylafen.getAppDeviceType");
        map.put("deviceType",deviceType);
        map.put("sid", Constants.NEW_SID);

        addSubscribe(mDataManager.getEquipmentBaseData(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<MyHttpResponse>() {
                    @Override
                    public void accept(@NonNull MyHttpResponse getOrgInfoMessageBean) throws Exception {

                        // With the constant on the left, a null result does not throw; a reply
                        // that is not ok or has no data leaves the view untouched.
                        if ("ok".equals(getOrgInfoMessageBean.getResult() ) &&
                                getOrgInfoMessageBean.getData() != null) {
                            // A Gson round trip turns the untyped data into a typed list;
                            // TypeToken is needed because the element type is erased at runtime.
                            List<AppDeviceTypeBean> list = new Gson().fromJson(
                                    new Gson().toJson(getOrgInfoMessageBean.getData()),
                                    new TypeToken<ArrayList<AppDeviceTypeBean>>() {
                                    }.getType());

                            mView.showAppDeviceTypeList(list);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        mView.showError("网络错误");

                    }
                }));

    }
}
