/*
 * Reads and changes a single repair policy status on the server. getGenRepairTacStatus sends a
 * request with no params and passes the returned status to updataPolicySet.
 * updateGenRepairTacStatus sends the chosen status as a fastjson string in "params" and closes the
 * view on success. Both requests use a CommonSubscriber bound to mView, and each onError override
 * calls the base handling before adding its own message. attachView also subscribes to CommonEvent
 * on the RxBus and subscribes again after an error.
 */
package com.sylafen.xzyj.mvp.presenter;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.base.RxPresenter;
import com.sylafen.xzyj.component.RxBus;
import com.sylafen.xzyj.mvp.contract.main.PolicySetContract;
import com.sylafen.xzyj.mvp.model.DataManager;
import com.sylafen.xzyj.mvp.model.bean.PolicyBean;
import com.sylafen.xzyj.mvp.model.bean.ResultBean;
import com.sylafen.xzyj.mvp.model.event.CommonEvent;
import com.sylafen.xzyj.util.RxUtil;
import com.sylafen.xzyj.widget.CommonSubscriber;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * PolicySet
 */
public class PolicySetPresenter extends RxPresenter<PolicySetContract.View> implements PolicySetContract.Presenter {

    private static final String TAG = "PolicySetPresenter";

    private DataManager mDataManager;

    @Inject
    public PolicySetPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void attachView(PolicySetContract.View view) {
        super.attachView(view);
        registerEvent();
    }

    /**
     * 注册事件
     */
    private void registerEvent() {
        // This subscription goes through addSubscribe; the two request subscriptions below are
        // made with subscribeWith only.
        addSubscribe(RxBus.getDefault().toFlowable(CommonEvent.class)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<CommonEvent>(mView, null) {
                    @Override
                    public void onNext(CommonEvent commonEvent) {
                        commonEvent.getCode();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // An errored Flowable delivers nothing more, so a fresh subscription is
                        // made. Every error adds one more subscription.
                        registerEvent(); //出现异常时重新注册监听
                    }
                })
        );
    }

    @Override
    public void getGenRepairTacStatus() {
        Map<String, Object> map = new HashMap<>();
        map.put("authentication", Constants.NEW_SID);
        map.put("cmd", "API_CALL_ASLP");
        map.put("sourceAppId", "com.actionsoft.apps.sylafen");
        map.put("aslp", "aslp://com.actionsoft.apps.sylafen/GetGenRepairTacStatusASLP");

        mDataManager.getGenRepairTacStatus(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<PolicyBean>(mView){
                    @Override
                    public void onNext(PolicyBean policyBean) {
                        // "ok".equals is null-safe, so a null result goes to the else branch with
                        // getMsg in the message instead of throwing.
                        if ("ok".equals(policyBean.getResult())){
                            mView.updataPolicySet(policyBean.getData().getStatus());
                        } else {
                            mView.requestError("获取配置信息失败：" + policyBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // CommonSubscriber's own error handling runs first; then the view gets the
                        // fixed prefix followed by the throwable's message.
                        mView.requestError("获取配置信息失败：" + t.getMessage());
                    }
                });
    }

    @Override
    public void updateGenRepairTacStatus(String status) {
        Map<String, Object> map = new HashMap<>();
        map.put("authentication", Constants.NEW_SID);
        map.put("cmd", "API_CALL_ASLP");
        map.put("sourceAppId", "com.actionsoft.apps.sylafen");
        map.put("aslp", "aslp://com.actionsoft.apps.sylafen/UpdateGenRepairTacStatusASLP");
        Map<String, Object> map_param = new HashMap<>();
        // status is sent exactly as given. For example, "1" gives params {"status":"1"}.
        map_param.put("status", status);
        map.put("params", JSON.toJSONString(map_param));

        mDataManager.updateGenRepairTacStatus(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<ResultBean>(mView){
                    @Override
                    public void onNext(ResultBean o) {
                        if ("ok".equals(o.getResult())){
                            // On success, the toast is shown first and then finishView closes the
                            // screen. On failure, only a toast is shown and the view stays open.
                            ToastUtils.showShort("策略配置修改成功");
                            mView.finishView();
                        } else {
                            ToastUtils.showShort("策略配置修改失败");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // An update failure reports the same message prefix that the fetch uses,
                        // with the throwable's message appended.
                        mView.requestError("获取配置信息失败：" + t.getMessage());
                    }
                });

    }
}
