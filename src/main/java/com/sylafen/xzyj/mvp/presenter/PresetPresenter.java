/*
 * Fetches and switches preset rows for the attached view by wrapping each request in one envelope.
 * An inner parameter map is serialized to JSON with Gson and stored under "params" of an outer
 * String map. That outer map also carries the command name, a fixed source app id, an aslp service
 * path and Constants.NEW_SID as authentication. Both requests go through DataManager and are
 * switched with RxUtil.rxSchedulerHelper. getPresetInfo hands the decoded list to the view, while
 * setPreset only logs the outcome. attachView must have run before a request completes, since the
 * success callback of getPresetInfo reads mView.
 */
package com.sylafen.xzyj.mvp.presenter;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.base.RxPresenter;
import com.sylafen.xzyj.mvp.contract.main.PresetContract;
import com.sylafen.xzyj.mvp.model.DataManager;
import com.sylafen.xzyj.mvp.model.bean.PreListBean;
import com.sylafen.xzyj.mvp.model.bean.PressetListBean;
import com.sylafen.xzyj.mvp.model.http.response.MyHttpResponse;
import com.sylafen.xzyj.util.RxUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class PresetPresenter extends RxPresenter<PresetContract.View> implements PresetContract.Presenter {

    /**
     * Set once by the injected constructor, and the only route the two requests take to the
     * network.
     */
    private DataManager mDataManager;
    private static final String TAG="PresetPresenter";

    @Inject
    public PresetPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void attachView(PresetContract.View view) {
        super.attachView(view);
        registerEvent();
    }

    private void registerEvent() {

    }

    @Override
    public void getPresetInfo(String ResId) {
        Map<String,String> map_param=new HashMap<>();
        map_param.put("resId", ResId);
        map_param.put("sid", Constants.NEW_SID);
        Map<String,String> map_ASLP=new HashMap<>();
        map_ASLP.put("cmd","API_CALL_ASLP");
        map_ASLP.put("sourceAppId","com.actionsoft.apps.sylafen");
        map_ASLP.put("aslp","aslp://com.actionsoft.apps.sylafen/GetPresetRows");
        // The envelope map holds only strings, so the inner map becomes one JSON string value,
        // e.g. {"resId":"12","sid":"..."}.
        map_ASLP.put("params",new Gson().toJson(map_param));
        map_ASLP.put("authentication",Constants.NEW_SID);
            //获取预置位信息
        mDataManager.getPrePosition(map_ASLP)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<PressetListBean>() {
                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                    public void accept(PressetListBean myHttpResponse) throws Exception {
                        Gson gson=new Gson();
                        LogUtils.i("GetPresetRows",myHttpResponse.toString());
                        if(myHttpResponse.getResult().equals("ok")) {
                            // The preset payload arrives as a JSON string inside data.res, so it
                            // is decoded a second time with Gson into PreListBean before it is
                            // shown.
                            String response=myHttpResponse.getData().getRes();
                            PreListBean preListBean= gson.fromJson(response,PreListBean.class);
                            preListBean.getRows();
                            mView.showPersetInfo(preListBean);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {

                    }
                });
        }

    @Override
    public void setPreset(String ResId,String Num){
        Map<String,String> map_param=new HashMap<>();
        map_param.put("resid",ResId);
        map_param.put("id",Num);
        Map<String,String> map_ALSP=new HashMap<>();
        map_ALSP.put("cmd","API_CALL_ASLP");
        map_ALSP.put("sourceAppId","com.actionsoft.apps.sylafen");
        map_ALSP.put("aslp","aslp://com.actionsoft.apps.sylafen/ToggleReset");
        map_ALSP.put("params",new Gson().toJson(map_param));
        map_ALSP.put("authentication",Constants.NEW_SID);
        mDataManager.adjustPrePosition(map_ALSP)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<MyHttpResponse>() {
                    @Override
                    public void accept(@NonNull MyHttpResponse myHttpResponse) throws Exception {
                        if (myHttpResponse.getResult().equals("ok")) {
                            LogUtils.d(TAG, TAG+":切换预置位控制成功");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Failures are logged with the throwable's text and nothing else happens.
                        LogUtils.e(TAG, throwable.toString());
                    }
                });

    }
}
