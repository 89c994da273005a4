/*
 * The view can go to the main screen or show an error dialog. Unlike most presenters here, this
 * one returns values: a LoginInfo, plus booleans from getAutoLoginState and getRemberPsdState.
 */
package com.sylafen.xzyj.mvp.contract.main;

import com.sylafen.xzyj.base.BasePresenter;
import com.sylafen.xzyj.base.BaseView;
import com.sylafen.xzyj.mvp.model.db.LoginInfo;

public interface LoginContract {
    interface View extends BaseView {
        void gotoMainActivity();

        void showErrorDialog(String msg);
    }

    interface Presenter extends BasePresenter<LoginContract.View> {
        LoginInfo getLoginInfo();

        boolean getAutoLoginState();

        boolean getRemberPsdState();

    }
}
