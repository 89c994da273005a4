/*
 * Backs the main screen. On attach it listens on the RxBus for CommonEvent codes and turns them
 * into view calls or a command resend. It throttles the location rows written to the database, and
 * it requests project pictures, the unread command list and command resends. Request parameters
 * come from static Constants such as NEW_SID and PROJECT_NAME, so a login must fill them first.
 * The location throttle keeps its timestamps in fields of this instance, so the spacing holds only
 * within one presenter.
 */
package com.sylafen.xzyj.mvp.presenter.main;

import com.blankj.utilcode.util.ToastUtils;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.app.MyApplication;
import com.sylafen.xzyj.base.RxPresenter;
import com.sylafen.xzyj.component.RxBus;
import com.sylafen.xzyj.mvp.contract.main.MainContract;
import com.sylafen.xzyj.mvp.model.DataManager;
import com.sylafen.xzyj.mvp.model.bean.ProjectImgsBean;
import com.sylafen.xzyj.mvp.model.bean.ResultBean;
import com.sylafen.xzyj.mvp.model.bean.equipment.NotifyMessageBean;
import com.sylafen.xzyj.mvp.model.db.LoginInfo;
import com.sylafen.xzyj.mvp.model.db.UserLocationInfo;
import com.sylafen.xzyj.mvp.model.event.CommonEvent;
import com.sylafen.xzyj.mvp.model.http.response.MyHttpResponse;
import com.sylafen.xzyj.ui.equipment.dialog.InstructionsSuccDialog;
import com.sylafen.xzyj.util.GsonUtils;
import com.sylafen.xzyj.util.RxUtil;
import com.sylafen.xzyj.widget.CommonSubscriber;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class MainPresenter extends RxPresenter<MainContract.View> implements MainContract.Presenter {


    private DataManager mDataManager;

    /**
     * Zero until the first location is saved. After that it only marks that the first row was
     * written.
     */
    private long lastUpdateTime = 0;//上次上传数据的系统时间 毫秒

    /**
     * Read from the stored user info on the first location save. It stays null if that lookup
     * throws, and then the next save tries again.
     */
    private String username;

    /**
     * Time of the last inserted location row, used for the 30-second spacing.
     */
    private long lastRecordTime = 0;

    private InstructionsSuccDialog instructionsSuccDialog;// 指令发送成功对话框


    private final String sync_upload = "sync_upload";


    @Inject
    public MainPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void attachView(MainContract.View view) {
        super.attachView(view);
        // registerEvent runs on every attachView, so each attach adds a new bus subscription.
        registerEvent();
    }


    /**
     * 注册接收事件
     */
    private void registerEvent() {
        addSubscribe(RxBus.getDefault().toFlowable(CommonEvent.class)
                .compose(RxUtil.<CommonEvent>rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<CommonEvent>(mView, null) {
                    @Override
                    public void onNext(CommonEvent commonEvent) {
                        // 3001 asks the view to log in again. 6000 and 6002 only pass their code
                        // to changeButton, while 6001 also resets location. 7001 only resets
                        // location, 8004 resends the command whose id is in temp_str, and any
                        // other code is ignored.
                        switch (commonEvent.getCode()) {
                            case 3001:
                                mView.reLogin();
                                break;
                            case 6000:
                                mView.changeButton(6000);
                                break;

                            case 6001:
                                mView.changeButton(6001);
                                // 6001 同时重置定位
                                mView.resetLocation();
                                break;

                            case 6002:
                                mView.changeButton(6002);
                                break;
                            case 7001:
                                mView.resetLocation();
                                break;
                            case 8004:
                                againSendCommand(commonEvent.getTemp_str());
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // A bus error ends this subscription, so it subscribes again to keep
                        // receiving events.
                        registerEvent();
                    }
                }));
    }

    @Override
    public void saveLocationAddr(String addr, double latitude, double longitude,String timeDate,long timeDateMilliseconds) {
        // The address is stored on every call, even when no location row is written.
        mDataManager.setLocationAddr(addr);
        try {
            if(username==null){
                username = mDataManager.getUserInfo().getUsername();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // 首次直接记录，之后至少间隔30秒记录一次
        if(lastUpdateTime<=0){
            lastUpdateTime = System.currentTimeMillis();
            lastRecordTime = System.currentTimeMillis();
            mDataManager.insertUserLocationInfo(new UserLocationInfo(null,username,timeDate,timeDateMilliseconds,latitude,longitude,addr));
        }else {
            long currentTime = System.currentTimeMillis();
            // Example: the first call at 0 s writes a row. Calls at 10 s and 29 s are skipped. A
            // call at 31 s writes a row and moves lastRecordTime to 31 s, so the next row needs 61
            // s or later.
            if(currentTime - lastRecordTime >= 30*1000){
                mDataManager.insertUserLocationInfo(new UserLocationInfo(null,username,timeDate,timeDateMilliseconds,latitude,longitude,addr));
                lastRecordTime = currentTime;
            }
        }

    }


    public  void getProjctImgs(){ // 下载项目照片
        // Pictures are always fetched from the dynamic host, for the current project name.
        String BASE_URL  = "http://" + Constants.DYNAMIC_IP + ":" + Constants.DYNAMIC_PORT +
                "/pro/api/project/picture";
        Map<String, Object> params = new HashMap<>();
        params.put("projectName",Constants.PROJECT_NAME);
        try {
            addSubscribe(mDataManager.getProjectImgs(BASE_URL,params).
                    compose(RxUtil.<ResultBean<ProjectImgsBean>>rxSchedulerHelper()).subscribeWith(new CommonSubscriber<ResultBean<ProjectImgsBean>>(mView){
                @Override
                public void onNext(ResultBean<ProjectImgsBean> data) {
                    // Only a 200 code stores the returned pictures. Other codes and errors just
                    // show a toast.
                    if(data.getCode() == 200){
                        ToastUtils.showShort("图片下载完成");
                        mDataManager.insertProjectImgs(data.getData());
                    }else {
                        ToastUtils.showShort("图片下载失败code:" + data.getCode());
                    }
                }

                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    ToastUtils.showShort("图片下载失败:" + t.getMessage());
                }
            }));
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    public  void clearProjectImgs(){ // 清除项目照片
        mDataManager.clearProjectImgs();

    }



    /**
     * Returns the stored project pictures, or null when none are stored or the lookup throws.
     */
    public ProjectImgsBean getCacheImgs(){
        try {
            ProjectImgsBean bean = mDataManager.getProjectImgs();
            if(bean != null){
                return bean;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }


    @Override
    public void getUnreadMessage() {

        Map<String, Object> params = new HashMap<>();
        params.put(Constants.KEY_CMD, "com.actionsoft.apps.sylafen.getCommandList");
        params.put("sid", Constants.NEW_SID);
        // Requests one row of page one of the unread commands. The total in the reply then tells
        // the view whether more than one is waiting.
        params.put("isRead", "0");
        params.put("page", "1");
        params.put("rows", "1");
        addSubscribe(mDataManager.getEquipmentBaseData(params)
                .compose(RxUtil.<MyHttpResponse>rxSchedulerHelper())
                .subscribe(new Consumer<MyHttpResponse>() {
                    @Override
                    public void accept(@NonNull MyHttpResponse data) throws Exception {
                        // A non-ok result gives the view an empty list with the flag false. An ok
                        // result with no data payload leaves the view unchanged.
                        if (!"ok".equals(data.getResult())) {
                            mView.mainDisplayMessage(new ArrayList<NotifyMessageBean.ListBean>(), false);
                            return;
                        }

                        if (data.getData() == null) return;
                        NotifyMessageBean bean = GsonUtils.convertGson(data.getData(),
                                NotifyMessageBean.class);
                        // Example: a total of 3 passes the single listed item with true, and a
                        // total of 1 passes it with false.
                        mView.mainDisplayMessage(bean.getList(), bean.getTotal()>1);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {

                        // On a request error the view, if still attached, gets an empty list and
                        // false.
                        if (mView == null) return;
                        mView.mainDisplayMessage(new ArrayList<NotifyMessageBean.ListBean>(), false);
                    }
                }));
    }

    @Override
    public void againSendCommand(String commandId) {
        Map<String, Object> params = new HashMap<>();
        params.put(Constants.KEY_CMD, "com.actionsoft.apps.sylafen.againSendCommand");
        params.put("sid", Constants.NEW_SID);
        params.put("commandId", commandId);
        addSubscribe(mDataManager.getEquipmentBaseData(params)
                .compose(RxUtil.<MyHttpResponse>rxSchedulerHelper())
                .subscribe(new Consumer<MyHttpResponse>() {
                    @Override
                    public void accept(@NonNull MyHttpResponse data) throws Exception {
                        if (!"ok".equals(data.getResult())) {
                            ToastUtils.showShort("" + data.getMsg());
                            return;
                        }

                        // Any earlier success dialog is dismissed and dropped, so this field holds
                        // at most one dialog.
                        if (instructionsSuccDialog != null) {
                            if (instructionsSuccDialog.isShowing()) {
                                instructionsSuccDialog.dismiss();
                            }
                            instructionsSuccDialog = null;
                        }
                        // The dialog opens on whatever activity MyApplication reports as current,
                        // not through the view.
                        instructionsSuccDialog = new InstructionsSuccDialog(MyApplication.getInstance().getCurrentActivity(), R.style.dialog, "指令已重发！");
                        instructionsSuccDialog.show();
                        instructionsSuccDialog.setCanceledOnTouchOutside(true);

                    }
                }, throwable -> ToastUtils.showShort("网络错误")));
    }

    @Override
    public boolean getAutoLoginState() {
        return mDataManager.getAutoLoginState();
    }

    @Override
    public LoginInfo getLoginInfo() {

        // Returns the first row of the stored login records list, rather than using getUserInfo as
        // LoginPresenter does.
        LoginInfo loginInfo = mDataManager.loadLoginUserInfo().get(0);

        return loginInfo;
    }



}
