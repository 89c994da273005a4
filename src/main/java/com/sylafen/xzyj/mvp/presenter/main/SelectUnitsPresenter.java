/*
 * Loads the list of departments and roles the user can pick from and hands it to the view.
 * getUnitAndRoleInfo sends the shared cmd, sourceAppId and aslp map with Constants.NEW_SID as
 * authentication. An "ok" result passes its list to the view, and any other result or a network
 * error becomes an error message.
 */
package com.sylafen.xzyj.mvp.presenter.main;

import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.base.RxPresenter;
import com.sylafen.xzyj.mvp.contract.main.SelectUnitsContract;
import com.sylafen.xzyj.mvp.model.DataManager;
import com.sylafen.xzyj.mvp.model.bean.ResultBean;
import com.sylafen.xzyj.mvp.model.bean.UnitBean;
import com.sylafen.xzyj.util.RxUtil;
import com.sylafen.xzyj.widget.CommonSubscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class SelectUnitsPresenter extends RxPresenter<SelectUnitsContract.View> implements SelectUnitsContract.Presenter {

    private String TAG = "SelectUnitsPresenter";

    private DataManager mDataManager;

    @Inject
    public SelectUnitsPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void attachView(SelectUnitsContract.View view) {
        super.attachView(view);
    }

    public void registerEvent() {

    }

    /**
     * Unlike the other calls, this request carries no "params" key, only the session id.
     */
    public void getUnitAndRoleInfo() {
        Map map = new HashMap();
        map.put("cmd", "API_CALL_ASLP");
        map.put("sourceAppId", "com.actionsoft.apps.sylafen");
        map.put("aslp", "aslp://com.actionsoft.apps.sylafen/getDepartmentAndRoleASLP");
        map.put("authentication", Constants.NEW_SID);

        addSubscribe(mDataManager.getUnitAndRoleInfo(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<ResultBean<ArrayList<UnitBean>>>(mView) {
                    @Override
                    public void onNext(ResultBean<ArrayList<UnitBean>> bean) {

                        // Any result other than "ok" reports a failure to load the unit, followed
                        // by the server message.
                        if(bean.getResult().equals("ok"))
                        {
                            mView.getUnitResultSucc(bean.getData());
                        }else {
                            mView.requestError("获取所属单位失败:"+bean.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // A network failure gets a fixed message asking the user to check the
                        // network settings or contact the administrator.
                        mView.requestError("请检查网络设置或与系统管理员联系!");
                    }
                }));
    }

}
