/*
 * The view takes a WorkReceiveBean or an error message. The presenter declares nothing beyond
 * BasePresenter bound to this View.
 */
package com.sylafen.xzyj.mvp.contract.main;

import com.sylafen.xzyj.base.BasePresenter;
import com.sylafen.xzyj.base.BaseView;
import com.sylafen.xzyj.mvp.model.bean.WorkReceiveBean;

public interface SelectWorkLogReceiveContract {

    interface View extends BaseView {

        void getReceiveDataResult(WorkReceiveBean result);

        void requestError(String errorMsg);

    }

    interface Presenter extends BasePresenter<View> {

    }
}
