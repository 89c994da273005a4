/*
 * Loads paged command records and resends a single command, reporting each outcome to the attached
 * view. Both methods send a command map carrying the session id through
 * DataManager.getEquipmentBaseData and read the raw MyHttpResponse themselves. A result of "ok"
 * counts as success, and anything else carries a server message. getNotifyMessage converts the
 * data payload with GsonUtils into a NotifyMessageBean and passes its total and list to the view,
 * while failures reset the view to an empty page.
 */
package com.sylafen.xzyj.mvp.presenter.equipment;

import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.base.RxPresenter;
import com.sylafen.xzyj.mvp.contract.equipment.MessageNotifyContract;
import com.sylafen.xzyj.mvp.model.DataManager;
import com.sylafen.xzyj.mvp.model.bean.equipment.NotifyMessageBean;
import com.sylafen.xzyj.mvp.model.http.response.MyHttpResponse;
import com.sylafen.xzyj.util.GsonUtils;
import com.sylafen.xzyj.util.RxUtil;
import com.sylafen.xzyj.util.ToastUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class MessageNotifyPresenter extends RxPresenter<MessageNotifyContract.View> implements MessageNotifyContract.Presenter {
    private DataManager mDataManager;

    @Inject
    public MessageNotifyPresenter(DataManager mDataManager)
    {
        this.mDataManager = mDataManager;
    }

    @Override
    public void attachView(MessageNotifyContract.View view) {
        super.attachView(view);
    }

    @Override
    public void getNotifyMessage(int pageSize, int pageNumber) {
        Map<String, Object> map = new HashMap<>();
        map.put(Constants.KEY_CMD, "com.actionsoft.apps.sylafen.getCommandList");
        map.put("sid", Constants.NEW_SID);
        // The method takes pageSize before pageNumber, but the map is keyed page then rows. So
        // page receives pageNumber, and rows receives pageSize.
        map.put("page", pageNumber);
        map.put("rows", pageSize);

        addSubscribe(mDataManager.getEquipmentBaseData(map).compose(RxUtil.rxSchedulerHelper()).subscribe(new Consumer<MyHttpResponse>() {
            @Override
            public void accept(@NonNull MyHttpResponse httpResponse) throws Exception {
                // Putting the literal first keeps a null result from throwing; a null result falls
                // into the else branch.
                if("ok".equals(httpResponse.getResult())){
                    // When the result is ok but data is null, the view is not called at all and
                    // keeps whatever it last displayed.
                    if(httpResponse.getData() != null){
                        NotifyMessageBean notifyMessageBean = GsonUtils.convertGson(httpResponse.getData(), NotifyMessageBean.class);
                        mView.displayMessage(notifyMessageBean.getTotal(), notifyMessageBean.getList());
                    }
                }else{
                    // On a non-ok result the view gets total 0 and an empty list, and the server's
                    // message appears as a toast.
                    mView.displayMessage(0, new ArrayList<>());
                    ToastUtils.show(httpResponse.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                // The error path checks mView for null before using it. The toast is shown either
                // way.
                if(mView != null){
                    mView.displayMessage(0, new ArrayList<>());
                }
                ToastUtils.show("网络错误");
            }
        }));

    }

    @Override
    public void againSendCommand(String commandId) {
        Map<String, Object> map = new HashMap<>();
        map.put(Constants.KEY_CMD, "com.actionsoft.apps.sylafen.againSendCommand");
        map.put("sid", Constants.NEW_SID);
        map.put("commandId", commandId);

        addSubscribe(mDataManager.getEquipmentBaseData(map).compose(RxUtil.rxSchedulerHelper()).subscribe(new Consumer<MyHttpResponse>() {
            @Override
            public void accept(@NonNull MyHttpResponse httpResponse) throws Exception {
                // Success carries no payload. Only the result string decides between
                // sendCommandSucc and showError with the server's message.
                if("ok".equals(httpResponse.getResult())){
                    mView.sendCommandSucc();
                }else{
                    mView.showError(httpResponse.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                // Transport errors show the fixed error text, and only when a view is attached.
                if(mView != null){
                    mView.showError("网络错误");
                }
            }
        }));
    }
}
