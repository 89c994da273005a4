/*
 * Only the view side has members here: seven callbacks for project-name and mobile checks, sending
 * and checking a verification code, unit lookup, project creation, and request errors. The
 * presenter adds nothing beyond BasePresenter bound to this View.
 */
package com.sylafen.xzyj.mvp.contract.main;

import com.sylafen.xzyj.base.BasePresenter;
import com.sylafen.xzyj.base.BaseView;
import com.sylafen.xzyj.mvp.model.bean.ResultBean;
import com.sylafen.xzyj.mvp.model.bean.UnitBean;

import java.util.ArrayList;

public interface CreateProjectContract {

    interface View extends BaseView {

        void checkProjectNameResult(ResultBean result);

        void checkMobileResult(ResultBean result);

        void getVerifyCodeResult(boolean success,String errmsg);

        /**
         * Hands the phone number back together with the success flag and message.
         */
        void checkVerifyCodeResult(boolean isSuccess,String phoneNum,String msg);

        void getUnitInfoResult(ResultBean<ArrayList<UnitBean>> result);

        void requestError(String errorMsg);

        void createProjectResult(ResultBean result);

    }

    interface Presenter extends BasePresenter<View> {

    }
}
