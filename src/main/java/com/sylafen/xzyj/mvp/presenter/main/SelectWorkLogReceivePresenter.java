/*
 * Fetches the organisation structure used to choose who receives a work log, keyed by the current
 * user id. getWorkReceiveInfo sends the shared cmd, sourceAppId and aslp map, with the uid
 * JSON-encoded under "params" and Constants.NEW_SID as authentication. An "ok" result passes its
 * data to the view, and any other result or a transport error becomes an error message.
 */
package com.sylafen.xzyj.mvp.presenter.main;

import com.google.gson.Gson;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.base.RxPresenter;
import com.sylafen.xzyj.mvp.contract.main.SelectWorkLogReceiveContract;
import com.sylafen.xzyj.mvp.model.DataManager;
import com.sylafen.xzyj.mvp.model.bean.ResultBean;
import com.sylafen.xzyj.mvp.model.bean.WorkReceiveBean;
import com.sylafen.xzyj.widget.CommonSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class SelectWorkLogReceivePresenter extends RxPresenter<SelectWorkLogReceiveContract.View> implements SelectWorkLogReceiveContract.Presenter {

    private String TAG = "ReadWorkLogPresenter";

    private DataManager mDataManager;

    @Inject
    public SelectWorkLogReceivePresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void attachView(SelectWorkLogReceiveContract.View view) {
        super.attachView(view);
    }

    public void getWorkReceiveInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("cmd", "API_CALL_ASLP");
        map.put("sourceAppId", "com.actionsoft.apps.sylafen");
        map.put("aslp", "aslp://com.actionsoft.apps.sylafen/getDepartmentInfoASLP");
        map.put("authentication", Constants.NEW_SID);

        Map params=new HashMap();
        // The uid is read from Constants.NEW_UID when the call is made, so the user must be logged
        // in first.
        params.put("uid", Constants.NEW_UID);

        map.put("params", new Gson().toJson(params));

        // The threads are set here directly, with the request on the io scheduler and the
        // callbacks on the Android main thread, which is where the view updates must run.
        addSubscribe(mDataManager.getWorkReceiveData(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CommonSubscriber<ResultBean<WorkReceiveBean>>(mView) {
                    @Override
                    public void onNext(ResultBean<WorkReceiveBean> result) {
                        // "ok".equals also handles a null result, which falls to the error branch
                        // with the server message.
                        if ("ok".equals(result.getResult())) {
                            mView.getReceiveDataResult(result.getData());
                        } else {
                            mView.requestError("获取组织架构失败：" + result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A transport failure gets a fixed message asking the user to check the
                        // network or contact the administrator.
                        mView.requestError("获取组织架构失败，请检查网络或者联系管理员");
                    }
                }));
    }

}
