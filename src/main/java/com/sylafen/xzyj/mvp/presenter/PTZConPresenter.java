/*
 * Sends pan-tilt-zoom control commands for one video resource. ptzControl builds a Gson-serialized
 * parameter map and sends it through DataManager.adjustPTZControl. That map holds the user id from
 * Constants.NEW_UID, the resource id, the speed and the direction. The outcome is only logged, and
 * the view receives no call. attachView registers no events.
 */
package com.sylafen.xzyj.mvp.presenter;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.base.RxPresenter;
import com.sylafen.xzyj.mvp.contract.main.PTZConContract;
import com.sylafen.xzyj.mvp.model.DataManager;
import com.sylafen.xzyj.mvp.model.http.response.MyHttpResponse;
import com.sylafen.xzyj.util.RxUtil;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * PTZCon
 */
public class PTZConPresenter extends RxPresenter<PTZConContract.View> implements PTZConContract.Presenter {

    private static final String TAG = "PTZConPresenter";

    private DataManager mDataManager;

    @Inject
    public PTZConPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void attachView(PTZConContract.View view) {
        super.attachView(view);
        registerEvent();
    }

    /**
     * 注册事件
     */
    private void registerEvent() {
    }

    @Override
    public void ptzControl(String userId,String resId,int spped , int lens) {
        // The try block covers only building the maps and subscribing. Request failures arrive
        // later at the error consumer, not at this catch.
        try {



            Map<String, String> map_param = new HashMap<>();
            map_param.put("userId", Constants.NEW_UID);
            map_param.put("resId", resId);
            // speed and direction are sent as decimal strings, and lens supplies the direction.
            // For example, spped 5 and lens 2 give "speed":"5" and "direction":"2".
            map_param.put("speed",String.valueOf(spped));
            map_param.put("direction",String.valueOf(lens));

            Map<String, String> map = new HashMap<>();
            map.put("cmd", "API_CALL_ASLP");
            map.put("sourceAppId", "com.actionsoft.apps.sylafen");
            map.put("aslp", "aslp://com.actionsoft.apps.sylafen/GetMobileVideoControl");
            map.put("params", new Gson().toJson(map_param));
            map.put("authentication", Constants.NEW_SID);

            mDataManager.adjustPTZControl(map)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribe(new Consumer<MyHttpResponse>() {
                        @Override
                        public void accept(MyHttpResponse myHttpResponse) throws Exception {
                            // Only a result of "ok" writes a success log, and other results leave
                            // no trace.
                            if(myHttpResponse.getResult().equals("ok")){
                                LogUtils.d(TAG,"PTZConPresenter:云台控制成功");
                            }

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // A failed request is logged at error level under TAG with the
                            // throwable's message.
                            LogUtils.e(TAG, throwable.getMessage());
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
