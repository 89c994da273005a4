/*
 * Runs a forgotten-credentials flow against a remote service: it sends an SMS verification code to
 * a phone, checks a submitted code, and retrieves the projects tied to a phone and code. Each
 * request method builds the same outer form map (authentication, cmd, sourceAppId) plus an "aslp"
 * entry that picks the remote service, and serializes its own arguments to JSON under "params".
 * The map goes to DataManager, the call is composed with RxUtil's scheduler helper, and the result
 * or error is handed to the attached view. The subscriber callbacks read mView, which comes from
 * RxPresenter, so a view should be attached before any request is made.
 */
package com.sylafen.xzyj.mvp.presenter.main;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.base.RxPresenter;
import com.sylafen.xzyj.mvp.contract.main.ForgetInfoContract;
import com.sylafen.xzyj.mvp.model.DataManager;
import com.sylafen.xzyj.mvp.model.ProjectInfo;
import com.sylafen.xzyj.mvp.model.bean.ResultBean;
import com.sylafen.xzyj.util.RxUtil;
import com.sylafen.xzyj.widget.CommonSubscriber;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ForgetInfoPresenter extends RxPresenter<ForgetInfoContract.View> implements ForgetInfoContract.Presenter {

    private String TAG = "ForgetInfoPresenter";
    /**
     * Set once by the injected constructor; every network request in this class goes through it.
     */
    private DataManager mDataManager;

    /**
     * ForgetInfoPresenter_Factory calls this constructor with a DataManager taken from its
     * provider.
     */
    @Inject
    public ForgetInfoPresenter(DataManager dataManager){
        this.mDataManager = dataManager;
    }

    /**
     * Only delegates to RxPresenter; it is kept so the contract's attachView has an explicit
     * override here.
     */
    @Override
    public void attachView(ForgetInfoContract.View view) {
        super.attachView(view);
    }

    /**
     * 发送验证码
     * @param phoneNumber
     * @param projectName
     */
    public void sendVerifyMsgToPhone(String phoneNumber, String projectName) {

        // The URL is built from Constants on every call, so a changed DYNAMIC_IP or DYNAMIC_PORT
        // applies from the next request on.
        String url = "http://" + Constants.DYNAMIC_IP + ":" + Constants.DYNAMIC_PORT + "/portal/r/jd";
        Map<String ,String> map = new HashMap<>();
        map.put("authentication", "YOUR_AUTHENTICATION_TOKEN");
        map.put("cmd", "API_CALL_ASLP");
        map.put("sourceAppId", "com.actionsoft.apps.sylafen");
        // This entry is the only one that differs between the three methods; it chooses which
        // remote service handles the request.
        map.put("aslp", "aslp://com.actionsoft.apps.sylafen/sendSms");

        Map<String, String> map_param = new HashMap<>();
        map_param.put("mobile", phoneNumber);
        // A null or empty project name is left out, so the params JSON then holds only the mobile
        // key.
        if (!TextUtils.isEmpty(projectName)){
            map_param.put("projectName",projectName);
        }

        Gson gson = new Gson();
        // The arguments travel as one JSON string nested inside the form map, not as separate form
        // fields.
        map.put("params", gson.toJson(map_param));

        mDataManager.sendVerifyMsgToPhone(url, map)
                .compose(RxUtil.<ResultBean>rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<ResultBean>(mView) {
                    @Override
                    public void onNext(ResultBean resultBean) {
                        mView.sendMsgResult(resultBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base class handles the error first, and then the view receives the
                        // raw exception message.
                        super.onError(e);
                        mView.requestError(e.getMessage());
                    }
                });
    }


    /**
     * Asks the forgetPassword service to check the code for this phone and reports the ResultBean
     * through the view's checkMsgResult.
     */
    public void checkVerifyCode(String phoneNumber, String code) {

        String url = "http://" + Constants.DYNAMIC_IP + ":" + Constants.DYNAMIC_PORT + "/portal/r/jd";
        Map<String ,String> map = new HashMap<>();
        map.put("authentication", "YOUR_AUTHENTICATION_TOKEN");
        map.put("cmd", "API_CALL_ASLP");
        map.put("sourceAppId", "com.actionsoft.apps.sylafen");
        map.put("aslp", "aslp://com.actionsoft.apps.sylafen/forgetPassword");

        Map<String, String> map_param = new HashMap<>();
        map_param.put("mobile", phoneNumber);
        map_param.put("code", code);

        Gson gson = new Gson();
        map.put("params", gson.toJson(map_param));

        mDataManager.checkVerifyCode(url, map)
                .compose(RxUtil.<ResultBean>rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<ResultBean>(mView) {
                    @Override
                    public void onNext(ResultBean o) {
                        mView.checkMsgResult(o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The message is prefixed so the view can tell a code-check failure apart
                        // from other request errors.
                        mView.requestError("请求验证码校验出错："+e.getMessage());
                    }
                });

    }


    /**
     * The value returned by subscribeWith is not kept, and this annotation silences the lint
     * warning about that.
     */
    @SuppressLint("CheckResult")
    public void retrieveProject(String phoneNumber, String code) {

        String url = "http://" + Constants.DYNAMIC_IP + ":" + Constants.DYNAMIC_PORT + "/portal/r/jd";
        Map<String ,String> map = new HashMap<>();
        map.put("authentication", "YOUR_AUTHENTICATION_TOKEN");
        map.put("cmd", "API_CALL_ASLP");
        map.put("sourceAppId", "com.actionsoft.apps.sylafen");
        map.put("aslp", "aslp://com.actionsoft.apps.sylafen/forgetProject");

        Map<String, String> map_param = new HashMap<>();
        map_param.put("mobile", phoneNumber);
        map_param.put("code", code);

        Gson gson = new Gson();
        map.put("params", gson.toJson(map_param));

        // The response carries a list of ProjectInfo, so the same generic type has to be given to
        // rxSchedulerHelper and to the subscriber.
        mDataManager.retrieveProject(url, map)
                .compose(RxUtil.<ResultBean<List<ProjectInfo>>>rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<ResultBean<List<ProjectInfo>>>(mView) {
                    @Override
                    public void onNext(ResultBean<List<ProjectInfo>> o) {
                        mView.retrieveProjectResult(o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The prefix marks a project-retrieval failure, in the same way the
                        // code-check error is marked.
                        mView.requestError("找回项目失败："+e.getMessage());
                    }
                });
    }
}
