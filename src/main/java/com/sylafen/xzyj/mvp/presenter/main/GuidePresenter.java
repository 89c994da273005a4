/*
 * Fetches guide images from a remote service and decides whether the view shows them or moves on
 * to the login screen. getGuideImages builds a form map with the service name and a JSON params
 * string, then passes it to DataManager. The response or error is then routed to either
 * getGuideImagesResult or jumpToLoginActivity. The other two methods only pass through the stored
 * auto-login flag and login info from DataManager.
 */
package com.sylafen.xzyj.mvp.presenter.main;

import com.google.gson.Gson;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.base.RxPresenter;
import com.sylafen.xzyj.mvp.contract.main.GuideContract;
import com.sylafen.xzyj.mvp.model.DataManager;
import com.sylafen.xzyj.mvp.model.bean.GuideViewBean;
import com.sylafen.xzyj.mvp.model.db.LoginInfo;
import com.sylafen.xzyj.util.RxUtil;
import com.sylafen.xzyj.widget.CommonSubscriber;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class GuidePresenter extends RxPresenter<GuideContract.View>
        implements GuideContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public GuidePresenter(DataManager mDataManager){
        this.mDataManager = mDataManager;
    }

    public void getGuideImages() {
        // This request uses NEW_PORT instead of the DYNAMIC_PORT that the forgot-info requests
        // use.
        String url = "http://" + Constants.DYNAMIC_IP + ":" + Constants.NEW_PORT + "/portal/r/jd";

        Map<String, String> map_param = new HashMap<>();
        // The params JSON carries a single sid entry.
        map_param.put("sid", "YOUR_AUTHENTICATION_TOKEN");

        Map<String ,String> map = new HashMap<>();
        map.put("cmd", "API_CALL_ASLP");
        map.put("sourceAppId", "com.actionsoft.apps.sylafen");
        map.put("aslp", "aslp://com.actionsoft.apps.sylafen/GetMobileGuideImageASLP");
        map.put("params", new Gson().toJson(map_param));
        map.put("authentication", "YOUR_AUTHENTICATION_TOKEN");
        mDataManager.fetchGetGuideImage(url, map)
                .compose(RxUtil.<GuideViewBean>rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<GuideViewBean>(mView) {
                    @Override
                    public void onNext(GuideViewBean response) {
                        // Only a result exactly equal to "ok" (case-sensitive) leads on to the
                        // image list. Any other value sends the user to login.
                        if (response.getResult().equals("ok")){
                            try {
                                List<String> list = response.getData().getList();
                                // A null list and an empty list are handled the same way. For
                                // example, three image URLs show the guide, while zero go straight
                                // to login.
                                if (list!=null&&list.size()>0){
                                    mView.getGuideImagesResult(response.getData());
                                }else {
                                    mView.jumpToLoginActivity();
                                }
                            }catch (Exception e){
                            }
                        }else {
                            mView.jumpToLoginActivity();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Unlike onNext, this path checks that a view is still attached before
                        // navigating.
                        if (mView!=null){
                            mView.jumpToLoginActivity();
                        }
                    }
                });
    }

    /**
     * Returns DataManager's stored auto-login flag unchanged.
     */
    public boolean getAgetAutoLoginState(){
        return mDataManager.getAutoLoginState();
    }

    /**
     * Returns the stored login record from DataManager.
     */
    public LoginInfo getLoginInfo() {
        return mDataManager.getUserInfo();
    }

}
