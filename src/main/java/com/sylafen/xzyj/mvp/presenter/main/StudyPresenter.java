/*
 * Loads the two data sets for the study screen: the discussion group code and the learning list.
 * Both requests are built from Constants and the session id NEW_SID, so a login must already have
 * set NEW_SID. Each request is added to the presenter's subscriptions and handled by a
 * CommonSubscriber bound to the view. Failures reach the view through onErrorRequest.
 */
package com.sylafen.xzyj.mvp.presenter.main;

import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.base.RxPresenter;
import com.sylafen.xzyj.mvp.contract.main.StudyContract;
import com.sylafen.xzyj.mvp.model.DataManager;
import com.sylafen.xzyj.mvp.model.bean.ResultBean;
import com.sylafen.xzyj.mvp.model.bean.StudyGroupCodeInfo;
import com.sylafen.xzyj.mvp.model.bean.StudyInfo;
import com.sylafen.xzyj.util.RxUtil;
import com.sylafen.xzyj.widget.CommonSubscriber;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class StudyPresenter extends RxPresenter<StudyContract.View> implements StudyContract.Presenter {

    private DataManager mDataManager;


    private String TAG="ChartPresenter";
    @Inject
    public StudyPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void attachView(StudyContract.View view) {
        super.attachView(view);
        // Runs each time a view attaches. It currently subscribes to nothing.
        registerEvent();
    }



    /**
     * Has an empty body, so attaching a view starts no event subscriptions.
     */
    private void registerEvent(){

    }

    public void getStudyGroupCode() {
        try {
            // The same four keys name the remote call in both requests. Only the aslp target
            // differs from getStudyListInfo.
            Map map = new HashMap<>();
            map.put(Constants.KEY_CMD, Constants.API_CALL_ASLP);
            map.put(Constants.SOURCEAPPID, Constants.SOURCEAPPID_VALUE);
            map.put(Constants.KEY_AUTHENTICATION, Constants.NEW_SID);
            map.put(Constants.KEY_ASLP, "aslp://com.actionsoft.apps.sylafen/getDiscussionGroupASLP");

            addSubscribe(mDataManager.getStudyGroupInfo(map).compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new CommonSubscriber<ResultBean<StudyGroupCodeInfo>>(mView) {
                        @Override
                        public void onNext(ResultBean<StudyGroupCodeInfo> chartBeanResultBean) {
                            // Only an "ok" result delivers the code. Any other result passes the
                            // server message to the view instead.
                            if ("ok".equals(chartBeanResultBean.getResult())) {
                                mView.getCodeResult(chartBeanResultBean.getData());
                            }
                            else {
                                mView.onErrorRequest(chartBeanResultBean.getMsg());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The base subscriber's error handling runs first, and then the view
                            // also gets the exception message.
                            super.onError(e);
                            mView.onErrorRequest(e.getMessage());
                        }
                    }));

        }catch (Exception e){
            // Catches only exceptions thrown while building the request or subscribing. Errors
            // inside the stream go to onError instead.
            e.printStackTrace();
        }
    }

    public void getStudyListInfo() {
        try {
            Map map = new HashMap<>();
            map.put(Constants.KEY_CMD, Constants.API_CALL_ASLP);
            map.put(Constants.SOURCEAPPID, Constants.SOURCEAPPID_VALUE);
            map.put(Constants.KEY_AUTHENTICATION, Constants.NEW_SID);
            map.put(Constants.KEY_ASLP, "aslp://com.actionsoft.apps.sylafen/getLearningInfosASLP");


            addSubscribe(mDataManager.getStudyInfo(map).compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new CommonSubscriber<ResultBean<List<StudyInfo>>>(mView) {
                        @Override
                        public void onNext(ResultBean<List<StudyInfo>> result) {
                            // Unlike the group-code request, this one does not check the result
                            // field. The data goes to the view whatever the result says.
                            mView.getStudyInfoResult(result.getData());
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            mView.onErrorRequest(e.getMessage());
                        }
                    }));

        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
