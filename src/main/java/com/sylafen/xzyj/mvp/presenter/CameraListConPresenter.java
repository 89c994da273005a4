/*
 * Presenter that loads an area tree of devices of one type, one level at a time, and reports it to
 * the attached view. getCameraList fetches the top level by sending pid 0, and getNextTree sends
 * the same request with a caller-given pid to expand a child node. Both build the same nested
 * request envelope, fetch through DataManager on RxUtil schedulers, and register the subscription
 * with addSubscribe. The top-level load also broadcasts the device counts over RxBus.
 */
package com.sylafen.xzyj.mvp.presenter;

import com.alibaba.fastjson.JSON;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.base.RxPresenter;
import com.sylafen.xzyj.component.RxBus;
import com.sylafen.xzyj.mvp.contract.main.CameraListContract;
import com.sylafen.xzyj.mvp.model.DataManager;
import com.sylafen.xzyj.mvp.model.bean.VideoTreeBean;
import com.sylafen.xzyj.mvp.model.event.CommonEvent;
import com.sylafen.xzyj.util.RxUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * camera
 */

public class CameraListConPresenter extends RxPresenter<CameraListContract.View> implements CameraListContract.Presenter {
    private static final String TAG = "EquipInfoConPresenter";
    private DataManager mDataManager;

    @Inject
    public CameraListConPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void attachView(CameraListContract.View view) {
        super.attachView(view);
        registerEvent();
    }

    private void registerEvent() {

    }

    @Override
    public void getCameraList(String deviceType) {
        // params_json carries the query (user id, parent id, device type, project id). params_map
        // wraps it with the method name, and map is the outer envelope sent to the server.
        Map<String, Object> params_map = new HashMap<>();
        Map<String, Object> params_json = new HashMap<>();
        params_json.put("uid", Constants.NEW_UID);
        // pid 0 selects the root level of the tree.
        params_json.put("pid", "0");
        params_json.put("deviceType", deviceType);
        params_json.put("proId", Constants.PRO_ID);
        params_map.put("method", "areaTreeDeviceList");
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
                        // Comparing from the literal keeps a null result on the else branch
                        // instead of throwing.
                        if ("ok".equals(videoTreeBean.getResult())) {
                            List<VideoTreeBean.DataBean.AreaNodeBean> areaNode = videoTreeBean.getData().getAreaNode();
                            // Posted on every ok response, before the node check, even when the
                            // tree is empty. The payload is the current and can-increase counts
                            // joined by a comma under event code 8003; for example, 12 and 3 give
                            // "12,3".
                            RxBus.getDefault().post(
                                    new CommonEvent(8003, videoTreeBean.getData().getCurrentDeviceNum() + "," + videoTreeBean.getData().getCanIncreaseDeviceNum()));
                            // An empty root level is reported to the view as an error message, not
                            // as an empty tree.
                            if (areaNode.size() > 0) {
                                mView.showCameraTree(areaNode);
                            } else {
                                mView.showError("暂无数据");
                            }
                        } else {
                            // Server-side failures show the server's own message.
                            mView.showError(videoTreeBean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Transport and parsing failures show the throwable's localized message,
                        // which can be null.
                        mView.showError(throwable.getLocalizedMessage());
                    }
                }));
    }

    @Override
    public void getNextTree(String deviceType, String pid) {
        Map<String, Object> params_map = new HashMap<>();
        Map<String, Object> params_json = new HashMap<>();
        params_json.put("uid", Constants.NEW_UID);
        params_json.put("pid", pid);
        params_json.put("deviceType", deviceType);
        params_json.put("proId", Constants.PRO_ID);
        params_map.put("method", "areaTreeDeviceList");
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
                        if (videoTreeBean.getResult().equals("ok")) {
                            List<VideoTreeBean.DataBean.AreaNodeBean> areaNode = videoTreeBean.getData().getAreaNode();
                            // Unlike the root load, an empty child list is passed to showNextTree
                            // rather than turned into an error.
                            mView.showNextTree(areaNode);

                        } else {
                            mView.showError(videoTreeBean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        mView.showError(throwable.getLocalizedMessage());
                    }
                }));
    }
}
