/*
 * Fetches a device's history within a time range, either abnormal events or work orders depending
 * on type, and hands the parsed result to the view. The request wraps method and jsonStr in the
 * same envelope the other device presenters use, runs on RxUtil's schedulers and is tracked by
 * addSubscribe.
 */
package com.sylafen.xzyj.mvp.presenter;

import com.alibaba.fastjson.JSON;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.base.RxPresenter;
import com.sylafen.xzyj.mvp.contract.main.DeviceExceptionListContract;
import com.sylafen.xzyj.mvp.model.DataManager;
import com.sylafen.xzyj.mvp.model.bean.HistoryExceptionBean;
import com.sylafen.xzyj.mvp.model.bean.HistoryListsBean;
import com.sylafen.xzyj.util.RxUtil;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * DeviceExceptionList：设备的历史异常与历史工单
 */
public class DeviceExceptionListPresenter extends RxPresenter<DeviceExceptionListContract.View> implements DeviceExceptionListContract.Presenter {

    private static final String TAG = "DeviceExceptionListPresenter";

    /** 历史异常 */
    public static final int TYPE_EXCEPTION = 0;
    /** 历史工单 */
    public static final int TYPE_ORDER = 1;

    private DataManager mDataManager;

    @Inject
    public DeviceExceptionListPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    /**
     * @param id   设备 id
     * @param type {@link #TYPE_EXCEPTION} 历史异常，{@link #TYPE_ORDER} 历史工单
     */
    @Override
    public void abnormalHistory(String id, String startTime, String endTime, int type) {
        Map<String, Object> params_map = new HashMap<>();
        Map<String, Object> params_json = new HashMap<>();
        params_json.put("deviceId", id);
        params_json.put("startTime", startTime);
        params_json.put("endTime", endTime);
        // The type also goes to the server, so it selects both which history is returned and which
        // bean the reply is parsed into below.
        params_json.put("type", type);
        params_json.put("uid", Constants.NEW_UID);
        params_json.put("proId", Constants.PRO_ID);
        params_map.put("method", "abnormalHistory");
        params_map.put("jsonStr", JSON.toJSON(params_json));

        Map<String, Object> map = new HashMap<>();
        map.put("cmd", "API_CALL_ASLP");
        map.put("sourceAppId", "com.actionsoft.apps.sylafen");
        map.put("aslp", "aslp://com.actionsoft.apps.sylafen/DeviceInfoASLP");
        map.put("authentication", Constants.NEW_SID);
        map.put("params", JSON.toJSONString(params_map));

        addSubscribe(mDataManager.fetchDeviceabNormalHistory(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(response -> {
                    // A non-ok result or null data stops here, showing msg or a fallback text.
                    if (!"ok".equals(response.getResult()) || response.getData() == null) {
                        mView.showError(response.getMsg() == null ? "获取失败" : response.getMsg());
                        return;
                    }
                    // data arrives as a generic value; serializing it back to JSON text lets
                    // fastjson bind it to the bean for the chosen type.
                    String data = JSON.toJSONString(response.getData());
                    // Only TYPE_ORDER gets the order bean; every other value, including
                    // TYPE_EXCEPTION, is parsed as exceptions.
                    if (type == TYPE_ORDER) {
                        mView.showOrderContent(JSON.parseObject(data, HistoryListsBean.DataBean.class));
                    } else {
                        mView.showContent(JSON.parseObject(data, HistoryExceptionBean.DataBean.class));
                    }
                }, throwable -> mView.showError("网络错误")));
    }
}
