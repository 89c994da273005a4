/*
 * The main view handles relogin, button changes by position, location reset, and message lists
 * with a hasNext flag. Its presenter returns LoginInfo and an auto-login state, saves a location
 * with address, coordinates, city and a long time, resends a command by type, and has
 * getUnreadMessage, which takes no arguments.
 */
package com.sylafen.xzyj.mvp.contract.main;

import com.sylafen.xzyj.base.BasePresenter;
import com.sylafen.xzyj.base.BaseView;
import com.sylafen.xzyj.mvp.model.bean.equipment.NotifyMessageBean;
import com.sylafen.xzyj.mvp.model.db.LoginInfo;

import java.util.List;

public interface MainContract {
    interface View extends BaseView {

        void reLogin();

        void changeButton(int position);
        void resetLocation();
        void mainDisplayMessage(List<NotifyMessageBean.ListBean> listBeans,boolean hasNext);
    }

    interface Presenter extends BasePresenter<MainContract.View> {
        LoginInfo getLoginInfo();

        boolean getAutoLoginState();

        void saveLocationAddr(String locationAddr,double latitude, double longitude,String city,long time);

        void againSendCommand(String type);
        void getUnreadMessage();
    }
}
