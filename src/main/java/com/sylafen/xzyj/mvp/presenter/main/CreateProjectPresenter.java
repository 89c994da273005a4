/*
 * Presenter for creating a project. It queries units, checks whether a project name or a mobile
 * number is already taken, creates the project with its user list, and sends and checks SMS
 * verification codes. Every method builds the server URL from the dynamic host constants and fills
 * a form map with authentication, cmd, sourceAppId and an aslp action address. Where the action
 * needs input, it adds a JSON params string, then subscribes through RxUtil's scheduler helper.
 * Results go to matching View callbacks, and failures run CommonSubscriber's handling, then
 * requestError. None of the returned subscriptions are kept.
 */
package com.sylafen.xzyj.mvp.presenter.main;

import android.annotation.SuppressLint;

import com.google.gson.Gson;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.base.RxPresenter;
import com.sylafen.xzyj.mvp.contract.main.CreateProjectContract;
import com.sylafen.xzyj.mvp.model.DataManager;
import com.sylafen.xzyj.mvp.model.bean.ProjectUser;
import com.sylafen.xzyj.mvp.model.bean.ResultBean;
import com.sylafen.xzyj.mvp.model.bean.UnitBean;
import com.sylafen.xzyj.util.RxUtil;
import com.sylafen.xzyj.widget.CommonSubscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class CreateProjectPresenter extends RxPresenter<CreateProjectContract.View> implements CreateProjectContract.Presenter {
    private String TAG = "CreateProjectPresenter";
    private DataManager mDataManager;

    @Inject
    public CreateProjectPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void attachView(CreateProjectContract.View view) {
        super.attachView(view);
    }

    /**
     * The lint check for an ignored return value is suppressed because the Disposable returned by
     * subscribeWith is dropped.
     */
    @SuppressLint("CheckResult")
    public void queryPostInfo() {
        final String baseUrl = "http://" + Constants.DYNAMIC_IP + ":" + Constants.DYNAMIC_PORT +
                "/portal/r/jd";
        Map<String, String> map = new HashMap<>();
        map.put("authentication", "YOUR_AUTHENTICATION_TOKEN");
        map.put("cmd", "API_CALL_ASLP");
        map.put("sourceAppId", "com.actionsoft.apps.sylafen");
        // No params entry is added, so this action is called without input.
        map.put("aslp", "aslp://com.actionsoft.apps.sylafen/queryPostInfo");

        mDataManager.getUnitInfo(baseUrl, map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<ResultBean<ArrayList<UnitBean>>>(mView) {
                    @Override
                    public void onNext(ResultBean<ArrayList<UnitBean>> o) {
                        // The whole ResultBean, with its unit list and message, is handed to the
                        // view unchanged.
                        mView.getUnitInfoResult(o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The error text is a fixed prefix saying the owning unit could not be
                        // fetched, followed by the exception message.
                        mView.requestError("获取所属单位失败：" + e.getMessage());
                    }
                });
    }

    public void checkProjectName(String projectName) {
        final String baseUrl = "http://" + Constants.DYNAMIC_IP + ":" + Constants.DYNAMIC_PORT +
                "/portal/r/jd";
        Map<String, String> map = new HashMap<>();
        map.put("authentication", "YOUR_AUTHENTICATION_TOKEN");
        map.put("cmd", "API_CALL_ASLP");
        map.put("sourceAppId", "com.actionsoft.apps.sylafen");
        map.put("aslp", "aslp://com.actionsoft.apps.sylafen/projectNameRepeatCheck");

        // Values are typed Object so that mixed types can be serialized; here projectName "p"
        // becomes params {"projectName":"p"}.
        Map<String, Object> map_param = new HashMap<>();
        map_param.put("projectName", projectName);

        map.put("params", new Gson().toJson(map_param));

        mDataManager.justRequestWithUrl(baseUrl, map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<ResultBean>(mView) {
                    @Override
                    public void onNext(ResultBean o) {
                        // The raw ResultBean is passed on, and deciding whether the name is a
                        // duplicate is left to the view.
                        mView.checkProjectNameResult(o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Concatenating with "" turns a null exception message into the text
                        // "null" rather than passing null.
                        mView.requestError("" + e.getMessage());
                    }
                });
    }

    public void createProject(String projectName, List<ProjectUser> list) {
        final String baseUrl = "http://" + Constants.DYNAMIC_IP + ":" + Constants.DYNAMIC_PORT +
                "/portal/r/jd";
        Map<String, String> map = new HashMap<>();
        map.put("authentication", "YOUR_AUTHENTICATION_TOKEN");
        map.put("cmd", "API_CALL_ASLP");
        map.put("sourceAppId", "com.actionsoft.apps.sylafen");
        map.put("aslp", "aslp://com.actionsoft.apps.sylafen/createProject");

        Map<String, Object> map_param = new HashMap<>();
        map_param.put("projectName", projectName);
        // toArray gives an Object[] that Gson writes as a JSON array of user objects; an empty
        // list yields [], and a null list throws before any request is made.
        map_param.put("users", list.toArray());

        map.put("params", new Gson().toJson(map_param));

        mDataManager.createProject(baseUrl, map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<ResultBean>(mView) {
                    @Override
                    public void onNext(ResultBean o) {
                        mView.createProjectResult(o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.requestError("创建项目失败：" + e.getMessage());
                    }
                });
    }

    public void checkMobileExists(String mobile) {
        final String baseUrl = "http://" + Constants.DYNAMIC_IP + ":" + Constants.DYNAMIC_PORT +
                "/portal/r/jd";
        Map<String, String> map = new HashMap<>();
        map.put("authentication", "YOUR_AUTHENTICATION_TOKEN");
        map.put("cmd", "API_CALL_ASLP");
        map.put("sourceAppId", "com.actionsoft.apps.sylafen");
        map.put("aslp", "aslp://com.actionsoft.apps.sylafen/mobileRepeatCheck");

        // Same request shape as checkProjectName with mobile as the only param, and the reply goes
        // to checkMobileResult without evaluation.
        Map<String, Object> map_param = new HashMap<>();
        map_param.put("mobile", mobile);

        map.put("params", new Gson().toJson(map_param));

        mDataManager.justRequestWithUrl(baseUrl, map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<ResultBean>(mView) {
                    @Override
                    public void onNext(ResultBean o) {
                        mView.checkMobileResult(o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.requestError("验证手机号失败：" + e.getMessage());
                    }
                });
    }

    public void sendVerifyMsgToPhone(final String phoneNumber) {
        // The SMS calls keep the dynamic IP but use NEW_PORT instead of DYNAMIC_PORT.
        final String baseUrl = "http://" + Constants.DYNAMIC_IP + ":" + Constants.NEW_PORT +
                "/portal/r/jd";
        Map<String, String> map = new HashMap<>();
        map.put("authentication", "YOUR_AUTHENTICATION_TOKEN");
        map.put("cmd", "API_CALL_ASLP");
        map.put("sourceAppId", "com.actionsoft.apps.sylafen");
        map.put("aslp", "aslp://com.actionsoft.apps.sylafen/sendSmsFromCreateUser");
        Map<String, String> map_param = new HashMap<>();
        map_param.put("mobile", phoneNumber);
        map.put("params", new Gson().toJson(map_param));

        mDataManager.sendVerifyMsgToPhone(baseUrl, map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<ResultBean>(mView) {
                    @Override
                    public void onNext(ResultBean resultBean) {
                        // Success is judged from msg being exactly "ok", not from a result field;
                        // a null msg counts as failure because "ok".equals(null) is false.
                        mView.getVerifyCodeResult("ok".equals(resultBean.getMsg()), resultBean.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.requestError(e.getMessage());
                    }
                });

    }

    /**
     * tag is never sent to the server; it is handed back unchanged to checkVerifyCodeResult along
     * with the outcome.
     */
    public void checkVerifyCode(final String phoneNumber, String code, final String tag) {
        final String baseUrl = "http://" + Constants.DYNAMIC_IP + ":" + Constants.NEW_PORT +
                "/portal/r/jd";
        Map<String, String> map = new HashMap<>();
        map.put("authentication", "YOUR_AUTHENTICATION_TOKEN");
        map.put("cmd", "API_CALL_ASLP");
        map.put("sourceAppId", "com.actionsoft.apps.sylafen");
        map.put("aslp", "aslp://com.actionsoft.apps.sylafen/forgetPassword");
        Map<String, String> map_param = new HashMap<>();
        map_param.put("mobile", phoneNumber);
        // Both values go into params, e.g. {"mobile":"m","code":"c"}, though HashMap iteration may
        // order the keys differently.
        map_param.put("code", code);

        map.put("params", new Gson().toJson(map_param));

        mDataManager.checkVerifyCode(baseUrl, map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<ResultBean>(mView) {

                    @Override
                    public void onNext(ResultBean o) {
                        // As with sending, the check counts as passed only when msg is exactly
                        // "ok".
                        mView.checkVerifyCodeResult("ok".equals(o.getMsg()), o.getMsg(), tag);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.requestError("请求验证码校验出错：" + e.getMessage());
                    }
                });
    }
}
