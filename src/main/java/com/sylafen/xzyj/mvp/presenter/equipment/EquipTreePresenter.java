/*
 * Presenter for the equipment tree screen. Each method builds a request map from its arguments, a
 * fixed command name and the session id in Constants.NEW_SID, then sends it through the injected
 * DataManager and reports the outcome to mView. Every request is registered with addSubscribe from
 * RxPresenter and composes rxSchedulerHelper before subscribing. Read calls also compose
 * handleMyResult, so their consumers receive a ready bean. Write calls read the raw MyHttpResponse
 * and treat only the result "ok" as success, then answer through handleResult, a hint dialog, or
 * both.
 */
package com.sylafen.xzyj.mvp.presenter.equipment;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.base.RxPresenter;
import com.sylafen.xzyj.mvp.contract.equipment.EquipTreeContract;
import com.sylafen.xzyj.mvp.model.DataManager;
import com.sylafen.xzyj.mvp.model.bean.equipment.DevicePerformBean;
import com.sylafen.xzyj.mvp.model.bean.equipment.DeviceSignalCheckParamBean;
import com.sylafen.xzyj.mvp.model.bean.equipment.EquipTreeCountBean;
import com.sylafen.xzyj.mvp.model.bean.equipment.EquipTreeTotalBean;
import com.sylafen.xzyj.mvp.model.http.response.MyHttpResponse;
import com.sylafen.xzyj.util.RxUtil;

import io.reactivex.Flowable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 *
 *  设备树结构展示的P层
 */

public class EquipTreePresenter extends RxPresenter<EquipTreeContract.View> implements EquipTreeContract.Presenter {

    /**
     * Source of every request in this presenter; it is set once by the injected constructor and
     * never replaced.
     */
    private DataManager mDataManager;

    private Map<String,Integer> countMap;

    private static final String TAG = EquipTreePresenter.class.getSimpleName();

    @Inject
    public EquipTreePresenter(DataManager dataManager) {
        countMap=new HashMap<>();
        this.mDataManager = dataManager;
    }

    @Override
    public void attachView(EquipTreeContract.View view) {
        super.attachView(view);
    }

    /**
     * Loads tree data in a single request with the getNodeTreeSync command. deviceType and pid are
     * added only when non-null, so a null pid sends no pid key at all. The whole result goes to
     * displaySearchAllTreeData.
     */
    @Override
    public void getAsyncDevicesListByPid(String pid, int type,String deviceType) {
        Map<String, Object> map = new HashMap<>();
        map.put("cmd", "com.actionsoft.apps.sylafen.getNodeTreeSync");
        map.put("type", type);
        if(deviceType!=null){
            map.put("deviceType", deviceType);
        }
        if(pid!=null){
            map.put("pid", pid);
        }
        map.put("sid", Constants.NEW_SID);


        // timer(0) emits one tick at once, and observeOn(io) then runs the flatMap, so the
        // getEquipTreeList call itself is made on an io thread rather than on the caller's thread.
        addSubscribe(Flowable.timer(0, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.io())
                .flatMap(aLong -> mDataManager.getEquipTreeList(map))
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleMyResult())
                .subscribe(new Consumer<EquipTreeTotalBean>() {
                    @Override
                    public void accept(@NonNull EquipTreeTotalBean treeTotalBean) throws Exception {
                        mView.displaySearchAllTreeData(treeTotalBean);
                    }
                }, throwable -> {
                    // Any failure, from the network or from unwrapping, is printed and shown as a
                    // single load-failure message; the view gets no partial tree.
                    throwable.printStackTrace();
                    mView.showError("数据加载失败");
                }));
    }

    //设备节点树，获取子节点信息
    @Override
    public void getSyncDevicesListByPid(int pageNumber, int pageSize, String pid,int type,String deviceType,int position) {
        // Fetches one page of children of pid with the getNodeTreeAsyn command. Unlike the loader
        // above, pid is always put, even when null. page and rows carry pageNumber and pageSize
        // unchanged, for example page 2 with 20 rows.
        Map<String,Object> map=new HashMap<>();
        map.put("cmd","com.actionsoft.apps.sylafen.getNodeTreeAsyn");
        map.put("type",type);
        if(deviceType!=null){
            map.put("deviceType", deviceType);
        }
        map.put("pid", pid);
        map.put("page", pageNumber);
        map.put("rows", pageSize);
        map.put("sid", Constants.NEW_SID);
        addSubscribe(Flowable.timer(0,TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.io())
                .flatMap(aLong -> mDataManager.getEquipTreeList(map))
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleMyResult())
                .subscribe(new Consumer<EquipTreeTotalBean>() {
                    @Override
                    public void accept(@NonNull EquipTreeTotalBean treeTotalBean) throws Exception {
                        // The request arguments and the caller's position are handed back with the
                        // result, which lets the view match the page to the node it asked about;
                        // this presenter keeps none of them.
                        mView.displayEquipTreeData(pageNumber,pageSize,treeTotalBean,pid,type,position);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    mView.showError("数据加载失败，请检查网络或者联系管理员");
                }));
    }

    /**
     * Requests counts for node id with getDeviceTotal. There is no timer step here, so the
     * getEquipTreeCountInfo Flowable is built right away on the caller's thread.
     */
    @Override
    public void getStatisticsById(String id, int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("cmd", "com.actionsoft.apps.sylafen.getDeviceTotal");
        map.put("type", type);
        map.put("id", id);
        map.put("sid", Constants.NEW_SID);
        addSubscribe(mDataManager.getEquipTreeCountInfo(map)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleMyResult())
                .subscribe(new Consumer<EquipTreeCountBean>() {
                    @Override
                    public void accept(@NonNull EquipTreeCountBean treeCountBean) throws Exception {
                        mView.refreshEquipCountInfo(treeCountBean);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    mView.showError("统计信息获取失败，请检查网络或者联系管理员");
                }));
    }

    /**
     * For a type other than 2 or 3, neither cmd nor an id is added, yet the request is still sent
     * with only sid.
     */
    @Override
    public void deleteBranchOrDevice(String id, int type) {
        Map<String,Object> map=new HashMap<>();
        map.put("sid", Constants.NEW_SID);
        //type==3,设备    type==2:分支
        if(type==3){
            map.put("cmd","com.actionsoft.apps.sylafen.deleteDeviceInfo");
            map.put("deviceId",id);
        }else if(type==2){
            map.put("cmd","com.actionsoft.apps.sylafen.removeNode");
            map.put("id",id);
        }
        // handleMyResult is not composed here, so the raw MyHttpResponse arrives and both its
        // result flag and its msg can reach the view.
        addSubscribe(mDataManager.commonRequestForEmpty(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<MyHttpResponse>() {
                    @Override
                    public void accept(@NonNull MyHttpResponse myHttpResponse) throws Exception {
                        // Only the exact string "ok" counts as success; any other result passes
                        // the server msg to handleResult together with the failure hint.
                        if(myHttpResponse.getResult().equals("ok")){
                            mView.handleResult(true,type,"");
                            mView.showCMDHintDialog("指令已下发");
                        }else{
                            mView.handleResult(false,type,myHttpResponse.getMsg());
                            mView.showCMDHintDialog("指令下发失败");
                        }

                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    // A network or parse failure reports the exception message through the same
                    // handleResult path as a refusal from the server.
                    mView.handleResult(false,type, throwable.getMessage());
                    mView.showCMDHintDialog("指令下发失败");
                }));

    }

    /**
     * Deletes an external device in two steps. First it fetches the base info for device id to
     * learn its outDevId. Then it sends an OUTDEV_DEL command addressed to the device taken from
     * pid.
     */
    @Override
    public void deleteOutDevice(String id, int type, String pid) {
        Map<String,Object> map=new HashMap<>();
        map.put("cmd","com.actionsoft.apps.sylafen.getDeviceInfo");
        map.put("deviceId", id);
        map.put("sid", Constants.NEW_SID);
        // handleMyResult unwraps the info bean. observeOn(io) makes the flatMap, and so the second
        // request, start on an io thread, and rxSchedulerHelper is applied again for the final
        // response.
        addSubscribe(mDataManager.getDeviceBaseInfo(map)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleMyResult())
                .observeOn(Schedulers.io())
                //增加下发指令
                .flatMap(detailBean -> {
                    Map<String,Object> deleteMap=new HashMap<>();
                    deleteMap.put("sid", Constants.NEW_SID);
                    deleteMap.put("cmd","com.actionsoft.apps.sylafen.sendCommand");
                    String deviceId=pid;
                    //处理pid带@的情况
                    if(pid.contains("@")){
                        // Only the text before the first @ is kept, so pid "D12@3" gives deviceId
                        // "D12". A pid without @ is sent unchanged. A null pid throws in contains,
                        // and that failure ends in the error consumer.
                        int end=pid.indexOf("@");
                        deviceId=pid.substring(0, end);
                    }
                    deleteMap.put("deviceId",deviceId);
                    Map<String,Object> paramMap=new HashMap<>();
                    paramMap.put("OUTDEV_ID", detailBean.getOutDevId());
                    paramMap.put("id",id);
                    // postParam is sent as a JSON string that Gson builds from the two entries,
                    // such as {"OUTDEV_ID":"X","id":"7"}, with keys in whatever order the HashMap
                    // yields.
                    deleteMap.put("postParam", new Gson().toJson(paramMap));
                    deleteMap.put("commandType","OUTDEV_DEL");

                    return mDataManager.commonRequestForEmpty(deleteMap);
                })
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<MyHttpResponse>() {
                    @Override
                    public void accept(MyHttpResponse myHttpResponse) throws Exception {
                        if(myHttpResponse.getResult().equals("ok")){
                            mView.handleResult(true,type,"");
                            mView.showCMDHintDialog("指令已下发");
                        }else{
                            mView.handleResult(false,type,myHttpResponse.getMsg());
                            mView.showCMDHintDialog("指令下发失败");
                        }
                    }
                }, throwable -> {
                    // If the info lookup fails, the delete command is never sent, and that failure
                    // arrives here instead.
                    throwable.printStackTrace();
                    mView.handleResult(false,type, throwable.getMessage());
                    mView.showCMDHintDialog("指令下发失败");
                }));
    }

    /**
     * Types 2 and 3 use moveNode and send both ids and both types. targetType is used only on that
     * path. Any other sourceType except 6 sends only sid.
     */
    @Override
    public void moveBranchOrDevice(String sourceId, int sourceType, String targetId, int targetType) {
        Map<String,Object> map=new HashMap<>();
        map.put("sid", Constants.NEW_SID);
        //type==6,补充端口
        if(sourceType==6){
            map.put("cmd","com.actionsoft.apps.sylafen.movePowerPort");
            map.put("id", sourceId);
            //该字段存放端口名称
            map.put("targetPort",targetId);
        }else if(sourceType==3||sourceType==2){
            map.put("cmd","com.actionsoft.apps.sylafen.moveNode");
            map.put("sourceid",sourceId);
            map.put("sourceType",sourceType);
            map.put("targetid",targetId);
            map.put("targetType",targetType);
        }
        addSubscribe(mDataManager.commonRequestForEmpty(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<MyHttpResponse>() {
                    @Override
                    public void accept(@NonNull MyHttpResponse myHttpResponse) throws Exception {
                        if(myHttpResponse.getResult().equals("ok")){
                            mView.handleResult(true,sourceType,"");
                            // The hint dialog appears only for port moves; node moves report
                            // through handleResult alone.
                            if(sourceType==6)
                                mView.showCMDHintDialog("指令已下发");
                        }else{
                            mView.handleResult(false,sourceType,myHttpResponse.getMsg());
                            if(sourceType==6)
                                mView.showCMDHintDialog("指令下发失败");
                        }
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    mView.handleResult(false,sourceType, throwable.getMessage());
                    if(sourceType==6)
                        mView.showCMDHintDialog("指令下发失败");

                }));
    }

    /**
     * Saves a branch's name and parent with saveNode. type is not sent to the server; it only tags
     * the handleResult callback, and no hint dialog is shown.
     */
    @Override
    public void modifyBranch(String name, String id, String pId,int type) {
        Map<String,Object> map=new HashMap<>();
        map.put("sid", Constants.NEW_SID);
        map.put("cmd","com.actionsoft.apps.sylafen.saveNode");
        map.put("id", id);
        map.put("name",name);
        map.put("pid", pId);
        addSubscribe(mDataManager.commonRequestForEmpty(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<MyHttpResponse>() {
                    @Override
                    public void accept(@NonNull MyHttpResponse myHttpResponse) throws Exception {
                        if(myHttpResponse.getResult().equals("ok")){
                            //调用成功
                            mView.handleResult(true,type,"");
                        }else{
                            mView.handleResult(false,type,myHttpResponse.getMsg());
                        }
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    mView.handleResult(false,type, throwable.getMessage());
                }));
    }

    /**
     * The caller's data string is sent unchanged under the data key. type is not sent and only
     * tags the callback.
     */
    @Override
    public void setupDeviceNum(String data, int type) {
        Map<String,Object> map=new HashMap<>();
        map.put("sid", Constants.NEW_SID);
        map.put("cmd", "com.actionsoft.apps.sylafen.setDeviceNum");
        map.put("data",data);

        addSubscribe(mDataManager.commonRequestForEmpty(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<MyHttpResponse>() {
                    @Override
                    public void accept(@NonNull MyHttpResponse myHttpResponse) throws Exception {
                        if(myHttpResponse.getResult().equals("ok")){
                            mView.handleResult(true,type,"");
                            mView.showCMDHintDialog("指令已下发");
                        }else{
                            mView.handleResult(false,type,myHttpResponse.getMsg());
                            mView.showCMDHintDialog("指令下发失败");
                        }
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    mView.handleResult(false,type, throwable.getMessage());
                    mView.showCMDHintDialog("指令下发失败");
                }));
    }

    /**
     * Loads the signal check parameters for deviceId with getTrafficlightSet and passes the
     * unwrapped bean to the settings dialog.
     */
    @Override
    public void getSignalSettingParam(String deviceId) {
        Map<String,Object> map=new HashMap<> ();
        map.put("sid", Constants.NEW_SID);
        map.put("cmd","com.actionsoft.apps.sylafen.getTrafficlightSet");
        map.put("deviceId", deviceId);
        addSubscribe(mDataManager.getDeviceSignalCheckInfo(map)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleMyResult())
                .subscribe(new Consumer<DeviceSignalCheckParamBean>() {
                    @Override
                    public void accept(@NonNull DeviceSignalCheckParamBean signalCheckParam) throws Exception {
                        mView.displaySignalSettingDialog(signalCheckParam);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    // On failure the dialog is still opened, with null, so
                    // displaySignalSettingDialog must cope with a missing bean.
                    mView.displaySignalSettingDialog(null);
                }));
    }

    /**
     * Sends the caller's postParam as an LED_TEST_TIME_THRD_SET command. Only the hint dialog
     * reports the outcome; handleResult is not called.
     */
    @Override
    public void setSignalSettingParam(String deviceId,String postParam) {
        Map<String,Object> map=new HashMap<> ();
        map.put("sid", Constants.NEW_SID);
        map.put("cmd","com.actionsoft.apps.sylafen.sendCommand");
        map.put("deviceId", deviceId);
        map.put("postParam",postParam);
        map.put("commandType","LED_TEST_TIME_THRD_SET");
        addSubscribe(mDataManager.commonRequestForEmpty(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(myHttpResponse -> {
                    // With the constant first, a null result counts as failure instead of
                    // throwing.
                    if("ok".equals (myHttpResponse.getResult ())){
                        mView.showCMDHintDialog ("指令已下发");
                    }else{
                        mView.showCMDHintDialog ("指令下发失败");
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    mView.showCMDHintDialog("指令下发失败");
                }));
    }

    /**
     * Reads the auto-reclose state. devType 3 asks for the AUTOLOCK_STATUS perform value, and
     * every other devType asks for the port status. Every path, errors included, ends in a
     * displayReCloseControlDialog call.
     */
    @Override
    public void getReCloseControlParam(String deviceId, int devType) {
        Map<String,Object> map = new HashMap<> ();
        map.put("sid", Constants.NEW_SID);
        map.put("deviceId",deviceId);
        if(devType == 3){
            map.put("cmd","com.actionsoft.apps.sylafen.getDevicePerform");
            map.put("type","0");
            map.put("performCode","AUTOLOCK_STATUS");
            addSubscribe (mDataManager.getDevicePerformInfo (map)
                    .compose (RxUtil.rxSchedulerHelper ())
                    .compose (RxUtil.handleMyResult ())
                    .subscribe (performBeans -> {
                        // A null or empty list counts as no value and opens the dialog with
                        // success false. Otherwise only the first entry's performValue is used,
                        // and the port argument stays empty.
                        if(performBeans==null||performBeans.size () == 0){
                            mView.displayReCloseControlDialog(false,devType,"","");
                        }else{
                            DevicePerformBean devicePerformBean = performBeans.get(0);
                            mView.displayReCloseControlDialog (true,devType,devicePerformBean.getPerformValue (),"");
                        }
            },throwable -> {
                throwable.printStackTrace ();
                mView.displayReCloseControlDialog(false,devType,"","");
            }));

        }else{
            map.put("cmd","com.actionsoft.apps.sylafen.getPortStatus");
            addSubscribe (mDataManager.commonRequestForEmpty (map)
                    .compose (RxUtil.rxSchedulerHelper ())
                    .subscribe (myHttpResponse->{
                        if("ok".equals (myHttpResponse.getResult ())){
                            // Gson leaves untyped data as a LinkedTreeMap, hence this cast. Data
                            // of another type throws here, outside the try, and ends in the error
                            // consumer.
                            LinkedTreeMap<String,String> object = (LinkedTreeMap<String,String>)myHttpResponse.getData ();
                            String autoLockStatus = "";
                            String port = "";
                            // If data is null, the get calls throw, and the catch shows failure
                            // with the values read before the throw, which are both empty in that
                            // case.
                            try{
                                port = object.get ("port");
                                autoLockStatus = object.get ("portStatus");
                                mView.displayReCloseControlDialog (true,devType,autoLockStatus,port);
                            }catch (Exception e){
                                e.printStackTrace ();
                                mView.displayReCloseControlDialog (false,devType,autoLockStatus,port);
                            }
                        }else{
                            mView.displayReCloseControlDialog(false,devType,"","");
                        }
                    },throwable -> {
                        throwable.printStackTrace ();
                        mView.displayReCloseControlDialog(false,devType,"","");
                    }));
        }

    }

    /**
     * The caller chooses commandType and postParam, and this method only wraps them in a
     * sendCommand request. The outcome is shown by the hint dialog alone.
     */
    @Override
    public void setReCloseControlParam(String deviceId, String postParam, String commandType) {
        Map<String,Object> map = new HashMap<> ();
        map.put("sid", Constants.NEW_SID);
        map.put("cmd","com.actionsoft.apps.sylafen.sendCommand");
        map.put("deviceId", deviceId);
        map.put("postParam",postParam);
        map.put("commandType",commandType);
        addSubscribe(mDataManager.commonRequestForEmpty(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(myHttpResponse -> {
                    if("ok".equals (myHttpResponse.getResult ())){
                        mView.showCMDHintDialog("指令已下发");
                    }else{
                        mView.showCMDHintDialog("指令下发失败");
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    mView.showCMDHintDialog("指令下发失败");
                }));
    }
}
