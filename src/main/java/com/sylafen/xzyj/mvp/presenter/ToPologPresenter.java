/*
 * Backs the device topology screen. It listens on the shared RxBus for events with code 8000,
 * which flip whether the topology is shown. It also sends device-link requests through DataManager
 * and reports results to the view or as short toasts. Each request builds a parameter map that
 * carries the session id from Constants. The request then runs through RxUtil.rxSchedulerHelper
 * and is handed to addSubscribe. Apart from the injected DataManager, topoChange is the only field
 * that changes. attachView must run first, because it sets mView and starts the bus subscription
 * that every 8000 event depends on.
 */
package com.sylafen.xzyj.mvp.presenter;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.base.RxPresenter;
import com.sylafen.xzyj.component.RxBus;
import com.sylafen.xzyj.mvp.contract.main.ToPolgoyContract;
import com.sylafen.xzyj.mvp.model.DataManager;
import com.sylafen.xzyj.mvp.model.bean.BusinessDetailBean;
import com.sylafen.xzyj.mvp.model.bean.HaveMidOrCheckBean;
import com.sylafen.xzyj.mvp.model.event.CommonEvent;
import com.sylafen.xzyj.mvp.model.http.response.MyHttpResponse;
import com.sylafen.xzyj.util.RxUtil;
import com.sylafen.xzyj.widget.CommonSubscriber;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * desc  : 存放拓扑信息
 */

public class ToPologPresenter extends RxPresenter<ToPolgoyContract.View> implements ToPolgoyContract.Presenter {

    private static final String TAG = "ToPologPresenter";
    private DataManager mDataManager;

    /**
     * Starts false, so the first 8000 event passes true to hindOrShow, the second passes false,
     * and so on. The presenter keeps the value for its whole life; nothing here resets it.
     */
    private boolean topoChange = false;//拓扑显示状态，收到事件 8000 时切换


    @Inject
    public ToPologPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void attachView(ToPolgoyContract.View view) {
        // The view is attached before the subscription is made, so onNext finds mView already set
        // when an event arrives.
        super.attachView(view);
        registerEvent();
    }

    private void registerEvent() {
        // Receives every CommonEvent posted on the bus and ignores all codes except 8000. The
        // subscription is kept through addSubscribe, like the network calls.
        addSubscribe(RxBus.getDefault().toFlowable(CommonEvent.class)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<CommonEvent>(mView, null) {

                    @Override
                    public void onNext(CommonEvent commonevent) {
                        // Flips the flag and pushes the new value to the view. For example, a flag
                        // of true becomes false and hindOrShow(false) is called.
                        if (commonevent.getCode() == 8000) {
                            if (topoChange) {
                                topoChange = false;
                            } else {
                                topoChange = true;
                            }
                            mView.hindOrShow(topoChange);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // An RxJava Flowable ends after onError, so the old subscription would
                        // deliver no more 8000 events. A fresh subscription to the bus is made
                        // after the base subscriber has handled the error.
                        registerEvent();
                    }
                }));
    }


    @Override
    public void getLinkDetail(String deviceCode, String souce, String uid, int postion) {
        // The request is nested in three levels. params_json holds the device fields and is
        // converted by JSON.toJSON into an object under jsonStr in params_map. params_map is then
        // serialised to a string under params in the outer map.
        Map<String, Object> params_map = new HashMap<>();
        Map<String, Object> params_json = new HashMap<>();
        params_json.put("deviceCode", deviceCode);
        params_json.put("source", souce);
        params_json.put("proId", Constants.PRO_ID);
        params_json.put("uid", Constants.NEW_UID);
        params_map.put("method", "getDeviceLinkDetail");
        params_map.put("jsonStr", JSON.toJSON(params_json));

        Map<String, Object> map = new HashMap<>();
        map.put("cmd", "API_CALL_ASLP");
        map.put("sourceAppId", "com.actionsoft.apps.sylafen");
        map.put("aslp", "aslp://com.actionsoft.apps.sylafen/DeviceInfoASLP");
        // Here the session id is sent under the key authentication; every other request in this
        // class sends it as sid.
        map.put("authentication", Constants.NEW_SID);
        map.put("params", JSON.toJSONString(params_map));

        addSubscribe(mDataManager.fetchDeviceLinkDetail(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(
                        new Consumer<BusinessDetailBean>() {
                            @Override
                            public void accept(@NonNull BusinessDetailBean busBean) throws Exception {
                                // Only a result of exactly "ok" reaches the view. The postion and
                                // souce arguments are passed back with the detail, unchanged from
                                // the call.
                                if (busBean.getResult().equals("ok")) {
                                    mView.showBusDetail(busBean, postion, souce);
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            // Supplying an error consumer, even an empty one, keeps RxJava from
                            // sending the failure to its global error handler. The view is left
                            // unchanged.
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {

                            }
                        }

                )
        );
    }

    @Override
    public void submitCheck(String uid) {
        // The uid is sent as the raw jsonStr value, not wrapped in a JSON object as deviceNextLink
        // and linkHaveMidOrCheck do.
        Map<String, Object> map = new HashMap<>();
        map.put("cmd", "com.actionsoft.apps.deviceInfoAslp");
        map.put("method", "submitCheck");
        map.put("jsonStr", uid);
        map.put("sid", Constants.NEW_SID);
        addSubscribe(mDataManager.fetchDeviceOtherInfos(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(
                        new Consumer<MyHttpResponse>() {
                            @Override
                            public void accept(@NonNull MyHttpResponse areaBean) throws Exception {
                                if (areaBean.getResult().equals("ok")) {
                                    // On an "ok" result, data equal to the string "1" shows the
                                    // toast saying the item was submitted and awaits approval. Any
                                    // other data is shown as it is, so data "0" toasts "0". A
                                    // result other than "ok" shows nothing.
                                    if ("1".equals(areaBean.getData())) {
                                        ToastUtils.showShort("提交成功,待领导审核");
                                    } else {
                                        ToastUtils.showShort("" + areaBean.getData());
                                    }

                                }
                            }
                        },

                        new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                // Any failure of the request or of its handling ends here with a
                                // fixed "submit failed" toast.
                                ToastUtils.showShort("提交失败");
                            }
                        }
                )
        );
    }

    @Override
    public void submitSave(String msg) {
        // Uses the same request shape and result handling as submitCheck, with method submitSave
        // and the caller's msg as jsonStr. Data "1" toasts "saved", and a failure toasts "save
        // failed".
        Map<String, Object> map = new HashMap<>();
        map.put("cmd", "com.actionsoft.apps.deviceInfoAslp");
        map.put("method", "submitSave");
        map.put("jsonStr", msg);
        map.put("sid", Constants.NEW_SID);
        addSubscribe(mDataManager.fetchDeviceOtherInfos(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(
                        new Consumer<MyHttpResponse>() {
                            @Override
                            public void accept(@NonNull MyHttpResponse areaBean) throws Exception {
                                if (areaBean.getResult().equals("ok")) {
                                    if ("1".equals(areaBean.getData())) {
                                        ToastUtils.showShort("保存成功");
                                    } else {
                                        ToastUtils.showShort("" + areaBean.getData());
                                    }
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                ToastUtils.showShort("保存失败");
                            }
                        }
                )
        );
    }

    @Override
    public void saveOrUpdateMidData(String msg) {
        // Uses the same request shape as submitSave. On data "1" it also calls upCornerMark before
        // the toast. Any other data toasts the response's msg, not its data.
        Map<String, Object> map = new HashMap<>();
        map.put("cmd", "com.actionsoft.apps.deviceInfoAslp");
        map.put("method", "saveOrUpdateMidData");
        map.put("jsonStr", msg);
        map.put("sid", Constants.NEW_SID);
        addSubscribe(mDataManager.fetchDeviceOtherInfos(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(
                        new Consumer<MyHttpResponse>() {
                            @Override
                            public void accept(@NonNull MyHttpResponse areaBean) throws Exception {

                                if (areaBean.getResult().equals("ok")) {
                                    if ("1".equals(areaBean.getData())) {
                                        mView.upCornerMark();
                                        ToastUtils.showShort("提交成功,待领导审核");
                                    } else {
                                        ToastUtils.showShort("" + areaBean.getMsg());
                                    }
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                ToastUtils.showShort("提交失败");
                            }
                        }
                )
        );
    }

    @Override
    public void deviceNextLink(String deviceCode) {
        // Sends only the deviceCode and the project id; the answer says whether the device has a
        // following link.
        Map<String, Object> params_json = new HashMap<>();
        params_json.put("deviceCode", deviceCode);
        params_json.put("proId", Constants.PRO_ID);

        Map<String, Object> map = new HashMap<>();
        map.put("cmd", "com.actionsoft.apps.deviceInfoAslp");
        map.put("method", "deviceNextLink");
        map.put("jsonStr", JSON.toJSON(params_json));
        map.put("sid", Constants.NEW_SID);

        addSubscribe(mDataManager.fetchDeviceOtherInfos(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<MyHttpResponse>() {
                               @Override
                               public void accept(@NonNull MyHttpResponse areaBean) throws Exception {
                                   // The results map to isHaveNextLink as follows: "ok" with data
                                   // "1" gives true, "ok" with anything else gives false, and any
                                   // result other than "ok" also gives true. A failed request
                                   // calls nothing on the view.
                                   if (areaBean.getResult().equals("ok")) {
                                       if ("1".equals(areaBean.getData())) {//有连接
                                          mView.isHaveNextLink(true);
                                       } else {
                                           //没有连接
                                           mView.isHaveNextLink(false);
                                       }
                                   } else {
                                       mView.isHaveNextLink(true);
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                            }
                        })

        );
    }

    @Override
    public void linkHaveMidOrCheck(String deviceCode) {
        Map<String, Object> params_json = new HashMap<>();
        params_json.put("proId", Constants.PRO_ID);
        params_json.put("deviceCode", deviceCode);
        params_json.put("uid", Constants.NEW_UID);


        Map<String, Object> map = new HashMap<>();
        map.put("cmd", "com.actionsoft.apps.deviceInfoAslp");
        map.put("method", "linkHaveMidOrCheck");
        map.put("jsonStr", JSON.toJSON(params_json));
        map.put("sid", Constants.NEW_SID);

        addSubscribe(mDataManager.fetchDeviceOtherInfos(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<MyHttpResponse>() {
                               @Override
                               public void accept(@NonNull MyHttpResponse areaBean) throws Exception {
                                   if (areaBean.getResult().equals("ok")) {
                                       // The response is serialised back to JSON and re-parsed as
                                       // HaveMidOrCheckBean, so its data field can be read through
                                       // typed getters for theirData and ownData.
                                       HaveMidOrCheckBean haveMidOrCheckBean = JSON.parseObject(JSON.toJSONString(areaBean), HaveMidOrCheckBean.class);
                                       int theirData = haveMidOrCheckBean.getData().getTheirData();
                                       int ownData = haveMidOrCheckBean.getData().getOwnData();
                                       // Both counts go to the view in one call, theirData first.
                                       // A result other than "ok" leaves the view untouched.
                                       mView.showCount(theirData,ownData);
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                            }
                        })

        );
    }
}
