/*
 * MVP contract for notification messages. The presenter loads one page of messages of a given type
 * and resends a command by id. The view shows messages with their type, a resend success, or an
 * error.
 */
package com.sylafen.xzyj.mvp.contract.equipment;

import com.sylafen.xzyj.base.BasePresenter;
import com.sylafen.xzyj.base.BaseView;
import com.sylafen.xzyj.mvp.model.bean.equipment.NotifyMessageBean;

import java.util.List;

public interface MessageNotifyContract {


    interface View extends BaseView {
        void displayMessage(int type,List<NotifyMessageBean.ListBean> messageList);
        void sendCommandSucc();
        void showError(String msg);

    }

    interface Presenter extends BasePresenter<View> {

        void getNotifyMessage(int page,int type);
        void againSendCommand(String id);

    }
}
