/*
 * Declares a password change that sends an SMS code with the password, and hands the outcome back
 * to the View as a code and a message.
 */
package com.sylafen.xzyj.mvp.contract.main;

import com.sylafen.xzyj.base.BasePresenter;
import com.sylafen.xzyj.base.BaseView;

public interface UpdatepasswordContract {

    interface View extends BaseView {
        void updatePasswordResult(String code, String msg);
    }

    interface Presenter extends BasePresenter<View> {
        void updatePassword(String smsCode,String password);
    }

}
