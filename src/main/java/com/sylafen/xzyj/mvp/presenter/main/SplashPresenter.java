/*
 * Drives the splash screen. Once location permissions are granted, it tries a silent login with
 * the stored account and then sends the view to the main screen or the login screen.
 * getAutoLoginState chains four RxJava steps: read the auto-login flag, load the saved LoginInfo,
 * ask the dynamic server which host serves the project, and call the login endpoint. lastLoginInfo
 * carries the saved account between these steps. The global Constants fields (address, session id,
 * project flags) are written along the way, and later requests read them. Any error in the chain
 * opens the login screen.
 */
package com.sylafen.xzyj.mvp.presenter.main;

import android.Manifest;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.base.RxPresenter;
import com.sylafen.xzyj.mvp.contract.main.SplashContract;
import com.sylafen.xzyj.mvp.model.DataManager;
import com.sylafen.xzyj.mvp.model.bean.GetIpLoginBean;
import com.sylafen.xzyj.mvp.model.bean.GetIpStartLoginBean;
import com.sylafen.xzyj.mvp.model.bean.ResultBean;
import com.sylafen.xzyj.mvp.model.db.LoginInfo;
import com.sylafen.xzyj.mvp.model.http.exception.ApiException;
import com.sylafen.xzyj.mvp.model.http.manege.RetrofitUrlManager;
import com.sylafen.xzyj.util.RxUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.HttpUrl;

public class SplashPresenter extends RxPresenter<SplashContract.View> implements SplashContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public SplashPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    /**
     * Holds the saved credentials captured in the second step of getAutoLoginState, which the
     * later steps and the final subscriber read. It stays null until that step runs.
     */
    private LoginInfo lastLoginInfo;

    /**
     * Coarse and fine location are requested together. The RxPermissions request emits one granted
     * value, which is true only if both permissions are granted.
     */
    private final static String[] PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    @Override
    public void checkPermissions(RxPermissions rxPermissions) {
        // Granting the permissions records the privacy acceptance and starts the auto-login chain
        // at once. Refusing only asks the view to show its dialog, so no login is tried until
        // checkPermissions runs again.
        addSubscribe(
                rxPermissions.request(PERMISSIONS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(granted -> {
                            if (granted) {
                                mDataManager.setOpenPrivace(true);
                                getAutoLoginState();
                            } else {
                                mView.showPermissionDialog();
                            }
                        })
        );
    }

    @Override
    public boolean getOpenFirstPrivacy() {
        return mDataManager.getFirstOpenPrivace();
    }

    /*获取是否可自动登录以及动登录的账号密码*/
    @Override
    public void getAutoLoginState() {
        // The flag read moves to the io scheduler, so the database and network steps that follow
        // run off the main thread. A false flag becomes an ApiException, which skips every later
        // step and reaches the error handler.
        addSubscribe(RxUtil.createData(mDataManager.getAutoLoginState()).observeOn(Schedulers.io())
                .flatMap((Function<Boolean, Flowable<LoginInfo>>) aBoolean ->
                        aBoolean ? RxUtil.createData(mDataManager.getUserInfo()) :
                                Flowable.error(new ApiException("未启用自动登录", 404))
                ).flatMap((Function<LoginInfo, Flowable<ResultBean<GetIpLoginBean>>>) loginInfo -> {
                    // Stored here because the following steps receive only server responses but
                    // still need the account, password and project name.
                    lastLoginInfo = loginInfo;
                    //拼接动态服务器ip、端口
                    String loginUrl = "http://"+Constants.DYNAMIC_IP+":"+Constants.DYNAMIC_PORT+"/pro/api/project/match";
                    Map<String, Object> parmas = new HashMap<>();
                    parmas.put("projectName", loginInfo.getProjectName());

                    return mDataManager.getIpLogin(loginUrl, parmas);
                }).flatMap((Function<ResultBean<GetIpLoginBean>, Flowable<ResultBean<GetIpStartLoginBean>>>) loginBeanResultBean -> {
                    // An "ok" result means the project name matched its own deployment. Later
                    // requests are pointed at that project's host, and the login goes there with
                    // IS_PRIVATE_PROJECT set to true.
                    if ("ok".equals(loginBeanResultBean.getResult())) {
                        GetIpLoginBean getIpLoginBean = loginBeanResultBean.getData();
                        String newUrl = "http://" + getIpLoginBean.getProjectIp()
                                + ":" + getIpLoginBean.getProjectPort() + "/portal/r/";
                        //改基地址
                        changeBaseUrl(newUrl);
                        // The success handler later stores NEW_IP and NEW_PORT in the login
                        // record, so these values must be set before the login response arrives.
                        Constants.NEW_IP = getIpLoginBean.getProjectIp();
                        Constants.NEW_PORT = String.valueOf(getIpLoginBean.getProjectPort());
                        Constants.NEW_URL = newUrl;
                        //私有协同匹配登录成功标识
                        Constants.PROJECT_NAME = "";
                        Constants.IS_PRIVATE_PROJECT = true;
                        // The outer map names the remote call. The account data goes in as a
                        // single JSON string under the params key.
                        Map<String, Object> params = new HashMap<>();
                        params.put("cmd", "API_CALL_ASLP");
                        params.put("sourceAppId", "com.actionsoft.apps.sylafen");
                        params.put("aslp", "aslp://com.actionsoft.apps.sylafen/login");
                        params.put("authentication", "YOUR_AUTHENTICATION_TOKEN");
                        Map<String, Object> paramMap = new HashMap<>();
                        // Copied from the saved login so that the success handler can store this
                        // name and add it to the project name list.
                        Constants.PROJECT_NAME = lastLoginInfo.getProjectName();
                        paramMap.put("projectName", Constants.PROJECT_NAME);
                        paramMap.put("account", lastLoginInfo.getUsername());
                        paramMap.put("password", lastLoginInfo.getPassword());
                        paramMap.put("deviceType", "mobile");

                        Gson gson = new Gson();
                        String jsonStr = gson.toJson(paramMap);
                        params.put("params", jsonStr);

                        return mDataManager.getIpStartLogin(params);
                    } else {
                        // With no match, login falls back to the dynamic server itself, but only
                        // when both its IP and port are non-empty. This branch leaves the base
                        // address unchanged and marks the project as not private.
                        if (!TextUtils.isEmpty(Constants.DYNAMIC_IP)
                                &&!TextUtils.isEmpty(Constants.DYNAMIC_PORT)){
                            Constants.NEW_IP = Constants.DYNAMIC_IP;
                            Constants.NEW_PORT = Constants.DYNAMIC_PORT;
                            Constants.IS_PRIVATE_PROJECT = false;
                            Map<String, Object> params = new HashMap<>();
                            params.put("cmd", "API_CALL_ASLP");
                            params.put("sourceAppId", "com.actionsoft.apps.sylafen");
                            params.put("aslp", "aslp://com.actionsoft.apps.sylafen/login");
                            params.put("authentication", "YOUR_AUTHENTICATION_TOKEN");
                            Map<String, Object> paramMap = new HashMap<>();
                            Constants.PROJECT_NAME = lastLoginInfo.getProjectName();
                            paramMap.put("projectName", Constants.PROJECT_NAME);
                            paramMap.put("account", lastLoginInfo.getUsername());
                            paramMap.put("password", lastLoginInfo.getPassword());
                            paramMap.put("deviceType", "mobile");

                            Gson gson = new Gson();
                            String jsonStr = gson.toJson(paramMap);
                            params.put("params", jsonStr);
                            return mDataManager.getIpStartLogin(params);
                        }else {
                            // With no match and no fallback address, this error goes straight to
                            // the error handler, which opens the login screen.
                            return Flowable.error(new ApiException("匹配项目失败，自动登录失败", 404));
                        }
                    }
                }).compose(RxUtil.rxSchedulerHelper())
                .subscribe((ResultBean<GetIpStartLoginBean> getIpStartLoginBeanResultBean) -> {
                    // On "ok", the session id becomes both NEW_SID and SESSION_KEY and is also
                    // written through SPUtils. Other presenters send NEW_SID as their
                    // authentication value.
                    if ("ok".equals(getIpStartLoginBeanResultBean.getResult())) {
                        GetIpStartLoginBean getIpStartLoginBean =
                                getIpStartLoginBeanResultBean.getData();
                        Constants.NEW_SID = getIpStartLoginBean.getSid();
                        Constants.NEW_UID = getIpStartLoginBean.getUid();
                        Constants.SESSION_KEY = getIpStartLoginBean.getSid();
                        Constants.ROLETYPE = getIpStartLoginBean.getRoleType();
                        SPUtils.getInstance().put(Constants.SESSION_KEY, getIpStartLoginBean.getSid());
                        try {
                            // Keeps a JSON array of project names that have logged in. An empty
                            // stored string parses to null, so a new list is started. A name
                            // already in the list is not added twice. For example, the stored list
                            // ["A"] with project B is written back as ["A","B"].
                            String projectNameList = SPUtils.getInstance().getString(Constants.PROJECT_NAME_LIST, "");
                            Gson gson;
                            java.lang.reflect.Type type;
                            ArrayList<String> projectNames;
                            gson = new Gson();
                            type = new TypeToken<ArrayList<String>>() {
                            }.getType();
                            projectNames = gson.fromJson(projectNameList, type);
                            if (projectNames != null) {
                                if (!projectNames.contains(Constants.PROJECT_NAME)) {
                                    projectNames.add(Constants.PROJECT_NAME);
                                }
                            } else {
                                projectNames = new ArrayList<>();
                                projectNames.add(Constants.PROJECT_NAME);
                            }
                            SPUtils.getInstance().put(Constants.PROJECT_NAME_LIST, new Gson().toJson(projectNames));

                        } catch (Exception e) {
                            // A malformed stored list only skips the list update. The login is
                            // still saved and the main screen still opens.
                            e.printStackTrace();
                        }
                        //存入数据库
                        LoginInfo loginInfo = new LoginInfo(lastLoginInfo.getUsername(), lastLoginInfo.getPassword(),
                                Constants.NEW_IP, Constants.NEW_PORT, Constants.PROJECT_NAME,
                                Constants.IS_PRIVATE_PROJECT,Constants.NEW_SID);
                        // The login is saved twice, as a database row and through setLoginUerInfo.
                        // Remember-password and auto-login are then switched on, so the next start
                        // takes this same path.
                        mDataManager.insertLoginUserInfo(loginInfo);
                        mDataManager.setLoginUerInfo(lastLoginInfo.getUsername(), lastLoginInfo.getPassword(),
                                Constants.NEW_IP, Constants.NEW_PORT, Constants.PROJECT_NAME, Constants.IS_PRIVATE_PROJECT,
                                Constants.NEW_SID);
                        mDataManager.setRemberPsdState(true);
                        mDataManager.setAutoLoginState(true);
                        mView.gotoMainActivity();
                    } else {
                        // A login response that is not "ok" is not treated as an error. It simply
                        // sends the user to the login screen.
                        mView.gotoLoginActivity();
                    }
                }, throwable -> {
                    // Failures from any step end here, including the two ApiExceptions above and
                    // network errors.
                    throwable.printStackTrace();
                    mView.gotoLoginActivity();
                })
        );
    }

    /**
     * Sets the global base address that RetrofitUrlManager applies to later requests. After
     * reading it back, it is set again only if the stored value is null or differs from the given
     * string.
     */
    public void changeBaseUrl(String string){
        RetrofitUrlManager.getInstance().setGlobalDomain(string);

        HttpUrl oldBaseUrl = RetrofitUrlManager.getInstance().getGlobalDomain();
        if (oldBaseUrl ==null|| !oldBaseUrl.toString().equals(string)){
            RetrofitUrlManager.getInstance().setGlobalDomain(string);
        }
    }
}
