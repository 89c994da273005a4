/*
 * Drives an equipment screen by turning view requests into server calls and pushing typed results
 * back to the attached view. Nearly every method builds a flat parameter map with a cmd name, the
 * device id and Constants.NEW_SID, sends it through DataManager.getEquipmentBaseData, applies
 * RxUtil.rxSchedulerHelper and registers the subscription with addSubscribe. A response whose
 * result is exactly ok is converted with Gson into beans and passed to the matching mView method,
 * and failures end in showError. getPerformCode and getDeviceCapabilityBean work as a pair: the
 * first expands a capability code into the comma-separated perform codes to ask for, and the
 * second folds the returned perform list back into one DeviceCapabilityBean.
 * cleanAbnormalInfoStatus is the one call with a different request shape and subscriber.
 */
package com.sylafen.xzyj.mvp.presenter.equipment;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.base.RxPresenter;
import com.sylafen.xzyj.mvp.contract.equipment.EquipmentSurveyContract;
import com.sylafen.xzyj.mvp.model.DataManager;
import com.sylafen.xzyj.mvp.model.bean.ResultBean;
import com.sylafen.xzyj.mvp.model.bean.ResultCount;
import com.sylafen.xzyj.mvp.model.bean.equipment.CapabilitySetBean;
import com.sylafen.xzyj.mvp.model.bean.equipment.DeviceAbnormalBean;
import com.sylafen.xzyj.mvp.model.bean.equipment.DeviceCapabilityBean;
import com.sylafen.xzyj.mvp.model.bean.equipment.DeviceDetailBean;
import com.sylafen.xzyj.mvp.model.bean.equipment.DevicePerformBean;
import com.sylafen.xzyj.mvp.model.bean.equipment.DeviceStatusBean;
import com.sylafen.xzyj.mvp.model.http.response.MyHttpResponse;
import com.sylafen.xzyj.util.GsonUtils;
import com.sylafen.xzyj.util.RxUtil;
import com.sylafen.xzyj.widget.CommonSubscriber;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Relies on RxPresenter for mView and addSubscribe; mView is only set once attachView has run, so
 * any request method called before that reaches a null view in its callbacks.
 */
public class EquipmentSurveyPresenter extends RxPresenter<EquipmentSurveyContract.View>
                        implements EquipmentSurveyContract.Presenter{
    /**
     * The only channel for network calls; it is assigned once in the injected constructor and
     * never replaced.
     */
    private DataManager mDataManager;
    private String TAG = "ChartPresenter";
    @Inject
    public EquipmentSurveyPresenter(DataManager dataManager){
        this.mDataManager = dataManager;
    }

    @Override
    public void attachView(EquipmentSurveyContract.View view) {
        // Only delegates to RxPresenter; no extra state is prepared before requests can be made.
        super.attachView(view);
    }

    @Override
    public void getDeviceInfo(String deviceId) {
        // Request parameters for device details: cmd names the server operation and deviceId the
        // target. sid is read from Constants.NEW_SID at call time, so a changed value is used by
        // the next request.
        Map<String, Object> map = new HashMap<>();
        map.put("cmd", "com.actionsoft.apps.sylafen.getDeviceInfo");
        map.put("deviceId",deviceId);
        map.put("sid", Constants.NEW_SID);
        // The subscription goes to addSubscribe so the presenter holds it; the result and error
        // consumers below run after rxSchedulerHelper has applied its scheduling.
        addSubscribe(
                mDataManager.getEquipmentBaseData(map)
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribe(new Consumer<MyHttpResponse>() {
                            @Override
                            public void accept(@NonNull MyHttpResponse changeBean) throws Exception {
                                // Only result ok with non-null data reaches the view; any other
                                // result, or ok with no data, is dropped with neither data nor an
                                // error shown.
                                if ("ok".equals(changeBean.getResult())){
                                    if(changeBean.getData()!=null){
                                        // GsonUtils turns the loosely typed data payload into a
                                        // DeviceDetailBean before it is handed over.
                                        DeviceDetailBean dataBean = GsonUtils.convertGson(changeBean.getData(),DeviceDetailBean.class);
                                        mView.showDeviceInfo(dataBean);
                                    }
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                // Network and conversion failures both arrive here; the view gets
                                // the same fixed message whatever the cause, and the null check
                                // skips it when no view is attached.
                                if (mView!=null){
                                    mView.showError("网络错误");
                                }
                            }
                        })
        );
    }

    @Override
    public void getDeviceCapabilitySet(String deviceId) {
        Map<String, Object> map = new HashMap<>();
        map.put("cmd", "com.actionsoft.apps.sylafen.getDeviceCapabilitySet");
        map.put("deviceId",deviceId);
        map.put("sid", Constants.NEW_SID);
        addSubscribe(
                mDataManager.getEquipmentBaseData(map)
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribe(new Consumer<MyHttpResponse>() {
                            @Override
                            public void accept(@NonNull MyHttpResponse changeBean) throws Exception {
                                // Same gate as getDeviceInfo: non-ok results and empty data
                                // produce no callback at all.
                                if ("ok".equals(changeBean.getResult())){
                                    if(changeBean.getData()!=null){
                                        // The payload is written back to JSON and parsed again
                                        // with a TypeToken; the anonymous TypeToken subclass keeps
                                        // the CapabilitySetBean element type that generic erasure
                                        // would otherwise lose, so the list holds real beans.
                                        ArrayList<CapabilitySetBean> myList = new Gson().fromJson(new Gson().toJson(changeBean.getData()), new TypeToken<ArrayList<CapabilitySetBean>>(){}.getType());
                                        mView.showDeviceCapabilitySet(myList);
                                    }
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                if (mView!=null){
                                    mView.showError("网络错误");
                                }
                            }
                        })
        );
    }

    @Override
    public void getDeviceStatus(String deviceId) {
        Map<String, Object> map = new HashMap<>();
        map.put("cmd", "com.actionsoft.apps.sylafen.getDeviceStatus");
        map.put("deviceId",deviceId);
        map.put("sid", Constants.NEW_SID);
        addSubscribe(
                mDataManager.getEquipmentBaseData(map)
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribe(new Consumer<MyHttpResponse>() {
                            @Override
                            public void accept(@NonNull MyHttpResponse changeBean) throws Exception {
                                // A status result that is not ok is ignored here, unlike
                                // sendCommand, which reports the server message.
                                if ("ok".equals(changeBean.getResult())){
                                    if(changeBean.getData()!=null){
                                        // Converted the same way as the device details, but into a
                                        // DeviceStatusBean.
                                        DeviceStatusBean dataBean = GsonUtils.convertGson(changeBean.getData(),DeviceStatusBean.class);
                                        mView.showDeviceStatus(dataBean);
                                    }
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                if (mView!=null){
                                    mView.showError("网络错误");
                                }
                            }
                        })
        );
    }

    @Override
    public void getDeviceAbnormalList(String deviceId, int type) {
        // type is never put into the request; the callback captures it and passes it back with the
        // list, so the view receives it alongside the abnormal records.
        Map<String, Object> map = new HashMap<>();
        map.put("cmd", "com.actionsoft.apps.sylafen.getDeviceAbnormalList");
        map.put("deviceId",deviceId);
        map.put("sid", Constants.NEW_SID);
        addSubscribe(
                mDataManager.getEquipmentBaseData(map)
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribe(new Consumer<MyHttpResponse>() {
                            @Override
                            public void accept(@NonNull MyHttpResponse changeBean) throws Exception {
                                if ("ok".equals(changeBean.getResult())){
                                    if(changeBean.getData()!=null){
                                        // Same JSON round trip as the capability set, producing
                                        // DeviceAbnormalBean elements.
                                        ArrayList<DeviceAbnormalBean> dataBean = new Gson().fromJson(new Gson().toJson(changeBean.getData()), new TypeToken<ArrayList<DeviceAbnormalBean>>(){}.getType());
                                        mView.showDeviceAbnormalList(dataBean, type);
                                    }
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                if (mView!=null){
                                    mView.showError("网络错误");
                                }
                            }
                        })
        );
    }

    @Override
    public void sendCommand(String deviceId, String commandType, String postParam) {
        // One method serves two server operations. For ALL_STATUS_GET the cmd is
        // getDeviceAllStatusGet and commandType is not sent; for any other value the generic
        // sendCommand cmd is used and commandType goes along. Example: commandType ALL_STATUS_GET
        // with empty postParam sends only deviceId, cmd and sid.
        Map<String, Object> map = new HashMap<>();
        map.put("deviceId",deviceId);
        if("ALL_STATUS_GET".equals(commandType)){
            map.put("cmd", "com.actionsoft.apps.sylafen.getDeviceAllStatusGet");
        }else{
            map.put("cmd", "com.actionsoft.apps.sylafen.sendCommand");
            map.put("commandType",commandType);
        }
        // TextUtils.isEmpty is true for both null and the empty string, so in either case the
        // postParam key is left out of the map entirely.
        if (!TextUtils.isEmpty(postParam)){
            map.put("postParam",postParam);
        }
        map.put("sid", Constants.NEW_SID);
        addSubscribe(
                mDataManager.getEquipmentBaseData(map)
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribe(new Consumer<MyHttpResponse>() {
                            @Override
                            public void accept(@NonNull MyHttpResponse changeBean) throws Exception {
                                // On success the view gets back the original commandType and
                                // postParam unchanged, which lets it match the acknowledgement to
                                // the command it sent.
                                if ("ok".equals(changeBean.getResult())){
                                    mView.commandBakSucc(commandType,postParam);
                                }else{
                                    if (mView!=null){
                                        // The empty-string prefix makes a null message show as the
                                        // text null instead of throwing inside the consumer.
                                        mView.showError(""+changeBean.getMsg());
                                    }
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                if (mView!=null){
                                    mView.showError("网络错误");
                                }
                            }
                        })
        );
    }

    /*风扇和风热器的命令*/
    @Override
    public void envirDevSet(String deviceId, int type, String powerId, int mode, String workStatus, String tempHighThreshold, String tempLowThreshold) {
        // Fan and heater settings share one server cmd and are told apart only by type. All values
        // are sent as given: mode as an int, and workStatus and both thresholds as strings with no
        // parsing or range checks here.
        Map<String, Object> map = new HashMap<>();
        map.put("cmd", "com.actionsoft.apps.sylafen.envirDevSet");
        map.put("deviceId", deviceId);
        map.put("type", type);//1风扇，其他为风热器
        map.put("powerId", powerId);
        // mode and workStatus pass straight through; they correspond to the MODE and WORK_STATUS
        // perform codes that getPerformCode requests for the same devices.
        map.put("mode", mode);
        map.put("workStatus", workStatus);
        map.put("tempHighThreshold", tempHighThreshold);
        map.put("tempLowThreshold", tempLowThreshold);
        map.put("sid", Constants.NEW_SID);
        addSubscribe(
                mDataManager.getEquipmentBaseData(map)
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribe(new Consumer<MyHttpResponse>() {
                            @Override
                            public void accept(@NonNull MyHttpResponse changeBean) throws Exception {
                                if ("ok".equals(changeBean.getResult())){
                                    // The acknowledgement is reported under a capability code, not
                                    // a command type: type 1 becomes CAPABILITY_FAN and any other
                                    // value CAPABILITY_HEATER. These are the same codes
                                    // getPerformCode and getDeviceCapabilityBean accept, so for
                                    // example type 2 is acknowledged as CAPABILITY_HEATER.
                                    if(type==1){
                                        mView.commandBakSucc("CAPABILITY_FAN","");
                                    }else{
                                        mView.commandBakSucc("CAPABILITY_HEATER","");
                                    }
                                }else{
                                    if (mView!=null){
                                        mView.showError(""+changeBean.getMsg());
                                    }
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                if (mView!=null){
                                    mView.showError("网络错误");
                                }
                            }
                        })
        );
    }

    @Override
    public void getDevicePerform(String deviceId, String performCodeSur) {
        // The capability code is expanded into the perform codes to fetch. Example:
        // CAPABILITY_OUTSIDE_TEMP becomes HIGHTEMP_THRESHOLD,LOWTEMP_THRESHOLD, which is sent as
        // performCode. An unmapped code sends an empty performCode.
        String performCode = getPerformCode(performCodeSur);
        Map<String, Object> map = new HashMap<>();
        map.put("cmd", "com.actionsoft.apps.sylafen.getDevicePerform");
        map.put("deviceId",deviceId);
        map.put("performCode",performCode);
        map.put("sid", Constants.NEW_SID);
        addSubscribe(
                mDataManager.getEquipmentBaseData(map)
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribe(new Consumer<MyHttpResponse>() {
                            @Override
                            public void accept(@NonNull MyHttpResponse changeBean) throws Exception {
                                // On ok the list is parsed without the data null check used by the
                                // other getters. The original capability code, not the expanded
                                // list, then picks the branch in getDeviceCapabilityBean.
                                if ("ok".equals(changeBean.getResult())){
                                    ArrayList<DevicePerformBean> list = new Gson().fromJson(new Gson().toJson(changeBean.getData()), new TypeToken<ArrayList<DevicePerformBean>>(){}.getType());
                                    // Folds the flat perform list into one bean for the dialog;
                                    // perform codes that the chosen branch does not look for are
                                    // ignored.
                                    DeviceCapabilityBean data =  getDeviceCapabilityBean(performCodeSur, list);
                                    mView.showDeviceCapabilityDialog(data);
                                }else{
                                    if (mView!=null){
                                        mView.showError(""+changeBean.getMsg());
                                    }
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                if (mView!=null){
                                    mView.showError("网络错误");
                                }
                            }
                        })
        );
    }

    @Override
    public void getPerformCodeByCapabilityCode(String deviceId, String performCodeSur) {
        // Unlike getDevicePerform, the raw capability code is sent as capabilityCode instead of
        // the list built by getPerformCode. A code missing from that table, such as
        // CAPABILITY_GYRO, therefore still goes out as a non-empty value.
        Map<String, Object> map = new HashMap<>();
        map.put("cmd", "com.actionsoft.apps.sylafen.getPerformCodeByCapabilityCode");
        map.put("deviceId",deviceId);
        map.put("capabilityCode",performCodeSur);
        map.put("sid", Constants.NEW_SID);
        addSubscribe(
                mDataManager.getEquipmentBaseData(map)
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribe(new Consumer<MyHttpResponse>() {
                            @Override
                            public void accept(@NonNull MyHttpResponse changeBean) throws Exception {
                                if ("ok".equals(changeBean.getResult())){
                                    ArrayList<DevicePerformBean> list = new Gson().fromJson(new Gson().toJson(changeBean.getData()), new TypeToken<ArrayList<DevicePerformBean>>(){}.getType());
                                    // The result takes the same path as getDevicePerform and opens
                                    // the same dialog, so the view cannot tell which of the two
                                    // requests produced it.
                                    DeviceCapabilityBean data =  getDeviceCapabilityBean(performCodeSur, list);
                                    mView.showDeviceCapabilityDialog(data);
                                }else{
                                    if (mView!=null){
                                        mView.showError(""+changeBean.getMsg());
                                    }
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                if (mView!=null){
                                    mView.showError("网络错误");
                                }
                            }
                        })
        );
    }

    @Override
    public void cleanAbnormalInfoStatus(String exceptionId, String flag) {
        // This call uses a two-level request: the outer map carries the API cmd, source app id,
        // aslp address and authentication, while the operation's own arguments go into mapParams.
        // Both maps are raw types, so values of any type are accepted.
        Map map = new HashMap<>();
        Map mapParams = new HashMap<>();
        map.put(Constants.KEY_CMD, Constants.API_CALL_ASLP);
        map.put(Constants.SOURCEAPPID, Constants.SOURCEAPPID_VALUE);
        map.put(Constants.KEY_ASLP, "aslp://com.actionsoft.apps.sylafen/CleanAbnormalInfoStatus");
        // Here NEW_SID is sent under the authentication key rather than as sid, which the other
        // methods use.
        map.put(Constants.KEY_AUTHENTICATION, Constants.NEW_SID);
        mapParams.put("id", exceptionId);//操作id
        // flag is passed through untouched; what values are valid is decided on the server.
        mapParams.put("flag",flag);
        // remark is always the literal Android, whatever the caller passes.
        mapParams.put("remark", "Android");
        mapParams.put(Constants.KEY_UID, Constants.NEW_UID);
        // The inner parameters are sent as a single JSON string under params, not as separate map
        // entries.
        map.put("params", new Gson().toJson(mapParams));
        addSubscribe(
                mDataManager.cleanAbnormalInfoStatus(map)
                        .compose(RxUtil.rxSchedulerHelper()).subscribeWith(new CommonSubscriber<ResultBean<ResultCount>>(mView) {
                    @Override
                    public void onNext(ResultBean<ResultCount> datas) {
                        // Any emitted ResultBean triggers the refresh; its ResultCount content is
                        // not inspected here.
                        mView.requestSuccessAndRefreshData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Defers to CommonSubscriber, which was given mView when created, so the
                        // error handling there is what the user sees.
                        super.onError(e);
                    }
                })
        );
    }

    /**
     * Maps a capability code to the comma-separated perform codes that getDevicePerform requests.
     * Example: CAPABILITY_VOLTAGE gives HIGHVOLTAGE_THRESHOLD,LOWVOLTAGE_THRESHOLD. Matching is
     * exact and case-sensitive, and a null input falls through because the constant is the
     * receiver of equals.
     */
    public String getPerformCode(String performCodeSur) {
        if("CAPABILITY_OUTSIDE_TEMP".equals(performCodeSur)) {
            return "HIGHTEMP_THRESHOLD,LOWTEMP_THRESHOLD";
        }else if("CAPABILITY_VOLTAGE".equals(performCodeSur)) {
            return "HIGHVOLTAGE_THRESHOLD,LOWVOLTAGE_THRESHOLD";
        }else if("CAPABILITY_FAN".equals(performCodeSur)) {
            return "FAN_POWER_ID,FAN_MODE,FAN_WORK_STATUS,FAN_TEMP_THRESHOLD";
        }else if("CAPABILITY_HEATER".equals(performCodeSur)) {
            return "HEATER_POWER_ID,HEATER_MODE,HEATER_WORK_STATUS,HEATER_TEMP_THRESHOLD";
        }else if("CAPABILITY_ILLEGAL_ACCESS".equals(performCodeSur)) {
            return "DEV_ILLEGAL_ACCESS_STATUS";
        }else if("CAPABILITY_AUTO_RECLOSING".equals(performCodeSur)) {
            // The order of this list differs from the order in which getDeviceCapabilityBean
            // checks the same four codes; order does not matter, because each entry is matched by
            // name.
            return "SW_SET_LEAK_ELEC,SW_SET_OVERVOLTAGE,SW_SET_UNDERVOLTAGE,SW_SET_OVERCURRENT";
        }else if("CAPABILITY_AMMETER".equals(performCodeSur)) {
            return "AMM_PORT";
        }
        // Covers every code without a branch, including CAPABILITY_GYRO, which
        // getDeviceCapabilityBean does handle.
        return "";
    }

    /**
     * Builds the dialog bean for one capability. The branch chosen by performCodeSur sets a
     * numeric type and copies the values of the perform codes that belong to it. Example: with
     * CAPABILITY_OUTSIDE_TEMP and a list holding HIGHTEMP_THRESHOLD 40 and LOWTEMP_THRESHOLD -10,
     * the result has type 0 and those two thresholds set.
     */
    public DeviceCapabilityBean getDeviceCapabilityBean(String performCodeSur, List<DevicePerformBean> list) {
        DeviceCapabilityBean data = new DeviceCapabilityBean();
        // The capability code is stored first, so even an unknown code or an empty list gives a
        // bean that records which capability it describes.
        data.setPerformCode(performCodeSur);
        if("CAPABILITY_OUTSIDE_TEMP".equals(performCodeSur)) {//0
            data.setType(0);
            // Each entry is checked against every code in the branch. If the list repeats a code,
            // the later entry's value overwrites the earlier one, and entries with other codes
            // leave the bean unchanged.
            for (DevicePerformBean devicePerformBean:list){
                if ("HIGHTEMP_THRESHOLD".equals(devicePerformBean.getPerformCode())){
                    data.setHIGHTEMP_THRESHOLD(devicePerformBean.getPerformValue());
                }
                if ("LOWTEMP_THRESHOLD".equals(devicePerformBean.getPerformCode())){
                    data.setLOWTEMP_THRESHOLD(devicePerformBean.getPerformValue());
                }
            }
        }else if("CAPABILITY_VOLTAGE".equals(performCodeSur)) {//1
            // Voltage uses type 1; the loop copies only the high and low voltage thresholds.
            data.setType(1);
            for (DevicePerformBean devicePerformBean:list){
                if ("HIGHVOLTAGE_THRESHOLD".equals(devicePerformBean.getPerformCode())){
                    data.setHIGHVOLTAGE_THRESHOLD(devicePerformBean.getPerformValue());
                }
                if ("LOWVOLTAGE_THRESHOLD".equals(devicePerformBean.getPerformCode())){
                    data.setLOWVOLTAGE_THRESHOLD(devicePerformBean.getPerformValue());
                }
            }
        }else if("CAPABILITY_GYRO".equals(performCodeSur)) {//2
            // Reached through getDevicePerform with an empty performCode, or through
            // getPerformCodeByCapabilityCode. The four lean thresholds are copied independently,
            // so a missing direction just stays unset.
            data.setType(2);
            for (DevicePerformBean devicePerformBean:list){
                if ("LEAN_THRESHOLD_LEFT".equals(devicePerformBean.getPerformCode())){
                    data.setLEAN_THRESHOLD_LEFT(devicePerformBean.getPerformValue());
                }
                if ("LEAN_THRESHOLD_RIGHT".equals(devicePerformBean.getPerformCode())){
                    data.setLEAN_THRESHOLD_RIGHT(devicePerformBean.getPerformValue());
                }
                if ("LEAN_THRESHOLD_FRONT".equals(devicePerformBean.getPerformCode())){
                    data.setLEAN_THRESHOLD_FRONT(devicePerformBean.getPerformValue());
                }
                if ("LEAN_THRESHOLD_BACK".equals(devicePerformBean.getPerformCode())){
                    data.setLEAN_THRESHOLD_BACK(devicePerformBean.getPerformValue());
                }
            }
        }else if("CAPABILITY_FAN".equals(performCodeSur)) {//风扇
            // Fan and heater both use type -1, so type alone does not separate them; the
            // performCode stored above does.
            data.setType(-1);
            for (DevicePerformBean devicePerformBean:list){
                if ("FAN_POWER_ID".equals(devicePerformBean.getPerformCode())){
                    data.setFAN_POWER_ID(devicePerformBean.getPerformValue());
                }
                if ("FAN_MODE".equals(devicePerformBean.getPerformCode())){
                    data.setFAN_MODE(devicePerformBean.getPerformValue());
                }
                if ("FAN_WORK_STATUS".equals(devicePerformBean.getPerformCode())){
                    data.setFAN_WORK_STATUS(devicePerformBean.getPerformValue());
                }
                if ("FAN_TEMP_THRESHOLD".equals(devicePerformBean.getPerformCode())){
                    data.setFAN_TEMP_THRESHOLD(devicePerformBean.getPerformValue());
                }
            }
        }else if("CAPABILITY_HEATER".equals(performCodeSur)) {//风热器
            // Same type as the fan; only the HEATER_ prefixed codes are copied.
            data.setType(-1);
            for (DevicePerformBean devicePerformBean:list){
                if ("HEATER_POWER_ID".equals(devicePerformBean.getPerformCode())){
                    data.setHEATER_POWER_ID(devicePerformBean.getPerformValue());
                }
                if ("HEATER_MODE".equals(devicePerformBean.getPerformCode())){
                    data.setHEATER_MODE(devicePerformBean.getPerformValue());
                }
                if ("HEATER_WORK_STATUS".equals(devicePerformBean.getPerformCode())){
                    data.setHEATER_WORK_STATUS(devicePerformBean.getPerformValue());
                }
                if ("HEATER_TEMP_THRESHOLD".equals(devicePerformBean.getPerformCode())){
                    data.setHEATER_TEMP_THRESHOLD(devicePerformBean.getPerformValue());
                }
            }
        }else if("CAPABILITY_ILLEGAL_ACCESS".equals(performCodeSur)) {
            // This branch makes no setType call, so type keeps the bean's initial value.
            for (DevicePerformBean devicePerformBean:list){
                if ("DEV_ILLEGAL_ACCESS_STATUS".equals(devicePerformBean.getPerformCode())){
                    data.setDEV_ILLEGAL_ACCESS_STATUS(devicePerformBean.getPerformValue());
                }
            }
        }else if("CAPABILITY_AUTO_RECLOSING".equals(performCodeSur)) {//7
            // The types in use are 0, 1, 2, -1, 7 and 8; this branch reads all four switch
            // settings and ignores anything else in the list.
            data.setType(7);
            for (DevicePerformBean devicePerformBean:list){
                if ("SW_SET_OVERCURRENT".equals(devicePerformBean.getPerformCode())){
                    data.setSW_SET_OVERCURRENT(devicePerformBean.getPerformValue());
                }
                if ("SW_SET_OVERVOLTAGE".equals(devicePerformBean.getPerformCode())){
                    data.setSW_SET_OVERVOLTAGE(devicePerformBean.getPerformValue());
                }
                if ("SW_SET_UNDERVOLTAGE".equals(devicePerformBean.getPerformCode())){
                    data.setSW_SET_UNDERVOLTAGE(devicePerformBean.getPerformValue());
                }
                if ("SW_SET_LEAK_ELEC".equals(devicePerformBean.getPerformCode())){
                    data.setSW_SET_LEAK_ELEC(devicePerformBean.getPerformValue());
                }
            }
        }else if("CAPABILITY_AMMETER".equals(performCodeSur)) {//电表
            // Only the AMM_PORT value is taken from the list.
            data.setType(8);
            for (DevicePerformBean devicePerformBean:list){
                if ("AMM_PORT".equals(devicePerformBean.getPerformCode())){
                    data.setAMM_PORT(devicePerformBean.getPerformValue());
                }
            }
        }
        // For a code with no branch the bean is returned with only performCode set and the list is
        // not read.
        return data;
    }
}
