/*
 * Drives a user-management screen: listing, adding, editing, deleting users, resetting passwords,
 * user counts, online chart data, mobile duplicate checks, operation permission and call-phone
 * permission. Each server call builds a String map with a fixed cmd, source app id, an aslp
 * address naming the operation, and Constants.NEW_SID as authentication; calls with arguments add
 * a JSON "params" string. Responses run through RxUtil.rxSchedulerHelper, and most handlers treat
 * result "ok" as success and pass anything else to requestError with the server message. Network
 * errors call the base onError and then requestError with a fixed text. Most subscriptions go to
 * addSubscribe; checkMobileExists and checkPermission subscribe without it.
 */
package com.sylafen.xzyj.mvp.presenter.main;

import android.annotation.SuppressLint;

import com.google.gson.Gson;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.base.RxPresenter;
import com.sylafen.xzyj.component.RxBus;
import com.sylafen.xzyj.mvp.contract.main.UserContract;
import com.sylafen.xzyj.mvp.model.DataManager;
import com.sylafen.xzyj.mvp.model.bean.ResultBean;
import com.sylafen.xzyj.mvp.model.bean.UserBean;
import com.sylafen.xzyj.mvp.model.bean.UserCountBean;
import com.sylafen.xzyj.mvp.model.bean.UserOnlineCountBean;
import com.sylafen.xzyj.mvp.model.event.CommonEvent;
import com.sylafen.xzyj.util.RxUtil;
import com.sylafen.xzyj.widget.CommonSubscriber;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class UserPresenter extends RxPresenter<UserContract.View> implements UserContract.Presenter {

    private String TAG = "UserPresenter";

    private DataManager mDataManager;

    @Inject
    public UserPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void attachView(UserContract.View view) {
        // Only the base attach runs here; registerEvent is not called automatically and must be
        // invoked by the caller to receive bus events.
        super.attachView(view);
    }


    /**
     * Listens on the shared RxBus for CommonEvent: code 100 pushes temp_value to the view as the
     * user count text, code 104 closes the loading dialog, and any other code is ignored.
     */
    public void registerEvent() {
        addSubscribe(RxBus.getDefault().toFlowable(CommonEvent.class)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<CommonEvent>(mView, null) {
                    @Override
                    public void onNext(CommonEvent commonEvent) {
                        switch (commonEvent.getCode()) {
                            // user count update
                            case 100:
                                int temp_value = commonEvent.getTemp_value();
                                mView.setUserCountText(temp_value);
                                break;
                            // loading finished
                            case 104:
                                mView.dismissLoadingDialog();
                                break;
                        }
                    }
                }));
    }

    /**
     * Sends no params entry; on "ok" the list in data is handed to the view unchanged.
     */
    public void getUserList() {
        Map<String, String> map = new HashMap<>();
        map.put("cmd", "API_CALL_ASLP");
        map.put("sourceAppId", "com.actionsoft.apps.sylafen");
        map.put("aslp", "aslp://com.actionsoft.apps.sylafen/getUsersASLP");
        map.put("authentication", Constants.NEW_SID);
        addSubscribe(mDataManager.getUserList(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<ResultBean<ArrayList<UserBean>>>(mView) {
                    @Override
                    public void onNext(ResultBean<ArrayList<UserBean>> bean) {
                        // Only the exact string "ok" counts as success; any other result is shown
                        // with the server message appended.
                        if (bean.getResult().equals("ok")) {
                            mView.getUserListResult(bean.getData());
                        } else {
                            mView.requestError("获取用户列表失败:" + bean.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The base handler runs before the view is given a fixed network hint; the
                        // exception text itself is not shown.
                        super.onError(throwable);
                        mView.requestError("请检查网络设置或与系统管理员联系!");
                    }

                })
        );
    }


    /**
     * Resets one user's password; for uid "u1" the params string is {"uid":"u1"}.
     */
    public void resetPwdToDefault(String uid) {
        Map<String, String> map = new HashMap();
        map.put("cmd", "API_CALL_ASLP");
        map.put("sourceAppId", "com.actionsoft.apps.sylafen");
        map.put("aslp", "aslp://com.actionsoft.apps.sylafen/resetUserPwdASLP");
        map.put("authentication", Constants.NEW_SID);
        Map<String, String> params = new HashMap();
        params.put("uid", uid);
        map.put("params", new Gson().toJson(params));
        addSubscribe(mDataManager.resetPwdToDefault(map).
                compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<ResultBean>(mView) {
                    @Override
                    public void onNext(ResultBean bean) {
                        if (bean.getResult().equals("ok")) {
                            mView.resetPwdResultSucc();
                        } else {
                            mView.requestError("重置密码失败:" + bean.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        mView.requestError("重置密码失败: 请检查网络设置或与系统管理员联系!");
                    }

                })
        );
    }

    /**
     * Edits an existing user: uid plus six profile fields are sent. Values go into a Map<String,
     * Object>, so Gson writes each with its own runtime JSON type. Under Gson's default settings,
     * null fields are left out.
     */
    public void saveUserInfo(UserBean data) {
        Map<String, String> map = new HashMap();
        map.put("cmd", "API_CALL_ASLP");
        map.put("sourceAppId", "com.actionsoft.apps.sylafen");
        map.put("aslp", "aslp://com.actionsoft.apps.sylafen/updateUserASLP");
        map.put("authentication", Constants.NEW_SID);

        Map<String, Object> params = new HashMap();
        params.put("uid", data.getUid());
        params.put("userName", data.getUserName());
        params.put("deptId", data.getDeptId());
        params.put("roleId", data.getRoleId());
        params.put("isManager", data.getIsManager());
        params.put("isActive", data.getIsActive());
        params.put("mobile", data.getMobile());
        map.put("params", new Gson().toJson(params));


        addSubscribe(mDataManager.justRequest(map).
                compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<ResultBean>(mView) {
                    @Override
                    public void onNext(ResultBean bean) {
                        if (bean.getResult().equals("ok")) {
                            // Success uses addUserResultSucc, the same callback addUser uses, so
                            // the view gets no separate signal for an edit.
                            mView.addUserResultSucc();
                        } else {
                            mView.requestError("修改用户信息失败:" + bean.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        mView.requestError("修改用户信息失败: 请检查网络设置或与系统管理员联系!");
                    }

                }));
    }

    /**
     * Deletes by uid alone; the response data is ignored and only the result string decides the
     * callback.
     */
    public void deleteUser(String uid) {
        Map<String, String> map = new HashMap();
        map.put("cmd", "API_CALL_ASLP");
        map.put("sourceAppId", "com.actionsoft.apps.sylafen");
        map.put("aslp", "aslp://com.actionsoft.apps.sylafen/deleteUserASLP");
        map.put("authentication", Constants.NEW_SID);

        Map<String, String> params = new HashMap();
        params.put("uid", uid);

        map.put("params", new Gson().toJson(params));

        addSubscribe(mDataManager.justRequest(map).
                compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<ResultBean>(mView) {
                    @Override
                    public void onNext(ResultBean bean) {
                        if (bean.getResult().equals("ok")) {
                            mView.deleteResultSucc();
                        } else {
                            mView.requestError("删除用户失败:" + bean.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        mView.requestError("删除用户失败: 请检查网络设置或与系统管理员联系!");
                    }

                })
        );
    }

    /**
     * Same field set as saveUserInfo except uid, which is not sent here.
     */
    public void addUser(UserBean data) {

        Map<String, String> map = new HashMap();
        map.put("cmd", "API_CALL_ASLP");
        map.put("sourceAppId", "com.actionsoft.apps.sylafen");
        map.put("aslp", "aslp://com.actionsoft.apps.sylafen/addUserASLP");
        map.put("authentication", Constants.NEW_SID);

        Map<String, Object> params = new HashMap();
        params.put("userName", data.getUserName());
        params.put("deptId", data.getDeptId());
        params.put("roleId", data.getRoleId());
        params.put("isManager", data.getIsManager());
        params.put("isActive", data.getIsActive());
        params.put("mobile", data.getMobile());
        map.put("params", new Gson().toJson(params));

        addSubscribe(mDataManager.justRequest(map).
                compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<ResultBean>(mView) {
                    @Override
                    public void onNext(ResultBean bean) {
                        if (bean.getResult().equals("ok")) {
                            mView.addUserResultSucc();
                        } else {
                            // Only the server message is shown; string concatenation turns a null
                            // msg into the text "null".
                            mView.requestError("" + bean.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        mView.requestError("请检查网络设置或与系统管理员联系!");
                    }

                })
        );
    }

    /**
     * On "ok" the UserCountBean in data goes to the view.
     */
    public void getSystemUserCount() {
        Map<String, String> map = new HashMap();
        map.put("cmd", "API_CALL_ASLP");
        map.put("sourceAppId", "com.actionsoft.apps.sylafen");
        map.put("aslp", "aslp://com.actionsoft.apps.sylafen/getSystemUserNumASLP");
        map.put("authentication", Constants.NEW_SID);
        addSubscribe(mDataManager.getSystemUserCount(map).
                compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<ResultBean<UserCountBean>>(mView) {
                    @Override
                    public void onNext(ResultBean<UserCountBean> bean) {
                        if (bean.getResult().equals("ok")) {
                            mView.getSystemUserCountSucc(bean.getData());
                        } else {
                            mView.requestError("获取用户概况失败:" + bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        mView.requestError("获取用户概况失败: 请检查网络设置或与系统管理员联系!");
                    }

                })
        );
    }

    /**
     * Fetches online statistics for a span of days; because params is Map<String, Integer>, days 7
     * becomes {"days":7} with a JSON number.
     */
    public void getChartListData(int days) {
        Map<String, String> map = new HashMap();
        map.put("cmd", "API_CALL_ASLP");
        map.put("sourceAppId", "com.actionsoft.apps.sylafen");
        map.put("aslp", "aslp://com.actionsoft.apps.sylafen/getUserOnlineStaASLP");
        map.put("authentication", Constants.NEW_SID);

        Map<String, Integer> params = new HashMap();
        params.put("days", days);
        map.put("params", new Gson().toJson(params));

        // The list of UserOnlineCountBean in data is passed to the view on "ok".
        addSubscribe(mDataManager.getUserOnlineCount(map).
                compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<ResultBean<ArrayList<UserOnlineCountBean>>>(mView) {
                    @Override
                    public void onNext(ResultBean<ArrayList<UserOnlineCountBean>> bean) {
                        if (bean.getResult().equals("ok")) {
                            mView.getUserOnlineCountSucc(bean.getData());
                        } else {
                            mView.requestError("获取曲线图数据失败:" + bean.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);

                        mView.requestError("获取曲线图数据失败: 请检查网络设置或与系统管理员联系!");
                    }

                })
        );
    }

    /**
     * Asks the server whether a mobile number is already in use. It posts to an explicit URL
     * rather than DataManager's default endpoint.
     */
    public void checkMobileExists(String mobile) {

        // Built on each call from NEW_IP and DYNAMIC_PORT, so changes to either take effect on the
        // next check.
        String baseUrl = "http://" + Constants.NEW_IP + ":" + Constants.DYNAMIC_PORT + "/portal/r/jd";


        Map<String, String> map = new HashMap<>();
        map.put("authentication", Constants.NEW_SID);
        map.put("cmd", "API_CALL_ASLP");
        map.put("sourceAppId", "com.actionsoft.apps.sylafen");
        map.put("aslp", "aslp://com.actionsoft.apps.sylafen/mobileRepeatCheck");

        Map<String, Object> map_param = new HashMap<>();
        map_param.put("mobile", mobile);
        map.put("params", new Gson().toJson(map_param));

        mDataManager.justRequestWithUrl(baseUrl, map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<ResultBean>(mView) {
                    @Override
                    public void onNext(ResultBean o) {
                        // The whole response goes to the view without an "ok" check, leaving
                        // interpretation of result and data to checkMobileResult.
                        mView.checkMobileResult(o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The exception message is appended as-is.
                        mView.requestError("验证手机号失败：" + e.getMessage());
                    }
                });

    }

    /**
     * The lint warning for an ignored subscribeWith return value is suppressed because this
     * subscription is not passed to addSubscribe.
     */
    @SuppressLint("CheckResult")
    public void checkPermission() {


        Map<String, String> map = new HashMap<>();
        map.put("authentication", Constants.NEW_SID);
        map.put("cmd", "API_CALL_ASLP"); // cmd写死
        map.put("sourceAppId", "com.actionsoft.apps.sylafen");
        map.put("aslp", "aslp://com.actionsoft.apps.sylafen/getUserOpPerssionASLP");

        mDataManager.justRequest(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<ResultBean>(mView) {
                    @Override
                    public void onNext(ResultBean o) {
                        if (o.getResult().equals("ok")) {
                            // The view gets true only when data equals the string "1"; null, any
                            // other string, or a non-string value gives false.
                            mView.checkPermission("1".equals(o.getData()));
                        } else {
                            mView.requestError("获取操作权限失败：" + o.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Guarded so that an exception thrown by the view while reporting the
                        // error is printed rather than propagated from onError.
                        try {
                            mView.requestError("获取操作权限失败：");
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                });
    }


    @Override
    public void checkPermissions(RxPermissions rxPermissions, String mobileNum) {
        // Only the call-phone permission is requested.
        String[] PERMISSIONS = {
                "android.permission.CALL_PHONE"
        };


        // The request emits whether the permission was granted. subscribeOn and observeOn keep
        // gotoCallPhone on the main thread, and it receives that flag together with the unchanged
        // number.
        addSubscribe(rxPermissions.request(PERMISSIONS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(granted -> mView.gotoCallPhone(granted, mobileNum)));

    }
}
