/*
 * Sends one lens or accessory control command for a video resource to the server, and shows a
 * toast only when the command fails. lensControl puts the user, resource and command number into
 * an inner map and serialises it to JSON. It nests that string under "params" in an outer API-call
 * map that also carries the session from Constants.NEW_SID, then posts it through
 * DataManager.adjustAperture. The subscription is handed to addSubscribe, so the RxPresenter base
 * owns it.
 */
package com.sylafen.xzyj.mvp.presenter;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.base.RxPresenter;
import com.sylafen.xzyj.mvp.contract.main.LensConContract;
import com.sylafen.xzyj.mvp.model.DataManager;
import com.sylafen.xzyj.util.RxUtil;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * LensCon：光圈、聚焦、变倍及雨刷、补光灯、加热器控制
 */
public class LensConPresenter extends RxPresenter<LensConContract.View> implements LensConContract.Presenter {

    private static final String TAG = "LensConPresenter";

    private DataManager mDataManager;

    @Inject
    public LensConPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    /**
     * @param userId 用户 id
     * @param resId  视频资源 id
     * @param lens   镜头指令：1/2 光圈+/-，3 光圈停；4/5 聚焦+/-，6 聚焦停；7/8 变倍+/-，9 变倍停；
     *               10/11 雨刷开/关，12/13 补光灯开/关，14/15 加热器开/关
     */
    @Override
    public void lensControl(String userId, String resId, int lens) {
        // The inner map is sent as a single JSON string, so the command number is stored as text;
        // for example, lens 6 becomes "6".
        Map<String, String> map_param = new HashMap<>();
        map_param.put("userId", userId);
        map_param.put("resId", resId);
        map_param.put("lens", String.valueOf(lens));

        Map<String, String> map = new HashMap<>();
        map.put("cmd", "API_CALL_ASLP");
        map.put("sourceAppId", "com.actionsoft.apps.sylafen");
        map.put("aslp", "aslp://com.actionsoft.apps.sylafen/GetMobileVideoControl");
        map.put("params", new Gson().toJson(map_param));
        map.put("authentication", Constants.NEW_SID);

        addSubscribe(mDataManager.adjustAperture(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(myHttpResponse -> {
                    // A null result, or any result other than "ok", takes the failure branch.
                    // Success is only logged and never shown to the user.
                    if ("ok".equals(myHttpResponse.getResult())) {
                        LogUtils.d(TAG, "镜头控制成功:" + lens);
                    } else {
                        // The server message is preferred; the fixed failure text is used only
                        // when msg is null. Transport errors get a separate generic network toast.
                        ToastUtils.showShort(myHttpResponse.getMsg() == null ? "镜头控制失败" : myHttpResponse.getMsg());
                    }
                }, throwable -> ToastUtils.showShort("网络错误")));
    }
}
