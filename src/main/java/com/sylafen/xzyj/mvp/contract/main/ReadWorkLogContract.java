/*
 * Only the view is declared here: getDataResult and getDataRefreshResult both take a WorkLogBean,
 * plus a log-check callback, a page-change-and-refresh call, and request errors. The presenter is
 * a bare BasePresenter.
 */
package com.sylafen.xzyj.mvp.contract.main;

import com.sylafen.xzyj.base.BasePresenter;
import com.sylafen.xzyj.base.BaseView;
import com.sylafen.xzyj.mvp.model.bean.WorkLogBean;

public interface ReadWorkLogContract {

    interface View extends BaseView {

        void getDataResult(WorkLogBean result);

        void getDataRefreshResult(WorkLogBean result);

        void checkLogResult();
        void changePageAndRefreshData();
        void requestError(String errorMsg);
    }

    interface Presenter extends BasePresenter<View> {

    }
}
