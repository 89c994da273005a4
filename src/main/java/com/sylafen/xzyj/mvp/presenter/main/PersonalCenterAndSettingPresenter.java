/*
 * Drives the personal-center and settings screen: it fetches the user's profile and builds a photo
 * download link, checks for an app update, reads an operation-permission flag, and logs the user
 * out. Each server call is an ASLP request: an outer map names the command, endpoint and session
 * id, and the endpoint's own arguments sit JSON-encoded under the params key. The map goes through
 * DataManager, and the reply comes back to the view through RxUtil's scheduler helper. Session
 * identity comes from the shared static Constants.NEW_SID and NEW_UID. initContext must be called
 * before any logout path, because the delayed jump to the login screen uses the stored Activity
 * and Context.
 */
package com.sylafen.xzyj.mvp.presenter.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.huawei.hms.aaid.HmsInstanceId;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.app.MyApplication;
import com.sylafen.xzyj.base.RxPresenter;
import com.sylafen.xzyj.mvp.contract.main.PersonalCenterAndSettingContract;
import com.sylafen.xzyj.mvp.model.DataManager;
import com.sylafen.xzyj.mvp.model.bean.AppVersionBean;
import com.sylafen.xzyj.mvp.model.bean.ResultBean;
import com.sylafen.xzyj.mvp.model.bean.UserInfoBean;
import com.sylafen.xzyj.ui.main.activity.LoginActivity;
import com.sylafen.xzyj.ui.main.activity.MainActivity;
import com.sylafen.xzyj.util.CommonUtil;
import com.sylafen.xzyj.util.RxUtil;
import com.sylafen.xzyj.util.SystemUtil;
import com.sylafen.xzyj.widget.CommonSubscriber;
import com.maning.imagebrowserlibrary.utils.immersionbar.OSUtils;
import com.xiaomi.mipush.sdk.MiPushClient;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class PersonalCenterAndSettingPresenter extends RxPresenter<PersonalCenterAndSettingContract.View> implements PersonalCenterAndSettingContract.Presenter {

    private DataManager mDataManager;
    private String TAG = "PersonalCenterAndSettingPresenter";
    /**
     * Set only by initContext and read when the countdown fires, so it stays null until that call.
     */
    private Context context;
    private Activity activity;
    /**
     * Delay in milliseconds between clearing the login state and opening the login screen.
     */
    private static final int COUNT_DOWN_TIME = 2000;

    @Inject
    public PersonalCenterAndSettingPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void attachView(PersonalCenterAndSettingContract.View view) {
        super.attachView(view);
        registerEvent();
    }

    private void registerEvent() {
    }

    /**
     * Must run before logout or logoutToLoginActivity; startCountDown dereferences both fields
     * when its timer fires.
     */
    public void initContext(Activity act,Context con) {
        this.activity = act;
        this.context = con;
    }


    @Override
    public void getUserData() {
        Map<String, String> map = new HashMap<>();
        Map<String, String> params = new HashMap<>();
        map.put(Constants.KEY_CMD, "API_CALL_ASLP");
        map.put("sourceAppId", "com.actionsoft.apps.sylafen");
        map.put(Constants.KEY_ASLP, "aslp://com.actionsoft.apps.sylafen/GetUserInfo");
        map.put(Constants.KEY_AUTHENTICATION, Constants.NEW_SID);
        params.put(Constants.KEY_MOBILESID, Constants.NEW_SID);
        params.put(Constants.KEY_UID, Constants.NEW_UID);
        params.put(Constants.KEY_DEVICETYPE, Constants.VALUE_MOBILE);
        // The inner arguments are serialized to one JSON string, so the outer request stays a flat
        // string map.
        map.put(Constants.KEY_PARAMS, new Gson().toJson(params));
        addSubscribe(mDataManager.getUserInfo(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<ResultBean<UserInfoBean>>(mView) {
                    @Override
                    public void onNext(ResultBean<UserInfoBean> userInfoBeanResultBean) {
                        // Any result other than "error" or "warning" counts as success, so an
                        // unexpected status string is still treated as usable data.
                        if (!userInfoBeanResultBean.getResult().equals("error") && !userInfoBeanResultBean.getResult().equals("warning")) {
                            mView.setUserInfoData(userInfoBeanResultBean.getData());
                            // The photo link is only parsed when it has at least two characters
                            // and its second character is not "."; the profile itself is pushed to
                            // the view either way.
                            if(userInfoBeanResultBean.getData().getPhoto().length() > 1 && !userInfoBeanResultBean.getData().getPhoto().substring(1,2).equals(".")) {
                                dealWithUrl(userInfoBeanResultBean.getData());
                            }
                        }
                    }

                    // Holds the value after the last "lastModified=" found in the photo URL, and
                    // is reused as the third argument to getUerPhoto.
                    private String lastMod;
                    // Expects both markers, with fileName before lastModified and separated by one
                    // character. For "x?fileName=a.jpg&lastModified=99", "fileName" starts at 2,
                    // so the name begins at 2+1+8=11. "lastModified" starts at 17, so the name
                    // ends at 16, giving "a.jpg". The timestamp starts at 17+1+12=30, giving "99".
                    private void dealWithUrl(UserInfoBean userInfo) {
                        String photoUrl = userInfo.getPhoto();
                        String file = "fileName";
                        String last = "lastModified";
                        int fileName = photoUrl.indexOf("fileName");
                        Pattern p = Pattern.compile("lastModified");
                        Matcher matcher = p.matcher(photoUrl);
                        // Each match overwrites lastMod, so with repeated markers the text after
                        // the last one wins.
                        while (matcher.find()) {
                            int start = matcher.start();
                            lastMod = photoUrl.substring(start+1+last.length(), photoUrl.length());
                        }
                        int lastModified = photoUrl.indexOf("lastModified");
                        String fileNameeeee = photoUrl.substring(fileName+1+file.length(),lastModified-1);
                        getUerPhoto(userInfo, fileNameeeee,lastMod);
                    }

                    @Override
                    public void onError(Throwable th) {
                        super.onError(th);
                        Log.i(TAG, "getUserData: " + th.getMessage());
                    }

                }));
    }


    /**
     * Combines the stored server address with the parsed file name and timestamp into a direct
     * download URL and hands it to the view through setUserPhoneNum. Integer.parseInt throws
     * NumberFormatException if the stored port is not numeric.
     */
    private void getUerPhoto(UserInfoBean userInfo, String fileNameeeee,String lastModified) {
        String serverIp = mDataManager.getUserInfo().getServerIp();
        int serverPort = Integer.parseInt(mDataManager.getUserInfo().getServerPort());
        String picUrl =
                "http://" + serverIp + ":" + serverPort + "/portal/r/df?groupValue=" + Constants.NEW_UID + "&fileValue=" + userInfo.getId()
                        + "&sid=" + Constants.NEW_SID + "&repositoryName=%21photo-&appId=" + "_bpm.platform" + "&attachment=true"
                        + "&fileName="+fileNameeeee
                        + "&lastModified="+lastModified;
        Log.i(TAG, "头像地址" + picUrl);
        mView.setUserPhoneNum(picUrl);
    }

    @Override
    public void logout(Context context) {
        Map<String, String> map = new HashMap<>();
        Map<String, String> params = new HashMap<>();
        // These values are copied into the map now, so the request still carries the session id
        // even though NEW_SID is cleared below.
        params.put("mobileSid", Constants.NEW_SID);
        params.put("uid", Constants.NEW_UID);
        String sys = SystemUtil.getDeviceBrand().toString();
        if (sys.contains("Huawei") || sys.contains("HONOR") || sys.contains("Honor")) {
            params.put("jx", "");
            Log.e(TAG, "logout - H");
        }else {
            params.put("jx", "");
            Log.e(TAG, "logout - O");
        }
        map.put("cmd", "API_CALL_ASLP");
        map.put("sourceAppId", "com.actionsoft.apps.sylafen");
        map.put("aslp", "aslp://com.actionsoft.apps.sylafen/CloseSession");
        map.put("params", new Gson().toJson(params));
        map.put("authentication", Constants.NEW_SID);
        // The close-session reply only produces a toast. Logout does not wait for it, and
        // navigation happens independently.
        addSubscribe(mDataManager.fetchCloseSession(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<ResultBean<Object>>(mView) {
                    @Override
                    public void onNext(ResultBean<Object> resultBean) {
                        if (resultBean.getResult().equals("ok")) {
                            ToastUtils.showShort("退出登录成功");
                            Log.i(TAG, "退出登录成功");
                        } else {
                            Log.i(TAG, "退出登录失败");
                            ToastUtils.showShort("退出登录失败 ：" + Constants.NEW_SID);
                        }
                    }
                })
        );

        // Cleared right after the request is subscribed, so any later request built from Constants
        // sees no session.
        Constants.NEW_SID = null;
        logoutToLoginActivity(context);

    }

    @Override
    public void logoutToLoginActivity(Context context) {
         mDataManager.clearLoginUserInfos();
        //清除推送Token
        if (OSUtils.isEMUI()) {
            String token = SPUtils.getInstance().getString("HUAWEITOKEN");
            deleteToken(token);
        } else if (OSUtils.isMIUI()) {
            MiPushClient.unsetAlias(context, Constants.NEW_UID, null);
        } else {
            JPushInterface.clearAllNotifications(context);
            JPushInterface.deleteAlias(context, 100);
            JPushInterface.stopPush(context);
        }
        startCountDown();
    }
    private void deleteToken(final String token) {
        // The HMS token deletion runs on its own thread, off the main thread. A null or empty
        // token is skipped, and a failure is only logged, so logout continues regardless.
        new Thread() {
            @Override
            public void run() {
                try {
                    if(!TextUtils.isEmpty(token)){
                        HmsInstanceId.getInstance(MyApplication.getContext()).deleteToken(token, Constants.PUSHTAG);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "deleteToken failed.", e);
                }
            }
        }.start();
    }

    private void startCountDown() {
        // The timer is added to the presenter's subscriptions, so detaching before it fires stops
        // the navigation.
        addSubscribe(
                Flowable.timer(COUNT_DOWN_TIME, TimeUnit.MILLISECONDS)
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) {
                                // 倒计时结束，跳转登录页面
                                Intent intent = new Intent(context, LoginActivity.class);
                                // The boolean extra LOGIN_TAG is set to true on the intent that
                                // opens LoginActivity.
                                intent.putExtra("LOGIN_TAG", true);
                                context.startActivity(intent);
                                // MainActivity is reached through its static reference and
                                // finished only if one is set.
                                if (MainActivity.mMainActivity != null) {
                                    MainActivity.mMainActivity.finish();
                                }
                                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                            }
                        })
        );
    }

    public void checkAPPVersion(Context context) {
        // Connectivity is sampled when the check starts, not when the reply arrives.
        boolean haveNet = NetworkUtils.isConnected();
        Map<String, String> parMap = new HashMap<>();
        parMap.put("mobileSid", Constants.NEW_SID);

        Map<String, String> map = new HashMap<>();
        map.put("cmd", "API_CALL_ASLP");
        map.put("sourceAppId", "com.actionsoft.apps.sylafen");
        map.put("aslp", "aslp://com.actionsoft.apps.sylafen/GetCheckUpdate");
        map.put("params", new Gson().toJson(parMap));
        map.put("authentication", Constants.NEW_SID);

        addSubscribe(mDataManager.fetchCheckAppVersion(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<AppVersionBean>(mView) {
                    @Override
                    public void onNext(AppVersionBean testBean) {
                        if (testBean.getResult().equals("ok")) {
                            String content = testBean.getData().getContent();
                            String downUrl = testBean.getData().getUrl();
                            String newVersion = testBean.getData().getVersion();
                            int apkSize = testBean.getData().getSize();
                            String locVersionName = AppUtils.getAppVersionName();
                            // The update dialog opens only when compareVersion returns true for
                            // the server version against the installed version name and the device
                            // was online at the start. Otherwise a toast explains why.
                            boolean comResult = CommonUtil.getInstance().compareVersion(newVersion, locVersionName);
                            if (comResult) {
                                if (haveNet) {
                                    mView.showCheckUpdate(downUrl, apkSize);
                                } else {
                                    mView.showErrorToast("网络错误");
                                }
                            } else {
                                mView.showErrorToast("无新版本更新");
                            }
                        } else {
                            // Any non-"ok" result is reported to the user as a network error.
                            mView.showErrorToast("网络错误");
                        }
                    }


                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                }));
    }


    @SuppressLint("CheckResult")
    public void checkPermission() {
        Map<String, String> map = new HashMap<>();
        map.put("authentication", Constants.NEW_SID);
        map.put("cmd", "API_CALL_ASLP");
        map.put("sourceAppId", "com.actionsoft.apps.sylafen");
        map.put("aslp", "aslp://com.actionsoft.apps.sylafen/getUserOpPerssionASLP");
        mDataManager.justRequest(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<ResultBean>(mView) {
                    @Override
                    public void onNext(ResultBean o) {
                        if (o.getResult().equals("ok")) {
                            // Permission is granted only when the data field equals the string
                            // "1"; any other value, including null, passes false.
                            mView.checkPermission("1".equals(o.getData()));
                        } else {
                            mView.showErrorToast("获取操作权限失败：" + o.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.showErrorToast("获取操作权限失败：");
                    }
                });
    }

}
