/*
 * Presenter for the chart screen: it fetches two data sets from the server through DataManager and
 * pushes them to the attached ChartContract view. Both request methods build the same form map of
 * command, source app id, authentication and an aslp action address, add a JSON-encoded params
 * string, and subscribe through RxUtil's scheduler helper. getChartData passes every response to
 * the view through CommonSubscriber without checking a result field. getUnDoneData checks the
 * result field itself and reports a failure with the server's message. All callbacks dereference
 * mView when the response arrives.
 */
package com.sylafen.xzyj.mvp.presenter.main;

import com.google.gson.Gson;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.base.RxPresenter;
import com.sylafen.xzyj.mvp.contract.main.ChartContract;
import com.sylafen.xzyj.mvp.model.DataManager;
import com.sylafen.xzyj.mvp.model.bean.ChartBean;
import com.sylafen.xzyj.mvp.model.bean.ResultBean;
import com.sylafen.xzyj.mvp.model.bean.UnDoneChartBean;
import com.sylafen.xzyj.util.RxUtil;
import com.sylafen.xzyj.widget.CommonSubscriber;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class ChartPresenter extends RxPresenter<ChartContract.View> implements ChartContract.Presenter {

    private String TAG = "ChartPresenter";
    private DataManager mDataManager;

    @Inject
    public ChartPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void attachView(ChartContract.View view) {
        super.attachView(view);
        registerEvent();
    }

    private void registerEvent() {

    }

    /**
     * Both getters read DataManager's user info on every call instead of caching the values in the
     * presenter.
     */
    public String getServerIp() {
        return mDataManager.getUserInfo().getServerIp();
    }

    public String getServerPort() {
        return mDataManager.getUserInfo().getServerPort();
    }

    @Override
    public void getChartData(String selectTime) {

        Map<String, String> map = new HashMap<>();
        map.put(Constants.KEY_CMD, Constants.API_CALL_ASLP);
        map.put(Constants.SOURCEAPPID, Constants.SOURCEAPPID_VALUE);
        map.put(Constants.KEY_AUTHENTICATION, Constants.NEW_SID);
        // The aslp value names the server-side action; it and params are the only entries that
        // differ between the two requests.
        map.put(Constants.KEY_ASLP, "aslp://com.actionsoft.apps.sylafen/WorkOderRanking");

        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("selectTime", selectTime);
        // params is sent as a JSON string inside the form map, e.g. selectTime "x" gives
        // {"selectTime":"x"}.
        map.put("params", new Gson().toJson(mapParams));

        // The subscription returned by subscribeWith is handed to RxPresenter through
        // addSubscribe.
        addSubscribe(mDataManager.getChartData(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<ResultBean<ChartBean>>(mView) {
                    @Override
                    public void onNext(ResultBean<ChartBean> chartBeanResultBean) {
                        // Data and message are forwarded as returned, with no check of a result
                        // code, and selectTime is passed back with them.
                        mView.setChartData(chartBeanResultBean.getData(), chartBeanResultBean.getMsg(), selectTime);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // CommonSubscriber's own error handling runs first; the view then also
                        // gets a fixed message asking the user to check the network or contact an
                        // administrator.
                        super.onError(e);
                        mView.onErrorRequestPage("接口调用失败，请检查网络或者联系管理员");
                    }
                }));

    }

    @Override
    public void getUnDoneData(String currentYear) {
        Map<String, String> map = new HashMap<>();
        map.put(Constants.KEY_CMD, Constants.API_CALL_ASLP);
        map.put(Constants.SOURCEAPPID, Constants.SOURCEAPPID_VALUE);
        map.put(Constants.KEY_AUTHENTICATION, Constants.NEW_SID);
        map.put(Constants.KEY_ASLP, "aslp://com.actionsoft.apps.sylafen/GetArrivedOrderCountASLP");

        Map<String, String> mapParams = new HashMap<>();
        // The year travels under the key selectTime, the same key getChartData uses.
        mapParams.put("selectTime", currentYear);
        map.put("params", new Gson().toJson(mapParams));

        addSubscribe(
                mDataManager.fetchGetUnDoneChartBean(map)
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribe(new Consumer<UnDoneChartBean>() {
                            @Override
                            public void accept(@NonNull UnDoneChartBean chartBean) throws Exception {

                                // Success means result equals exactly "ok", compared
                                // case-sensitively; any other value sends the server's msg to the
                                // view as an error.
                                if (chartBean.getResult().equals("ok")) {
                                    mView.setUnDoneChartData(chartBean.getData(), chartBean.getMsg());
                                } else {
                                    mView.onErrorRequestPage(chartBean.getMsg());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                // Any stream error gets the same fixed network/administrator
                                // message, and the throwable's own text is not shown.
                                mView.onErrorRequestPage("接口调用失败，请检查网络或者联系管理员");

                            }
                        }));
    }
}
