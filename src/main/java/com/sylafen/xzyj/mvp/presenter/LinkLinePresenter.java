/*
 * Sends one save-or-update request carrying a JSON string and reports the outcome to the attached
 * view. saveOrUpdateMidData builds a flat parameter map and passes it to
 * DataManager.fetchDeviceOtherInfos. The map holds a fixed command and method name, the JSON, and
 * the project id and session id from Constants. The request is composed with
 * RxUtil.rxSchedulerHelper and its subscription is handed to addSubscribe. attachView must have
 * run first so that mView is set when the callbacks fire.
 */
package com.sylafen.xzyj.mvp.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.base.RxPresenter;
import com.sylafen.xzyj.mvp.contract.main.LinkLineContract;
import com.sylafen.xzyj.mvp.model.DataManager;
import com.sylafen.xzyj.mvp.model.http.response.MyHttpResponse;
import com.sylafen.xzyj.util.RxUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * LinkLine
 */
public class LinkLinePresenter extends RxPresenter<LinkLineContract.View> implements LinkLineContract.Presenter {

    private static final String TAG = "LinkLinePresenter";

    private DataManager mDataManager;

    @Inject
    public LinkLinePresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void attachView(LinkLineContract.View view) {
        super.attachView(view);
        // registerEvent runs after super.attachView so that mView is already set for any handler;
        // in this presenter it registers nothing.
        registerEvent();
    }

    /**
     * 注册事件
     */
    private void registerEvent() {
    }

    @Override
    public void saveOrUpdateMidData(String jsStr) {

        // "proId" and "sid" are read from Constants on each call, so a request always carries the
        // values those fields hold at that moment.
        Map<String, Object> map = new HashMap<>();
        map.put("cmd", "com.actionsoft.apps.deviceInfoAslp");
        map.put("method", "saveOrUpdateMidData");
        map.put("jsonStr", jsStr);
        map.put("proId", Constants.PRO_ID);
        map.put("sid", Constants.NEW_SID);
        addSubscribe(mDataManager.fetchDeviceOtherInfos(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<MyHttpResponse>() {
                    @Override
                    public void accept(@NonNull MyHttpResponse areaBean) throws Exception {
                        // Only a result of "ok" reaches the view, and any other result is dropped
                        // without a message. If getResult() returns null, it throws here, and
                        // RxJava's lambda subscriber passes that exception to the error consumer
                        // below.
                        if (areaBean.getResult().equals("ok")) {
                            // A data value of exactly "1" counts as success and closes the view
                            // with "保存成功". Any other data is toasted as text, and the "" +
                            // concatenation turns null data into the text "null".
                            if ("1".equals(areaBean.getData())) {
                                mView.closeView("保存成功");
                            } else {
                                ToastUtils.showShort("" + areaBean.getData());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Every request failure shows the same fixed text, and the throwable's
                        // details are not passed to the view.
                        mView.showError("网络错误");
                    }
                }));
    }
}
