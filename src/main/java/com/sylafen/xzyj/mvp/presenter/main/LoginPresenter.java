/*
 * Drives a two-step login. getIPLogin asks a fixed match endpoint on the dynamic host whether the
 * project name has its own server, and in either case hands off to startLogin. startLogin points
 * the shared Retrofit base URL at the chosen host, posts the login call, and on success keeps the
 * session in Constants, the project name list in shared preferences, and the credentials in
 * DataManager. The two steps pass the host and port only through static Constants fields, so
 * startLogin needs NEW_IP and NEW_PORT set before it runs. Each request is added with
 * addSubscribe.
 */
package com.sylafen.xzyj.mvp.presenter.main;

import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.base.RxPresenter;
import com.sylafen.xzyj.mvp.contract.main.LoginContract;
import com.sylafen.xzyj.mvp.model.DataManager;
import com.sylafen.xzyj.mvp.model.bean.GetIpLoginBean;
import com.sylafen.xzyj.mvp.model.bean.GetIpStartLoginBean;
import com.sylafen.xzyj.mvp.model.bean.ProjectImgsBean;
import com.sylafen.xzyj.mvp.model.bean.ResultBean;
import com.sylafen.xzyj.mvp.model.db.LoginInfo;
import com.sylafen.xzyj.mvp.model.http.manege.RetrofitUrlManager;
import com.sylafen.xzyj.util.RxUtil;
import com.sylafen.xzyj.widget.CommonSubscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.HttpUrl;

public class LoginPresenter extends RxPresenter<LoginContract.View> implements LoginContract.Presenter{

    private DataManager mDataManager;
    /**
     * Used only by the Log calls in getIPLogin.
     */
    private String TAG = LoginPresenter.class.getSimpleName();
    @Inject
    public LoginPresenter(DataManager dataManager){
        this.mDataManager = dataManager;
    }

    @Override
    public void attachView(LoginContract.View view) {
        super.attachView(view);
    }

    @Override
    public boolean getAutoLoginState() {
        return mDataManager.getAutoLoginState();
    }

    @Override
    public boolean getRemberPsdState() {
        return mDataManager.getRemberPsdState();
    }

    @Override
    public LoginInfo getLoginInfo() {
        LoginInfo loginInfo = mDataManager.getUserInfo();
        return loginInfo;
    }

    /**
     * Returns the cached project images from DataManager, or null when that lookup throws, so
     * callers must handle null.
     */
    public ProjectImgsBean getProjectImg(){
        try {
            return mDataManager.getProjectImgs();
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }


    public void getIPLogin(String ProjectName,String userName,String psd){
        // The match request always goes to the dynamic host and port, whatever host an earlier
        // login chose.
        String BASE_URL = "http://"+Constants.DYNAMIC_IP+":"+Constants.DYNAMIC_PORT+"/pro/api/project/match";
        Map<String,Object> map = new HashMap<>();
        map.put("projectName",ProjectName);
        // After 10 seconds without a reply the request fails with a timeout, which reaches onError
        // and shows the network dialog.
        addSubscribe(mDataManager.getIpLogin(BASE_URL,map).timeout(10000, TimeUnit.MILLISECONDS).compose(RxUtil.<ResultBean<GetIpLoginBean>>rxSchedulerHelper()).subscribeWith(new CommonSubscriber<ResultBean<GetIpLoginBean>>(mView){
            @Override
            public void onNext(ResultBean<GetIpLoginBean> data) {
                // A 200 code means the project has its own server, so its returned ip and port
                // become the login target and the project is flagged private.
                if(data.getCode() == 200){
                    Log.i(TAG,"result 200");
                    GetIpLoginBean bean = data.getData();
                    Constants.NEW_IP = bean.getProjectIp();
                    Constants.NEW_PORT = String.valueOf(bean.getProjectPort());
                    Constants.PROJECT_NAME = ProjectName;
                    Constants.IS_PRIVATE_PROJECT = true;
                    startLogin(userName,psd,ProjectName);

                }else {
                    // Any other code falls back to logging in on the dynamic host itself. If that
                    // host or port is blank, the login stops here and the code is shown instead.
                    if(TextUtils.isEmpty(Constants.DYNAMIC_IP) || TextUtils.isEmpty(Constants.DYNAMIC_PORT)){
                        mView.showErrorDialog("登录失败："+ data.getCode());
                        Log.i(TAG,"result code:"+data.getCode());
                        return;
                    }
                    Constants.NEW_IP = Constants.DYNAMIC_IP;
                    Constants.NEW_PORT = Constants.DYNAMIC_PORT;
                    Constants.IS_PRIVATE_PROJECT = false;
                    startLogin(userName,psd,ProjectName);
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mView.showErrorDialog(" 请检查网络设置或与系统管理员联系!");
            }
        }));
    }


    public void startLogin(String userName,String psd,String ProjectName){
        String BASE_URL ="http://"+Constants.NEW_IP+":"+Constants.NEW_PORT+"/portal/r/";
        // The base URL is switched before the request is made so that getIpStartLogin reaches the
        // chosen host. The URL is also kept in NEW_URL.
        changeBaseUrl(BASE_URL);
        Constants.NEW_URL = BASE_URL;
        Map<String,String> map = new HashMap<>();
        map.put("cmd","API_CALL_ASLP");
        map.put("sourceAppId","com.actionsoft.apps.sylafen");
        map.put("aslp","aslp://com.actionsoft.apps.sylafen/login");
        map.put("authentication","YOUR_AUTHENTICATION_KEY");
        Map<String,String> paramMap = new HashMap<>();
        Constants.PROJECT_NAME = ProjectName;
        paramMap.put("projectName",Constants.PROJECT_NAME);
        paramMap.put("account",userName);
        paramMap.put("password",psd);
        paramMap.put("deviceType","mobile");
        // The login fields travel as one JSON string under the params key, next to the fixed call
        // routing entries.
        map.put("params",new Gson().toJson(paramMap));
        addSubscribe(mDataManager.getIpStartLogin(map).compose(RxUtil.<ResultBean<GetIpStartLoginBean>>rxSchedulerHelper()).subscribeWith(new CommonSubscriber<ResultBean<GetIpStartLoginBean>>(mView){

            @Override
            public void onNext(ResultBean<GetIpStartLoginBean> data) {
                // Success is judged by the result string being ok, not by the numeric code that
                // getIPLogin checks.
                if(data.getResult().equals("ok")){
                    GetIpStartLoginBean bean = data.getData();
                    Constants.NEW_SID = bean.getSid();
                    Constants.NEW_UID = bean.getUid();
                    Constants.SESSION_KEY = bean.getSid();
                    Constants.ROLETYPE = bean.getRoleType();
                    SPUtils.getInstance().put(Constants.SESSION_KEY,bean.getSid());
                    try {
                        // The preference holds a JSON array of every project name that has logged
                        // in. The current name is added only if it is not already there, and an
                        // absent or empty value starts a new list. Errors in this block are only
                        // printed, so they never stop the login.
                        String projectNamesStr = SPUtils.getInstance().getString(Constants.PROJECT_NAME_LIST,"");
                        ArrayList<String> projectNameList = new Gson().fromJson(projectNamesStr, new TypeToken<ArrayList<String>>() {}.getType());
                        if(projectNameList!=null){
                            if(!projectNameList.contains(Constants.PROJECT_NAME)){
                                projectNameList.add(Constants.PROJECT_NAME);
                            }
                        }else {
                            projectNameList = new ArrayList<>();
                            projectNameList.add(Constants.PROJECT_NAME);
                        }
                        SPUtils.getInstance().put(Constants.PROJECT_NAME_LIST,new Gson().toJson(projectNameList));

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // The same credentials, host, port, project, private flag and sid are both
                    // stored as a LoginInfo row and set through setLoginUerInfo. Remember-password
                    // and auto-login are then switched on before the main screen opens.
                    mDataManager.insertLoginUserInfo(new LoginInfo(userName,psd,Constants.NEW_IP,Constants.NEW_PORT,Constants.PROJECT_NAME,Constants.IS_PRIVATE_PROJECT,Constants.NEW_SID));
                    mDataManager.setLoginUerInfo(userName,psd,Constants.NEW_IP,Constants.NEW_PORT,Constants.PROJECT_NAME,Constants.IS_PRIVATE_PROJECT,Constants.NEW_SID);
                    mDataManager.setRemberPsdState(true);
                    mDataManager.setAutoLoginState(true);
                    mView.gotoMainActivity();
                }else {
                    mView.showErrorDialog("登录失败:"+data.getMsg());

                }

            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mView.showErrorDialog(" 请检查网络设置或与系统管理员联系!");
            }
        }));
    }


    /**
     * Sets the RetrofitUrlManager global domain to newUrl, reads it back, and sets it again only
     * if the read value is null or differs as a string.
     */
    public  void changeBaseUrl(String newUrl){
        RetrofitUrlManager.getInstance().setGlobalDomain(newUrl);
        HttpUrl oldHttpUrl  = RetrofitUrlManager.getInstance().getGlobalDomain();

        if (null == oldHttpUrl || !oldHttpUrl.toString().equals(newUrl)) {
            RetrofitUrlManager.getInstance().setGlobalDomain(newUrl);
        }
    }
}
