/*
 * The view takes a ResultBean or an error message. The presenter adds nothing beyond BasePresenter
 * bound to this View.
 */
package com.sylafen.xzyj.mvp.contract.main;

import com.sylafen.xzyj.base.BasePresenter;
import com.sylafen.xzyj.base.BaseView;
import com.sylafen.xzyj.mvp.model.bean.ResultBean;

public interface ResetPwdContract {

    interface View extends BaseView {

        void requestResult(ResultBean result);

        void requestError(String errorMsg);

    }

    interface Presenter extends BasePresenter<View> {

    }
}
