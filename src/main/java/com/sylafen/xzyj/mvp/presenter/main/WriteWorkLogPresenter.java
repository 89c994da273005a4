/*
 * Submits a daily work log. comfirmWorkLog turns each of the three text fields into a single line,
 * adds the selected recipients, and sends the map to submitDailyContentASLP through DataManager. A
 * result of "ok" is reported through comfirmWorkResult with an empty string; any other result, or
 * a failed call, goes to requestError with a message.
 */
package com.sylafen.xzyj.mvp.presenter.main;

import com.google.gson.Gson;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.base.RxPresenter;
import com.sylafen.xzyj.mvp.contract.main.WriteWorkLogContract;
import com.sylafen.xzyj.mvp.model.DataManager;
import com.sylafen.xzyj.mvp.model.bean.ResultBean;
import com.sylafen.xzyj.mvp.model.bean.SelectUserBean;
import com.sylafen.xzyj.util.RxUtil;
import com.sylafen.xzyj.widget.CommonSubscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Description: 日志相关
 */
public class WriteWorkLogPresenter extends RxPresenter<WriteWorkLogContract.View>
        implements WriteWorkLogContract.Presenter {

    private String TAG = "WriteWorkLogPresenter";
    private DataManager mDataManager;
    @Inject
    public WriteWorkLogPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void attachView(WriteWorkLogContract.View view) {
        super.attachView(view);
    }

    /**
     * todayWork, tomorrowWork, remarks and selectUserBeans must not be null, because each is
     * dereferenced here. Every "\n" becomes a space, so "a\nb" is sent as "a b". A "\r\n" pair
     * becomes "\r" followed by a space.
     */
    public void comfirmWorkLog(String todayWork, String tomorrowWork, String remarks, ArrayList<SelectUserBean> selectUserBeans) {

        Map<String,String> map = new HashMap<>();
        map.put("cmd","API_CALL_ASLP");
        map.put("sourceAppId","com.actionsoft.apps.sylafen");
        map.put("aslp","aslp://com.actionsoft.apps.sylafen/submitDailyContentASLP");
        map.put("authentication", Constants.NEW_SID);
        Map<String,Object> params = new HashMap<>();
        params.put("todWorkContent",todayWork.replaceAll("\n"," "));
        params.put("towWorkSchedule",tomorrowWork.replaceAll("\n"," "));
        params.put("remarks",remarks.replaceAll("\n"," "));
        // Recipients are sent under "receiveUserId" as a JSON array of the whole SelectUserBean
        // objects, in the form Gson gives them.
        params.put("receiveUserId",selectUserBeans.toArray());
        map.put("params",new Gson().toJson(params));
        addSubscribe(mDataManager.confirmWorkLog(map)
                .compose(RxUtil.<ResultBean>rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<ResultBean>(mView){

                    @Override
                    public void onNext(ResultBean resultBean) {
                        // The "ok" check is written constant-first, so a null result goes to the
                        // failure branch instead of throwing.
                        if("ok".equals(resultBean.getResult())){
                            mView.comfirmWorkResult("");
                        }else{
                            // The server msg is appended as is, so a null msg is shown as "null".
                            mView.requestError("提交日报失败："+resultBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // CommonSubscriber's own handling runs before the fixed network-failure
                        // text is sent to the view.
                        super.onError(e);
                        mView.requestError("提交日报失败: 请检查网络设置或与系统管理员联系!");
                    }
                }));
    }
}
