/*
 * Only the view is populated. It has callbacks for the results of sending and checking a message,
 * for a ResultBean wrapping a ProjectInfo list, and for request errors. The presenter adds nothing
 * to BasePresenter.
 */
package com.sylafen.xzyj.mvp.contract.main;

import com.sylafen.xzyj.base.BasePresenter;
import com.sylafen.xzyj.base.BaseView;
import com.sylafen.xzyj.mvp.model.ProjectInfo;
import com.sylafen.xzyj.mvp.model.bean.ResultBean;

import java.util.List;

public interface ForgetInfoContract {

    interface View extends BaseView {

        void sendMsgResult(ResultBean result);

        void retrieveProjectResult(ResultBean<List<ProjectInfo>> result);

        void checkMsgResult(ResultBean result);

        void requestError(String errorMsg);

    }

    interface Presenter extends BasePresenter<View> {

    }
}
