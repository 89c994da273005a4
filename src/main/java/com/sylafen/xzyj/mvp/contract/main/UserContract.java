/*
 * Declares a user-management screen. The View receives user lists, system and online user counts,
 * and the results of edits, password resets, deletes, additions and mobile checks, plus request
 * errors and call requests. The Presenter's only declared request is a runtime permission check
 * through RxPermissions.
 */
package com.sylafen.xzyj.mvp.contract.main;

import com.sylafen.xzyj.base.BasePresenter;
import com.sylafen.xzyj.base.BaseView;
import com.sylafen.xzyj.mvp.model.bean.ResultBean;
import com.sylafen.xzyj.mvp.model.bean.UserBean;
import com.sylafen.xzyj.mvp.model.bean.UserCountBean;
import com.sylafen.xzyj.mvp.model.bean.UserOnlineCountBean;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;

public interface UserContract {
    interface View extends BaseView {

        void getUserListResult(ArrayList<UserBean> data);

        void updateInfoResultSucc();

        void resetPwdResultSucc();

        void deleteResultSucc();

        void addUserResultSucc();

        void checkMobileResult(ResultBean bean);

        void checkPermission(boolean result);

        void gotoCallPhone(boolean isCallPhone, String phone);

        void dismissLoadingDialog();

        void requestError(String msg);

        void getSystemUserCountSucc(UserCountBean bean);

        void getUserOnlineCountSucc(ArrayList<UserOnlineCountBean> data);

        void setUserCountText(int count);

    }

    interface Presenter extends BasePresenter<View> {
        /**
         * The permission is passed by name, so this one method serves any permission the screen
         * asks for.
         */
        void checkPermissions(RxPermissions rxPermissions, String permissionName);
    }

}
