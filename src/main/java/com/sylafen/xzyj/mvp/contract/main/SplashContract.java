/*
 * The view can open the main or login screen or show a permission dialog. The presenter returns a
 * first-privacy flag and checks permissions through a given RxPermissions.
 */
package com.sylafen.xzyj.mvp.contract.main;

import com.sylafen.xzyj.base.BasePresenter;
import com.sylafen.xzyj.base.BaseView;
import com.tbruyelle.rxpermissions2.RxPermissions;

public interface SplashContract {
    interface View extends BaseView {
        void gotoMainActivity();
        void gotoLoginActivity();
        void showPermissionDialog();

    }

    interface Presenter extends BasePresenter<SplashContract.View> {
        boolean getOpenFirstPrivacy();
        /**
         * Returns void here, unlike the method of the same name in LoginContract, so it gives no
         * value to its caller.
         */
        void getAutoLoginState();
        void checkPermissions(RxPermissions rxPermissions);
    }
}
