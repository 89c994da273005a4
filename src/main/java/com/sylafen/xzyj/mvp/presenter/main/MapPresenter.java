/*
 * Loads the devices linked to one device for the map screen and passes them to the view.
 * getLinkedDevices builds an ASLP call whose authentication value is the session id in
 * Constants.NEW_SID, so it needs a completed login. The paging fields and device id go inside it
 * as a JSON string under params.
 */
package com.sylafen.xzyj.mvp.presenter.main;

import com.google.gson.Gson;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.base.RxPresenter;
import com.sylafen.xzyj.mvp.contract.main.MapContract;
import com.sylafen.xzyj.mvp.model.DataManager;
import com.sylafen.xzyj.mvp.model.bean.LinkedDevicesBean;
import com.sylafen.xzyj.mvp.model.bean.ResultBean;
import com.sylafen.xzyj.util.RxUtil;
import com.sylafen.xzyj.widget.CommonSubscriber;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class MapPresenter extends RxPresenter<MapContract.View> implements MapContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public MapPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void attachView(MapContract.View view) {
        super.attachView(view);
    }

    @Override
    public void getLinkedDevices(String deviceId) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put(Constants.KEY_CMD, Constants.API_CALL_ASLP);
        paramMap.put(Constants.SOURCEAPPID, Constants.SOURCEAPPID_VALUE);
        paramMap.put(Constants.KEY_ASLP, "aslp://com.actionsoft.apps.sylafen/GetLinkedDevicesAslp");
        paramMap.put(Constants.KEY_AUTHENTICATION, Constants.NEW_SID);
        Map<String, String> map = new HashMap<>();
        map.put("page", "1");
        // Asks for page 1 with up to 50 entries; no other page is requested here.
        map.put("pageSize", "50");
        map.put("deviceId", deviceId);
        paramMap.put("params", new Gson().toJson(map));
        addSubscribe(mDataManager.getLinkedDeviceData(paramMap)
                .compose(RxUtil.<ResultBean<LinkedDevicesBean>>rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<ResultBean<LinkedDevicesBean>>(mView){

                    @Override
                    public void onNext(ResultBean<LinkedDevicesBean> data) {
                        // A response without data is dropped silently, so the view gets neither a
                        // result nor an error.
                        if(data.getData()!=null){
                            mView.getLinkedDevicesResult(data.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Errors reach the view's onError as message text, after the base
                        // subscriber has handled them.
                        mView.onError("" + t.getMessage());
                    }
                }));
    }
}
