/*
 * Searches devices by name and type code, and checks whether the current user may watch a device's
 * video. Each method builds an inner parameter map and serializes it with Gson into "params". It
 * wraps that map with the fixed command, source app id, service address and Constants.NEW_SID,
 * then sends it through DataManager. Each subscription is handed to addSubscribe. The
 * CameraListView view is called only when the result is "ok", and request failures reach no view
 * method.
 */
package com.sylafen.xzyj.mvp.presenter;

import com.google.gson.Gson;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.base.RxPresenter;
import com.sylafen.xzyj.mvp.contract.CameraListView;
import com.sylafen.xzyj.mvp.model.DataManager;
import com.sylafen.xzyj.mvp.model.bean.VideoRoleBean;
import com.sylafen.xzyj.mvp.model.bean.VideoTreeBean;
import com.sylafen.xzyj.util.RxUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class NewSearchPresenter extends RxPresenter<CameraListView.View> implements CameraListView.Presenter {
    public static final String TAG = "NewSearchPresenter";
    private DataManager mDataManager;

    @Inject
    public NewSearchPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void getVideoList(String name, String typeCode) {
        // The user id comes from Constants.NEW_UID, while name and typeCode are sent as given.
        Map<String, String> map_param = new HashMap<>();
        map_param.put("deviceName", name);
        map_param.put("uid", Constants.NEW_UID);
        map_param.put("deviceTypeCode", typeCode);

        Map<String, Object> map = new HashMap<>();
        map.put("cmd", "API_CALL_ASLP");
        map.put("sourceAppId", "com.actionsoft.apps.sylafen");
        map.put("aslp", "aslp://com.actionsoft.apps.sylafen/DeviceSearch");
        map.put("params", new Gson().toJson(map_param));
        map.put("authentication", Constants.NEW_SID);

        addSubscribe(mDataManager.getVideoTree(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<VideoTreeBean>() {
                    @Override
                    public void accept(@NonNull VideoTreeBean videoTreeBean) throws Exception {
                        if (videoTreeBean.getResult().equals("ok")) {
                            // Both branches call showContent with the same bean, so an empty area
                            // node list is shown as well. A null data or node list throws before
                            // either call.
                            if (videoTreeBean.getData().getAreaNode().size() != 0) {
                                mView.showContent(videoTreeBean);
                            } else {
                                mView.showContent(videoTreeBean);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {

                    }
                }));

    }



    /**
     * Asks the server whether the session may watch the video of nodeId and passes the answer to
     * videoRole. The session id appears twice, as "sid" inside params and as "authentication" in
     * the outer map.
     */
    public void checkVideoRole(String nodeId) {
        Map<String, String> params_map = new HashMap<>();
        params_map.put("sid", Constants.NEW_SID);
        params_map.put("deviceId", nodeId);

        Map<String, String> map = new HashMap<>();
        map.put("cmd", "API_CALL_ASLP");
        map.put("sourceAppId", "com.actionsoft.apps.sylafen");
        map.put("aslp", "aslp://com.actionsoft.apps.sylafen/hasHaveRoleWatchVidoeByUidASLP");
        map.put("authentication", Constants.NEW_SID);
        map.put("params", new Gson().toJson(params_map));

        addSubscribe(mDataManager.fetchCheckVideoRole(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<VideoRoleBean>() {
                    @Override
                    public void accept(@NonNull VideoRoleBean videoRoleBean) throws Exception {
                        if (videoRoleBean.getResult().equals("ok")) {
                            // A data value of true leads to videoRole(true) and false leads to
                            // videoRole(false). A non-"ok" result makes no call, so the view keeps
                            // its previous state.
                            if (videoRoleBean.isData()) {
                                mView.videoRole(true);
                            } else {
                                mView.videoRole(false);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {

                    }
                }));
    }
}
