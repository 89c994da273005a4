/*
 * Fetches what is linked to one power supply point and passes that list to the view. The power id
 * and project id travel inside the shared envelope, the reply is bound to PowerSupplyRelationBean,
 * and failures show msg or a fixed fallback.
 */
package com.sylafen.xzyj.mvp.presenter;

import com.alibaba.fastjson.JSON;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.base.RxPresenter;
import com.sylafen.xzyj.mvp.contract.main.EquipInfoContract;
import com.sylafen.xzyj.mvp.model.DataManager;
import com.sylafen.xzyj.mvp.model.bean.PowerSupplyRelationBean;
import com.sylafen.xzyj.util.RxUtil;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * EquipInfoCon：供电点及其供电的设备
 */
public class EquipInfoConPresenter extends RxPresenter<EquipInfoContract.View> implements EquipInfoContract.Presenter {

    private static final String TAG = "EquipInfoConPresenter";

    private DataManager mDataManager;

    @Inject
    public EquipInfoConPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void getLinkedPowerSupInfo(String powerId) {
        Map<String, Object> params_map = new HashMap<>();
        Map<String, Object> params_json = new HashMap<>();
        params_json.put("powerId", powerId);
        params_json.put("proId", Constants.PRO_ID);
        params_map.put("method", "getLinkedPowerSupInfo");
        params_map.put("jsonStr", JSON.toJSON(params_json));

        // Same envelope fields as the other device presenters; params carries method and jsonStr
        // as one JSON string.
        Map<String, Object> map = new HashMap<>();
        map.put("cmd", "API_CALL_ASLP");
        map.put("sourceAppId", "com.actionsoft.apps.sylafen");
        map.put("aslp", "aslp://com.actionsoft.apps.sylafen/DeviceInfoASLP");
        map.put("authentication", Constants.NEW_SID);
        map.put("params", JSON.toJSONString(params_map));

        addSubscribe(mDataManager.fetchDeviceOtherInfos(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(response -> {
                    // Both a non-ok result and null data count as failure.
                    if ("ok".equals(response.getResult()) && response.getData() != null) {
                        // The whole envelope is serialized and re-parsed so fastjson binds data to
                        // the bean's typed field; the view gets that data, not the bean.
                        PowerSupplyRelationBean bean = JSON.parseObject(JSON.toJSONString(response), PowerSupplyRelationBean.class);
                        mView.showPowerRelation(bean.getData());
                    } else {
                        mView.showError(response.getMsg() == null ? "供电信息获取失败" : response.getMsg());
                    }
                }, throwable -> mView.showError("网络错误")));
    }
}
