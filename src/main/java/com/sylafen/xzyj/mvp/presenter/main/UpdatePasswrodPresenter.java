/*
 * Sends a password change for the current session and reports the outcome to the view. The old and
 * new passwords, along with the session id and user id from Constants, are put into a parameter
 * map. That map is serialized to JSON and nested as the "params" value of an outer command map,
 * which names the ChangePassword operation. The request goes through DataManager on the schedulers
 * set by RxUtil, and the subscription is handed to addSubscribe. The view receives the server's
 * result and message as-is; a failed request shows a toast instead.
 */
package com.sylafen.xzyj.mvp.presenter.main;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.base.RxPresenter;
import com.sylafen.xzyj.mvp.contract.main.UpdatepasswordContract;
import com.sylafen.xzyj.mvp.model.DataManager;
import com.sylafen.xzyj.mvp.model.bean.ResultBean;
import com.sylafen.xzyj.util.RxUtil;
import com.sylafen.xzyj.widget.CommonSubscriber;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class UpdatePasswrodPresenter extends RxPresenter<UpdatepasswordContract.View>
        implements UpdatepasswordContract.Presenter {

    private String TAG = "SettingPresenter";

    private DataManager mDataManager;

    @Inject
    public UpdatePasswrodPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void attachView(UpdatepasswordContract.View view) {
        super.attachView(view);
    }

    @Override
    public void updatePassword(String oldPsd, String newPsd) {

        // The outer map only holds strings, so the per-call fields go into parMap and travel as
        // one JSON string under "params".
        Map<String, String> map = new HashMap<>();
        Map<String, String> parMap = new HashMap<>();
        parMap.put("mobileSid", Constants.NEW_SID);
        parMap.put("uid", Constants.NEW_UID);
        parMap.put("oldpwssword", oldPsd);
        parMap.put("newpassword", newPsd);


        map.put(Constants.KEY_CMD, "API_CALL_ASLP"); // cmd写死
        map.put(Constants.SOURCEAPPID, Constants.SOURCEAPPID_VALUE);
        map.put(Constants.KEY_ASLP, "aslp://com.actionsoft.apps.sylafen/ChangePassword");
        // The same session id is sent twice: as mobileSid inside params and as the authentication
        // value of the outer request.
        map.put(Constants.KEY_AUTHENTICATION, Constants.NEW_SID);
        // Serialized at call time, so the values in Constants when updatePassword runs are the
        // ones sent.
        map.put("params", new Gson().toJson(parMap));

        addSubscribe(mDataManager.updatePassword(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<ResultBean<String>>(mView) {
                    @Override
                    public void onNext(ResultBean<String> resultBean) {
                        // No check for "ok" happens here; the view gets the raw result string and
                        // message and must decide success itself.
                        mView.updatePasswordResult(resultBean.getResult(),resultBean.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handling runs first, then a short toast is shown with the
                        // exception message appended, which reads "null" when the exception has
                        // none.
                        super.onError(e);
                        ToastUtils.showShort("修改失败"+e.getMessage());
                    }
                })
        );

    }
}
