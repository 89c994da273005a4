/*
 * Sends a password reset for a mobile number and project to a server whose address is built from
 * Constants.DYNAMIC_IP and DYNAMIC_PORT. The request follows the same cmd, sourceAppId and aslp
 * map used elsewhere, with the new password, mobile and project name JSON-encoded under "params".
 * The whole result is handed to the view, and a request error is passed on with its message.
 */
package com.sylafen.xzyj.mvp.presenter.main;

import com.google.gson.Gson;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.base.RxPresenter;
import com.sylafen.xzyj.mvp.contract.main.ResetPwdContract;
import com.sylafen.xzyj.mvp.model.DataManager;
import com.sylafen.xzyj.mvp.model.bean.ResultBean;
import com.sylafen.xzyj.util.RxUtil;
import com.sylafen.xzyj.widget.CommonSubscriber;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class ResetPwdPresenter extends RxPresenter<ResetPwdContract.View> implements ResetPwdContract.Presenter {

    private String TAG = "ResetPwdPresenter";

    private DataManager mDataManager;

    @Inject
    public ResetPwdPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void attachView(ResetPwdContract.View view) {
        super.attachView(view);
    }

    public void resetPwd(String pwd, String mobile,String projectName) {
        // The URL is rebuilt on each call, so any change to the dynamic IP or port applies to the
        // next reset.
        String baseUrl = "http://" + Constants.DYNAMIC_IP + ":" + Constants.DYNAMIC_PORT + "/portal/r/jd";

        Map<String, String> map = new HashMap<>();
        map.put("authentication", "YOUR_AUTHENTICATION_TOKEN");
        map.put("cmd", "API_CALL_ASLP");
        map.put("sourceAppId", "com.actionsoft.apps.sylafen");
        map.put("aslp", "aslp://com.actionsoft.apps.sylafen/resetPassword");

        Map<String, String> map_param = new HashMap<>();
        map_param.put("newPassword", pwd);
        // Both fields get the same value, so any check that the user typed the password twice must
        // happen before this call.
        map_param.put("confirmPassword", pwd);
        map_param.put("mobile", mobile);
        map_param.put("projectName",projectName);

        map.put("params", new Gson().toJson(map_param));

        mDataManager.resetPwd(baseUrl, map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<ResultBean>(mView) {
                    @Override
                    public void onNext(ResultBean result) {
                        // The result is passed on without checking its result field; the view must
                        // tell success from failure itself.
                        mView.requestResult(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The view gets a fixed prefix saying the reset request failed, followed
                        // by the exception's message.
                        mView.requestError("请求重置密码出错：" + e.getMessage());
                    }
                });

    }

}
