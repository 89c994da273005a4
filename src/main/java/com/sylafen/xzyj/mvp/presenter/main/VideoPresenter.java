/*
 * Presenter for a video screen that fetches an area and device tree and checks whether the current
 * session may watch a device's video, reporting each result to the attached view. Each public
 * method builds a nested request map, hands it to DataManager, and registers the resulting
 * subscription with addSubscribe from RxPresenter. The outer map holds the API_CALL_ASLP command,
 * a target aslp address and NEW_SID as authentication, while the inner params are serialized to
 * JSON. getVideoTree and getNextTree send the same request shape and differ only in the pid sent
 * and the view callback used.
 */
package com.sylafen.xzyj.mvp.presenter.main;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.base.RxPresenter;
import com.sylafen.xzyj.mvp.contract.main.VideoContract;
import com.sylafen.xzyj.mvp.model.DataManager;
import com.sylafen.xzyj.mvp.model.bean.VideoRoleBean;
import com.sylafen.xzyj.mvp.model.bean.VideoTreeBean;
import com.sylafen.xzyj.util.RxUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class VideoPresenter extends RxPresenter<VideoContract.View> implements VideoContract.Presenter {

    /**
     * Source of every network call here; set once by the injected constructor and never replaced.
     */
    private DataManager mDataManager;

    @Inject
    public VideoPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void attachView(VideoContract.View view) {
        super.attachView(view);
        registerEvent();
    }


    private void registerEvent() {
    }

    /**
     * Requests the areaTreeDeviceList method with a fixed pid of "0" and deviceType "01", then
     * passes the returned areaNode list to showVideoTree.
     */
    @Override
    public void getVideoTree(String pid) {
        Map<String, Object> params_map = new HashMap<>();
        // Arguments of the remote method itself: user id, parent node id, device type and project
        // id.
        Map<String, Object> params_json = new HashMap<>();
        params_json.put("uid", Constants.NEW_UID);
        params_json.put("pid", "0");
        params_json.put("deviceType", "01");
        params_json.put("proId", Constants.PRO_ID);

        params_map.put("method","areaTreeDeviceList");
        // fastjson's JSON.toJSON turns the map into a JSON object, so jsonStr ends up nested as an
        // object inside the params string rather than as a quoted string.
        params_map.put("jsonStr", JSON.toJSON(params_json));

        // Outer request body: the command, the DeviceInfoASLP address, the session id as
        // authentication and params as a JSON string, so the method call is encoded twice (jsonStr
        // inside params, params inside this map).
        Map<String, Object> map = new HashMap<>();
        map.put("cmd", "API_CALL_ASLP");
        map.put("sourceAppId", "com.actionsoft.apps.sylafen");
        map.put("aslp", "aslp://com.actionsoft.apps.sylafen/DeviceInfoASLP");
        map.put("authentication", Constants.NEW_SID);
        map.put("params", JSON.toJSONString(params_map));


        addSubscribe(mDataManager.getVideoTree(map)
                .compose(RxUtil.<VideoTreeBean>rxSchedulerHelper())
                .subscribe(new Consumer<VideoTreeBean>() {
                    @Override
                    public void accept(@NonNull VideoTreeBean videoTreeBean) throws Exception {
                        // Only a result of "ok" reaches the view; any other result is dropped with
                        // no callback at all. A null result or data makes this line or the next
                        // throw, and RxJava's lambda subscriber then hands that exception to the
                        // error consumer below.
                        if (videoTreeBean.getResult().equals("ok")){
                            List<VideoTreeBean.DataBean.AreaNodeBean> areaNode = videoTreeBean.getData().getAreaNode();
                            mView.showVideoTree(areaNode);

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Transport errors, parse errors and exceptions thrown in the success
                        // consumer all end here with one fixed Chinese message.
                        mView.showError("接口调用失败，请检查网络或者联系管理员");
                    }
                }));
    }


    /**
     * Same request as getVideoTree, but pid is the given node id, so that node's children come
     * back; they go to showNextTree instead of showVideoTree.
     */
    @Override
    public void getNextTree(String id) {
        Map<String, Object> params_map = new HashMap<>();
        Map<String, Object> params_json = new HashMap<>();
        params_json.put("uid", Constants.NEW_UID);
        params_json.put("pid", id);
        params_json.put("deviceType", "01");
        params_json.put("proId", Constants.PRO_ID);

        params_map.put("method","areaTreeDeviceList");
        params_map.put("jsonStr", JSON.toJSON(params_json));

        Map<String, Object> map = new HashMap<>();
        map.put("cmd", "API_CALL_ASLP");
        map.put("sourceAppId", "com.actionsoft.apps.sylafen");
        map.put("aslp", "aslp://com.actionsoft.apps.sylafen/DeviceInfoASLP");
        map.put("authentication", Constants.NEW_SID);
        map.put("params", JSON.toJSONString(params_map));


        addSubscribe(mDataManager.getVideoTree(map)
                .compose(RxUtil.<VideoTreeBean>rxSchedulerHelper())
                .subscribe(new Consumer<VideoTreeBean>() {
                    @Override
                    public void accept(@NonNull VideoTreeBean videoTreeBean) throws Exception {
                        if (videoTreeBean.getResult().equals("ok")){
                            List<VideoTreeBean.DataBean.AreaNodeBean> areaNode = videoTreeBean.getData().getAreaNode();
                            mView.showNextTree(areaNode);

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        mView.showError("接口调用失败，请检查网络或者联系管理员");
                    }
                }));
    }

    /**
     * Asks hasHaveRoleWatchVidoeByUidASLP whether the session may watch the given device, and
     * reports true or false through videoRole.
     */
    @Override
    public void checkVideoRole(String deviceId) {
        final Map<String, String> params_map = new HashMap<>();
        params_map.put("sid",Constants.NEW_SID);
        params_map.put("deviceId",deviceId);

        Map<String, String> map = new HashMap<>();
        map.put("cmd", "API_CALL_ASLP");
        map.put("sourceAppId", "com.actionsoft.apps.sylafen");
        map.put("aslp", "aslp://com.actionsoft.apps.sylafen/hasHaveRoleWatchVidoeByUidASLP");
        map.put("authentication", Constants.NEW_SID);
        // Unlike the tree requests, params here is a flat string map serialized with Gson; the
        // session id is sent both inside params and as authentication.
        map.put("params", new Gson().toJson(params_map));
        addSubscribe(mDataManager.fetchCheckVideoRole(map)
                .compose(RxUtil.<VideoRoleBean>rxSchedulerHelper())
                .subscribe(new Consumer<VideoRoleBean>() {
                    @Override
                    public void accept(@NonNull VideoRoleBean videoRoleBean) throws Exception {
                        if (videoRoleBean.getResult().equals("ok")){
                            // isData carries the permission answer and is passed on unchanged, so
                            // this branch behaves like videoRole(videoRoleBean.isData()).
                            if (videoRoleBean.isData()){
                                mView.videoRole(true);
                            }else {
                                mView.videoRole(false);
                            }
                        }else {
                            // A non-"ok" result is shown as an error here, whereas the tree
                            // requests ignore it silently.
                            mView.showError("网络错误");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        mView.showError("接口调用失败，请检查网络或者联系管理员");
                    }
                }));
    }


}
