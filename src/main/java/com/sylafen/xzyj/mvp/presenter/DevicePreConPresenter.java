/*
 * Loads the list of areas for the current user within the project and passes it to the view for
 * picking. The request carries the user id and project id in an envelope built inline, and the
 * reply's data is bound to DeviceAreaBean.DataBean.
 */
package com.sylafen.xzyj.mvp.presenter;

import com.alibaba.fastjson.JSON;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.base.RxPresenter;
import com.sylafen.xzyj.mvp.contract.main.DeviceAreaContract;
import com.sylafen.xzyj.mvp.model.DataManager;
import com.sylafen.xzyj.mvp.model.bean.DeviceAreaBean;
import com.sylafen.xzyj.util.RxUtil;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * DevicePreCon：设备所属区域的选择列表
 */
public class DevicePreConPresenter extends RxPresenter<DeviceAreaContract.View> implements DeviceAreaContract.Presenter {

    private static final String TAG = "DevicePreConPresenter";

    private DataManager mDataManager;

    @Inject
    public DevicePreConPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void getDeviceArea() {
        Map<String, Object> params_map = new HashMap<>();
        Map<String, Object> params_json = new HashMap<>();
        // Sends the current user id and project id; initArea takes no other filter.
        params_json.put("uid", Constants.NEW_UID);
        params_json.put("proId", Constants.PRO_ID);
        params_map.put("method", "initArea");
        params_map.put("jsonStr", JSON.toJSON(params_json));

        // Built inline with the same fields deviceInfoAslp uses in the other presenters; the
        // session id goes as authentication.
        Map<String, Object> map = new HashMap<>();
        map.put("cmd", "API_CALL_ASLP");
        map.put("sourceAppId", "com.actionsoft.apps.sylafen");
        map.put("aslp", "aslp://com.actionsoft.apps.sylafen/DeviceInfoASLP");
        map.put("authentication", Constants.NEW_SID);
        map.put("params", JSON.toJSONString(params_map));

        addSubscribe(mDataManager.fetchDeviceOtherInfos(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(response -> {
                    if ("ok".equals(response.getResult()) && response.getData() != null) {
                        // Only data is re-serialized here, so the target is the inner DataBean
                        // rather than the whole envelope.
                        mView.showDeviceArea(JSON.parseObject(JSON.toJSONString(response.getData()), DeviceAreaBean.DataBean.class));
                    } else {
                        mView.showError(response.getMsg() == null ? "区域获取失败" : response.getMsg());
                    }
                }, throwable -> mView.showError("网络错误")));
    }
}
