/*
 * The presenter has getUserData and two logout calls, both of which take an Android Context. The
 * view receives UserInfoBean data, a phone number, error toasts, an update offer with a version
 * name and code, and a permission result.
 */
package com.sylafen.xzyj.mvp.contract.main;

import android.content.Context;

import com.sylafen.xzyj.base.BasePresenter;
import com.sylafen.xzyj.base.BaseView;
import com.sylafen.xzyj.mvp.model.bean.UserInfoBean;

public interface PersonalCenterAndSettingContract {

    interface View extends BaseView {

        void setUserInfoData(UserInfoBean bean);
        void setUserPhoneNum(String account);
        void showErrorToast(String errorMsg);

        void showCheckUpdate(String newVersionName,int newVersionCode);
        void checkPermission(boolean granted);

    }

    interface Presenter extends BasePresenter<View> {
        void getUserData();
        void logout(Context context);
        void logoutToLoginActivity(Context context);
    }
}
