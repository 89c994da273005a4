/*
 * Loads, saves and clears abnormal-information settings for equipment through DataManager and
 * reports each outcome to the view. Each method builds a map holding the command name, the session
 * id from Constants and its own arguments. It then schedules the call with
 * RxUtil.rxSchedulerHelper and hands the subscription to addSubscribe. Listing and clearing go
 * through getEquipmentBaseData, while the batch save goes through getEquipmentBaseBodyData.
 * Results reach the view as a list or as a success flag with a message. When a call fails, fixed
 * failure text is shown in place of a result.
 */
package com.sylafen.xzyj.mvp.presenter.equipment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.base.RxPresenter;
import com.sylafen.xzyj.mvp.contract.equipment.AbnormalSettingContract;
import com.sylafen.xzyj.mvp.model.DataManager;
import com.sylafen.xzyj.mvp.model.bean.equipment.AbnormalSettingBean;
import com.sylafen.xzyj.mvp.model.http.response.MyHttpResponse;
import com.sylafen.xzyj.util.RxUtil;
import com.sylafen.xzyj.util.ToastUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 异常设置pre
 */

public class AbnormalSettingPresenter extends RxPresenter<AbnormalSettingContract.View> implements AbnormalSettingContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public AbnormalSettingPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void getAbnormalSettingListData(String typeCode) {
        Map<String, Object> map = new HashMap<>();
        map.put(Constants.KEY_CMD, "com.actionsoft.apps.sylafen.getAbnormalInfoSetList");
        map.put("sid", Constants.NEW_SID);
        map.put("typeCode",typeCode);

        addSubscribe(mDataManager.getEquipmentBaseData(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(
                        new Consumer<MyHttpResponse>() {
                            @Override
                            public void accept(@NonNull MyHttpResponse httpResponse) throws Exception {
                                if ("ok".equals(httpResponse.getResult())) {
                                    // An "ok" response with null data calls nothing on the view,
                                    // so the view keeps whatever list it showed before.
                                    if (httpResponse.getData() != null) {
                                        List<AbnormalSettingBean> dataList;
                                        // Gson serialises the untyped data back to JSON and parses
                                        // it as ArrayList<AbnormalSettingBean>. The anonymous
                                        // TypeToken keeps the generic element type, which a plain
                                        // Class argument would lose to erasure.
                                        dataList = new Gson().fromJson(new Gson().toJson(httpResponse.getData()),
                                                new TypeToken<ArrayList<AbnormalSettingBean>>() {
                                                }.getType());
                                        mView.setAbnormalSettingListData(dataList);
                                    }
                                } else {
                                    // A result other than "ok" still gives the view an empty list,
                                    // then toasts the server's msg.
                                    mView.setAbnormalSettingListData(new ArrayList<>());
                                    ToastUtils.show(httpResponse.getMsg());
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                // When a view is attached, a failure also gives it an empty list.
                                // The network-error toast follows either way.
                                if (mView != null) {
                                    mView.setAbnormalSettingListData(new ArrayList<>());
                                }
                                ToastUtils.show("网络错误");
                            }
                        }
                )
        );

    }

    @Override
    public void clearAbnormalSettingData(String deviceId) {

        // Sends only the deviceId and the session id. The outcome reaches the view as a flag plus
        // a message: a fixed success text, or the server's msg on a result other than "ok".
        Map<String, Object> map = new HashMap<>();
        map.put(Constants.KEY_CMD, "com.actionsoft.apps.sylafen.cleanAbnormalInfo");
        map.put("sid", Constants.NEW_SID);
        map.put("deviceId",deviceId);

        addSubscribe(mDataManager.getEquipmentBaseData(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(
                        new Consumer<MyHttpResponse>() {
                            @Override
                            public void accept(@NonNull MyHttpResponse httpResponse) throws Exception {
                                if ("ok".equals(httpResponse.getResult())) {


                                    mView.clearAbnormalSettingData(true,"数据清除成功！");


                                } else {


                                    mView.clearAbnormalSettingData(false,httpResponse.getMsg());

                                }
                            }
                        },

                        new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                // When no view is attached, the failure is shown as a toast
                                // instead of through the view.
                                if(mView!=null){
                                    mView.clearAbnormalSettingData(false,"数据清除失败！");
                                }else {
                                    ToastUtils.show("数据清除失败!");
                                }
                            }
                        }
                )
        );
    }

    @Override
    public void updataAbnormalSettingData(String typeCode,String json) {
        // Writes the whole batch in one request. The caller's json string is sent unchanged as
        // jsonStr, together with the typeCode.
        Map<String, Object> map = new HashMap<>();
        map.put(Constants.KEY_CMD, "com.actionsoft.apps.sylafen.batchAbnormalInfoSetList");
        map.put("sid", Constants.NEW_SID);
        map.put("typeCode",typeCode);
        map.put("jsonStr",json);

        // Unlike the listing and clearing calls, this request goes through
        // getEquipmentBaseBodyData.
        addSubscribe(mDataManager.getEquipmentBaseBodyData(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(
                        new Consumer<MyHttpResponse>() {
                            @Override
                            public void accept(@NonNull MyHttpResponse httpResponse) throws Exception {
                                if ("ok".equals(httpResponse.getResult())) {

                                    mView.upData(true, "保存成功！");

                                } else {

                                    mView.upData(false, httpResponse.getMsg());

                                }
                            }
                        },

                        new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                // When a view is attached, a failure calls upData(false) with a
                                // fixed "save failed" text; otherwise a network-error toast
                                // appears.
                                if (mView != null) {
                                    mView.upData(false, "保存失败！");
                                } else {
                                    ToastUtils.show("网络错误");
                                }
                            }
                        }
                )
        );
    }
}
